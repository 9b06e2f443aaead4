/*
 * Serializable holder for a family member's account and presence details. The constructor takes
 * the beacon id, the account id, the name, the user id and the registration date and sets type to
 * 0. The shop fields, the Bluetooth status, the enter status and the location-consent flag are
 * filled through setters. updateNowStateStr stores a raw state string and derives the numeric
 * nowStateNew from the letters it contains.
 */
package com.milevo.toastcambiz.data_v3;

import com.milevo.toastcambiz.data.AccessData;

import java.io.Serializable;

public class FamilyUserData implements Serializable{
	private String beaconId="";
	private String paycoId = "";
	private String name = "";
	private String userId = "";
	private long regDate = 0;
	private boolean bNew = false;
	private int type = -1;
	
	private int nowState = 0;
	private String nowStateStr="";
	
	private String shopId="";
	private String _payIdFull="";
	
	private int nowStateNew = 0;
	private String nowStateStrNew = "'";
	
	private AccessData mAccessData;
	private String thumbImg;
	private String shopName="";
	
	private boolean mAgreeGeo = false;
	private String mBluetoothStatus="";
	private String enterStatus = "";
	
	public boolean isAgreeGeo() {
		return mAgreeGeo;
	}
	public void setAgreeGeo(boolean agreeGeo) {
		this.mAgreeGeo = agreeGeo;
	}

	public FamilyUserData(String beaconId, String payco_id, String name, String userId, long regDate) {
		this.type = 0;
		
		this.beaconId = beaconId;
		this.paycoId = payco_id;
		this.userId = userId;
		this.name = name;
		this.regDate = regDate;
	}
	public String getName() {
		// A name made only of whitespace returns an empty string. Any other name is returned
		// untrimmed.
		if(name.trim().length() <= 0) return "";
		return name;
	}
	public int getNowState(){
		return nowState;
	}
	
	public int getNowStateNew(){
		return nowStateNew;
	}
	public String getPaycoId(){
		return paycoId;
	}
	public String getPayIdFull() {
		return _payIdFull;
	}
	public long getRegDate() {
		return regDate;
	}
	public String getShopId() {
		return shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public String getUserId(){
		return userId;
	}
	public String getBluetoothStatus() {return mBluetoothStatus;}

	/**
	 * Stores the raw string and then derives nowStateNew from it.
	 */
	public void updateNowStateStr(String nstr){
		this.nowStateStrNew = nstr;
		
		try{
			// Checks run in this order: blank, "o", "f", "t", case-insensitively, and the first
			// match wins. So "OFF" gives 1, and "ft" gives 2. A non-blank string with none of
			// these letters leaves nowStateNew unchanged. A null string throws in trim and is
			// caught, which sets 0.
			if(nowStateStrNew.trim().length() <= 0){
				nowStateNew = 0;
			}else if(nowStateStrNew.toLowerCase().contains("o")){
				nowStateNew = 1;
			}else if(nowStateStrNew.toLowerCase().contains("f")){
				nowStateNew = 2;
			}else if(nowStateStrNew.toLowerCase().contains("t")){
				nowStateNew = 3;
			}
		}catch (Exception e) {
			nowStateNew = 0;
		}
	}
	
	public void setPayIdFull(String payIdFull) {
		this._payIdFull= payIdFull;
	}
	public void setShopId(String shopId){
		this.shopId = shopId;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setBluetoothStatus(String bluetoothStatus) {
		this.mBluetoothStatus = bluetoothStatus;
	}

	public void setPaycoId(String paycoId) {
		this.paycoId = paycoId;
	}
	public String getEnterStatus() {
		return enterStatus;
	}
	public void setEnterStatus(String enterStatus) {
		this.enterStatus = enterStatus;
	}
}
