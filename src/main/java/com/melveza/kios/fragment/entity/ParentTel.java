/*
 * Carries a request about a parent's phone number for a student at a school, with operateType
 * choosing the action.
 */
package com.melveza.kios.fragment.entity;

public class ParentTel {
	
	/**
	 *  	"school_id": "",
		"student_id": "",
		"parent_tel": "",
		"operateType": ""   start 通过  end 删除
	 */
	
	private String school_id;
	private String student_id;
	private String parent_tel;
	/**
	 * The note above lists "start" and "end"; compare them with equals, because == on Strings
	 * tests identity, not content.
	 */
	private String operateType;
	public String getStudent_id() {
		return student_id;
	}
	public void setStudent_id(String student_id) {
		this.student_id = student_id;
	}
	
	public String getParent_tel() {
		return parent_tel;
	}
	public void setParent_tel(String parent_tel) {
		this.parent_tel = parent_tel;
	}
	
	public String getSchool_id() {
		return school_id;
	}
	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}
	public String getOperateType() {
		return operateType;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	
	}
