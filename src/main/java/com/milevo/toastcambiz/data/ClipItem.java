package com.milevo.toastcambiz.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * One row of the clip list: a saved video clip or time-lapse (from the clip list reply), or a
 * group header made with an empty clip id. Passed to the clip player as "clip_data".
 */
public class ClipItem implements Parcelable {
	public static final int MEDIA_TYPE_VIDEO = 4;
	/** The numeric "status" of a clip that is made and can be played. */
	public static final int STATUS_READY = 1;

	private String name;
	private final String clipId;
	private final String cameraId;
	private final long startTime;
	private final long endTime;
	private final long createdTime;
	private final long targetDuration;
	private final long outputDuration;
	private final String url;
	private final String thumbnailUrl;
	private final int type;
	private final int status;
	private final String progress;
	private final boolean hasPermission;
	private String timeZoneId = "";
	private boolean checked = false;

	public ClipItem(String name, String clipId, String cameraId, long startTime, long endTime, long createdTime,
					long targetDuration, long outputDuration, String url, String thumbnailUrl, int type, String status,
					String progress, boolean hasPermission) {
		this.name = name;
		this.clipId = clipId;
		this.cameraId = cameraId;
		this.startTime = startTime;
		this.endTime = endTime;
		this.createdTime = createdTime;
		this.targetDuration = targetDuration;
		this.outputDuration = outputDuration;
		this.url = url;
		this.thumbnailUrl = thumbnailUrl;
		this.type = type;
		int parsed;
		try {
			parsed = Integer.parseInt(status.trim());
		} catch (Exception e) {
			parsed = -1;
		}
		this.status = parsed;
		this.progress = progress;
		this.hasPermission = hasPermission;
	}

	public String getName() { return name; }
	public String getClipName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getClipId() { return clipId; }
	/** A header row's label (camera or date); a clip's name. */
	public String getTitle() { return clipId.isEmpty() ? cameraId : name; }
	public String getCameraId() { return cameraId; }
	public long getStartTime() { return startTime; }
	public long getEndTime() { return endTime; }
	public long getCreatedTime() { return createdTime; }
	public String getUrl() { return url; }
	public String getThumbnailUrl() { return thumbnailUrl; }
	/** 0 clip, otherwise time-lapse. */
	public int getType() { return type; }
	public int getVodType() { return type; }
	public int getStatus() { return status; }
	public String getProgress() { return progress; }
	/** Header rows have no clip id and no media. */
	public int getMediaType() { return clipId.isEmpty() ? 0 : MEDIA_TYPE_VIDEO; }
	/** A clip still being made cannot be selected. */
	public boolean isLocked() { return status != STATUS_READY; }
	public boolean isSelectable() { return hasPermission; }
	public boolean isReadOnly() { return !hasPermission; }
	public boolean isChecked() { return checked; }
	public void setChecked(boolean checked) { this.checked = checked; }
	public String getTimeZoneId() { return timeZoneId; }
	public void setTimeZoneId(String timeZoneId) { this.timeZoneId = timeZoneId; }

	/** The made clip's length, or the asked one while it is being made. */
	public long getDurationSeconds() {
		return (outputDuration > 0 ? outputDuration : targetDuration) / 1000L;
	}

	public String getDurationText() {
		long seconds = getDurationSeconds();
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(clipId);
		dest.writeString(cameraId);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeLong(createdTime);
		dest.writeLong(targetDuration);
		dest.writeLong(outputDuration);
		dest.writeString(url);
		dest.writeString(thumbnailUrl);
		dest.writeInt(type);
		dest.writeString(String.valueOf(status));
		dest.writeString(progress);
		dest.writeInt(hasPermission ? 1 : 0);
		dest.writeString(timeZoneId);
	}

	public static final Parcelable.Creator<ClipItem> CREATOR = new Parcelable.Creator<ClipItem>() {
		public ClipItem createFromParcel(Parcel in) {
			ClipItem item = new ClipItem(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(),
					in.readLong(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readInt(),
					in.readString(), in.readString(), in.readInt() == 1);
			item.timeZoneId = in.readString();
			return item;
		}

		public ClipItem[] newArray(int size) {
			return new ClipItem[size];
		}
	};
}
