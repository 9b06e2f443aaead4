/*
 * Carries a shop's id, name, owner and hasItem flags and registration time between Android
 * components as a Parcelable, and forwards shop details such as POS, cameras, flags and options to
 * an attached ShopData. The ShopData is set separately with setShop or setShopData and is not
 * written to the parcel. An unparceled copy therefore answers the delegating getters with their
 * empty defaults until a new one is attached.
 */
package com.milevo.toastcambiz.data_v5;

import android.os.Parcel;
import android.os.Parcelable;

import com.milevo.toastcambiz.data.ShopData;

public class ShopPayload implements Parcelable {
	
	String shopId;
	String shopName;
	String shopKey;

	boolean owner=false;
	boolean hasItem=false;
	
	String address="";
	String code="";
	String phone="";
	
	int flag = 0;
	String extra ="";
	
	private boolean enabled = true;

	private ShopData shop=null;
	private long regDate = 0;

	public String getShopId() {
		return shopId;
	}

	public String getShopAddress() {
		return address;
	}

	public String getShopCode() {
		return code;
	}

	public String getShopPhone() {
		return phone;
	}

	public long getRegDate() {
		return regDate;
	}

	public ShopData getShop() {
		return shop;
	}


	/**
	 * count is kept as the registration time returned by getRegDate, getCreatedTime and getTime.
	 * hasItem and owner are unboxed, so null for either throws NullPointerException; flag, extra
	 * and enabled keep their defaults.
	 */
	public ShopPayload(String id, String name, long count, Boolean hasItem, Boolean owner){
		shopName = name;
		shopId = id;
		shopKey ="";
		this.owner = owner;
		this.hasItem = hasItem;
		address = "";
		code="";
		phone="";
		this.regDate = count;
	}

	public String getShopName() {
		return shopName;
	}

	public boolean isOwner() {
		return owner;
	}

	public boolean isHasItem() {
		return hasItem;
	}

	public void setShop(ShopData shopdata){
		this.shop = shopdata;
	}

	public ShopData getShopData() {
		return shop;
	}

	/**
	 * Groups are looked up by shop id.
	 */
	public String getTitle() {
		return shopId;
	}

	public long getCreatedTime() {
		return regDate;
	}

	/**
	 * The shop's cameras, or null while the shop is not loaded.
	 */
	public java.util.ArrayList<com.milevo.toastcambiz.data.ContentData> getContentList() {
		return shop == null ? null : shop.getContents();
	}

	public boolean isOwned() { return owner; }
	public String getName() { return shopName; }
	public long getTime() { return regDate; }
	public void setShopData(ShopData shopData) { this.shop = shopData; }

	// POS and device details come from the loaded shop; without one there are none.
	public boolean hasPos() { return shop != null && shop.hasPos(); }
	public boolean hasPosData() { return shop != null && shop.hasPosData(); }
	public String getPosId() { return shop == null ? "" : shop.getPosId(); }
	public String getPosName() { return shop == null ? "" : shop.getPosName(); }
	/**
	 * Also checks the POS data object, so a shop without POS data yields an empty code rather than
	 * a call on null.
	 */
	public String getPosCode() { return shop == null || shop.getPosData() == null ? "" : shop.getPosData().getPosCode(); }
	public String getCameraId() { return shop == null ? "" : shop.getCameraId(); }
	public String getPosCount() { return shop == null ? "" : shop.getPosCount(); }
	public String getDevices() { return shop == null ? "" : shop.getDevices(); }
	public int getFlags() { return shop == null ? 0 : shop.getFlags(); }
	public int getShopOption() { return shop == null ? 0 : shop.getShopOption(); }
	public int getOption() { return getShopOption(); }
	public boolean isSelected() { return shop != null && shop.isSelected(); }

	/**
	 * Event type codes are used as filter categories as they are.
	 */
	public static int convertCategoryId(int typeId) {
		return typeId;
	}


	@Override
	public int describeContents () {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {

		// Write order must match the read order in the Parcel constructor exactly; the three flags
		// go out as ints 1 or 0.
		dest.writeString(shopName);
		dest.writeString(shopId);
		dest.writeString(shopKey);
		dest.writeString(address);
		dest.writeString(code);
		dest.writeString(phone);
		dest.writeString(extra);
		dest.writeInt(flag);


		dest.writeInt(owner ? 1 :0);
		dest.writeInt(hasItem ? 1 :0);
		
		dest.writeInt(enabled ? 1 :0);

		dest.writeLong(regDate);
		
	}

	private ShopPayload (Parcel in) {

		// The ShopData is never parceled, so a rebuilt payload starts without one.
		shop=null;
	    shopName = in.readString();
	    shopId = in.readString();
	    shopKey = in.readString();
	    address = in.readString();
	    code = in.readString();
	    phone = in.readString();
	    extra = in.readString();
	    flag = in.readInt();
		// Any int other than 1 reads as false.
		owner = in.readInt()==1;
		hasItem = in.readInt()==1;


		enabled = in.readInt()==1;

		regDate = in.readLong();

	}

	/**
	 * Android uses this creator to rebuild payloads and arrays of them from a parcel.
	 */
	public static final Parcelable.Creator<ShopPayload> CREATOR = new Parcelable.Creator<ShopPayload>() {
		public ShopPayload createFromParcel(Parcel source) {
			return new ShopPayload(source);
		}

	    public ShopPayload[] newArray(int size) {
			return new ShopPayload[size];
		}
	};

}
