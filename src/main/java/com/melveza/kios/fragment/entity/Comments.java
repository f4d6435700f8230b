/*
 * Carries one comment between two users: who sent it (id, rank name and name), who receives it
 * (name only) and the comment text, all as Strings behind plain accessors.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization, which works here
 * because every field is a String.
 */
public class Comments implements Serializable {
	/**
	 *                         "send_user_id": "",*/
	private String send_user_id;
	/**
	 *                         "send_user_rank_name": "",*/
	private String send_user_rank_name;
	/**
	 *                         "send_user_name": "",*/
	private String send_user_name;
	/**
	 *                         "receive_user_name": "",*/
	private String receive_user_name;
	/**
	 *                         "comment": ""*/
	private String comment;
	
	
	
	
	public void setSend_user_id(String send_user_id) {
		this.send_user_id = send_user_id;
	}
	/**
	 * Returns null until setSend_user_id runs, while the sample shows an empty string for a key
	 * that holds no data, so callers should check for both.
	 */
	public String getSend_user_id() {
		return send_user_id;
	}

	public void setSend_user_rank_name(String send_user_rank_name) {
		this.send_user_rank_name = send_user_rank_name;
	}
	public String getSend_user_rank_name() {
		return send_user_rank_name;
	}
	
	public void setSend_user_name(String send_user_name) {
		this.send_user_name = send_user_name;
	}
	public String getSend_user_name() {
		return send_user_name;
	}
	
	public void setReceive_user_name(String receive_user_name) {
		this.receive_user_name = receive_user_name;
	}
	public String getReceive_user_name() {
		return receive_user_name;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getComment() {
		return comment;
	}
}
