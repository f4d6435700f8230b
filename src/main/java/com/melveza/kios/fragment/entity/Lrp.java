/*
 * Holds one order record: product id and info, trade number, type, price, state and date as
 * Strings, plus a list of PayDetail entries.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but Java serialization succeeds only if details is null or is a serializable list
 * whose PayDetail items are also serializable.
 */
public class Lrp implements Serializable {
	private String product_id;

	private String product_info;
	private String order_tradeNo;
	private String order_type;
	private String order_price;
	private String order_state;
	private String order_date;
	private List<PayDetail> details;

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_info(String product_info) {
		this.product_info = product_info;
	}

	public String getProduct_info() {
		return product_info;
	}

	public void setOrder_tradeNo(String order_tradeNo) {
		this.order_tradeNo = order_tradeNo;
	}

	public String getOrder_tradeNo() {
		return order_tradeNo;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getOrder_type() {
		return order_type;
	}

	/**
	 * The price is text, so summing or comparing it needs new java.math.BigDecimal(price), which
	 * throws on an empty or null price.
	 */
	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	public String getOrder_price() {
		return order_price;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}

	public String getOrder_state() {
		return order_state;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setDetails(List<PayDetail> details) {
		this.details = details;
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it also shows up in this
	 * order.
	 */
	public List<PayDetail> getDetails() {
		return details;
	}

}
