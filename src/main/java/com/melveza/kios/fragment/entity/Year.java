/*
 * Represents one year of records: the year text, a firstFlag string and a list of Monthes. Per the
 * sample, each Monthes entry holds a month and a pics list of day entries.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class Year implements Serializable {

	/**
	 * "year": "2016",
	 * "firstFlag": "",
	 * "monthes": [
	 *             {
	 *                 "month": "08",
	 *                 "pics": [
	 *                     {
	 *                         "date": "01",
	 *                         "am_time": "",
	 *                         "pm_time": "",
	 *                         "am_parent_rank": "",
	 *                         "pm_parent_rank": "",
	 *                         "am_image": "",
	 *                         "pm_image": "",
	 *                         "info": "",
	 *                         "state":""
	 *        
	 */

	/**
	 * 年
	 */
	private String year;
	/**
	 * The sample gives no meaning for this value and shows it empty; it is passed in and out
	 * unchanged.
	 */
	private String firstFlag;
	/**
	 * 月
	 */
	private List<Monthes> monthes;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Returns the stored list itself, not a copy, so any edits a caller makes change this Year.
	 */
	public List<Monthes> getMonthes() {
		return monthes;
	}

	public void setMonthes(List<Monthes> monthes) {
		this.monthes = monthes;
	}

	public String getFirstFlag() {
		return firstFlag;
	}

	public void setFirstFlag(String firstFlag) {
		this.firstFlag = firstFlag;
	}

}
