package com.milevo.toastcambiz.activity_v3;

import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;

/**
 * The current shop and camera of the v3 screens, as AppStateManager holds them.
 */
public class DataRepository {
    public static ShopData getShopData() {
        return AppStateManager.getInstance().getCurrentShop();
    }

    public static void setShopData(ShopData shop) {
        AppStateManager.getInstance().setCurrentShop(shop);
    }

    public static ContentData getContentData() {
        return AppStateManager.getInstance().getCurrentContent();
    }
}
