/*
 * Holds one event summary row and normalizes its inputs once, in the constructor. The end time is
 * pushed after the start, "group_" prefixes are stripped from group names, the color is given a
 * leading '#' or a default, and the count is formatted with locale digit grouping. The getters for
 * group name and count show "-" in place of blank or zero values.
 */
package com.milevo.toastcam.player.timeline.model;

import java.text.NumberFormat;
import java.util.Date;

public class EventSummary {
	
	private String title = "";
	private String id = "";
	private long startTime = 0;
	private long endTime = 0;
	
	private String groupName;
	private String zoneIds;
	private String typeName;
	
	private String countText = "0";
	private String color;
	
	public EventSummary(String title, String id, long startTime, long endTime, String groupName, String zoneIds,String typeName, String color, int uzCount, String strCount) {
		this.title = title;
		this.id = id;
		
		this.startTime = startTime;
		// If the end is not after the start, the end becomes start plus 10000 ms, e.g. start 5000
		// and end 5000 give an end of 15000.
		this.endTime = (endTime > startTime) ? endTime: startTime + 10000;
		
		Date sDate = new Date(this.startTime);
		Date eDate = new Date(this.endTime);
				
		this.groupName = formatGroupName(groupName);
		
		this.zoneIds = zoneIds;
		
		this.typeName = typeName;
		
		// color must be non-null; "ff0000" becomes "#ff0000", and a value already containing '#'
		// is kept as is.
		if (color.isEmpty()) {
			this.color = "#ff262626";
		} else {
			if (!color.contains("#")) {
				this.color = "#" + color;
			} else {
				this.color = color;
			}
		}
		
		// Text with a comma is taken as already formatted; otherwise "12345" becomes "12,345"
		// under an English default locale, and non-numeric text is kept unchanged by the catch.
		if (strCount.contains(",")) {
			countText = strCount;
		} else {
			try {
				strCount = NumberFormat.getInstance().format(Integer.valueOf(strCount));
				countText = strCount;
			} catch (Exception e) {
				countText = strCount;
			}			
		}		
	}

	/**
	 * gName must be non-null; "group_a_b" becomes "a-b", while names without "group_" keep their
	 * underscores.
	 */
	public static String formatGroupName(String gName) {
		if (gName.contains("group_")) {
			gName = gName.replaceAll("group_", "");
			gName = gName.replaceAll("_", "-");
		}
		return gName;
	}

	public String getColor() {
		return color;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getZoneIds() {
		return zoneIds;
	}

	/**
	 * split always yields at least one element, so an empty string counts 1; a null zoneIds
	 * throws, is caught, and gives 0.
	 */
	public int getZoneIdCount() {		
		try {
			String[] arr = zoneIds.split(",");
			return arr.length;
		} catch (Exception e) {
			
		}
		return 0;
	}

	public String getGroupName() {
		
		if (groupName != null && groupName.trim().length() > 0) {
			groupName = formatGroupName(groupName);
			return groupName;
		} else {
			return "-";
		}
		
	}

	public String getTypeName() {
		return typeName;
	}

	public String getCountText() {
		try {
			// Both "0" and blank text display as "-".
			if (countText.trim().length() > 0 && !"0".equalsIgnoreCase(countText)) {
				return countText;
			} else {
				return "-";
			}
		} catch (Exception e) {
			return countText;
		}		
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}

	public long getStartTime() {
		return startTime;
	}
}
