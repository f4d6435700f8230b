/*
 * Describes one calendar day of reading records: the day, the morning and afternoon reading times,
 * parent ranks and images, plus info and state texts. All of them are stored as Strings behind
 * plain accessors with no checks.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * Serializable; every field is a String, so Java serialization of a Days needs nothing more.
 */
public class Days implements Serializable {
	/**
	 *             "date": "03", */
	private String date;
	
	/**
	 * "am_time": "",
	 * 上午读书时间 */
	private String am_time;
	/**
	 * "pm_time": ""
	 * 下午读书时间 */
	private String pm_time;
	/**
	 * "am_parent_rank": "",
	 * 上午读书家长等级 */
	private String am_parent_rank;
	/**
	 * "pm_parent_rank": ""
	 * 下午读书家长等级 */
	private String pm_parent_rank;
	/**
	 * "am_image": "",
	 * 上午读书等级*/
	private String am_image;
	/**
	 * "pm_image": ""
	 * 下午读书等级 */
	private String pm_image;
	
	/**
	 *  "info": ""
	 *  当前日期是否课程*/
	private String info;
	
	/**
	 * The field comments give no key for state, but the Year sample lists "state" inside each day
	 * entry, and that key matches this field.
	 */
	private String state;

	
	public String getState() {
		return state;
	}


	public void setState(String state) {
		this.state = state;
	}


	/**
	 * The sample gives a two-digit, zero-padded day such as "03", which Integer.parseInt turns
	 * into 3; an empty value would throw NumberFormatException.
	 */
	public String getDate() {
		return date;
	}


	public void setDate(String date) {
		this.date = date;
	}


	public String getAm_time() {
		return am_time;
	}


	public void setAm_time(String am_time) {
		this.am_time = am_time;
	}


	public String getPm_time() {
		return pm_time;
	}


	public void setPm_time(String pm_time) {
		this.pm_time = pm_time;
	}


	public String getAm_parent_rank() {
		return am_parent_rank;
	}


	public void setAm_parent_rank(String am_parent_rank) {
		this.am_parent_rank = am_parent_rank;
	}


	public String getPm_parent_rank() {
		return pm_parent_rank;
	}


	public void setPm_parent_rank(String pm_parent_rank) {
		this.pm_parent_rank = pm_parent_rank;
	}


	public String getAm_image() {
		return am_image;
	}


	public void setAm_image(String am_image) {
		this.am_image = am_image;
	}


	public String getPm_image() {
		return pm_image;
	}


	public void setPm_image(String pm_image) {
		this.pm_image = pm_image;
	}


	public String getInfo() {
		return info;
	}


	public void setInfo(String info) {
		this.info = info;
	}
}
