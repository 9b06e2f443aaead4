/*
 * Holds one user's entry record for a list row: account strings, a status code decoded from a
 * one-letter code, a list of EventTiming entries, and an mTime that the list adapter shows as the
 * last record time. The constructor always creates an empty timing list, so getEnterCount returns
 * 0 until setUserEnters fills it.
 */
package com.milevo.toastcambiz.data_v3;

import com.milevo.toastcam.player.timeline.model.EventTiming;

import java.io.Serializable;
import java.util.ArrayList;

public class EnterUserData implements Serializable {

	private static final long serialVersionUID = 5353L;
	
	/**
	 * Package-private so that EnterUserListAdapter, in the same package, can compare getStatus
	 * with STATUS_EXIT.
	 */
	static int STATUS_NORMAL = 0;
	static int STATUS_OPEN = 1;
	static int STATUS_FULL = 2;
	static int STATUS_WAITING = 3;
	static int STATUS_EXIT = 5;
	static int STATUS_TEMP = 6;	
	
	public String paycoId = "";
	public String paycoName = "";
	public String nickName = "";
	public String userId = "";

	ArrayList<EventTiming> userEnters = null;
	int istatus = STATUS_WAITING; 
	long _itemTime = 0;
	long mTime = 0;
	
	private boolean _enterTimeEdit = false;

	public EnterUserData(String status, String paycoId, String paycoName,
			String nickName, String uid) {
		// Matched case-insensitively. "n" and "h" both give STATUS_NORMAL, and any other letter or
		// a null status keeps the default STATUS_WAITING.
		if("n".equalsIgnoreCase(status)){
			this.istatus = STATUS_NORMAL;
		}else if("w".equalsIgnoreCase(status)){
			istatus = STATUS_WAITING;
		}else if("h".equalsIgnoreCase(status)){
			this.istatus = STATUS_NORMAL;
		}else if("o".equalsIgnoreCase(status)){
			istatus = STATUS_OPEN;
		}else if("f".equalsIgnoreCase(status)){
			istatus = STATUS_FULL;
		}else if("t".equalsIgnoreCase(status)){
			istatus = STATUS_TEMP;
		}else if("e".equalsIgnoreCase(status)){
			istatus = STATUS_EXIT;
		}
		this.paycoId = paycoId;
		this.paycoName = paycoName;
		this.nickName = nickName;
		this.userId = uid;
		if (userEnters == null) {
			userEnters = new ArrayList<EventTiming>();
		}
		this._enterTimeEdit =false;
	}

	public long getMTime() {
		return mTime;
	}
	public String getNickName() {
		return this.nickName;
	}

	public int getStatus() {
		return istatus;
	}

	public int getEnterCount() {
		if (userEnters == null) {
			return 0;
		} else {
			return userEnters.size();
		}
	}

	public void setItemTime(long time) {
		_itemTime = time;
	}


	public void setMTime(long time) {
		this.mTime = time;
	}

	/**
	 * A null argument leaves the current entries as they are. Otherwise the owned list's contents
	 * are replaced by the given elements, so later changes to the caller's list are not seen here.
	 */
	public void setUserEnters(ArrayList<EventTiming> userEnters_in) {
		if (userEnters_in == null)
			return;

		if (userEnters == null) {
			userEnters = new ArrayList<EventTiming>();
		}
		userEnters.clear();
		userEnters.addAll(userEnters_in);

	}
}
