/*
 * Holds one event-filter entry (zone id, zone index, event type and name, color, selection flag)
 * for a timeline filter. The constructor may replace the zone id it is given: a zone index that
 * matches one of ten category names, ignoring case, forces a fixed numeric code, and a zone id of
 * -1 with index "10000" or "20000" is mapped the other way to a named index. After construction,
 * only the selection flag can change.
 */
package com.milevo.toastcam.player.timeline.model;

import java.io.Serializable;
import java.util.Arrays;

public class EventFilter5Data implements Serializable {
	private static final long serialVersionUID = 5361L;

	private int zoneId = 0;
	private String zoneIndex = "";

	private String evType = "";
	private String evName = "";
	private String zoneColor = "";
	private boolean isSelect = true;
	private String[] zonePos = null;

	public EventFilter5Data(int _zoneId, String _zoneIndex, String _evType, String _evName, String _zoneColor,
			boolean _isSelect) {
		zoneId = _zoneId;
		zoneIndex = _zoneIndex;
		evType = _evType;
		evName = _evName;
		// _zoneColor must be non-null, because isEmpty() is called on it; an empty color falls
		// back to a fixed default hex value.
		zoneColor = _zoneColor.isEmpty() ? "#262626" : _zoneColor;
		isSelect = _isSelect;

		// A matching name overrides whatever _zoneId was passed, e.g. (5, "sensor_temp") ends with
		// zoneId 10777; a null zoneIndex matches nothing and keeps _zoneId.
		if ("ACCESS_ENTER".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10000;
		} else if ("ACCESS_EXIT".equalsIgnoreCase(zoneIndex)) {
			zoneId = 20000;
		} else if ("DOORLOCK_EVENT".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10888;
		} else if ("SENSOR_TEMP".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10777;
		} else if ("SENSOR_HUMID".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10666;
		} else if ("SENSOR_MOTION".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10555;
		} else if ("SENSOR_MAGNETIC".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10333;
		} else if ("SENSOR_SMOKE".equalsIgnoreCase(zoneIndex)) {
			zoneId = 11666;
		} else if ("SENSOR_GAS".equalsIgnoreCase(zoneIndex)) {
			zoneId = 11555;
		} else if ("SENSOR_PLUG".equalsIgnoreCase(zoneIndex)) {
			zoneId = 11333;
		}

		// The reverse mapping runs only when the caller passed -1, e.g. (-1, "20000") yields
		// zoneId 20000 and zoneIndex "ACCESS_EXIT"; a named index has already replaced -1 above,
		// so the two mappings never both apply.
		if (zoneId == -1 && "10000".equalsIgnoreCase(zoneIndex)) {
			zoneId = 10000;
			zoneIndex = "ACCESS_ENTER";
		}

		if (zoneId == -1 && "20000".equalsIgnoreCase(zoneIndex)) {
			zoneId = 20000;
			zoneIndex = "ACCESS_EXIT";
		}
	}

	public int getZoneId() {
		return zoneId;
	}

	public String getEventName() {
		return evName;
	}

	/**
	 * getId and getTypeId both return the zone id, so they always agree.
	 */
	public int getId() {
		return getZoneId();
	}

	public int getTypeId() {
		return getZoneId();
	}

	public String getName() {
		return getEventName();
	}

	public String[] getZonePos() {
		return zonePos;
	}

	public String getZoneIndex() {
		return zoneIndex;
	}

	public boolean isSelect() {
		return isSelect;
	}

	/**
	 * Both setters write the same flag.
	 */
	public void setSelected(boolean selected) {
		setIsSelect(selected);
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getZoneColor() {
		return zoneColor;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null zonePos instead of throwing.
		return "EventFilter5Data{" +
				"zoneId=" + zoneId +
				", zoneIndex='" + zoneIndex + '\'' +
				", evType='" + evType + '\'' +
				", evName='" + evName + '\'' +
				", zoneColor='" + zoneColor + '\'' +
				", isSelect=" + isSelect +
				", zonePos=" + Arrays.toString(zonePos) +
				'}';
	}
}
