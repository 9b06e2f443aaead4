/*
 * Holds one shop's state in mutable fields. It is filled by one of three constructors (a full list
 * entry, an update with comma-joined camera and device ids, or only an id) and then by setters.
 * Many getters are second names for one field, such as getAddress and getAddress1, or getContents,
 * getContentList and getCameraList. The POS fields keep a list plus one chosen entry, and business
 * hours turn into display text. clone copies the two lists so list changes in a copy stay out of
 * the original.
 */
package com.milevo.toastcambiz.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One shop as the shop list and shop detail replies give it: ids, address, cameras, POS link,
 * sharing and business hours. Flags the replies do not carry stay false.
 */
public class ShopData implements Serializable, Cloneable {
	/**
	 * Ownership is the negation of this flag; isOwner and getShopOwn both return !shared.
	 */
	private boolean shared = false;
	private String type = "";
	private String shopId = "";
	private String shopName = "";
	private String zipCode = "";
	private String address1 = "";
	private String address2 = "";
	private String phone = "";
	private long regDate = 0;
	private int shareCount = 0;
	/**
	 * Starts as an empty list, so the count methods and hasDetail work without a null check unless
	 * setContentList is given null.
	 */
	private ArrayList<ContentData> contents = new ArrayList<>();
	private String beaconCameraId = "";
	/**
	 * Comma-separated ids, in the form setCameraIds writes them.
	 */
	private String cameraIds = "";
	private String deviceIds = "";
	private String shareId = "";
	private boolean shareOption2 = false;
	private boolean shareOption3 = false;
	/**
	 * The chosen POS entry; null means no POS, and the POS getters then return empty strings.
	 */
	private PosData posData = null;
	private ArrayList<PosData> posList = new ArrayList<>();
	private String posCount = "";
	/**
	 * Defaults to true, so a shop whose hours were never set reads as open all day and shows
	 * allDayText.
	 */
	private boolean open24Hours = true;
	private int workTime = 0;
	private String allDayText = "";
	private boolean enterAlarmOn = false;
	private boolean enterPaused = false;
	private boolean disabled = false;
	private boolean readOnly = false;
	private boolean editRestricted = false;
	private boolean enterPermission = true;
	private boolean posAuthRequired = false;
	private boolean selected = false;
	private int shopOption = 0;
	private int flags = 0;
	private String devices = "";

	public ShopData(boolean shared, String type, String shopId, String shopName, String zipCode, String address1,
					String address2, long regDate, int shareCount, ArrayList<ContentData> contents, String beaconCameraId) {
		this.shared = shared;
		this.type = type;
		this.shopId = shopId;
		this.shopName = shopName;
		this.zipCode = zipCode;
		this.address1 = address1;
		this.address2 = address2;
		this.regDate = regDate;
		this.shareCount = shareCount;
		// A null list keeps the empty default instead, so contents is never null after this
		// constructor.
		if (contents != null) {
			this.contents = contents;
		}
		this.beaconCameraId = beaconCameraId;
	}

	/**
	 * A shop update: cameraIds and deviceIds are comma-separated.
	 */
	public ShopData(String shopId, String shopName, String zipCode, String address1, String address2,
					String cameraIds, String deviceIds) {
		// Only the given fields are set; shared stays false and contents empty, so such an object
		// reads as an owned shop without detail.
		this.shopId = shopId;
		this.shopName = shopName;
		this.zipCode = zipCode;
		this.address1 = address1;
		this.address2 = address2;
		this.cameraIds = cameraIds;
		this.deviceIds = deviceIds;
	}

	/**
	 * Every other field keeps its default, for example open24Hours true and no POS.
	 */
	public ShopData(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() { return shopId; }
	public String getShopName() { return shopName; }
	public String getName() { return shopName; }
	public String getCategory() { return type; }
	public boolean isShared() { return shared; }
	public boolean isOwner() { return !shared; }
	public boolean getShopOwn() { return !shared; }
	public String getZipCode() { return zipCode; }
	public String getAddress1() { return address1; }
	public String getAddress2() { return address2; }
	public String getAddress() { return address1; }
	public String getAddressDetail() { return address2; }
	public String getPhone() { return phone; }
	public String getBeaconCameraId() { return beaconCameraId; }
	public String getCameraIds() { return cameraIds; }
	public String getDeviceIds() { return deviceIds; }
	public long getRegDate() { return regDate; }
	public long getStartTime() { return regDate; }
	public int getShareCount() { return shareCount; }
	/** The member's share of this shop, which the shared-shop screen leaves by (ShopShareActivity). */
	public String getOwnerAccount() { return shareId; }

	public ArrayList<ContentData> getContents() { return contents; }
	public ArrayList<ContentData> getContentList() { return contents; }
	public ArrayList<ContentData> getCameraList() { return contents; }
	public int getContentCount() { return contents.size(); }
	public int getCameraCount() { return contents.size(); }

	public void setShareId(String shareId) { this.shareId = shareId; }
	public void setShopName(String shopName) { this.shopName = shopName; }
	/** The shop screens pass whether the shop is shared with this account (not its own). */
	public void setMyShop(boolean shared) { this.shared = shared; }
	public void setRegDate(long regDate) { this.regDate = regDate; }
	public void setZipCode(String zipCode) { this.zipCode = zipCode; }
	public void setAddress1(String address1) { this.address1 = address1; }
	public void setAddress2(String address2) { this.address2 = address2; }
	/**
	 * Joins in list order: ["c1","c2"] becomes "c1,c2", an empty list becomes "", and a null list
	 * makes String.join throw.
	 */
	public void setCameraIds(java.util.List<String> cameraIds) { this.cameraIds = String.join(",", cameraIds); }
	/**
	 * Keeps the passed list object itself, so later changes to that list show here.
	 */
	public void setContentList(ArrayList<ContentData> contents) { this.contents = contents; }
	/**
	 * True once any content is present; the update and id-only constructors start with none.
	 */
	public boolean hasDetail() { return !contents.isEmpty(); }
	public void setShareOption2(boolean on) { this.shareOption2 = on; }
	public void setShareOption3(boolean on) { this.shareOption3 = on; }

	// POS
	public boolean hasPos() { return posData != null; }
	public boolean hasPosData() { return posData != null; }
	public PosData getPosInfo() { return posData; }
	public PosData getPosData() { return posData; }
	public void setPosData(PosData data) { this.posData = data; }
	/**
	 * The first entry added becomes the chosen one, and later ones only go into posList.
	 * setPosData changes the chosen entry without touching the list.
	 */
	public void addPosData(PosData data) {
		posList.add(data);
		if (posData == null) {
			posData = data;
		}
	}
	/**
	 * This and the next two getters read the chosen entry, giving "" when there is none.
	 */
	public String getPosId() { return posData == null ? "" : posData.getPosId(); }
	public String getPosName() { return posData == null ? "" : posData.getPosName(); }
	public String getCameraId() { return posData == null ? "" : posData.getCameraId(); }
	public String getPosCount() { return posCount; }
	public void setPosCount(String count) { this.posCount = count; }
	public boolean isPosAuthRequired() { return posAuthRequired; }

	// Business hours: open all day, or closing at workTime minutes after midnight.
	public void setBusinessHours(boolean open24Hours, int workTime, String allDayText) {
		this.open24Hours = open24Hours;
		this.workTime = workTime;
		this.allDayText = allDayText;
	}
	public void setWorkTime(boolean open24Hours, int workTime, String allDayText) {
		setBusinessHours(open24Hours, workTime, allDayText);
	}
	public void setShopCloseTime(boolean open24Hours, int workTime, String allDayText) {
		setBusinessHours(open24Hours, workTime, allDayText);
	}
	public boolean isShopCloseOn() { return open24Hours; }
	public int getShopCloseMinutes() { return workTime; }
	public String getWorkTimeText() {
		// workTime is split into hours and minutes, so 570 becomes "09:30" and 1439 becomes
		// "23:59". When open24Hours is set, the stored allDayText is shown instead.
		return open24Hours ? allDayText : String.format("%02d:%02d", workTime / 60, workTime % 60);
	}
	public String getShopCloseTimeText() { return getWorkTimeText(); }

	// Entry and access state
	public boolean isEnterAlarmOn() { return enterAlarmOn; }
	public void setEnterAlarmOn(boolean on) { this.enterAlarmOn = on; }
	public boolean isEnterPaused() { return enterPaused; }
	/**
	 * Entry settings need a shop that is neither disabled nor paused; both flags start false, so
	 * the default is true.
	 */
	public boolean isEnterSettingEnabled() { return !disabled && !enterPaused; }
	public boolean hasEnterPermission() { return enterPermission; }
	public boolean isShopDisabled() { return disabled; }
	public boolean isDisabled() { return disabled; }
	public boolean isReadOnly() { return readOnly; }
	public boolean isEditRestricted() { return editRestricted; }
	public boolean isSelected() { return selected; }

	public int getShopOption() { return shopOption; }
	public void setShopOption(int option) { this.shopOption = option; }
	public void setOption(int option) { this.shopOption = option; }
	public int getFlags() { return flags; }
	public void setFlags(int flags) { this.flags = flags; }
	public String getDevices() { return devices; }
	public void setDevices(String devices) { this.devices = devices; }

	@Override
	public ShopData clone() throws CloneNotSupportedException {
		// super.clone copies every field as is, so the copy shares posData and the list elements;
		// only the two lists are rebuilt.
		ShopData copy = (ShopData) super.clone();
		copy.contents = new ArrayList<>(contents);
		copy.posList = new ArrayList<>(posList);
		return copy;
	}

	@Override
	public String toString() {
		// Only id, name and shared appear; all other fields are left out of the text.
		return "ShopData{shopId='" + shopId + "', shopName='" + shopName + "', shared=" + shared + "}";
	}
}
