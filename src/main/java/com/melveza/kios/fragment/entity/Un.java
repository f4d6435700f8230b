/*
 * Holds a payment reply with status, tradeNo, a union_tn value and a date, all Strings behind
 * plain accessors.
 */
package com.melveza.kios.fragment.entity;

public class Un {
	/**
	 * 	  status: "",
	 * 	  tradeNo: "",
	 * 	  union_tn: "" ,
	 * 	  date: "" 
	 */
	
	private String status;
	private String tradeNo;
	private String union_tn;
	private String date;
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
	/**
	 * Returns null until setUnion_tn runs, while the sample above gives an empty string for an
	 * unset value.
	 */
	public void setUnion_tn(String union_tn) {
		this.union_tn = union_tn;
	}
	public String getUnion_tn() {
		return union_tn;
	}
	
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	

}
