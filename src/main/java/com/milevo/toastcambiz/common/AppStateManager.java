/*
 * Keeps app-wide state in one lazily created singleton: screen visibility flags, selection
 * indexes, content groups with an id-to-title map, cached content lists per shop, and settings
 * stored in SharedPreferences. Data comes in through cacheShopContents, addContentGroup,
 * setLatestContents and setPendingContents, and the find and get methods read it back by scanning
 * those collections. The load methods read persisted settings and the matching save methods write
 * them; the user string passes through AesCipher, keyed by the package_value string resource. The
 * BLE and clip setters save at once through getContext(), so setAppContext must run before any of
 * them.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.ShopPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStateManager {
    /**
     * Set only by setAppContext; the self-saving flag setters pass it to saveInfoSettings, and
     * getSharedPreferences on a null context throws NullPointerException.
     */
    private Context appContext;

    public boolean initialized;
    private boolean introGuideShown;
    private boolean bleFamily;
    private boolean bleRecOff;
    private boolean shareClip;
    private boolean clipSmart;
    private boolean cameraOptionA;
    private boolean cameraOptionB;

    /**
     * Stays -1 until setToggleState stores 1 or 0, so a caller can tell "never set" apart from
     * false.
     */
    private int toggleState;
    private boolean showBanner;
    private boolean showToolbar;
    private boolean showFooter;
    private boolean showHeader;
    private boolean showMenu;
    private boolean showSearch;
    private boolean showTabs;

    /**
     * Starts null; addContentGroup and clearContentGroups create it when needed, and the read
     * methods treat null as an empty list.
     */
    public ArrayList<ShopPayload> contentGroups;
    private int homeViewType;
    private String userData;
    private int selectedPosition;
    /**
     * Like selectedPosition, -1 means nothing has been chosen yet.
     */
    private int selectedGroup;
    /**
     * -1 means not loaded yet; loadSortOrder reads preferences only while it holds -1.
     */
    private int sortOrder;
    /**
     * Maps each content's ipcam id to the title of the group it was added with; addContentGroup
     * fills it and clearContentGroups empties it.
     */
    public HashMap<String, String> extraValues;

    private ContentData currentContent;
    private ShopData currentShop;
    private Map<String, Boolean> booleanCache;
    private ArrayList<ContentData> latestContents;
    private ArrayList<ContentData> pendingContents;
    private ArrayList<ContentData> groupContents;
    /**
     * Keyed by shop id; loadGroupContents copies one entry's items into groupContents.
     */
    private Map<String, ArrayList<ContentData>> shopContentMap;

    public int itemCount;
    private int pageIndex;
    public float itemScale;
    private long lastUpdateTime;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to an
     * object that is not fully built.
     */
    private static volatile AppStateManager instance;

    /**
     * Both branches set every flag to true except showFooter, which is true only for an empty key;
     * a null key throws NullPointerException.
     */
    public void updateVisibilityFlags(String sessionKey) {
        if (sessionKey.isEmpty()) {
            this.showHeader = true;
            this.showToolbar = true;
            this.showSearch = true;
            this.showTabs = true;
            this.showBanner = true;
            this.showFooter = true;
            this.showMenu = true;
        } else {
            this.showFooter = false;
            this.showHeader = true;
            this.showToolbar = true;
            this.showBanner = true;
            this.showMenu = true;
            this.showSearch = true;
            this.showTabs = true;
        }
    }
    public void clearContentGroups() {
        if(this.contentGroups == null) {
            this.contentGroups = new ArrayList();
        }
        this.contentGroups.clear();
        // The extra values were built from the groups, so they are dropped together with them.
        this.clearExtraValues();
    }
    /**
     * This method, onScrollChanged and onLayoutChanged have empty bodies, so calls to them change
     * no state.
     */
    public void onPageChanged(int position) {
    }
    public void onScrollChanged(int scrollOffset) {
    }
    public void setPageIndex(int index) {
        this.pageIndex = index;
    }
    public void onLayoutChanged(int scrollY, int height, float alpha, float translateY, float z) {
    }

    public void loadGroupContents(String shopId) {
        // Cleared first, so an unknown shop id or an empty cache leaves the list empty instead of
        // holding the previous shop's items.
        this.groupContents.clear();
        if(this.shopContentMap != null && this.shopContentMap.size() > 0) {
            try {
                ArrayList contents = (ArrayList)this.shopContentMap.get(shopId);
                if(contents != null) {
                    this.groupContents.addAll(contents);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void cacheShopContents(ShopData shopData) {
        try {
            // Stores the shop's own list object and replaces any earlier entry for the same id; a
            // null shopData throws here and is only logged.
            this.shopContentMap.put(shopData.getShopId(), shopData.getContents());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSelectedGroup(int groupIndex) {
        this.selectedGroup = groupIndex;
    }

    /**
     * Maps each comma-separated id through ShopPayload.convertCategoryId and keeps only the first
     * "-1" result. For example, mapped values 5, -1, -1 give "5,-1". Any non-numeric part,
     * including an empty input, makes parseInt throw, and the input is returned unchanged.
     */
    public String convertCategoryIds(String categoryStr) {
        try {
            String result = "";
            ArrayList categories = new ArrayList();
            categories.addAll(Arrays.asList(categoryStr.split(",")));

            for(int i = 0; i < categories.size(); ++i) {
                int cat = Integer.parseInt((String) categories.get(i));
                String catName = String.valueOf(ShopPayload.convertCategoryId(cat));
                // Any mapped value other than "-1" is always appended, so duplicates of other
                // values stay.
                if(!catName.equalsIgnoreCase("-1") || !result.contains("-1")) {
                    result = result + catName + ",";
                }
            }

            if(result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return categoryStr;
        }
    }

    public void setBleRecOff(boolean recOff) {
        this.bleRecOff = recOff;
        // Writes all five info flags, not just this one, because saveInfoSettings saves the whole
        // set.
        this.saveInfoSettings(this.getContext());
    }

    public void setShareClip(boolean shareClip) {
        this.shareClip = shareClip;
        this.saveInfoSettings(this.getContext());
    }

    // Clears and deletes each preference file; app-widget settings files are kept.
    public void clearAllPreferences(Context context) {
        try {
            // Clears four known preference files by name; any failure here is swallowed so the
            // directory scan below still runs.
            context.getSharedPreferences("save_open_group_id", 0).edit().clear().commit();
            context.getSharedPreferences("info_no_see", 0).edit().clear().commit();
            context.getSharedPreferences("home_view_type", 0).edit().clear().commit();
            context.getSharedPreferences("sp_event_time", 0).edit().clear().commit();
        } catch (Exception e) {
        }

        // The shared_prefs directory sits beside the files directory under the app's data
        // directory.
        File sharedPrefsDir = new File(context.getFilesDir().getParentFile().getAbsolutePath() + File.separator + "shared_prefs");

        for(File f : sharedPrefsDir.listFiles()) {
            try {
                if(!f.getName().contains("noti_settings_app_widgets") && !f.getName().contains("noti_settings_app_widgets_state")) {
                    // The preference name is the file name without ".xml", which is how
                    // getSharedPreferences finds the same file.
                    context.getSharedPreferences(f.getName().replace(".xml", ""), 0).edit().clear().commit();
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            } finally {
                // The finally block runs on every path, including continue, so each file visited
                // other than the app-widget settings files is deleted after being cleared.
                if(!f.getName().contains("noti_settings_app_widgets") && !f.getName().contains("noti_settings_app_widgets_state")) {
                    f.delete();
                }
            }

            continue;
        }

    }

    public void setLatestContents(List<ContentData> items) {
        try {
            // The same list object is kept and refilled; a null argument makes addAll throw after
            // clear, leaving the list empty.
            this.latestContents.clear();
            this.latestContents.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void putBoolean(String key, boolean value) {
        try {
            // Overwrites any earlier value for the key; putBooleanIfAbsent is the variant that
            // keeps the first one.
            this.booleanCache.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addContentGroup(ShopPayload group) {
        if(this.contentGroups == null) {
            this.contentGroups = new ArrayList();
        }

        // The group is added even when its content list is null; only the id-to-title mapping is
        // skipped then.
        this.contentGroups.add(group);
        if(group.getContentList() == null) {
            return;
        }

        try {
            for(int i = 0; i < group.getContentList().size(); ++i) {
                // A camera id that appears in two groups ends up mapped to the title of the group
                // added last.
                this.putExtraValue(group.getContentList().get(i).getIpcamId(), group.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ContentData findPendingContent(String contentUrl) {
        try {
            if(this.pendingContents == null || this.pendingContents.size() <= 0) {
                return null;
            }

            for(int i = 0; i < this.pendingContents.size(); ++i) {
                ContentData item = this.pendingContents.get(i);
                // Matches by substring, not equality, and returns the first hit in list order:
                // "12" matches an id "A123". A null argument or null id throws here and the method
                // returns null.
                if(item.getIpcamId().contains(contentUrl)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String decryptValue(String key, String encryptedValue) {
        try {
            return AesCipher.getInstance().decrypt(key, encryptedValue);
        } catch (Exception e) {
            e.printStackTrace();
            // The empty result on failure makes setUserData store an empty user string.
            return "";
        }
    }

    public String encrypt(String key, String value) {
        try {
            return AesCipher.getInstance().encrypt(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the input is returned unchanged, so saveCameraData still writes a value.
            return value;
        }
    }

    public ContentData findLatestContent(String contentUrl) {
        try {
            if(this.latestContents == null || this.latestContents.size() <= 0) {
                return null;
            }

            for(int i = 0; i < this.latestContents.size(); ++i) {
                ContentData item = this.latestContents.get(i);
                // Same substring rule as findPendingContent, applied to the latest list.
                if(item.getIpcamId().contains(contentUrl)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public int loadHomeViewType(Context context) {
        // Defaults to 1 when nothing was saved, although the field itself starts at 0.
        this.homeViewType = context.getSharedPreferences("home_view_type", 0).getInt("home_view_type_board", 1);
        return this.homeViewType;
    }

    public void setCameraOptionA(boolean enabled) {
        this.cameraOptionA = enabled;
    }

    /**
     * The notice id and the location-terms flag are the values saveCameraData keeps: userData and
     * camera option B (the notice's checked flag is camera option A).
     */
    public String getNoticeId() {
        return this.getUserData();
    }

    public void setNoticeId(String noticeId) {
        this.setUserData(noticeId);
    }

    public void setLbsAgreed(boolean agreed) {
        this.setCameraOptionB(agreed);
    }

    /**
     * Private so instances come only from getInstance; showMenu, showSearch and showTabs start
     * true and the other visibility flags false.
     */
    private AppStateManager() {
        this.currentContent = null;
        this.pageIndex = 0;
        this.itemCount = 0;
        this.itemScale = 0.0F;
        this.lastUpdateTime = 0L;
        this.selectedPosition = -1;
        this.selectedGroup = -1;
        this.currentShop = null;
        this.appContext = null;
        this.booleanCache = new HashMap();
        this.latestContents = new ArrayList();
        this.pendingContents = new ArrayList();
        this.groupContents = new ArrayList();
        this.shopContentMap = new HashMap();
        this.introGuideShown = false;
        this.bleFamily = false;
        this.bleRecOff = false;
        this.shareClip = false;
        this.clipSmart = false;
        this.homeViewType = 0;
        this.userData = "";
        this.cameraOptionA = false;
        this.cameraOptionB = false;
        this.toggleState = -1;
        this.contentGroups = null;
        this.extraValues = new HashMap();
        this.showBanner = false;
        this.showToolbar = false;
        this.showFooter = false;
        this.showHeader = false;
        this.showMenu = true;
        this.showSearch = true;
        this.showTabs = true;
        this.sortOrder = -1;
    }
    public static boolean isInstanceCreated() {
        return instance != null;
    }

    public static void releaseInstance() {
        // The next getInstance call builds a fresh object with constructor defaults, so the app
        // context and persisted settings must be set and loaded again. System.gc only requests a
        // collection.
        instance = null;
        System.gc();
    }

    public void setCurrentContent(ContentData content) {
        this.currentContent = content;
    }

    public static AppStateManager getInstance() {
        if(instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(AppStateManager.class) {
                if(instance == null) {
                    instance = new AppStateManager();
                }
            }
        }

        return instance;
    }

    public void loadCameraData(Context context) {
        // Must be the same key that saveCameraData uses, or the stored user string cannot be
        // decrypted.
        String packageName = context.getResources().getString(R.string.package_value);
        SharedPreferences prefs = context.getSharedPreferences("cam_u_data", 0);
        this.setUserData(this.decryptValue(packageName, prefs.getString("cam_u_10", "")));
        this.setCameraOptionA(prefs.getBoolean("cam_u_11", false));
        this.setCameraOptionB(prefs.getBoolean("cam_u_12", false));
        // Loading camera data also reloads the five info flags.
        this.loadInfoSettings(context);
    }

    public long getEventTime(Context context, String eventName) {
        try {
            // Returns 0 both when no time was saved under the name and when reading fails.
            return context.getSharedPreferences("sp_event_time_for_appwidget", 0).getLong(eventName, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public void putExtraValue(String key, String value) {
        this.extraValues.put(key, value);
    }

    public ContentData getCurrentContent() {
        return this.currentContent;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public ShopData getCurrentShop() {
        return this.currentShop;
    }

    public void setCurrentShop(ShopData shop) {
        this.currentShop = shop;
        if(shop != null) {
            // A null shop leaves groupContents as it was; otherwise it is refilled from the
            // per-shop cache.
            this.loadGroupContents(shop.getShopId());
        }
    }

    public void saveEventTime(Context context, String eventName, long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences("sp_event_time_for_appwidget", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(eventName, timestamp);
        // commit writes synchronously, so the value is on disk before the method returns.
        editor.commit();
    }

    public void setCameraOptionB(boolean enabled) {
        this.cameraOptionB = enabled;
    }

    public void putBooleanIfAbsent(String key, boolean value) {
        try {
            if(!this.booleanCache.containsKey(key)) {
                this.booleanCache.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void saveCameraData(Context context) {
        String packageName = context.getResources().getString(R.string.package_value);
        SharedPreferences.Editor editor = context.getSharedPreferences("cam_u_data", 0).edit();
        // The user string is stored encrypted and the two camera options as plain booleans,
        // mirroring loadCameraData.
        editor.putString("cam_u_10", this.encrypt(packageName, this.getUserData()));
        editor.putBoolean("cam_u_11", this.isCameraOptionA());
        editor.putBoolean("cam_u_12", this.isCameraOptionB());
        editor.commit();
    }

    public void setToggleState(boolean toggled) {
        // Maps true to 1 and false to 0; -1 remains only while the toggle has never been set.
        this.toggleState = toggled?1:0;
    }

    public void setPendingContents(ArrayList<ContentData> items) {
        try {
            this.pendingContents.clear();
            this.pendingContents.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearExtraValues() {
        if(this.extraValues != null) {
            this.extraValues.clear();
        }

    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return this.booleanCache.containsKey(key)?this.booleanCache.get(key).booleanValue():false;
    }

    public String getExtraValue(String key) {
        // Returns "" for a missing key or an empty map, never null.
        return this.extraValues != null && this.extraValues.size() > 0 && this.extraValues.get(key) != null? this.extraValues.get(key):"";
    }

    public int getSelectedGroup() {
        return this.selectedGroup;
    }

    public void setBleFamily(boolean bleFamily) {
        this.bleFamily = bleFamily;
        this.saveInfoSettings(this.getContext());
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void saveHomeViewType(Context context, int viewType) {
        SharedPreferences prefs = context.getSharedPreferences("home_view_type", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("home_view_type_board", viewType);
        editor.commit();
        this.homeViewType = viewType;
    }

    public Context getContext() {
        return this.appContext;
    }

    public void setClipSmart(boolean clipSmart) {
        this.clipSmart = clipSmart;
        this.saveInfoSettings(this.getContext());
    }

    public ArrayList<ShopPayload> getContentGroups() {
        return this.contentGroups;
    }

    public int getContentGroupCount() {
        return this.contentGroups == null?0:this.contentGroups.size();
    }

    public ShopPayload getContentGroupAt(int index) {
        // An index at or past the end gives null, but a negative index reaches get and throws
        // IndexOutOfBoundsException.
        return this.contentGroups != null && this.contentGroups.size() > 0 && index < this.contentGroups.size()?this.contentGroups.get(index):null;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    public ShopPayload findContentGroup(String groupTitle) {
        if(this.contentGroups != null && this.contentGroups.size() > 0) {
            for(int i = 0; i < this.contentGroups.size(); ++i) {
                // Matches titles ignoring case and returns the first match; a null title throws
                // NullPointerException when the list has groups.
                if(groupTitle.equalsIgnoreCase(this.contentGroups.get(i).getTitle())) {
                    return this.contentGroups.get(i);
                }
            }
        }

        return null;
    }

    public void setUserData(String data) {
        try {
            // Only text that parses as a float of zero or more is kept: "12" is kept, while "-3",
            // "abc" and null all become "".
            if(Float.valueOf(data).floatValue() < 0.0F) {
                this.userData = "";
            } else {
                this.userData = data;
            }
        } catch (Exception e) {
            this.userData = "";
        }

    }

    public void loadInfoSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("info_no_see", 0);
        this.bleFamily = prefs.getBoolean("ble_family", false);
        this.bleRecOff = prefs.getBoolean("ble_recoff", false);
        this.shareClip = prefs.getBoolean("share_clip", false);
        this.clipSmart = prefs.getBoolean("clip_smart", false);
        // Every flag defaults to false when its key is missing.
        this.introGuideShown = prefs.getBoolean("intro_guide", false);
    }

    public boolean isShowBanner() {
        return this.showBanner;
    }

    public void saveInfoSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("info_no_see", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ble_family", this.bleFamily);
        editor.putBoolean("ble_recoff", this.bleRecOff);
        editor.putBoolean("share_clip", this.shareClip);
        editor.putBoolean("clip_smart", this.clipSmart);
        // introGuideShown is written back as loaded, since nothing here changes it.
        editor.putBoolean("intro_guide", this.introGuideShown);
        editor.commit();
    }

    public boolean isShowToolbar() {
        return this.showToolbar;
    }

    public boolean isShowFooter() {
        return this.showFooter;
    }

    public boolean isShowHeader() {
        return this.showHeader;
    }

    public boolean isShowMenu() {
        return this.showMenu;
    }

    public boolean isShowTabs() {
        return this.showTabs;
    }

    public boolean isShowSearch() {
        return this.showSearch;
    }

    public String getUserData() {
        return this.userData;
    }

    public boolean isCameraOptionA() {
        return this.cameraOptionA;
    }

    public boolean isCameraOptionB() {
        return this.cameraOptionB;
    }

    public int getToggleState() {
        return this.toggleState;
    }

    public void saveSortOrder(Context context, int action) {
        this.sortOrder = action;
        SharedPreferences prefs = context.getSharedPreferences("sort_order", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // The value is cached in sortOrder too, so loadSortOrder returns it without reading the
        // file again.
        editor.putInt("actoin", action);
        editor.commit();
    }

    public ArrayList<ContentData> getPendingContents() {
        // Returns the live list, so a caller's changes show up in the lookups and the count here.
        return this.pendingContents;
    }

    public int loadSortOrder(Context context) {
        if(this.sortOrder == -1) {
            try {
                SharedPreferences prefs = context.getSharedPreferences("sort_order", 0);
                // A missing key gives 0; if reading throws, sortOrder stays -1 and -1 is returned,
                // and the next call tries again.
                this.sortOrder = prefs.getInt("actoin", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this.sortOrder;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public void setItemScale(float scale) {
        this.itemScale = scale;
    }

    public int getScaledItemCount() {
        // The product is truncated toward zero: 7 items at scale 0.5 give 3.5, returned as 3. The
        // scale starts at 0, so the result is 0 until setItemScale runs.
        return (int)((float)this.itemCount * this.itemScale);
    }

    public int getPendingContentCount() {
        // Never null, because the constructor creates the list and setPendingContents refills that
        // same object.
        return this.pendingContents.size();
    }
}
