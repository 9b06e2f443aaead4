/*
 * Task parameter of task type 32 carrying a shop id, one ShopData, a shop list and a camera list.
 * Both lists start empty rather than null.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;

import java.util.ArrayList;

public class ShopListTaskParam extends TaskParam {
    public String shopId = "";
    public ShopData mShopData = null;
    public ArrayList<ShopData> dataArray = new ArrayList<>();
    public ArrayList<ContentData> camDataArray = new ArrayList<>();

    public ShopListTaskParam(int funcType) {
        super(32, funcType);
    }
}
