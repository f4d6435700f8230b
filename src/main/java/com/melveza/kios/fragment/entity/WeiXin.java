package com.melveza.kios.fragment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters returned for starting a WeChat Pay request. They are signed server side, so each
 * value must be passed on exactly as received; changing any one breaks the signature check.
 */
public class WeiXin {
	/**
	 * "status": "1",
	 * "tradeNo": "110871854364581888",
	 * "appId": "66666666666666666666666666666666666666666666666666666666666666666666",//微信支付分配的公众账号ID（企业号corpid即为此appId）
	 * "partnerId": "", //微信支付分配的商户号
	 * "prepayId": "cisssssssssssssssssy", //微信返回的支付交易会话ID
	 * "package": "Sign=WXPay",//暂填写固定值Sign=WXPay
	 * "nonceStr": "6666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666666",//随机字符串，不长于32位
	 * "timeStamp": "1514446555558550",//时间戳
	 * "sign": "66666666666666666666666666666666666666666666666666666666666666666666"//签名
	 * "tradeNo": "110871854364581888",
		交易号
	 * */
	
	private String status;
	private String tradeNo;
	private String appId;
	private String partnerId;
	private String prepayId;
	/**
	 * "package" is a Java keyword, so the JSON key "package" cannot be a field name; the
	 * annotation maps that key onto this field. The sample value is the fixed "Sign=WXPay".
	 */
	@SerializedName("package")
	private String package_weixin;
	/**
	 * Random string, no longer than 32 characters per the sample's note.
	 */
	private String nonceStr;
	/**
	 * Kept as a String so the exact digits sent are the ones signed.
	 */
	private String timeStamp;
	private String sign;
	private String date;
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppId() {
		return appId;
	}
	
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}
	
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	public String getPrepayId() {
		return prepayId;
	}
	
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public String getPartnerId() {
		return partnerId;
	}
	
	public void setPackage_weixin(String package_weixin) {
		this.package_weixin = package_weixin;
	}
	public String getPackage_weixin() {
		return package_weixin;
	}
	
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
	public String getNonceStr() {
		return nonceStr;
	}
	
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getSign() {
		return sign;
	}
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	

}
