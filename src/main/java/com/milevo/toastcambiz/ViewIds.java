/*
 * Gives the Kotlin screens one static holder of layout view ids. Each public constant forwards an
 * R.id value under the name its callers look up. The class has no state or methods, so callers
 * read the fields directly.
 */
package com.milevo.toastcambiz;

/**
 * View ids the app's Kotlin screens look up, by the names they use.
 */
public final class ViewIds {
    /**
     * The private constructor keeps callers from creating instances, so the class serves only as a
     * namespace for the constants.
     */
    private ViewIds() {
    }

    public static final int appBarLayout = R.id.appBarLayout;
    public static final int btnBack = R.id.btnBack;
    public static final int btnClose = R.id.btnClose;
    public static final int cameraRecyclerView = R.id.cameraRecyclerView;
    /**
     * The caller's name differs from the layout id (ly_collapsing), so renaming either side means
     * updating this line.
     */
    public static final int collapsing_toolbar_layout = R.id.ly_collapsing;
    public static final int content_frame_layout = R.id.content_frame_layout;
    public static final int drawer_layout = R.id.drawer_layout;
    /**
     * The name differs from the layout id here too (et_name).
     */
    public static final int editGroupName = R.id.et_name;
    public static final int fragment_container = R.id.fragment_container;
    public static final int groupSelectorLayout = R.id.groupSelectorLayout;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int ly_content = R.id.ly_content;
    public static final int ly_date = R.id.ly_date;
    public static final int ly_enter = R.id.ly_enter;
    public static final int ly_warning_event = R.id.ly_warning_event;
    public static final int recyclerView = R.id.recyclerView;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int tabLayout = R.id.tabLayout;
    public static final int timetable = R.id.timetable;
    public static final int title_frame_layout = R.id.title_frame_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_event_count = R.id.tv_event_count;
    public static final int tv_title = R.id.tv_title;
    public static final int viewPager = R.id.viewPager;
}
