/*
 * Stores a start and end timestamp and reports the gap between them; the two string arguments of
 * the constructor are not stored.
 */
package com.milevo.toastcam.player.timeline.model;

import java.util.Date;

public class TimeSpan {
	long startTime = 0;
	long endTime = 0;

	public TimeSpan(String pDate, String pDTag, long pStartTime, long pEndTime) {
		startTime = pStartTime;
		endTime = pEndTime;		

		Date sDate = new Date(startTime);
		Date eDate = new Date(endTime);		
	}

	public long getDuration() {
		// The result is end minus start, with no clamping, so it goes negative when the end
		// precedes the start.
		return Long.valueOf(this.endTime - this.startTime);
	}

	public long getEndTime() {
		return endTime;
	}

	public long getStartTime() {
		return startTime;
	}
}
