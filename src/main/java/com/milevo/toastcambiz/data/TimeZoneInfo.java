package com.milevo.toastcambiz.data;

/**
 * One row of the time zone list: the zone code (area id), its local and extra names, the standard
 * offset text such as "+09:00", and whether it is the camera's current zone.
 */
public class TimeZoneInfo {
	private final String areaId;
	private final String areaName;
	private final String areaExName;
	private final String offset;
	private boolean checked = false;

	public TimeZoneInfo(String zoneCode, String areaName, String areaExName, String stdOffset) {
		this.areaId = zoneCode;
		this.areaName = areaName;
		this.areaExName = areaExName;
		this.offset = stdOffset;
	}

	public String getAreaId() { return areaId; }
	public String getAreaName() { return areaName; }
	public String getAreaExName() { return areaExName; }
	public String getOffset() { return offset; }
	public boolean isChecked() { return checked; }
	public void setChecked(boolean checked) { this.checked = checked; }
}
