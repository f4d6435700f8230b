/*
 * Holds one point of a trip log, with the same position keys as Position except gps_id:
 * coordinates with hemisphere letters, bluetooth, mom, dad, sos, battery, time and online, all
 * plain Strings.
 */
package com.melveza.kios.fragment.entity;

public class TripLogPosition {
	
	/**
	 *  	"lat": "",
		"latType": "N",
		"lon": "",
		"lonType": "E",
		"blue_teeth": "",
		"mom": "",
		"dad": "",
		"sos": "0",
		"battery": "0",
		"date": "2017-04-22 17:23:20",
		"online": "1"*/
	
	private String lat;
	/**
	 * Holds the hemisphere letter for lat; the sample shows "N", and a signed latitude needs both
	 * values read together.
	 */
	private String latType;
	private String lon;
	private String lonType;
	private String blue_teeth;
	private String mom;
	private String dad;
	private String sos;
	private String battery;
	private String date;
	private String online;
	
	
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLat() {
		return lat;
	}
	
	public void setLatType(String latType) {
		this.latType = latType;
	}
	public String getLatType() {
		return latType;
	}
	
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getLon() {
		return lon;
	}
	
	public void setLonType(String lonType) {
		this.lonType = lonType;
	}
	public String getLonType() {
		return lonType;
	}
	
	public void setBlue_teeth(String blue_teeth) {
		this.blue_teeth = blue_teeth;
	}
	public String getBlue_teeth() {
		return blue_teeth;
	}
	
	public void setMom(String mom) {
		this.mom = mom;
	}
	
	public void setDad(String dad) {
		this.dad = dad;
	}
	
	public void setSos(String sos) {
		this.sos = sos;
	}
	
	public void setBattery(String battery) {
		this.battery = battery;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setOnline(String online) {
		this.online = online;
	}
	public String getMom() {
		return mom;
	}
	public String getDad() {
		return dad;
	}
	public String getSos() {
		return sos;
	}
	public String getBattery() {
		return battery;
	}
	/**
	 * The sample shows a date and a time down to seconds, so a parser needs a year-month-day
	 * hours:minutes:seconds pattern.
	 */
	public String getDate() {
		return date;
	}
	public String getOnline() {
		// A text flag; the sample shows "1", and "1".equals(getOnline()) gives false instead of an
		// error when the value is null.
		return online;
	}

}
