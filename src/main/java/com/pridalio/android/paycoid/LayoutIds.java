/*
 * Gives constant names to the SDK's layout resource ids, one field per layout, so inflating code
 * refers to these names rather than to the resource class.
 */
package com.pridalio.android.paycoid;

public final class LayoutIds {
    public static final int authLayout = R.layout.paycoid_auth_activity;
    public static final int FRAGMENT_LAYOUT = R.layout.paycoid_simple_login;
    /**
     * ID_ITEM is the row layout of the simple login list, and logoutAccountItem is the row layout
     * of the logout list.
     */
    public static final int ID_ITEM = R.layout.paycoid_simple_login_item;
    public static final int logoutActivity = R.layout.paycoid_logout_activity;
    public static final int logoutAccountItem = R.layout.paycoid_logout_item;
    public static final int titleMenuView = R.layout.paycoid_title_menu_view;
    public static final int textView = R.layout.paycoid_text_view;
    public static final int textLogoutView = R.layout.paycoid_text_logout_view;
    public static final int addView = R.layout.paycoid_add_view;
    public static final int buttonView = R.layout.paycoid_button_view;
}
