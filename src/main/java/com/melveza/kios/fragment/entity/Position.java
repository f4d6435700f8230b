/*
 * Holds one device position report. It has latitude and longitude with their hemisphere letters,
 * the update time, battery, online and sos flags, the dad and mom values, a bluetooth address and
 * gps_id, all as Strings.
 */
package com.melveza.kios.fragment.entity;

/**
 * The field names match the keys of the sample JSON above, so under a mapper that binds by name, a
 * field must be renamed together with its key.
 */
public class Position {
	/**
	 * "lat": "",
	 * "latType": "S",
	 * "lon": "",
	 * "lonType": "W",
	 * "date": "2017-04-21 14:02:17",
	 * "battery": "0",
	 * "online": "1",
	 * "sos": "0",
	 * "dad": "",
	 * "mom": "",
	 * "blue_teeth": ""
	 * "gps_id": ""
	 */
	
	// 纬度
	private String lat;
	// N北纬   S南纬
	private String latType;
	
	// 经度
	private String lon;
	// E东经   W西经
	private String lonType;
	
	// 更新时间
	private String date;
	// 电量
	private String battery;
	
	// 0离线  1在线
	private String online;
	//1 紧急报警
	private String sos;
	
	//爸爸
	private String dad;
	// 妈妈
	private String mom;
	// 蓝牙mac地址
	private String blue_teeth;
	
	private String gps_id;
	
	
	public void setLat(String lat) {
		this.lat = lat;
	}
	/**
	 * The number itself carries no sign, so read it together with getLatType; under the usual
	 * signed-degree convention, "22.5" with "S" becomes -22.5.
	 */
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
	
	public void setDate(String date) {
		this.date = date;
	}
	public String getDate() {
		return date;
	}
	
	public void setBattery(String battery) {
		this.battery = battery;
	}
	public String getBattery() {
		// Text such as "0": Integer.parseInt gives 0, while an empty string throws
		// NumberFormatException.
		return battery;
	}

	public void setOnline(String online) {
		this.online = online;
	}
	public String getOnline() {
		// Test with "1".equals(getOnline()), which returns false, not an exception, when the value
		// is null.
		return online;
	}
	
	public void setSos(String sos) {
		this.sos = sos;
	}
	public String getSos() {
		return sos;
	}
	
	public void setDad(String dad) {
		this.dad = dad;
	}
	public String getDad() {
		return dad;
	}
	
	public void setMom(String mom) {
		this.mom = mom;
	}
	public String getMom() {
		return mom;
	}
	
	public void setBlue_teeth(String blue_teeth) {
		this.blue_teeth = blue_teeth;
	}
	public String getBlue_teeth() {
		return blue_teeth;
	}
	
	public void setGps_id(String gps_id) {
		this.gps_id = gps_id;
	}
	public String getGps_id() {
		return gps_id;
	}

}
