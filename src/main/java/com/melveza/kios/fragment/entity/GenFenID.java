/*
 * Wraps one geofence_id string; the sample reply is a JSON array of such objects.
 */
package com.melveza.kios.fragment.entity;

public class GenFenID {
	
	/**
	 * [{"geofence_id":"14996eeef7624a028f78e3402cff207c"}]*/

	
	private String geofence_id;

	
	public void setGeofence_id(String geofence_id) {
		this.geofence_id = geofence_id;
	}
	public String getGeofence_id() {
		return geofence_id;
	}
}
