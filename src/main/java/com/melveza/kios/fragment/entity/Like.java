/*
 * Records one like: the liking user's id and rank name, the praise type, and the id of the liked
 * item.
 */
package com.melveza.kios.fragment.entity;

public class Like {
	/**
	 * "user_id": "",
	 * 用户Id
	 */
	private String user_id;

	/**
	 * "rank_name": "",
	 * 点赞用户 等级
	 */
	private String rank_name;

	/**
	 * "praise_type": "",
	 * 点赞类型 1：图片， 2：视频
	 */
	private String praise_type;

	/**
	 * "share_id": ""
	 * 点赞资源 id
	 */
	private String share_id;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setRank_name(String rank_name) {
		this.rank_name = rank_name;
	}

	public String getRank_name() {
		return rank_name;
	}

	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}

	public String getShare_id() {
		return share_id;
	}

	/**
	 * Stored as text, so compare with "1".equals(type) instead of parsing it; any other value
	 * falls outside the two types listed above.
	 */
	public void setPraise_type(String praise_type) {
		this.praise_type = praise_type;
	}

	public String getPraise_type() {
		return praise_type;
	}

}
