/*
 * Holds the fields of a payment-order reply: a status, a trade number, three alipay_ values and a
 * date. Each is stored and returned as a plain String with no checks, so every getter returns null
 * until its setter has run.
 */
package com.melveza.kios.fragment.entity;

public class Ali {
	
	/**
	 * 	"status": "1",
		"tradeNo": "110871854364581888",
		"alipay_merchantId": "",//必传 合作者身份id,以2088开头
		"alipay_merchantAccount": "",//必传 支付宝账户对应支付宝唯一用户号
		"alipay_privateKey": ""
	 */
	
	
	private String status;
	/**
	 * Kept as text, so the 18-digit trade number in the sample stays exact and any leading zeros
	 * stay intact.
	 */
	private String tradeNo;
	private String alipay_merchantId;
	private String alipay_merchantAccount;
	private String alipay_privateKey;
	/**
	 * The sample above has no key for date, so this stays null unless setDate is called.
	 */
	private String date;
	
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	
	public void setAlipay_merchantId(String alipay_merchantId) {
		this.alipay_merchantId = alipay_merchantId;
	}
	public String getAlipay_merchantId() {
		return alipay_merchantId;
	}
	
	public void setAlipay_merchantAccount(String alipay_merchantAccount) {
		this.alipay_merchantAccount = alipay_merchantAccount;
	}
	public String getAlipay_merchantAccount() {
		return alipay_merchantAccount;
	}
	
	public void setAlipay_privateKey(String alipay_privateKey) {
		this.alipay_privateKey = alipay_privateKey;
	}
	public String getAlipay_privateKey() {
		return alipay_privateKey;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}


}
