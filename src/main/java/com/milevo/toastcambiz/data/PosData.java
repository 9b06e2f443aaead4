/*
 * Serializable holder for one Pos entry's id, name, code and count, the camera id it is tied to,
 * and a checked flag; ContentData keeps one through setPosData and getPosData.
 */
package com.milevo.toastcambiz.data;

import java.io.Serializable;

public class PosData implements Serializable {
	private String posId = "";
	private String posName = "";
	private String cameraId = "";
	private boolean isCheck = false;
	private String posCode = "";
	/**
	 * The count is held as a string, exactly as passed to setPosCount.
	 */
	private String posCount = "";

	/**
	 * Leaves every field at its empty-string or false default, to be filled through the setters.
	 */
	public PosData() {

	}

	public PosData(String sPosId, String sPosName, String sCameraId) {
		this.posId = sPosId;
		this.posName = sPosName;
		this.cameraId = sCameraId;
	}

	public String getCameraId() {
		return cameraId;
	}

	public String getPosId() {
		return posId;
	}

	public String getPosName() {
		return posName;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCameraId(String id) {
		this.cameraId = id;
	}

	public void setCheck(boolean flag) {
		isCheck = flag;
	}

	public void setPosId(String id) {
		posId = id;
	}

	public void setPosName(String name) {
		posName = name;
	}

	public String getPosCode() { return posCode; }
	public void setPosCode(String code) { posCode = code; }
	public String getPosCount() { return posCount; }
	public void setPosCount(String count) { posCount = count; }
}
