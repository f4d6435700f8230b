/*
 * Holds one device command record: its id, the gps_id it is tied to, and its type, value and
 * result, all Strings set and read through plain accessors without checks.
 */
package com.melveza.kios.fragment.entity;

public class GpsComment {
	
	/**
	 * 	"command_id": "",
		"gps_id": "",
		"command_type": "",
		"command_value": "",
		"command_result": ""*/
	
	private String command_id;
	/**
	 * Position carries a key of the same name, gps_id, so records of the two types can be matched
	 * on this value.
	 */
	private String gps_id;
	private String command_type;
	private String command_value;
	private String command_result;
	
	
	public void setCommand_id(String command_id) {
		this.command_id = command_id;
	}
	public String getCommand_id() {
		return command_id;
	}
	
	public void setGps_id(String gps_id) {
		this.gps_id = gps_id;
	}
	public String getGps_id() {
		return gps_id;
	}
	
	public void setCommand_type(String command_type) {
		this.command_type = command_type;
	}
	public String getCommand_type() {
		return command_type;
	}
	
	public void setCommand_value(String command_value) {
		this.command_value = command_value;
	}
	public String getCommand_value() {
		return command_value;
	}
	
	public void setCommand_result(String command_result) {
		this.command_result = command_result;
	}
	public String getCommand_result() {
		return command_result;
	}
}
