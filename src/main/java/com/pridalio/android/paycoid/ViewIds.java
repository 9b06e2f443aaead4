/*
 * Gives constant names to view id resources for lookups in the SDK's layouts, grouped by the
 * screen or widget whose resource names they carry.
 */
package com.pridalio.android.paycoid;

public final class ViewIds {
    public static final int CONTAINER = R.id.paycoid_container;
    /**
     * TITLE_MENU and titleMenu are different ids: the upper-case one is the plain title menu, the
     * lower-case one its logout variant.
     */
    public static final int TITLE_MENU = R.id.paycoid_title_menu;
    public static final int HEADER_TEXT = R.id.paycoid_header_text;
    public static final int ACCOUNT_LIST = R.id.paycoid_account_list;
    public static final int ADD_VIEW = R.id.paycoid_add_view;
    public static final int EMPTY_TEXT = R.id.paycoid_empty_text;
    /**
     * titleMenu through logoutButton are ids whose resource names belong to the logout screen.
     */
    public static final int titleMenu = R.id.paycoid_title_menu_logout;
    public static final int descriptionText = R.id.paycoid_description_text;
    public static final int serviceNameText = R.id.paycoid_service_name_text;
    public static final int accountListLayout = R.id.paycoid_account_list_layout;
    public static final int logoutButton = R.id.paycoid_logout_button;
    public static final int backgroundLayout = R.id.paycoid_background_layout;
    /**
     * leftLayout to rightIcon cover left, center and right slots, each a layout id with an icon
     * id, the center one also with a title id.
     */
    public static final int leftLayout = R.id.paycoid_left_layout;
    public static final int leftIcon = R.id.paycoid_left_icon;
    public static final int centerLayout = R.id.paycoid_center_layout;
    public static final int centerTitle = R.id.paycoid_center_title;
    public static final int centerIcon = R.id.paycoid_center_icon;
    public static final int rightLayout = R.id.paycoid_right_layout;
    public static final int rightIcon = R.id.paycoid_right_icon;
    /**
     * idText and deleteLayout are ids in a login list row; logoutIdText through logoutLayout are
     * their logout-row counterparts.
     */
    public static final int idText = R.id.paycoid_id_text;
    public static final int deleteLayout = R.id.paycoid_delete_layout;
    public static final int logoutIdText = R.id.paycoid_logout_id_text;
    public static final int logoutCheckLayout = R.id.paycoid_logout_check_layout;
    public static final int logoutLayout = R.id.paycoid_logout_layout;
    public static final int addLayout = R.id.paycoid_add_layout;
    public static final int addText = R.id.paycoid_add_text;
    public static final int button = R.id.paycoid_button;
}
