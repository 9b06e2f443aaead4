package com.milevo.toastcambiz.activity_v5;

import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.ShopPayload;

/**
 * The v5 screens' view of the shared state in AppStateManager: the shop list, the current shop
 * and camera, and which features the account's country shows (AppStateManager's visibility flags:
 * toolbar doorlock, menu entry and attendance, footer POS, banner DID, header sensors).
 */
public class DeviceFeatures {
    private static final DeviceFeatures INSTANCE = new DeviceFeatures();

    private static AppStateManager state() {
        return AppStateManager.getInstance();
    }

    public static DeviceFeatures getInstance() {
        return INSTANCE;
    }

    /** The current camera's id. */
    public String getDeviceId() {
        ContentData content = state().getCurrentContent();
        return content == null ? "" : content.getIpcamId();
    }

    public static ShopPayload getShop(int index) { return state().getContentGroupAt(index); }

    public static int getShopCount() { return state().getContentGroupCount(); }

    public static ShopData getCurrentShop() { return state().getCurrentShop(); }

    public static ShopData getShopData() { return state().getCurrentShop(); }

    public static void setCurrentShop(ShopData shop) { state().setCurrentShop(shop); }

    /** Makes the listed shop with this id current, when it is loaded. */
    public static void setShopId(String shopId) {
        ShopPayload item = state().findContentGroup(shopId);
        if (item != null && item.getShop() != null) {
            state().setCurrentShop(item.getShop());
        }
    }

    /** Keeps the shop as current and as the loaded shop of its list entry. */
    public static void updateShop(ShopData shop) {
        ShopPayload item = state().findContentGroup(shop.getShopId());
        if (item != null) {
            item.setShop(shop);
        }
        state().setCurrentShop(shop);
    }

    public static void putShopData(ShopData shop) { updateShop(shop); }

    public static void saveShopData(ShopData shop) { updateShop(shop); }

    public static void saveShop(ShopData shop) { updateShop(shop); }

    public static ContentData getSelectedContent() { return state().getCurrentContent(); }

    public static void setSelectedContent(ContentData content) { state().setCurrentContent(content); }

    public static void setCurrentContent(ContentData content) { state().setCurrentContent(content); }

    public static ContentData findContent(String cameraId) { return state().findLatestContent(cameraId); }

    /** True while a secured camera's playback password was not entered in this session. */
    public static boolean isPasswordRequired(String cameraId) { return state().getBoolean(cameraId); }

    public static boolean isDoorLockEnabled() { return state().isShowToolbar(); }

    public static boolean isDlockEnabled() { return state().isShowToolbar(); }

    public static boolean isEnterEnabled() { return state().isShowMenu(); }

    public static boolean isInOutEnabled() { return state().isShowMenu(); }

    public static boolean isAccessControlMode() { return state().isShowMenu(); }

    public static boolean isPosEnabled() { return state().isShowFooter(); }

    public static boolean isDidEnabled() { return state().isShowBanner(); }

    public static boolean isSensorEnabled() { return state().isShowHeader(); }
}
