/*
 * Serializable group of one shop's name, id, owner and hasItem flags plus that shop's
 * SensorListItem entries.
 */
package com.milevo.toastcambiz.data_v5;

import java.io.Serializable;
import java.util.ArrayList;

public class SensorItem implements Serializable {


    private static final long serialVersionUID = 5565L;
    public String shopname;
    public String shopid;
    public boolean owner = false;
    public boolean hasItem = false;
    public ArrayList<SensorListItem> sensArr = new ArrayList<>();





    public  SensorItem(String name, String id,boolean owner, boolean hasItem, final ArrayList<SensorListItem> parray){
        shopname=name;
        shopid = id;
        this.owner = owner;
        this.hasItem = hasItem;
        // Copies the entries into this object's own list; later changes to the caller's list don't
        // reach it, and parray must not be null.
        sensArr.addAll(parray);

    }
}
