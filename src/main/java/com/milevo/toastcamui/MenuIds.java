package com.milevo.toastcamui;

/** Menus used by the camera UI. */
public final class MenuIds {
    public static final int speedOptions = R.menu.speed_options;
    public static final int menu_eap_certification = R.menu.menu_eap_certification;
}
