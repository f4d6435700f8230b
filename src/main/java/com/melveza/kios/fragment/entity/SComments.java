/*
 * Describes a comment left on a shared post. It holds the writer's id and rank name, the share_id
 * the comment belongs to, the text, and the id and rank name of the user it is addressed to.
 */
package com.melveza.kios.fragment.entity;

/**
 * Each field maps to the key of the same name in the sample above; because the sample uses empty
 * strings, an unset receiver may arrive as "" instead of null.
 */
public class SComments {

	/**
	 * 	"user_id": "",
		"rank_name": "",
		"share_id": "",
		"share_comment": "",
		"receiverUser_id": "",
		"receiverRank_name": ""
		 */


	/**
	 * "user_id": ""
	 * user_id  留言人id
	 */
	private String user_id;

	/**
	 * "rank_name": "",
	 * rank_name  留言人等级
	 */
	private String rank_name;

	/**
	 * "share_id": "",
	 * share_id  动态id
	 */
	private String share_id;


	/**
	 * "share_comment": "",
	 * share_comment  留言内容
	 */
	private String share_comment;


	/**	 *"receiverUser_id": "",
	 *被留言人id
	 */
	private String receiverUser_id;


	/**	 *"receiverRank_name": ""
	 * receiverRank_name 被留言人等级
	 */
	private String receiverRank_name;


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

	public void setShare_comment(String share_comment) {
		this.share_comment = share_comment;
	}
	public String getShare_comment() {
		return share_comment;
	}

	/**
	 * Together with receiverRank_name this identifies the addressee; set both, because a getter
	 * returns null for any field that was never set.
	 */
	public void setReceiverUser_id(String receiverUser_id) {
		this.receiverUser_id = receiverUser_id;
	}
	public String getReceiverUser_id() {
		return receiverUser_id;
	}

	public void setReceiverRank_name(String receiverRank_name) {
		this.receiverRank_name = receiverRank_name;
	}
	public String getReceiverRank_name() {
		return receiverRank_name;
	}


}
