/*
 * Represents one item drawn on an event timeline. The constructor normalizes the end time and
 * color, derives the label and a special-type flag from the zone id, and splits a comma-separated
 * zone id list. Equality and hashing rest only on the ids key, so items with the same key are
 * equal even when their times differ. matchId finds the first own zone id that appears in a comma
 * list and keeps it in matchedId; selected is the only flag changed from outside after
 * construction, apart from accessEvent.
 */
package com.milevo.toastcam.player.timeline.model;

import java.util.ArrayList;
import java.util.Arrays;

public class TimelineItem {
	
	private long startTime = 0;
	private long endTime = 0;
	private int zoneId = 0;
	private String label = "";
	private ArrayList<String> zoneIds = new ArrayList<String>();
	private String color = "";
	private String key = "";
	private String matchedId = "";
	private boolean  selected = false;
	private boolean specialType = false;
	private boolean accessEvent = false;
	
	public TimelineItem(String typeName, String groupName, String ids, long startTime, long endTime, long lastEvTime, long audioDetectTime, int zoneId, String subTitle, String zoneIds, String color) {
		this.key = ids;
		this.startTime = startTime;
		// The end time gets the same fix as in EventSummary: if it is not after the start, it
		// becomes start plus 10000 ms.
		this.endTime = (endTime > startTime) ? endTime: startTime+10000; 
		
		this.zoneId = zoneId;
		
		String sID = String.valueOf(zoneId);
		
		// A null color, or one shorter than six characters after trimming such as "#abc", falls
		// back to "#999999".
		if (color == null || color.trim().length() < 6) {
			color = "#999999";
		} else {
			color = color.trim();
		}
		
		this.color = color;
		
		// The access codes 10000 and 20000 use the code itself as the label, e.g. "10000"; all
		// other zones use subTitle.
		if (zoneId == 10000 || zoneId == 20000) {
			label = String.valueOf(zoneId);
		} else {
			label = subTitle;
		}
		
		// These codes match those EventFilter5Data assigns to named categories, plus 10222, which
		// that class never assigns.
		if (zoneId == 10888 || zoneId == 10777 || zoneId == 10666 ||zoneId == 10555 ||zoneId == 10333 ||zoneId == 10222) {
			specialType = true;
		}
		
		if ( zoneId == 11666 || zoneId == 11555 || zoneId == 11333) {
			specialType = true;
		}
		
		// zoneIds must be non-null; an empty string splits into one empty element, so getIdCount
		// returns 1.
		this.zoneIds.clear();
		this.zoneIds.addAll(Arrays.asList(zoneIds.split(",")));
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public int getIdCount() {
		if (this.zoneIds == null) {
			return 0;
		}
		return this.zoneIds.size();
	}
	
	public String getColor() {
		return color;
	}
	
	@Override
	public boolean equals(Object obj) {
		// key comes from ids, so a null ids makes equals and hashCode throw.
		if (obj instanceof TimelineItem) {
			return this.key.equals(((TimelineItem)obj).key);
		}
		return false;
	} 
	
	public int getZoneId() {
		return zoneId;
	}
	
	public String getLabel() {
		return label;
	}
	
	public boolean hasSpecialType() {
		return specialType;
	}

	/**
	 * Marks an entry (access) event; the pipeline sets it from the event's zones.
	 */
	public void setAccessEvent(boolean accessEvent) {
		this.accessEvent = accessEvent;
	}
	
	@Override
	public int hashCode() {
		return this.key.hashCode();
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Example: zone ids ["3","7"] and idString "5,7" are padded to ",5,7,", which contains ",7,",
	 * so "7" is returned.
	 */
	public String matchId(String idString) {
		
		if (this.zoneIds == null || this.zoneIds.size() == 0) {
			matchedId = "";
			return matchedId;
		} 
		
		// Lists with a single id never match and return "".
		if (this.zoneIds.size() >= 2) {			
			matchedId = "";
			boolean result = false;
			
			if (!idString.startsWith(",")) {
				idString = "," + idString;
			}
			
			if (!idString.endsWith(",")) {
				idString += ",";
			}
			
			for (int i = 0; i < this.zoneIds.size(); i++) {
				// Integer.valueOf drops leading zeros, so "07" is searched as ",7,", and a
				// non-numeric id throws NumberFormatException.
				result = idString.contains("," + Integer.valueOf(this.zoneIds.get(i)) + ",");
				if (result) {
					matchedId = this.zoneIds.get(i);
					break;
				}
			}			
		} else {
			matchedId = "";
		}
		
		return matchedId;
	}
}
