/*
 * Creates data-binding objects for this module's layouts and answers the lookups the data-binding
 * framework makes about them. A static SparseIntArray turns each R.layout id into an internal
 * number from 1 to 194. getDataBinder splits that number into blocks of 50 to choose one of three
 * switch methods, and the matching case checks the root view's tag string before it builds the
 * binding class for that layout. getLayoutId runs the reverse path, from a tag string back to an
 * R.layout id, through a map built on first use. convertBrIdToString names the six
 * bindable-property ids, and collectDependencies returns three further mappers. Every table is
 * filled once in a static initializer and is only read after that.
 */
package com.milevo.toastcambiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.databinding.ActionbarViewTmBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAgencyBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiCameraListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiCameraModeBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiCameraSelectBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiChartBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceAccountsBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceBetaApplyBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventFilterBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventPlayerBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventTimeTableBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceGroupBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceManageBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonDetailBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonRegisterBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonSelectBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonStaticListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePoolBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFacePoolCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceSearchBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiFaceSettingBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiSettingBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiShopTimeBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiZoneEditBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityAiZoneListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityCameraEventListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityCameraListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityDoorlockAiFaceSettingBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityDoorlockPasswordBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityIntentReceiveBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityIothubListBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityIothubSettingBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityMainBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityMainGroupSearchBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityMainShopCameraOrderBindingImpl;
import com.milevo.toastcambiz.databinding.ActivitySensorEventPlayerBindingImpl;
import com.milevo.toastcambiz.databinding.ActivitySensorTempHumidBindingImpl;
import com.milevo.toastcambiz.databinding.ActivitySettingCloudBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityShopEventFilterBindingImpl;
import com.milevo.toastcambiz.databinding.ActivityShopEventListBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiChartBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceEventListBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceEventTimeTableBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceManageGroupBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceManagePersonBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailEventBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailEventListBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailFaceBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddDoneBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddLoadingBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditDoneBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditLoadingBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFacePoolBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceSettingInfoBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentAiFaceSettingShareBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentIothubSettingBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentMainGroupBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentMainNavigationBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentMainShopBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentMainShopBlankBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentMainShopDetailBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentSensorChartsBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentSensorErrorBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentSensorTempHumidBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentSettingCloudBindingImpl;
import com.milevo.toastcambiz.databinding.FragmentSettingCloudRecodingRemoveBindingImpl;
import com.milevo.toastcambiz.databinding.IncludeMainGroupCameraBindingImpl;
import com.milevo.toastcambiz.databinding.LoadingLayoutBindingImpl;
import com.milevo.toastcambiz.databinding.MenuDoorlockPassBottomBindingImpl;
import com.milevo.toastcambiz.databinding.NActivityIntroBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiCameraListItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiCameraModeItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiCameraSelectItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceAccountItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraCountItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaEmptyItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventCameraItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventDividerItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventGroupItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventLoadingItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventPlayerDateBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventPlayerItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventTimeTableItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupDividerItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupLabelHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupPersonAddItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupPersonItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupSortHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventEmptyBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventLoadingBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonFaceItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonGroupItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonLabelHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonPoolItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterAddItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterEditItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterPersonItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSelectItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSelectedItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSortHeaderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonStaticListItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolCameraItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolLoadingItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceProductItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchGroupBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchPersonAtGroupBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchPersonBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSelectedItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceShareHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiFaceShareItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiZoneEditCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiZoneEditTipBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderAiZoneItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderCameraListItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDateTimePickerItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingCameraItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingEnableItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingGapItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingPersonAddItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingPersonItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingTitleItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubItemDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubItemEmptyBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubItemHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemButtonBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemDeleteBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemSensorBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemSwitchBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupAddBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupBlankCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupBottomBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchCameraDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchGroupBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSubCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSubHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainNavigationBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainNavigationDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddCameraAndIothubBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddDeviceBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiButtonBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiCameraSettingBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiChartBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsMoreItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceSummaryBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiSummaryBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopBannerCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopBlankBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraAndIothubHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraOrderItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopDidBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopDidHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopEmptySensorBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopEmptySensorHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopEnterBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopPaddingBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopPagerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopPosBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopSensorBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderMainShopSensorHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderShopEventFilterDividerBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderShopEventFilterItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderShopEventListHeaderBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderShopEventListItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderShopEventListPaddingBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderTitleArrowItemBindingImpl;
import com.milevo.toastcambiz.databinding.ViewholderTitleMsgArrowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Every answer comes from static tables or fresh
 * objects, so an instance holds no state of its own, and any two instances answer every call the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of these layouts", so no constant here may ever be 0.
   * Each constant name is the layout name in upper case with its underscores removed. Two layout
   * names that differ only in where their underscores fall would therefore produce the same
   * constant name, and the class would not compile.
   */
  private static final int LAYOUT_ACTIONBARVIEWTM = 1;

  /**
   * The numbers run without gaps, in sorted order of the layout file names. actionbar_view_tm is 1
   * and activity_agency is 2 because, after the shared "acti", the letter "o" sorts before "v". A
   * layout added in name order shifts every constant after it up by one, and that can move a case
   * across a 50-number block edge.
   */
  private static final int LAYOUT_ACTIVITYAGENCY = 2;

  private static final int LAYOUT_ACTIVITYAICAMERALIST = 3;

  private static final int LAYOUT_ACTIVITYAICAMERAMODE = 4;

  private static final int LAYOUT_ACTIVITYAICAMERASELECT = 5;

  private static final int LAYOUT_ACTIVITYAICHART = 6;

  private static final int LAYOUT_ACTIVITYAIFACEACCOUNTS = 7;

  private static final int LAYOUT_ACTIVITYAIFACEBETAAPPLY = 8;

  private static final int LAYOUT_ACTIVITYAIFACEEVENTFILTER = 9;

  private static final int LAYOUT_ACTIVITYAIFACEEVENTLIST = 10;

  private static final int LAYOUT_ACTIVITYAIFACEEVENTPLAYER = 11;

  private static final int LAYOUT_ACTIVITYAIFACEEVENTTIMETABLE = 12;

  private static final int LAYOUT_ACTIVITYAIFACEGROUP = 13;

  private static final int LAYOUT_ACTIVITYAIFACEMANAGE = 14;

  private static final int LAYOUT_ACTIVITYAIFACEPERSONDETAIL = 15;

  private static final int LAYOUT_ACTIVITYAIFACEPERSONREGISTER = 16;

  private static final int LAYOUT_ACTIVITYAIFACEPERSONSELECT = 17;

  private static final int LAYOUT_ACTIVITYAIFACEPERSONSTATICLIST = 18;

  private static final int LAYOUT_ACTIVITYAIFACEPOOL = 19;

  private static final int LAYOUT_ACTIVITYAIFACEPOOLCAMERA = 20;

  private static final int LAYOUT_ACTIVITYAIFACESEARCH = 21;

  private static final int LAYOUT_ACTIVITYAIFACESETTING = 22;

  /**
   * activity_ai_setting (23) comes after activity_ai_face_setting (22) because the whole name is
   * compared: "ai_f" sorts before "ai_s". Screens with similar names can therefore end up apart in
   * the numbering, and nothing here groups them by feature.
   */
  private static final int LAYOUT_ACTIVITYAISETTING = 23;

  private static final int LAYOUT_ACTIVITYAISHOPTIME = 24;

  private static final int LAYOUT_ACTIVITYAIZONEEDIT = 25;

  private static final int LAYOUT_ACTIVITYAIZONELIST = 26;

  /**
   * activity_camera_event_list (27) comes before activity_camera_list (28) because "e" sorts
   * before "l" at the first character where the names differ. Both fall in the first block: (27 -
   * 1) / 50 = 0 and (28 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERAEVENTLIST = 27;

  private static final int LAYOUT_ACTIVITYCAMERALIST = 28;

  private static final int LAYOUT_ACTIVITYDOORLOCKAIFACESETTING = 29;

  private static final int LAYOUT_ACTIVITYDOORLOCKPASSWORD = 30;

  private static final int LAYOUT_ACTIVITYINTENTRECEIVE = 31;

  private static final int LAYOUT_ACTIVITYIOTHUBLIST = 32;

  private static final int LAYOUT_ACTIVITYIOTHUBSETTING = 33;

  /**
   * Worked path: a view inflated from activity_main reaches getDataBinder with
   * R.layout.activity_main. The lookup yields 34, (34 - 1) / 50 = 0, and
   * internalGetViewDataBinder0 then checks the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 34;

  private static final int LAYOUT_ACTIVITYMAINGROUPSEARCH = 35;

  private static final int LAYOUT_ACTIVITYMAINSHOPCAMERAORDER = 36;

  private static final int LAYOUT_ACTIVITYSENSOREVENTPLAYER = 37;

  private static final int LAYOUT_ACTIVITYSENSORTEMPHUMID = 38;

  private static final int LAYOUT_ACTIVITYSETTINGCLOUD = 39;

  private static final int LAYOUT_ACTIVITYSHOPEVENTFILTER = 40;

  private static final int LAYOUT_ACTIVITYSHOPEVENTLIST = 41;

  /**
   * Fragment layouts take 42 to 69, right after the last activity layout at 41. They start there
   * only because "fragment" sorts after "activity" and "actionbar". No other rule reserves this
   * range.
   */
  private static final int LAYOUT_FRAGMENTAICHART = 42;

  private static final int LAYOUT_FRAGMENTAIFACEEVENTLIST = 43;

  private static final int LAYOUT_FRAGMENTAIFACEEVENTTIMETABLE = 44;

  private static final int LAYOUT_FRAGMENTAIFACEMANAGEGROUP = 45;

  private static final int LAYOUT_FRAGMENTAIFACEMANAGEPERSON = 46;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENT = 47;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENTLIST = 48;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONDETAILFACE = 49;

  /**
   * Last number of the first block: (50 - 1) / 50 = 0, so this case must sit in
   * internalGetViewDataBinder0. Put into any other switch method, it would fall to that method's
   * null return, and the layout would silently get no binding.
   */
  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTERADD = 50;

  /**
   * (51 - 1) / 50 = 1, so every number from here through 100 belongs in
   * internalGetViewDataBinder1. The register_add screen (50) and its add_done companion (51) are
   * handled by different methods only because the block edge falls between them.
   */
  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDDONE = 51;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDLOADING = 52;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDIT = 53;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITDONE = 54;

  private static final int LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITLOADING = 55;

  private static final int LAYOUT_FRAGMENTAIFACEPOOL = 56;

  private static final int LAYOUT_FRAGMENTAIFACESETTINGINFO = 57;

  private static final int LAYOUT_FRAGMENTAIFACESETTINGSHARE = 58;

  private static final int LAYOUT_FRAGMENTIOTHUBSETTING = 59;

  private static final int LAYOUT_FRAGMENTMAINGROUP = 60;

  private static final int LAYOUT_FRAGMENTMAINNAVIGATION = 61;

  private static final int LAYOUT_FRAGMENTMAINSHOP = 62;

  private static final int LAYOUT_FRAGMENTMAINSHOPBLANK = 63;

  private static final int LAYOUT_FRAGMENTMAINSHOPDETAIL = 64;

  private static final int LAYOUT_FRAGMENTSENSORCHARTS = 65;

  private static final int LAYOUT_FRAGMENTSENSORERROR = 66;

  private static final int LAYOUT_FRAGMENTSENSORTEMPHUMID = 67;

  private static final int LAYOUT_FRAGMENTSETTINGCLOUD = 68;

  private static final int LAYOUT_FRAGMENTSETTINGCLOUDRECODINGREMOVE = 69;

  /**
   * include_main_group_camera (70), loading_layout (71), menu_doorlock_pass_bottom (72) and
   * n_activity_intro (73) sit between the fragment and view-holder ranges purely by name order: i,
   * l, m and n all sort before v. Any layout whose binding this mapper builds needs a number here,
   * whatever its prefix.
   */
  private static final int LAYOUT_INCLUDEMAINGROUPCAMERA = 70;

  private static final int LAYOUT_LOADINGLAYOUT = 71;

  private static final int LAYOUT_MENUDOORLOCKPASSBOTTOM = 72;

  /**
   * n_activity_intro sorts after menu_ and before viewholder_, so its number depends only on its
   * name. It does not depend on its "activity" part, which would have placed it near 2 to 41 under
   * a grouping by kind.
   */
  private static final int LAYOUT_NACTIVITYINTRO = 73;

  /**
   * View-holder layouts take every number from 74 to 194. They span all three switch methods: 74
   * to 100 in the second, and 101 to 194 in the third.
   */
  private static final int LAYOUT_VIEWHOLDERAICAMERALISTITEM = 74;

  private static final int LAYOUT_VIEWHOLDERAICAMERAMODEITEM = 75;

  private static final int LAYOUT_VIEWHOLDERAICAMERASELECTITEM = 76;

  private static final int LAYOUT_VIEWHOLDERAIFACEACCOUNTITEM = 77;

  private static final int LAYOUT_VIEWHOLDERAIFACECAMERACOUNTITEM = 78;

  private static final int LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAEMPTYITEM = 79;

  private static final int LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAHEADERITEM = 80;

  private static final int LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAITEM = 81;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTCAMERAITEM = 82;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTDIVIDERITEM = 83;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTGROUPITEM = 84;

  /**
   * Routing example for the middle block: viewholder_ai_face_event_item is 85, (85 - 1) / 50 = 1,
   * so internalGetViewDataBinder1 builds its binding.
   */
  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTITEM = 85;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTLOADINGITEM = 86;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERDATE = 87;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERITEM = 88;

  private static final int LAYOUT_VIEWHOLDERAIFACEEVENTTIMETABLEITEM = 89;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPDIVIDERITEM = 90;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPITEM = 91;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPLABELHEADERITEM = 92;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPPERSONADDITEM = 93;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPPERSONITEM = 94;

  private static final int LAYOUT_VIEWHOLDERAIFACEGROUPSORTHEADERITEM = 95;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONEVENTEMPTY = 96;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONEVENTITEM = 97;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONEVENTLOADING = 98;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONFACEITEM = 99;

  /**
   * Last number of the second block: (100 - 1) / 50 = 1. viewholder_ai_face_person_group_item is
   * therefore the final case of internalGetViewDataBinder1.
   */
  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONGROUPITEM = 100;

  /**
   * First number of the third block: (101 - 1) / 50 = 2. The person_header_item screen and the
   * person_group_item screen just before it sit in different switch methods only because of the
   * block edge.
   */
  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONHEADERITEM = 101;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONITEM = 102;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONLABELHEADERITEM = 103;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONPOOLITEM = 104;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERADDITEM = 105;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONREGISTEREDITITEM = 106;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERPERSONITEM = 107;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONSELECTITEM = 108;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONSELECTEDITEM = 109;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONSORTHEADERITEM = 110;

  private static final int LAYOUT_VIEWHOLDERAIFACEPERSONSTATICLISTITEM = 111;

  private static final int LAYOUT_VIEWHOLDERAIFACEPOOLCAMERAITEM = 112;

  private static final int LAYOUT_VIEWHOLDERAIFACEPOOLITEM = 113;

  private static final int LAYOUT_VIEWHOLDERAIFACEPOOLLOADINGITEM = 114;

  private static final int LAYOUT_VIEWHOLDERAIFACEPRODUCTITEM = 115;

  private static final int LAYOUT_VIEWHOLDERAIFACESEARCHGROUP = 116;

  /**
   * A name that is a prefix of another sorts first. viewholder_ai_face_search_person (117)
   * therefore comes before search_person_at_group (118), even though the import list puts their
   * classes the other way round, since "AtGroupBindingImpl" compares "A" against "B".
   */
  private static final int LAYOUT_VIEWHOLDERAIFACESEARCHPERSON = 117;

  /**
   * Both this and 117 fall in block 2, because (118 - 1) / 50 = 2. Their relative order changes
   * only which constant has which value, not which method builds them.
   */
  private static final int LAYOUT_VIEWHOLDERAIFACESEARCHPERSONATGROUP = 118;

  private static final int LAYOUT_VIEWHOLDERAIFACESELECTEDITEM = 119;

  private static final int LAYOUT_VIEWHOLDERAIFACESHAREHEADER = 120;

  private static final int LAYOUT_VIEWHOLDERAIFACESHAREITEM = 121;

  private static final int LAYOUT_VIEWHOLDERAIZONEEDITCAMERA = 122;

  private static final int LAYOUT_VIEWHOLDERAIZONEEDITTIP = 123;

  private static final int LAYOUT_VIEWHOLDERAIZONEITEM = 124;

  private static final int LAYOUT_VIEWHOLDERCAMERALISTITEM = 125;

  private static final int LAYOUT_VIEWHOLDERDATETIMEPICKERITEM = 126;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGCAMERAITEM = 127;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGENABLEITEM = 128;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGGAPITEM = 129;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONADDITEM = 130;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONITEM = 131;

  private static final int LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGTITLEITEM = 132;

  private static final int LAYOUT_VIEWHOLDERIOTHUBITEM = 133;

  private static final int LAYOUT_VIEWHOLDERIOTHUBITEMDIVIDER = 134;

  private static final int LAYOUT_VIEWHOLDERIOTHUBITEMEMPTY = 135;

  private static final int LAYOUT_VIEWHOLDERIOTHUBITEMHEADER = 136;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEM = 137;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMBUTTON = 138;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDELETE = 139;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDIVIDER = 140;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMHEADER = 141;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSENSOR = 142;

  private static final int LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSWITCH = 143;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPADD = 144;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPBLANKCAMERA = 145;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPBOTTOM = 146;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPCAMERA = 147;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPHEADER = 148;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERA = 149;

  /**
   * Last number of the third 50-wide block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERADIVIDER = 150;

  /**
   * (151 - 1) / 50 = 3. No fourth switch method exists; getDataBinder lists case 3 together with
   * case 2, so numbers 151 to 194 still resolve in internalGetViewDataBinder2.
   */
  private static final int LAYOUT_VIEWHOLDERMAINGROUPSEARCHDIVIDER = 151;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPSEARCHGROUP = 152;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPSUBCAMERA = 153;

  private static final int LAYOUT_VIEWHOLDERMAINGROUPSUBHEADER = 154;

  private static final int LAYOUT_VIEWHOLDERMAINNAVIGATION = 155;

  private static final int LAYOUT_VIEWHOLDERMAINNAVIGATIONDIVIDER = 156;

  /**
   * viewholder_main_shop_add_camera (157) comes before add_camera_and_iothub (158) because it is a
   * prefix of the longer name. add_device (159) follows because "add_c" sorts before "add_d".
   */
  private static final int LAYOUT_VIEWHOLDERMAINSHOPADDCAMERA = 157;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPADDCAMERAANDIOTHUB = 158;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPADDDEVICE = 159;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIBUTTON = 160;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAICAMERA = 161;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAICAMERASETTING = 162;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAICHART = 163;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTS = 164;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSITEM = 165;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSMOREITEM = 166;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIFACEHEADER = 167;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIFACESUMMARY = 168;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAIHEADER = 169;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPAISUMMARY = 170;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPBANNERCAMERA = 171;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPBLANK = 172;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPCAMERA = 173;

  /**
   * viewholder_main_shop_camera_and_iothub_header (174) sorts before camera_header (175) because
   * "camera_a" sorts before "camera_h", so the two header layouts are not adjacent to camera (173)
   * in the same pattern.
   */
  private static final int LAYOUT_VIEWHOLDERMAINSHOPCAMERAANDIOTHUBHEADER = 174;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPCAMERAHEADER = 175;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPCAMERAORDERITEM = 176;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPDID = 177;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPDIDHEADER = 178;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPDIVIDER = 179;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSOR = 180;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSORHEADER = 181;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPENTER = 182;

  /**
   * padding (183), pager (184) and pos (185) follow plain character order: "pad" before "pag",
   * then "pa" before "po". A new view-holder named, say, main_shop_pan would be numbered between
   * them and push pager and everything after it up by one.
   */
  private static final int LAYOUT_VIEWHOLDERMAINSHOPPADDING = 183;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPPAGER = 184;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPPOS = 185;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPSENSOR = 186;

  private static final int LAYOUT_VIEWHOLDERMAINSHOPSENSORHEADER = 187;

  private static final int LAYOUT_VIEWHOLDERSHOPEVENTFILTERDIVIDER = 188;

  private static final int LAYOUT_VIEWHOLDERSHOPEVENTFILTERITEM = 189;

  private static final int LAYOUT_VIEWHOLDERSHOPEVENTLISTHEADER = 190;

  private static final int LAYOUT_VIEWHOLDERSHOPEVENTLISTITEM = 191;

  private static final int LAYOUT_VIEWHOLDERSHOPEVENTLISTPADDING = 192;

  private static final int LAYOUT_VIEWHOLDERTITLEARROWITEM = 193;

  /**
   * Highest number. getDataBinder handles method indexes up to 3, and (200 - 1) / 50 = 3 is the
   * largest number that still reaches a case. A 201st layout would give (201 - 1) / 50 = 4, which
   * no case handles, so its binding would come back null until another branch is added.
   */
  private static final int LAYOUT_VIEWHOLDERTITLEMSGARROWITEM = 194;

  /**
   * Keyed by R.layout resource id and valued by internal number. SparseIntArray keeps its keys
   * sorted and finds them by binary search, and its get returns 0 for a missing key, which is the
   * "not ours" signal getDataBinder tests. The 194 is an initial capacity equal to the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(194);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Keys must be distinct: a repeated R.layout id would overwrite the earlier
    // value and leave one internal number with no way to reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_view_tm, LAYOUT_ACTIONBARVIEWTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agency, LAYOUT_ACTIVITYAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_camera_list, LAYOUT_ACTIVITYAICAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_camera_mode, LAYOUT_ACTIVITYAICAMERAMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_camera_select, LAYOUT_ACTIVITYAICAMERASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chart, LAYOUT_ACTIVITYAICHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_accounts, LAYOUT_ACTIVITYAIFACEACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_beta_apply, LAYOUT_ACTIVITYAIFACEBETAAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_event_filter, LAYOUT_ACTIVITYAIFACEEVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_event_list, LAYOUT_ACTIVITYAIFACEEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_event_player, LAYOUT_ACTIVITYAIFACEEVENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_event_time_table, LAYOUT_ACTIVITYAIFACEEVENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_group, LAYOUT_ACTIVITYAIFACEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_manage, LAYOUT_ACTIVITYAIFACEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_person_detail, LAYOUT_ACTIVITYAIFACEPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_person_register, LAYOUT_ACTIVITYAIFACEPERSONREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_person_select, LAYOUT_ACTIVITYAIFACEPERSONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_person_static_list, LAYOUT_ACTIVITYAIFACEPERSONSTATICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_pool, LAYOUT_ACTIVITYAIFACEPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_pool_camera, LAYOUT_ACTIVITYAIFACEPOOLCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_search, LAYOUT_ACTIVITYAIFACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_face_setting, LAYOUT_ACTIVITYAIFACESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_setting, LAYOUT_ACTIVITYAISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_shop_time, LAYOUT_ACTIVITYAISHOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_zone_edit, LAYOUT_ACTIVITYAIZONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_zone_list, LAYOUT_ACTIVITYAIZONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_event_list, LAYOUT_ACTIVITYCAMERAEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_list, LAYOUT_ACTIVITYCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doorlock_ai_face_setting, LAYOUT_ACTIVITYDOORLOCKAIFACESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doorlock_password, LAYOUT_ACTIVITYDOORLOCKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intent_receive, LAYOUT_ACTIVITYINTENTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iothub_list, LAYOUT_ACTIVITYIOTHUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iothub_setting, LAYOUT_ACTIVITYIOTHUBSETTING);
    // The actual resource id values are unknown here, and only the pairing matters. The value put
    // for a layout must be the constant whose case builds that same layout's binding class; a
    // swapped pair would send the view to a case whose tag string cannot match, and that case
    // throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_group_search, LAYOUT_ACTIVITYMAINGROUPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_shop_camera_order, LAYOUT_ACTIVITYMAINSHOPCAMERAORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_event_player, LAYOUT_ACTIVITYSENSOREVENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_temp_humid, LAYOUT_ACTIVITYSENSORTEMPHUMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_cloud, LAYOUT_ACTIVITYSETTINGCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_event_filter, LAYOUT_ACTIVITYSHOPEVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_event_list, LAYOUT_ACTIVITYSHOPEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_chart, LAYOUT_FRAGMENTAICHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_event_list, LAYOUT_FRAGMENTAIFACEEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_event_time_table, LAYOUT_FRAGMENTAIFACEEVENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_manage_group, LAYOUT_FRAGMENTAIFACEMANAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_manage_person, LAYOUT_FRAGMENTAIFACEMANAGEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_detail_event, LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_detail_event_list, LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_detail_face, LAYOUT_FRAGMENTAIFACEPERSONDETAILFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_add, LAYOUT_FRAGMENTAIFACEPERSONREGISTERADD);
    // Example of a pair across the block edge: fragment_ai_face_person_register_add_done maps to
    // 51, which routes to internalGetViewDataBinder1. The entry one line up maps to 50, which
    // routes to internalGetViewDataBinder0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_add_done, LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_add_loading, LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_edit, LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_edit_done, LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_person_register_edit_loading, LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_pool, LAYOUT_FRAGMENTAIFACEPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_setting_info, LAYOUT_FRAGMENTAIFACESETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_face_setting_share, LAYOUT_FRAGMENTAIFACESETTINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iothub_setting, LAYOUT_FRAGMENTIOTHUBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_group, LAYOUT_FRAGMENTMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_navigation, LAYOUT_FRAGMENTMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop, LAYOUT_FRAGMENTMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop_blank, LAYOUT_FRAGMENTMAINSHOPBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop_detail, LAYOUT_FRAGMENTMAINSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_charts, LAYOUT_FRAGMENTSENSORCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_error, LAYOUT_FRAGMENTSENSORERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_temp_humid, LAYOUT_FRAGMENTSENSORTEMPHUMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_cloud, LAYOUT_FRAGMENTSETTINGCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_cloud_recoding_remove, LAYOUT_FRAGMENTSETTINGCLOUDRECODINGREMOVE);
    // A layout used through include still needs its own entry. getDataBinder returns null for any
    // R.layout id missing from this table, whatever the tag on the view says.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_group_camera, LAYOUT_INCLUDEMAINGROUPCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_doorlock_pass_bottom, LAYOUT_MENUDOORLOCKPASSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n_activity_intro, LAYOUT_NACTIVITYINTRO);
    // First view-holder entry. From here on every value is 74 or more, so each of these layouts
    // routes to the second or the third switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_camera_list_item, LAYOUT_VIEWHOLDERAICAMERALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_camera_mode_item, LAYOUT_VIEWHOLDERAICAMERAMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_camera_select_item, LAYOUT_VIEWHOLDERAICAMERASELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_account_item, LAYOUT_VIEWHOLDERAIFACEACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_camera_count_item, LAYOUT_VIEWHOLDERAIFACECAMERACOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_camera_detect_area_empty_item, LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_camera_detect_area_header_item, LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_camera_detect_area_item, LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_camera_item, LAYOUT_VIEWHOLDERAIFACEEVENTCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_divider_item, LAYOUT_VIEWHOLDERAIFACEEVENTDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_group_item, LAYOUT_VIEWHOLDERAIFACEEVENTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_item, LAYOUT_VIEWHOLDERAIFACEEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_loading_item, LAYOUT_VIEWHOLDERAIFACEEVENTLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_player_date, LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_player_item, LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_event_time_table_item, LAYOUT_VIEWHOLDERAIFACEEVENTTIMETABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_divider_item, LAYOUT_VIEWHOLDERAIFACEGROUPDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_item, LAYOUT_VIEWHOLDERAIFACEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_label_header_item, LAYOUT_VIEWHOLDERAIFACEGROUPLABELHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_person_add_item, LAYOUT_VIEWHOLDERAIFACEGROUPPERSONADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_person_item, LAYOUT_VIEWHOLDERAIFACEGROUPPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_group_sort_header_item, LAYOUT_VIEWHOLDERAIFACEGROUPSORTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_event_empty, LAYOUT_VIEWHOLDERAIFACEPERSONEVENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_event_item, LAYOUT_VIEWHOLDERAIFACEPERSONEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_event_loading, LAYOUT_VIEWHOLDERAIFACEPERSONEVENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_face_item, LAYOUT_VIEWHOLDERAIFACEPERSONFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_group_item, LAYOUT_VIEWHOLDERAIFACEPERSONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_header_item, LAYOUT_VIEWHOLDERAIFACEPERSONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_item, LAYOUT_VIEWHOLDERAIFACEPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_label_header_item, LAYOUT_VIEWHOLDERAIFACEPERSONLABELHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_pool_item, LAYOUT_VIEWHOLDERAIFACEPERSONPOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_register_add_item, LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_register_edit_item, LAYOUT_VIEWHOLDERAIFACEPERSONREGISTEREDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_register_person_item, LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_select_item, LAYOUT_VIEWHOLDERAIFACEPERSONSELECTITEM);
    // viewholder_ai_face_person_selected_item (109) follows person_select_item (108) because "_"
    // sorts before "e" in character order. The constant values, the entries here and the cases
    // must keep exactly this numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_selected_item, LAYOUT_VIEWHOLDERAIFACEPERSONSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_sort_header_item, LAYOUT_VIEWHOLDERAIFACEPERSONSORTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_person_static_list_item, LAYOUT_VIEWHOLDERAIFACEPERSONSTATICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_pool_camera_item, LAYOUT_VIEWHOLDERAIFACEPOOLCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_pool_item, LAYOUT_VIEWHOLDERAIFACEPOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_pool_loading_item, LAYOUT_VIEWHOLDERAIFACEPOOLLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_product_item, LAYOUT_VIEWHOLDERAIFACEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_search_group, LAYOUT_VIEWHOLDERAIFACESEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_search_person, LAYOUT_VIEWHOLDERAIFACESEARCHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_search_person_at_group, LAYOUT_VIEWHOLDERAIFACESEARCHPERSONATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_selected_item, LAYOUT_VIEWHOLDERAIFACESELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_share_header, LAYOUT_VIEWHOLDERAIFACESHAREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_face_share_item, LAYOUT_VIEWHOLDERAIFACESHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_zone_edit_camera, LAYOUT_VIEWHOLDERAIZONEEDITCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_zone_edit_tip, LAYOUT_VIEWHOLDERAIZONEEDITTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_ai_zone_item, LAYOUT_VIEWHOLDERAIZONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_list_item, LAYOUT_VIEWHOLDERCAMERALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_date_time_picker_item, LAYOUT_VIEWHOLDERDATETIMEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_camera_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_enable_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGENABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_gap_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGGAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_person_add_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_person_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_doorlock_ai_face_setting_title_item, LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_item, LAYOUT_VIEWHOLDERIOTHUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_item_divider, LAYOUT_VIEWHOLDERIOTHUBITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_item_empty, LAYOUT_VIEWHOLDERIOTHUBITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_item_header, LAYOUT_VIEWHOLDERIOTHUBITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_button, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_delete, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_divider, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_header, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_sensor, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_iothub_setting_item_switch, LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_add, LAYOUT_VIEWHOLDERMAINGROUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_blank_camera, LAYOUT_VIEWHOLDERMAINGROUPBLANKCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_bottom, LAYOUT_VIEWHOLDERMAINGROUPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_camera, LAYOUT_VIEWHOLDERMAINGROUPCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_header, LAYOUT_VIEWHOLDERMAINGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_search_camera, LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_search_camera_divider, LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERADIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_search_divider, LAYOUT_VIEWHOLDERMAINGROUPSEARCHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_search_group, LAYOUT_VIEWHOLDERMAINGROUPSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_sub_camera, LAYOUT_VIEWHOLDERMAINGROUPSUBCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_group_sub_header, LAYOUT_VIEWHOLDERMAINGROUPSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_navigation, LAYOUT_VIEWHOLDERMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_navigation_divider, LAYOUT_VIEWHOLDERMAINNAVIGATIONDIVIDER);
    // The add_camera layout and add_camera_and_iothub map to 157 and 158. Both give method index
    // 3, since (157 - 1) / 50 = 3 and (158 - 1) / 50 = 3, which getDataBinder sends to
    // internalGetViewDataBinder2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_add_camera, LAYOUT_VIEWHOLDERMAINSHOPADDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_add_camera_and_iothub, LAYOUT_VIEWHOLDERMAINSHOPADDCAMERAANDIOTHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_add_device, LAYOUT_VIEWHOLDERMAINSHOPADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_button, LAYOUT_VIEWHOLDERMAINSHOPAIBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_camera, LAYOUT_VIEWHOLDERMAINSHOPAICAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_camera_setting, LAYOUT_VIEWHOLDERMAINSHOPAICAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_chart, LAYOUT_VIEWHOLDERMAINSHOPAICHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_face_events, LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_face_events_item, LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_face_events_more_item, LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_face_header, LAYOUT_VIEWHOLDERMAINSHOPAIFACEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_face_summary, LAYOUT_VIEWHOLDERMAINSHOPAIFACESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_header, LAYOUT_VIEWHOLDERMAINSHOPAIHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_ai_summary, LAYOUT_VIEWHOLDERMAINSHOPAISUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_banner_camera, LAYOUT_VIEWHOLDERMAINSHOPBANNERCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_blank, LAYOUT_VIEWHOLDERMAINSHOPBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_camera, LAYOUT_VIEWHOLDERMAINSHOPCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_camera_and_iothub_header, LAYOUT_VIEWHOLDERMAINSHOPCAMERAANDIOTHUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_camera_header, LAYOUT_VIEWHOLDERMAINSHOPCAMERAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_camera_order_item, LAYOUT_VIEWHOLDERMAINSHOPCAMERAORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_did, LAYOUT_VIEWHOLDERMAINSHOPDID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_did_header, LAYOUT_VIEWHOLDERMAINSHOPDIDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_divider, LAYOUT_VIEWHOLDERMAINSHOPDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_empty_sensor, LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_empty_sensor_header, LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_enter, LAYOUT_VIEWHOLDERMAINSHOPENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_padding, LAYOUT_VIEWHOLDERMAINSHOPPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_pager, LAYOUT_VIEWHOLDERMAINSHOPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_pos, LAYOUT_VIEWHOLDERMAINSHOPPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_sensor, LAYOUT_VIEWHOLDERMAINSHOPSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_main_shop_sensor_header, LAYOUT_VIEWHOLDERMAINSHOPSENSORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shop_event_filter_divider, LAYOUT_VIEWHOLDERSHOPEVENTFILTERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shop_event_filter_item, LAYOUT_VIEWHOLDERSHOPEVENTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shop_event_list_header, LAYOUT_VIEWHOLDERSHOPEVENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shop_event_list_item, LAYOUT_VIEWHOLDERSHOPEVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_shop_event_list_padding, LAYOUT_VIEWHOLDERSHOPEVENTLISTPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_title_arrow_item, LAYOUT_VIEWHOLDERTITLEARROWITEM);
    // Last of the 194 entries. After this block the table holds one entry for each constant 1 to
    // 194, and no other positive values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_title_msg_arrow_item, LAYOUT_VIEWHOLDERTITLEMSGARROWITEM);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the root view's tag with
   * the one literal string for its layout and, on a match, constructs that layout's binding class
   * from the component and view it was given. The method is private and is reached only through
   * getDataBinder, which has already turned a null tag into a RuntimeException before calling it.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case is a braced block that ends by returning or throwing, so no case falls through
    // into the next, and the order of the cases does not matter.
    switch(internalId) {
      // Binding class names follow the layout file name in camel case plus "BindingImpl":
      // actionbar_view_tm becomes ActionbarViewTmBindingImpl. The constant, the tag literal and
      // the class name must all refer to the same layout.
      case  LAYOUT_ACTIONBARVIEWTM: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // cast and without a null check. An Integer or a differently spelled String simply fails
        // the test. This literal must match the key for this layout in InnerLayoutIdLookup
        // exactly, or getLayoutId and this method disagree about the layout.
        if ("layout/actionbar_view_tm_0".equals(tag)) {
          // A new binding object is created on every call; nothing is cached, so two calls for the
          // same view return two distinct instances.
          return new ActionbarViewTmBindingImpl(component, view);
        }
        // A wrong tag ends in an exception, not in null. The message names the layout without its
        // "layout/" prefix or "_0" suffix and appends the received tag by string concatenation, so
        // an Integer tag of 7 reads "Received: 7".
        throw new IllegalArgumentException("The tag for actionbar_view_tm is invalid. Received: " + tag);
      }
      // Failure trace: if the layoutId passed in is R.layout.activity_agency but the view carries
      // "layout/activity_main_0", the lookup still picks this case, the equals test fails, and
      // IllegalArgumentException names activity_agency, not activity_main.
      case  LAYOUT_ACTIVITYAGENCY: {
        if ("layout/activity_agency_0".equals(tag)) {
          return new ActivityAgencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICAMERALIST: {
        if ("layout/activity_ai_camera_list_0".equals(tag)) {
          return new ActivityAiCameraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_camera_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICAMERAMODE: {
        if ("layout/activity_ai_camera_mode_0".equals(tag)) {
          return new ActivityAiCameraModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_camera_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICAMERASELECT: {
        if ("layout/activity_ai_camera_select_0".equals(tag)) {
          return new ActivityAiCameraSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_camera_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICHART: {
        if ("layout/activity_ai_chart_0".equals(tag)) {
          return new ActivityAiChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEACCOUNTS: {
        if ("layout/activity_ai_face_accounts_0".equals(tag)) {
          return new ActivityAiFaceAccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEBETAAPPLY: {
        if ("layout/activity_ai_face_beta_apply_0".equals(tag)) {
          return new ActivityAiFaceBetaApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_beta_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEEVENTFILTER: {
        if ("layout/activity_ai_face_event_filter_0".equals(tag)) {
          return new ActivityAiFaceEventFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_event_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEEVENTLIST: {
        if ("layout/activity_ai_face_event_list_0".equals(tag)) {
          return new ActivityAiFaceEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEEVENTPLAYER: {
        if ("layout/activity_ai_face_event_player_0".equals(tag)) {
          return new ActivityAiFaceEventPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_event_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEEVENTTIMETABLE: {
        if ("layout/activity_ai_face_event_time_table_0".equals(tag)) {
          return new ActivityAiFaceEventTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_event_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEGROUP: {
        if ("layout/activity_ai_face_group_0".equals(tag)) {
          return new ActivityAiFaceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEMANAGE: {
        if ("layout/activity_ai_face_manage_0".equals(tag)) {
          return new ActivityAiFaceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPERSONDETAIL: {
        if ("layout/activity_ai_face_person_detail_0".equals(tag)) {
          return new ActivityAiFacePersonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_person_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPERSONREGISTER: {
        if ("layout/activity_ai_face_person_register_0".equals(tag)) {
          return new ActivityAiFacePersonRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_person_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPERSONSELECT: {
        if ("layout/activity_ai_face_person_select_0".equals(tag)) {
          return new ActivityAiFacePersonSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_person_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPERSONSTATICLIST: {
        if ("layout/activity_ai_face_person_static_list_0".equals(tag)) {
          return new ActivityAiFacePersonStaticListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_person_static_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPOOL: {
        if ("layout/activity_ai_face_pool_0".equals(tag)) {
          return new ActivityAiFacePoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACEPOOLCAMERA: {
        if ("layout/activity_ai_face_pool_camera_0".equals(tag)) {
          return new ActivityAiFacePoolCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_pool_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACESEARCH: {
        if ("layout/activity_ai_face_search_0".equals(tag)) {
          return new ActivityAiFaceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFACESETTING: {
        if ("layout/activity_ai_face_setting_0".equals(tag)) {
          return new ActivityAiFaceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_face_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISETTING: {
        if ("layout/activity_ai_setting_0".equals(tag)) {
          return new ActivityAiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISHOPTIME: {
        if ("layout/activity_ai_shop_time_0".equals(tag)) {
          return new ActivityAiShopTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_shop_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIZONEEDIT: {
        if ("layout/activity_ai_zone_edit_0".equals(tag)) {
          return new ActivityAiZoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_zone_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIZONELIST: {
        if ("layout/activity_ai_zone_list_0".equals(tag)) {
          return new ActivityAiZoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_zone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAEVENTLIST: {
        if ("layout/activity_camera_event_list_0".equals(tag)) {
          return new ActivityCameraEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERALIST: {
        if ("layout/activity_camera_list_0".equals(tag)) {
          return new ActivityCameraListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOORLOCKAIFACESETTING: {
        if ("layout/activity_doorlock_ai_face_setting_0".equals(tag)) {
          return new ActivityDoorlockAiFaceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doorlock_ai_face_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOORLOCKPASSWORD: {
        if ("layout/activity_doorlock_password_0".equals(tag)) {
          return new ActivityDoorlockPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doorlock_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTENTRECEIVE: {
        if ("layout/activity_intent_receive_0".equals(tag)) {
          return new ActivityIntentReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intent_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIOTHUBLIST: {
        if ("layout/activity_iothub_list_0".equals(tag)) {
          return new ActivityIothubListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iothub_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIOTHUBSETTING: {
        if ("layout/activity_iothub_setting_0".equals(tag)) {
          return new ActivityIothubSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iothub_setting is invalid. Received: " + tag);
      }
      // A view inflated from activity_main whose tag was later replaced by setTag("x") reaches
      // this case and throws "The tag for activity_main is invalid. Received: x". The tag stays
      // part of the binding contract after inflation.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINGROUPSEARCH: {
        if ("layout/activity_main_group_search_0".equals(tag)) {
          return new ActivityMainGroupSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_group_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSHOPCAMERAORDER: {
        if ("layout/activity_main_shop_camera_order_0".equals(tag)) {
          return new ActivityMainShopCameraOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_shop_camera_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENSOREVENTPLAYER: {
        if ("layout/activity_sensor_event_player_0".equals(tag)) {
          return new ActivitySensorEventPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sensor_event_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENSORTEMPHUMID: {
        if ("layout/activity_sensor_temp_humid_0".equals(tag)) {
          return new ActivitySensorTempHumidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sensor_temp_humid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCLOUD: {
        if ("layout/activity_setting_cloud_0".equals(tag)) {
          return new ActivitySettingCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPEVENTFILTER: {
        if ("layout/activity_shop_event_filter_0".equals(tag)) {
          return new ActivityShopEventFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_event_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPEVENTLIST: {
        if ("layout/activity_shop_event_list_0".equals(tag)) {
          return new ActivityShopEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_event_list is invalid. Received: " + tag);
      }
      // First fragment case, number 42. It sits in this method because (42 - 1) / 50 = 0, not
      // because of its kind; fragments 51 and up are handled in the next method.
      case  LAYOUT_FRAGMENTAICHART: {
        if ("layout/fragment_ai_chart_0".equals(tag)) {
          return new FragmentAiChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEEVENTLIST: {
        if ("layout/fragment_ai_face_event_list_0".equals(tag)) {
          return new FragmentAiFaceEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEEVENTTIMETABLE: {
        if ("layout/fragment_ai_face_event_time_table_0".equals(tag)) {
          return new FragmentAiFaceEventTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_event_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEMANAGEGROUP: {
        if ("layout/fragment_ai_face_manage_group_0".equals(tag)) {
          return new FragmentAiFaceManageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_manage_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEMANAGEPERSON: {
        if ("layout/fragment_ai_face_manage_person_0".equals(tag)) {
          return new FragmentAiFaceManagePersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_manage_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENT: {
        if ("layout/fragment_ai_face_person_detail_event_0".equals(tag)) {
          return new FragmentAiFacePersonDetailEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_detail_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONDETAILEVENTLIST: {
        if ("layout/fragment_ai_face_person_detail_event_list_0".equals(tag)) {
          return new FragmentAiFacePersonDetailEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_detail_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONDETAILFACE: {
        if ("layout/fragment_ai_face_person_detail_face_0".equals(tag)) {
          return new FragmentAiFacePersonDetailFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_detail_face is invalid. Received: " + tag);
      }
      // Final case of the first block. Its done and loading companions (51 and 52) live in
      // internalGetViewDataBinder1, so a change to all three screens touches two switch methods.
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTERADD: {
        if ("layout/fragment_ai_face_person_register_add_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_add is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 1 to 50 here, and each of them has a case above, so this
    // line is not reached through that call. Java requires a return after a switch that can finish
    // without returning.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100, with the same tag-check-then-construct
   * pattern as the first block. It holds the rest of the fragment layouts, the four layouts
   * numbered 70 to 73, and the first 27 view-holder layouts.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // (51 - 1) / 50 = 1 brings this layout here. Every tag literal in the file ends in "_0", so
      // a view of this layout tagged with any other suffix is rejected here.
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDDONE: {
        if ("layout/fragment_ai_face_person_register_add_done_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterAddDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_add_done is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTERADDLOADING: {
        if ("layout/fragment_ai_face_person_register_add_loading_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterAddLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_add_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDIT: {
        if ("layout/fragment_ai_face_person_register_edit_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITDONE: {
        if ("layout/fragment_ai_face_person_register_edit_done_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterEditDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_edit_done is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPERSONREGISTEREDITLOADING: {
        if ("layout/fragment_ai_face_person_register_edit_loading_0".equals(tag)) {
          return new FragmentAiFacePersonRegisterEditLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_person_register_edit_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACEPOOL: {
        if ("layout/fragment_ai_face_pool_0".equals(tag)) {
          return new FragmentAiFacePoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACESETTINGINFO: {
        if ("layout/fragment_ai_face_setting_info_0".equals(tag)) {
          return new FragmentAiFaceSettingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_setting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFACESETTINGSHARE: {
        if ("layout/fragment_ai_face_setting_share_0".equals(tag)) {
          return new FragmentAiFaceSettingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_face_setting_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIOTHUBSETTING: {
        if ("layout/fragment_iothub_setting_0".equals(tag)) {
          return new FragmentIothubSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iothub_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINGROUP: {
        if ("layout/fragment_main_group_0".equals(tag)) {
          return new FragmentMainGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNAVIGATION: {
        if ("layout/fragment_main_navigation_0".equals(tag)) {
          return new FragmentMainNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSHOP: {
        if ("layout/fragment_main_shop_0".equals(tag)) {
          return new FragmentMainShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSHOPBLANK: {
        if ("layout/fragment_main_shop_blank_0".equals(tag)) {
          return new FragmentMainShopBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_shop_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSHOPDETAIL: {
        if ("layout/fragment_main_shop_detail_0".equals(tag)) {
          return new FragmentMainShopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSORCHARTS: {
        if ("layout/fragment_sensor_charts_0".equals(tag)) {
          return new FragmentSensorChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensor_charts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSORERROR: {
        if ("layout/fragment_sensor_error_0".equals(tag)) {
          return new FragmentSensorErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensor_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSORTEMPHUMID: {
        if ("layout/fragment_sensor_temp_humid_0".equals(tag)) {
          return new FragmentSensorTempHumidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensor_temp_humid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGCLOUD: {
        if ("layout/fragment_setting_cloud_0".equals(tag)) {
          return new FragmentSettingCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGCLOUDRECODINGREMOVE: {
        if ("layout/fragment_setting_cloud_recoding_remove_0".equals(tag)) {
          return new FragmentSettingCloudRecodingRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_cloud_recoding_remove is invalid. Received: " + tag);
      }
      // An included layout is checked like any other: its own root view must carry
      // "layout/include_main_group_camera_0". A tag naming the outer layout instead fails the
      // equals test and throws.
      case  LAYOUT_INCLUDEMAINGROUPCAMERA: {
        if ("layout/include_main_group_camera_0".equals(tag)) {
          return new IncludeMainGroupCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_group_camera is invalid. Received: " + tag);
      }
      // loading_layout is 71: (71 - 1) / 50 = 1. Its binding class follows the camel-case rule
      // like every other: loading_layout becomes LoadingLayoutBindingImpl.
      case  LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUDOORLOCKPASSBOTTOM: {
        if ("layout/menu_doorlock_pass_bottom_0".equals(tag)) {
          return new MenuDoorlockPassBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_doorlock_pass_bottom is invalid. Received: " + tag);
      }
      // n_activity_intro gives NActivityIntroBindingImpl: the single letter before the first
      // underscore becomes its own capitalised word.
      case  LAYOUT_NACTIVITYINTRO: {
        if ("layout/n_activity_intro_0".equals(tag)) {
          return new NActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for n_activity_intro is invalid. Received: " + tag);
      }
      // First view-holder case, number 74. (74 - 1) / 50 = 1, so view-holders 74 to 100 are built
      // here, and the rest are built in internalGetViewDataBinder2.
      case  LAYOUT_VIEWHOLDERAICAMERALISTITEM: {
        if ("layout/viewholder_ai_camera_list_item_0".equals(tag)) {
          return new ViewholderAiCameraListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_camera_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAICAMERAMODEITEM: {
        if ("layout/viewholder_ai_camera_mode_item_0".equals(tag)) {
          return new ViewholderAiCameraModeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_camera_mode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAICAMERASELECTITEM: {
        if ("layout/viewholder_ai_camera_select_item_0".equals(tag)) {
          return new ViewholderAiCameraSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_camera_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEACCOUNTITEM: {
        if ("layout/viewholder_ai_face_account_item_0".equals(tag)) {
          return new ViewholderAiFaceAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_account_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACECAMERACOUNTITEM: {
        if ("layout/viewholder_ai_face_camera_count_item_0".equals(tag)) {
          return new ViewholderAiFaceCameraCountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_camera_count_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAEMPTYITEM: {
        if ("layout/viewholder_ai_face_camera_detect_area_empty_item_0".equals(tag)) {
          return new ViewholderAiFaceCameraDetectAreaEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_camera_detect_area_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAHEADERITEM: {
        if ("layout/viewholder_ai_face_camera_detect_area_header_item_0".equals(tag)) {
          return new ViewholderAiFaceCameraDetectAreaHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_camera_detect_area_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACECAMERADETECTAREAITEM: {
        if ("layout/viewholder_ai_face_camera_detect_area_item_0".equals(tag)) {
          return new ViewholderAiFaceCameraDetectAreaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_camera_detect_area_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTCAMERAITEM: {
        if ("layout/viewholder_ai_face_event_camera_item_0".equals(tag)) {
          return new ViewholderAiFaceEventCameraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_camera_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTDIVIDERITEM: {
        if ("layout/viewholder_ai_face_event_divider_item_0".equals(tag)) {
          return new ViewholderAiFaceEventDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_divider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTGROUPITEM: {
        if ("layout/viewholder_ai_face_event_group_item_0".equals(tag)) {
          return new ViewholderAiFaceEventGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTITEM: {
        if ("layout/viewholder_ai_face_event_item_0".equals(tag)) {
          return new ViewholderAiFaceEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTLOADINGITEM: {
        if ("layout/viewholder_ai_face_event_loading_item_0".equals(tag)) {
          return new ViewholderAiFaceEventLoadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_loading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERDATE: {
        if ("layout/viewholder_ai_face_event_player_date_0".equals(tag)) {
          return new ViewholderAiFaceEventPlayerDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_player_date is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTPLAYERITEM: {
        if ("layout/viewholder_ai_face_event_player_item_0".equals(tag)) {
          return new ViewholderAiFaceEventPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_player_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEEVENTTIMETABLEITEM: {
        if ("layout/viewholder_ai_face_event_time_table_item_0".equals(tag)) {
          return new ViewholderAiFaceEventTimeTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_event_time_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPDIVIDERITEM: {
        if ("layout/viewholder_ai_face_group_divider_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_divider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPITEM: {
        if ("layout/viewholder_ai_face_group_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPLABELHEADERITEM: {
        if ("layout/viewholder_ai_face_group_label_header_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupLabelHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_label_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPPERSONADDITEM: {
        if ("layout/viewholder_ai_face_group_person_add_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupPersonAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_person_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPPERSONITEM: {
        if ("layout/viewholder_ai_face_group_person_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupPersonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_person_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEGROUPSORTHEADERITEM: {
        if ("layout/viewholder_ai_face_group_sort_header_item_0".equals(tag)) {
          return new ViewholderAiFaceGroupSortHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_group_sort_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONEVENTEMPTY: {
        if ("layout/viewholder_ai_face_person_event_empty_0".equals(tag)) {
          return new ViewholderAiFacePersonEventEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_event_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONEVENTITEM: {
        if ("layout/viewholder_ai_face_person_event_item_0".equals(tag)) {
          return new ViewholderAiFacePersonEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONEVENTLOADING: {
        if ("layout/viewholder_ai_face_person_event_loading_0".equals(tag)) {
          return new ViewholderAiFacePersonEventLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_event_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONFACEITEM: {
        if ("layout/viewholder_ai_face_person_face_item_0".equals(tag)) {
          return new ViewholderAiFacePersonFaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_face_item is invalid. Received: " + tag);
      }
      // Last case of the second block, number 100. (100 - 1) / 50 = 1; number 101 already belongs
      // to the next method.
      case  LAYOUT_VIEWHOLDERAIFACEPERSONGROUPITEM: {
        if ("layout/viewholder_ai_face_person_group_item_0".equals(tag)) {
          return new ViewholderAiFacePersonGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_group_item is invalid. Received: " + tag);
      }
    }
    // As in the first block, numbers reaching this method from getDataBinder are 51 to 100, and
    // each has a case above, so this null return is not reached from there.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 194. getDataBinder calls it for both method
   * index 2 and method index 3, which is why its switch holds 94 cases, nearly twice as many as
   * each of the other two.
   */
  private final ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2. From here down, every case is one getDataBinder reaches through "case
      // 2" or "case 3".
      case  LAYOUT_VIEWHOLDERAIFACEPERSONHEADERITEM: {
        if ("layout/viewholder_ai_face_person_header_item_0".equals(tag)) {
          return new ViewholderAiFacePersonHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONITEM: {
        if ("layout/viewholder_ai_face_person_item_0".equals(tag)) {
          return new ViewholderAiFacePersonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONLABELHEADERITEM: {
        if ("layout/viewholder_ai_face_person_label_header_item_0".equals(tag)) {
          return new ViewholderAiFacePersonLabelHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_label_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONPOOLITEM: {
        if ("layout/viewholder_ai_face_person_pool_item_0".equals(tag)) {
          return new ViewholderAiFacePersonPoolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_pool_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERADDITEM: {
        if ("layout/viewholder_ai_face_person_register_add_item_0".equals(tag)) {
          return new ViewholderAiFacePersonRegisterAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_register_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONREGISTEREDITITEM: {
        if ("layout/viewholder_ai_face_person_register_edit_item_0".equals(tag)) {
          return new ViewholderAiFacePersonRegisterEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_register_edit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONREGISTERPERSONITEM: {
        if ("layout/viewholder_ai_face_person_register_person_item_0".equals(tag)) {
          return new ViewholderAiFacePersonRegisterPersonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_register_person_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONSELECTITEM: {
        if ("layout/viewholder_ai_face_person_select_item_0".equals(tag)) {
          return new ViewholderAiFacePersonSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONSELECTEDITEM: {
        if ("layout/viewholder_ai_face_person_selected_item_0".equals(tag)) {
          return new ViewholderAiFacePersonSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONSORTHEADERITEM: {
        if ("layout/viewholder_ai_face_person_sort_header_item_0".equals(tag)) {
          return new ViewholderAiFacePersonSortHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_sort_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPERSONSTATICLISTITEM: {
        if ("layout/viewholder_ai_face_person_static_list_item_0".equals(tag)) {
          return new ViewholderAiFacePersonStaticListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_person_static_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPOOLCAMERAITEM: {
        if ("layout/viewholder_ai_face_pool_camera_item_0".equals(tag)) {
          return new ViewholderAiFacePoolCameraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_pool_camera_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPOOLITEM: {
        if ("layout/viewholder_ai_face_pool_item_0".equals(tag)) {
          return new ViewholderAiFacePoolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_pool_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPOOLLOADINGITEM: {
        if ("layout/viewholder_ai_face_pool_loading_item_0".equals(tag)) {
          return new ViewholderAiFacePoolLoadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_pool_loading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACEPRODUCTITEM: {
        if ("layout/viewholder_ai_face_product_item_0".equals(tag)) {
          return new ViewholderAiFaceProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_product_item is invalid. Received: " + tag);
      }
      // search_group (116), search_person (117) and search_person_at_group (118) are matched by
      // three distinct tags. A view built from one of them but passed another's R.layout id
      // throws, because each case accepts only its own tag.
      case  LAYOUT_VIEWHOLDERAIFACESEARCHGROUP: {
        if ("layout/viewholder_ai_face_search_group_0".equals(tag)) {
          return new ViewholderAiFaceSearchGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_search_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACESEARCHPERSON: {
        if ("layout/viewholder_ai_face_search_person_0".equals(tag)) {
          return new ViewholderAiFaceSearchPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_search_person is invalid. Received: " + tag);
      }
      // Its layout name is longer than its neighbour's, but the match is exact:
      // "layout/viewholder_ai_face_search_person_0" does not satisfy this case, and this tag does
      // not satisfy the search_person case.
      case  LAYOUT_VIEWHOLDERAIFACESEARCHPERSONATGROUP: {
        if ("layout/viewholder_ai_face_search_person_at_group_0".equals(tag)) {
          return new ViewholderAiFaceSearchPersonAtGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_search_person_at_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACESELECTEDITEM: {
        if ("layout/viewholder_ai_face_selected_item_0".equals(tag)) {
          return new ViewholderAiFaceSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACESHAREHEADER: {
        if ("layout/viewholder_ai_face_share_header_0".equals(tag)) {
          return new ViewholderAiFaceShareHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_share_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIFACESHAREITEM: {
        if ("layout/viewholder_ai_face_share_item_0".equals(tag)) {
          return new ViewholderAiFaceShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_face_share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIZONEEDITCAMERA: {
        if ("layout/viewholder_ai_zone_edit_camera_0".equals(tag)) {
          return new ViewholderAiZoneEditCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_zone_edit_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIZONEEDITTIP: {
        if ("layout/viewholder_ai_zone_edit_tip_0".equals(tag)) {
          return new ViewholderAiZoneEditTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_zone_edit_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAIZONEITEM: {
        if ("layout/viewholder_ai_zone_item_0".equals(tag)) {
          return new ViewholderAiZoneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_ai_zone_item is invalid. Received: " + tag);
      }
      // viewholder_camera_list_item is 125: (125 - 1) / 50 = 2, method index 2. It sorts after
      // every viewholder_ai_ layout because "c" follows "a".
      case  LAYOUT_VIEWHOLDERCAMERALISTITEM: {
        if ("layout/viewholder_camera_list_item_0".equals(tag)) {
          return new ViewholderCameraListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_camera_list_item is invalid. Received: " + tag);
      }
      // date_time_picker_item is 126 and sorts before doorlock (127) because "da" comes before
      // "do". Like every view-holder case, it creates a new binding on each call; any reuse of
      // bindings happens outside this method.
      case  LAYOUT_VIEWHOLDERDATETIMEPICKERITEM: {
        if ("layout/viewholder_date_time_picker_item_0".equals(tag)) {
          return new ViewholderDateTimePickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_date_time_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGCAMERAITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_camera_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingCameraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_camera_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGENABLEITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_enable_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingEnableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_enable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGGAPITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_gap_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingGapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_gap_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONADDITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_person_add_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingPersonAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_person_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGPERSONITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_person_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingPersonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_person_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERDOORLOCKAIFACESETTINGTITLEITEM: {
        if ("layout/viewholder_doorlock_ai_face_setting_title_item_0".equals(tag)) {
          return new ViewholderDoorlockAiFaceSettingTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_doorlock_ai_face_setting_title_item is invalid. Received: " + tag);
      }
      // viewholder_iothub_item is 133. (133 - 1) / 50 = 2, so it is built here through method
      // index 2; the iothub setting items 137 to 143 use the same index.
      case  LAYOUT_VIEWHOLDERIOTHUBITEM: {
        if ("layout/viewholder_iothub_item_0".equals(tag)) {
          return new ViewholderIothubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBITEMDIVIDER: {
        if ("layout/viewholder_iothub_item_divider_0".equals(tag)) {
          return new ViewholderIothubItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBITEMEMPTY: {
        if ("layout/viewholder_iothub_item_empty_0".equals(tag)) {
          return new ViewholderIothubItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBITEMHEADER: {
        if ("layout/viewholder_iothub_item_header_0".equals(tag)) {
          return new ViewholderIothubItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEM: {
        if ("layout/viewholder_iothub_setting_item_0".equals(tag)) {
          return new ViewholderIothubSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMBUTTON: {
        if ("layout/viewholder_iothub_setting_item_button_0".equals(tag)) {
          return new ViewholderIothubSettingItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDELETE: {
        if ("layout/viewholder_iothub_setting_item_delete_0".equals(tag)) {
          return new ViewholderIothubSettingItemDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMDIVIDER: {
        if ("layout/viewholder_iothub_setting_item_divider_0".equals(tag)) {
          return new ViewholderIothubSettingItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMHEADER: {
        if ("layout/viewholder_iothub_setting_item_header_0".equals(tag)) {
          return new ViewholderIothubSettingItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSENSOR: {
        if ("layout/viewholder_iothub_setting_item_sensor_0".equals(tag)) {
          return new ViewholderIothubSettingItemSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIOTHUBSETTINGITEMSWITCH: {
        if ("layout/viewholder_iothub_setting_item_switch_0".equals(tag)) {
          return new ViewholderIothubSettingItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_iothub_setting_item_switch is invalid. Received: " + tag);
      }
      // Main-group view-holders start at 144 and run to 154. All of them fall in block 2, since
      // (154 - 1) / 50 = 3 only from 151 on, but blocks 2 and 3 share this method anyway.
      case  LAYOUT_VIEWHOLDERMAINGROUPADD: {
        if ("layout/viewholder_main_group_add_0".equals(tag)) {
          return new ViewholderMainGroupAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPBLANKCAMERA: {
        if ("layout/viewholder_main_group_blank_camera_0".equals(tag)) {
          return new ViewholderMainGroupBlankCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_blank_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPBOTTOM: {
        if ("layout/viewholder_main_group_bottom_0".equals(tag)) {
          return new ViewholderMainGroupBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPCAMERA: {
        if ("layout/viewholder_main_group_camera_0".equals(tag)) {
          return new ViewholderMainGroupCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPHEADER: {
        if ("layout/viewholder_main_group_header_0".equals(tag)) {
          return new ViewholderMainGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERA: {
        if ("layout/viewholder_main_group_search_camera_0".equals(tag)) {
          return new ViewholderMainGroupSearchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_search_camera is invalid. Received: " + tag);
      }
      // search_camera_divider (150) is the last number with method index 2: (150 - 1) / 50 = 2.
      // The next case, 151, arrives here through index 3.
      case  LAYOUT_VIEWHOLDERMAINGROUPSEARCHCAMERADIVIDER: {
        if ("layout/viewholder_main_group_search_camera_divider_0".equals(tag)) {
          return new ViewholderMainGroupSearchCameraDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_search_camera_divider is invalid. Received: " + tag);
      }
      // search_divider is 151: (151 - 1) / 50 = 3. It still lands in this method because
      // getDataBinder stacks "case 2" and "case 3" on the same return.
      case  LAYOUT_VIEWHOLDERMAINGROUPSEARCHDIVIDER: {
        if ("layout/viewholder_main_group_search_divider_0".equals(tag)) {
          return new ViewholderMainGroupSearchDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_search_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPSEARCHGROUP: {
        if ("layout/viewholder_main_group_search_group_0".equals(tag)) {
          return new ViewholderMainGroupSearchGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_search_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPSUBCAMERA: {
        if ("layout/viewholder_main_group_sub_camera_0".equals(tag)) {
          return new ViewholderMainGroupSubCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_sub_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINGROUPSUBHEADER: {
        if ("layout/viewholder_main_group_sub_header_0".equals(tag)) {
          return new ViewholderMainGroupSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_group_sub_header is invalid. Received: " + tag);
      }
      // viewholder_main_navigation (155) and its divider (156) are separate layouts with separate
      // tags. A divider view passed with the navigation layout's id throws here rather than
      // binding loosely.
      case  LAYOUT_VIEWHOLDERMAINNAVIGATION: {
        if ("layout/viewholder_main_navigation_0".equals(tag)) {
          return new ViewholderMainNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINNAVIGATIONDIVIDER: {
        if ("layout/viewholder_main_navigation_divider_0".equals(tag)) {
          return new ViewholderMainNavigationDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_navigation_divider is invalid. Received: " + tag);
      }
      // main_shop_add_camera is 157. Worked path: lookup 157, (157 - 1) / 50 = 3, index 3 shares
      // internalGetViewDataBinder2, and the tag must be
      // "layout/viewholder_main_shop_add_camera_0".
      case  LAYOUT_VIEWHOLDERMAINSHOPADDCAMERA: {
        if ("layout/viewholder_main_shop_add_camera_0".equals(tag)) {
          return new ViewholderMainShopAddCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_add_camera is invalid. Received: " + tag);
      }
      // The name contains the shorter add_camera name as a prefix, but the tags are compared
      // whole. "layout/viewholder_main_shop_add_camera_0" fails this case and throws, which
      // catches a view passed with the wrong layout id.
      case  LAYOUT_VIEWHOLDERMAINSHOPADDCAMERAANDIOTHUB: {
        if ("layout/viewholder_main_shop_add_camera_and_iothub_0".equals(tag)) {
          return new ViewholderMainShopAddCameraAndIothubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_add_camera_and_iothub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPADDDEVICE: {
        if ("layout/viewholder_main_shop_add_device_0".equals(tag)) {
          return new ViewholderMainShopAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIBUTTON: {
        if ("layout/viewholder_main_shop_ai_button_0".equals(tag)) {
          return new ViewholderMainShopAiButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAICAMERA: {
        if ("layout/viewholder_main_shop_ai_camera_0".equals(tag)) {
          return new ViewholderMainShopAiCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAICAMERASETTING: {
        if ("layout/viewholder_main_shop_ai_camera_setting_0".equals(tag)) {
          return new ViewholderMainShopAiCameraSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_camera_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAICHART: {
        if ("layout/viewholder_main_shop_ai_chart_0".equals(tag)) {
          return new ViewholderMainShopAiChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTS: {
        if ("layout/viewholder_main_shop_ai_face_events_0".equals(tag)) {
          return new ViewholderMainShopAiFaceEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_face_events is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSITEM: {
        if ("layout/viewholder_main_shop_ai_face_events_item_0".equals(tag)) {
          return new ViewholderMainShopAiFaceEventsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_face_events_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIFACEEVENTSMOREITEM: {
        if ("layout/viewholder_main_shop_ai_face_events_more_item_0".equals(tag)) {
          return new ViewholderMainShopAiFaceEventsMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_face_events_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIFACEHEADER: {
        if ("layout/viewholder_main_shop_ai_face_header_0".equals(tag)) {
          return new ViewholderMainShopAiFaceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_face_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIFACESUMMARY: {
        if ("layout/viewholder_main_shop_ai_face_summary_0".equals(tag)) {
          return new ViewholderMainShopAiFaceSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_face_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAIHEADER: {
        if ("layout/viewholder_main_shop_ai_header_0".equals(tag)) {
          return new ViewholderMainShopAiHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPAISUMMARY: {
        if ("layout/viewholder_main_shop_ai_summary_0".equals(tag)) {
          return new ViewholderMainShopAiSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_ai_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPBANNERCAMERA: {
        if ("layout/viewholder_main_shop_banner_camera_0".equals(tag)) {
          return new ViewholderMainShopBannerCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_banner_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPBLANK: {
        if ("layout/viewholder_main_shop_blank_0".equals(tag)) {
          return new ViewholderMainShopBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_blank is invalid. Received: " + tag);
      }
      // main_shop_camera is 173: (173 - 1) / 50 = 3. The two header layouts numbered 174 and 175
      // follow it in name order.
      case  LAYOUT_VIEWHOLDERMAINSHOPCAMERA: {
        if ("layout/viewholder_main_shop_camera_0".equals(tag)) {
          return new ViewholderMainShopCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPCAMERAANDIOTHUBHEADER: {
        if ("layout/viewholder_main_shop_camera_and_iothub_header_0".equals(tag)) {
          return new ViewholderMainShopCameraAndIothubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_camera_and_iothub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPCAMERAHEADER: {
        if ("layout/viewholder_main_shop_camera_header_0".equals(tag)) {
          return new ViewholderMainShopCameraHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_camera_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPCAMERAORDERITEM: {
        if ("layout/viewholder_main_shop_camera_order_item_0".equals(tag)) {
          return new ViewholderMainShopCameraOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_camera_order_item is invalid. Received: " + tag);
      }
      // main_shop_did (177) and did_header (178) come before divider (179) because "did_" sorts
      // before "divi". Each has its own tag literal and class.
      case  LAYOUT_VIEWHOLDERMAINSHOPDID: {
        if ("layout/viewholder_main_shop_did_0".equals(tag)) {
          return new ViewholderMainShopDidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_did is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPDIDHEADER: {
        if ("layout/viewholder_main_shop_did_header_0".equals(tag)) {
          return new ViewholderMainShopDidHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_did_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPDIVIDER: {
        if ("layout/viewholder_main_shop_divider_0".equals(tag)) {
          return new ViewholderMainShopDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSOR: {
        if ("layout/viewholder_main_shop_empty_sensor_0".equals(tag)) {
          return new ViewholderMainShopEmptySensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_empty_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPEMPTYSENSORHEADER: {
        if ("layout/viewholder_main_shop_empty_sensor_header_0".equals(tag)) {
          return new ViewholderMainShopEmptySensorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_empty_sensor_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPENTER: {
        if ("layout/viewholder_main_shop_enter_0".equals(tag)) {
          return new ViewholderMainShopEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPPADDING: {
        if ("layout/viewholder_main_shop_padding_0".equals(tag)) {
          return new ViewholderMainShopPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPPAGER: {
        if ("layout/viewholder_main_shop_pager_0".equals(tag)) {
          return new ViewholderMainShopPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_pager is invalid. Received: " + tag);
      }
      // main_shop_pos is 185. getLayoutId("layout/viewholder_main_shop_pos_0") returns
      // R.layout.viewholder_main_shop_pos, not 185: internal numbers never leave this class.
      case  LAYOUT_VIEWHOLDERMAINSHOPPOS: {
        if ("layout/viewholder_main_shop_pos_0".equals(tag)) {
          return new ViewholderMainShopPosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_pos is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPSENSOR: {
        if ("layout/viewholder_main_shop_sensor_0".equals(tag)) {
          return new ViewholderMainShopSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAINSHOPSENSORHEADER: {
        if ("layout/viewholder_main_shop_sensor_header_0".equals(tag)) {
          return new ViewholderMainShopSensorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_main_shop_sensor_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPEVENTFILTERDIVIDER: {
        if ("layout/viewholder_shop_event_filter_divider_0".equals(tag)) {
          return new ViewholderShopEventFilterDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shop_event_filter_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPEVENTFILTERITEM: {
        if ("layout/viewholder_shop_event_filter_item_0".equals(tag)) {
          return new ViewholderShopEventFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shop_event_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPEVENTLISTHEADER: {
        if ("layout/viewholder_shop_event_list_header_0".equals(tag)) {
          return new ViewholderShopEventListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shop_event_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPEVENTLISTITEM: {
        if ("layout/viewholder_shop_event_list_item_0".equals(tag)) {
          return new ViewholderShopEventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shop_event_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSHOPEVENTLISTPADDING: {
        if ("layout/viewholder_shop_event_list_padding_0".equals(tag)) {
          return new ViewholderShopEventListPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_shop_event_list_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTITLEARROWITEM: {
        if ("layout/viewholder_title_arrow_item_0".equals(tag)) {
          return new ViewholderTitleArrowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_title_arrow_item is invalid. Received: " + tag);
      }
      // Highest case, 194. (194 - 1) / 50 = 3; the case for 193 just above shares the same method
      // index.
      case  LAYOUT_VIEWHOLDERTITLEMSGARROWITEM: {
        if ("layout/viewholder_title_msg_arrow_item_0".equals(tag)) {
          return new ViewholderTitleMsgArrowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_title_msg_arrow_item is invalid. Received: " + tag);
      }
    }
    // Numbers arriving from getDataBinder are 101 to 194 and all have a case above. A number of
    // 201 or more would give method index 4 and never get here, because getDataBinder has no case
    // for it.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps layoutId to its internal number and
   * returns null at once if the layout is not in the table. For a known layout it demands a
   * non-null tag, then routes to one of the three switch methods by 50-wide blocks. For a known
   * layout, a missing or mismatched tag always throws; it never yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0. That includes every layout of another
    // module, because this table holds only the 194 layouts of this one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is not looked at for an unknown layout, so an untagged view of a foreign layout
    // yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // View.getTag returns whatever object was last set with setTag. The switch methods compare
      // it against strings, so the tag has to be in place before this call.
      final Object tag = view.getTag();
      // A null tag is rejected here with RuntimeException, before the switch methods are called.
      // It is not passed on as a mismatch, so the message does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Cases 0 and 1 each map to their own method; cases 2 and 3 share the third. An index of 4
      // or more has no case and falls through to the null return at the end.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
        // The empty "case 2:" label falls through into "case 3", so both indexes run the same
        // return.
        case 2:
        case 3: {
          return internalGetViewDataBinder2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout not in the table, and for any method index without a case. Known
    // layouts 1 to 194 never reach it, because each returns a binding or throws first.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. Every path ends in null. A null
   * or empty array returns at once; for a known layout, only the first view's tag is checked, and
   * a null tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any index is read, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException. A null element at index 0 is not checked, and getTag on it
    // would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method, with the same meaning for 0. A layout of another
    // module skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse of the binding path. Given a tag string such as "layout/activity_main_0", it returns
   * R.layout.activity_main. Both a null tag and an unknown tag give 0, the same "no layout" value
   * the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key in get, so this check is not needed to avoid a crash. Because it
    // returns before sKeys is touched, though, a null tag never causes InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's static initializer, which fills all
    // 194 entries. The JVM runs that initializer once and makes any other first callers wait until
    // it finishes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the explicit check turns a
    // missing key into 0. A tag that differs only in its suffix, such as "layout/activity_main_1",
    // is a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-property id into its name; for example, 4 returns "viewModel".
   * SparseArray.get returns null for any id other than 0 to 5, and that null is passed back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A negative or out-of-range id does not throw, because SparseArray.get looks the key up by
    // binary search and finds nothing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding new instances of three further mappers in a fixed
   * order: the androidx base adapters mapper first, then the mappers of two other modules of the
   * program. The initial capacity of 3 equals the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper comes first. This method only builds the list; whatever walks it
    // decides how the entries are used.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.milevo.toastcamui.DataBinderMapperImpl());
    result.add(new com.eltelin.bdapter.DataBinderMapperImpl());
    // The list is a mutable ArrayList, so a caller may change it; a later call still builds a new
    // list of three.
    return result;
  }

  /**
   * Holds the names of the six bindable-property ids 0 to 5. As a static nested class, it is
   * initialized only when sKeys is first read, which means the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The 6 is an initial capacity equal to the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the data binding library's catch-all "_all" entry; ids 1 to 5 follow in
      // alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "extraStreamViewModel");
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
      // Highest id with a name. Any id from 6 up makes convertBrIdToString return null.
      sKeys.put(5, "visibility");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It is kept in its own nested class so that
   * the 194-entry map is built only on the first getLayoutId call with a non-null tag, not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 194 is a capacity hint matching the number of entries put below; HashMap rounds it up to
     * a power of two, 256.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(194);

    static {
      // Keys are the same literal strings the switch methods accept, and values are R.layout ids,
      // not internal numbers. A layout added to the switch but not here, or here with a different
      // spelling, makes getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/actionbar_view_tm_0", com.milevo.toastcambiz.R.layout.actionbar_view_tm);
      sKeys.put("layout/activity_agency_0", com.milevo.toastcambiz.R.layout.activity_agency);
      sKeys.put("layout/activity_ai_camera_list_0", com.milevo.toastcambiz.R.layout.activity_ai_camera_list);
      sKeys.put("layout/activity_ai_camera_mode_0", com.milevo.toastcambiz.R.layout.activity_ai_camera_mode);
      sKeys.put("layout/activity_ai_camera_select_0", com.milevo.toastcambiz.R.layout.activity_ai_camera_select);
      sKeys.put("layout/activity_ai_chart_0", com.milevo.toastcambiz.R.layout.activity_ai_chart);
      sKeys.put("layout/activity_ai_face_accounts_0", com.milevo.toastcambiz.R.layout.activity_ai_face_accounts);
      sKeys.put("layout/activity_ai_face_beta_apply_0", com.milevo.toastcambiz.R.layout.activity_ai_face_beta_apply);
      sKeys.put("layout/activity_ai_face_event_filter_0", com.milevo.toastcambiz.R.layout.activity_ai_face_event_filter);
      sKeys.put("layout/activity_ai_face_event_list_0", com.milevo.toastcambiz.R.layout.activity_ai_face_event_list);
      sKeys.put("layout/activity_ai_face_event_player_0", com.milevo.toastcambiz.R.layout.activity_ai_face_event_player);
      sKeys.put("layout/activity_ai_face_event_time_table_0", com.milevo.toastcambiz.R.layout.activity_ai_face_event_time_table);
      sKeys.put("layout/activity_ai_face_group_0", com.milevo.toastcambiz.R.layout.activity_ai_face_group);
      sKeys.put("layout/activity_ai_face_manage_0", com.milevo.toastcambiz.R.layout.activity_ai_face_manage);
      sKeys.put("layout/activity_ai_face_person_detail_0", com.milevo.toastcambiz.R.layout.activity_ai_face_person_detail);
      sKeys.put("layout/activity_ai_face_person_register_0", com.milevo.toastcambiz.R.layout.activity_ai_face_person_register);
      sKeys.put("layout/activity_ai_face_person_select_0", com.milevo.toastcambiz.R.layout.activity_ai_face_person_select);
      sKeys.put("layout/activity_ai_face_person_static_list_0", com.milevo.toastcambiz.R.layout.activity_ai_face_person_static_list);
      sKeys.put("layout/activity_ai_face_pool_0", com.milevo.toastcambiz.R.layout.activity_ai_face_pool);
      sKeys.put("layout/activity_ai_face_pool_camera_0", com.milevo.toastcambiz.R.layout.activity_ai_face_pool_camera);
      sKeys.put("layout/activity_ai_face_search_0", com.milevo.toastcambiz.R.layout.activity_ai_face_search);
      sKeys.put("layout/activity_ai_face_setting_0", com.milevo.toastcambiz.R.layout.activity_ai_face_setting);
      sKeys.put("layout/activity_ai_setting_0", com.milevo.toastcambiz.R.layout.activity_ai_setting);
      sKeys.put("layout/activity_ai_shop_time_0", com.milevo.toastcambiz.R.layout.activity_ai_shop_time);
      sKeys.put("layout/activity_ai_zone_edit_0", com.milevo.toastcambiz.R.layout.activity_ai_zone_edit);
      sKeys.put("layout/activity_ai_zone_list_0", com.milevo.toastcambiz.R.layout.activity_ai_zone_list);
      sKeys.put("layout/activity_camera_event_list_0", com.milevo.toastcambiz.R.layout.activity_camera_event_list);
      sKeys.put("layout/activity_camera_list_0", com.milevo.toastcambiz.R.layout.activity_camera_list);
      sKeys.put("layout/activity_doorlock_ai_face_setting_0", com.milevo.toastcambiz.R.layout.activity_doorlock_ai_face_setting);
      sKeys.put("layout/activity_doorlock_password_0", com.milevo.toastcambiz.R.layout.activity_doorlock_password);
      sKeys.put("layout/activity_intent_receive_0", com.milevo.toastcambiz.R.layout.activity_intent_receive);
      sKeys.put("layout/activity_iothub_list_0", com.milevo.toastcambiz.R.layout.activity_iothub_list);
      sKeys.put("layout/activity_iothub_setting_0", com.milevo.toastcambiz.R.layout.activity_iothub_setting);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main from this entry.
      // Passing that id back to getDataBinder yields 34 and a binding, provided the view's tag is
      // this same string.
      sKeys.put("layout/activity_main_0", com.milevo.toastcambiz.R.layout.activity_main);
      sKeys.put("layout/activity_main_group_search_0", com.milevo.toastcambiz.R.layout.activity_main_group_search);
      sKeys.put("layout/activity_main_shop_camera_order_0", com.milevo.toastcambiz.R.layout.activity_main_shop_camera_order);
      sKeys.put("layout/activity_sensor_event_player_0", com.milevo.toastcambiz.R.layout.activity_sensor_event_player);
      sKeys.put("layout/activity_sensor_temp_humid_0", com.milevo.toastcambiz.R.layout.activity_sensor_temp_humid);
      sKeys.put("layout/activity_setting_cloud_0", com.milevo.toastcambiz.R.layout.activity_setting_cloud);
      sKeys.put("layout/activity_shop_event_filter_0", com.milevo.toastcambiz.R.layout.activity_shop_event_filter);
      sKeys.put("layout/activity_shop_event_list_0", com.milevo.toastcambiz.R.layout.activity_shop_event_list);
      sKeys.put("layout/fragment_ai_chart_0", com.milevo.toastcambiz.R.layout.fragment_ai_chart);
      sKeys.put("layout/fragment_ai_face_event_list_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_event_list);
      sKeys.put("layout/fragment_ai_face_event_time_table_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_event_time_table);
      sKeys.put("layout/fragment_ai_face_manage_group_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_manage_group);
      sKeys.put("layout/fragment_ai_face_manage_person_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_manage_person);
      sKeys.put("layout/fragment_ai_face_person_detail_event_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_detail_event);
      sKeys.put("layout/fragment_ai_face_person_detail_event_list_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_detail_event_list);
      sKeys.put("layout/fragment_ai_face_person_detail_face_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_detail_face);
      // The value is the register_add layout's resource id, not 50. The block routing by internal
      // number never applies to this map.
      sKeys.put("layout/fragment_ai_face_person_register_add_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add);
      sKeys.put("layout/fragment_ai_face_person_register_add_done_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add_done);
      sKeys.put("layout/fragment_ai_face_person_register_add_loading_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add_loading);
      sKeys.put("layout/fragment_ai_face_person_register_edit_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit);
      sKeys.put("layout/fragment_ai_face_person_register_edit_done_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_done);
      sKeys.put("layout/fragment_ai_face_person_register_edit_loading_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_loading);
      sKeys.put("layout/fragment_ai_face_pool_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_pool);
      sKeys.put("layout/fragment_ai_face_setting_info_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_setting_info);
      sKeys.put("layout/fragment_ai_face_setting_share_0", com.milevo.toastcambiz.R.layout.fragment_ai_face_setting_share);
      sKeys.put("layout/fragment_iothub_setting_0", com.milevo.toastcambiz.R.layout.fragment_iothub_setting);
      sKeys.put("layout/fragment_main_group_0", com.milevo.toastcambiz.R.layout.fragment_main_group);
      sKeys.put("layout/fragment_main_navigation_0", com.milevo.toastcambiz.R.layout.fragment_main_navigation);
      sKeys.put("layout/fragment_main_shop_0", com.milevo.toastcambiz.R.layout.fragment_main_shop);
      sKeys.put("layout/fragment_main_shop_blank_0", com.milevo.toastcambiz.R.layout.fragment_main_shop_blank);
      sKeys.put("layout/fragment_main_shop_detail_0", com.milevo.toastcambiz.R.layout.fragment_main_shop_detail);
      sKeys.put("layout/fragment_sensor_charts_0", com.milevo.toastcambiz.R.layout.fragment_sensor_charts);
      sKeys.put("layout/fragment_sensor_error_0", com.milevo.toastcambiz.R.layout.fragment_sensor_error);
      sKeys.put("layout/fragment_sensor_temp_humid_0", com.milevo.toastcambiz.R.layout.fragment_sensor_temp_humid);
      sKeys.put("layout/fragment_setting_cloud_0", com.milevo.toastcambiz.R.layout.fragment_setting_cloud);
      sKeys.put("layout/fragment_setting_cloud_recoding_remove_0", com.milevo.toastcambiz.R.layout.fragment_setting_cloud_recoding_remove);
      sKeys.put("layout/include_main_group_camera_0", com.milevo.toastcambiz.R.layout.include_main_group_camera);
      sKeys.put("layout/loading_layout_0", com.milevo.toastcambiz.R.layout.loading_layout);
      sKeys.put("layout/menu_doorlock_pass_bottom_0", com.milevo.toastcambiz.R.layout.menu_doorlock_pass_bottom);
      // Key and value use the same layout name, n_activity_intro, that the error message in its
      // switch case prints, so all four places (constant, lookup entry, case and this key) stay in
      // step under one name.
      sKeys.put("layout/n_activity_intro_0", com.milevo.toastcambiz.R.layout.n_activity_intro);
      sKeys.put("layout/viewholder_ai_camera_list_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_camera_list_item);
      sKeys.put("layout/viewholder_ai_camera_mode_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_camera_mode_item);
      sKeys.put("layout/viewholder_ai_camera_select_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_camera_select_item);
      sKeys.put("layout/viewholder_ai_face_account_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_account_item);
      sKeys.put("layout/viewholder_ai_face_camera_count_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_camera_count_item);
      sKeys.put("layout/viewholder_ai_face_camera_detect_area_empty_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_camera_detect_area_empty_item);
      sKeys.put("layout/viewholder_ai_face_camera_detect_area_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_camera_detect_area_header_item);
      sKeys.put("layout/viewholder_ai_face_camera_detect_area_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_camera_detect_area_item);
      sKeys.put("layout/viewholder_ai_face_event_camera_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_camera_item);
      sKeys.put("layout/viewholder_ai_face_event_divider_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_divider_item);
      sKeys.put("layout/viewholder_ai_face_event_group_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_group_item);
      sKeys.put("layout/viewholder_ai_face_event_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_item);
      sKeys.put("layout/viewholder_ai_face_event_loading_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_loading_item);
      sKeys.put("layout/viewholder_ai_face_event_player_date_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_player_date);
      sKeys.put("layout/viewholder_ai_face_event_player_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_player_item);
      sKeys.put("layout/viewholder_ai_face_event_time_table_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_event_time_table_item);
      sKeys.put("layout/viewholder_ai_face_group_divider_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_divider_item);
      sKeys.put("layout/viewholder_ai_face_group_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_item);
      sKeys.put("layout/viewholder_ai_face_group_label_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_label_header_item);
      sKeys.put("layout/viewholder_ai_face_group_person_add_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_person_add_item);
      sKeys.put("layout/viewholder_ai_face_group_person_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_person_item);
      sKeys.put("layout/viewholder_ai_face_group_sort_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_sort_header_item);
      sKeys.put("layout/viewholder_ai_face_person_event_empty_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_empty);
      sKeys.put("layout/viewholder_ai_face_person_event_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_item);
      sKeys.put("layout/viewholder_ai_face_person_event_loading_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_loading);
      sKeys.put("layout/viewholder_ai_face_person_face_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_face_item);
      sKeys.put("layout/viewholder_ai_face_person_group_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_group_item);
      sKeys.put("layout/viewholder_ai_face_person_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_header_item);
      sKeys.put("layout/viewholder_ai_face_person_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_item);
      sKeys.put("layout/viewholder_ai_face_person_label_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_label_header_item);
      sKeys.put("layout/viewholder_ai_face_person_pool_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_pool_item);
      sKeys.put("layout/viewholder_ai_face_person_register_add_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_add_item);
      sKeys.put("layout/viewholder_ai_face_person_register_edit_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_edit_item);
      sKeys.put("layout/viewholder_ai_face_person_register_person_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_person_item);
      sKeys.put("layout/viewholder_ai_face_person_select_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_select_item);
      sKeys.put("layout/viewholder_ai_face_person_selected_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_selected_item);
      sKeys.put("layout/viewholder_ai_face_person_sort_header_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_sort_header_item);
      sKeys.put("layout/viewholder_ai_face_person_static_list_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_static_list_item);
      sKeys.put("layout/viewholder_ai_face_pool_camera_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_pool_camera_item);
      sKeys.put("layout/viewholder_ai_face_pool_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_pool_item);
      sKeys.put("layout/viewholder_ai_face_pool_loading_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_pool_loading_item);
      sKeys.put("layout/viewholder_ai_face_product_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_product_item);
      sKeys.put("layout/viewholder_ai_face_search_group_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_search_group);
      sKeys.put("layout/viewholder_ai_face_search_person_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_search_person);
      sKeys.put("layout/viewholder_ai_face_search_person_at_group_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_search_person_at_group);
      sKeys.put("layout/viewholder_ai_face_selected_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_selected_item);
      sKeys.put("layout/viewholder_ai_face_share_header_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_share_header);
      sKeys.put("layout/viewholder_ai_face_share_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_face_share_item);
      sKeys.put("layout/viewholder_ai_zone_edit_camera_0", com.milevo.toastcambiz.R.layout.viewholder_ai_zone_edit_camera);
      sKeys.put("layout/viewholder_ai_zone_edit_tip_0", com.milevo.toastcambiz.R.layout.viewholder_ai_zone_edit_tip);
      sKeys.put("layout/viewholder_ai_zone_item_0", com.milevo.toastcambiz.R.layout.viewholder_ai_zone_item);
      // viewholder_camera_list_item's tag maps to its R.layout id. An unrelated tag such as
      // "layout/camera_list_item_0" is not a key and gives 0, because keys must match the full
      // string.
      sKeys.put("layout/viewholder_camera_list_item_0", com.milevo.toastcambiz.R.layout.viewholder_camera_list_item);
      sKeys.put("layout/viewholder_date_time_picker_item_0", com.milevo.toastcambiz.R.layout.viewholder_date_time_picker_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_camera_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_camera_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_enable_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_enable_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_gap_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_gap_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_person_add_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_person_add_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_person_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_person_item);
      sKeys.put("layout/viewholder_doorlock_ai_face_setting_title_item_0", com.milevo.toastcambiz.R.layout.viewholder_doorlock_ai_face_setting_title_item);
      sKeys.put("layout/viewholder_iothub_item_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_item);
      sKeys.put("layout/viewholder_iothub_item_divider_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_item_divider);
      sKeys.put("layout/viewholder_iothub_item_empty_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_item_empty);
      sKeys.put("layout/viewholder_iothub_item_header_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_item_header);
      sKeys.put("layout/viewholder_iothub_setting_item_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item);
      sKeys.put("layout/viewholder_iothub_setting_item_button_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_button);
      sKeys.put("layout/viewholder_iothub_setting_item_delete_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_delete);
      sKeys.put("layout/viewholder_iothub_setting_item_divider_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_divider);
      sKeys.put("layout/viewholder_iothub_setting_item_header_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_header);
      sKeys.put("layout/viewholder_iothub_setting_item_sensor_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_sensor);
      sKeys.put("layout/viewholder_iothub_setting_item_switch_0", com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_switch);
      sKeys.put("layout/viewholder_main_group_add_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_add);
      sKeys.put("layout/viewholder_main_group_blank_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_blank_camera);
      sKeys.put("layout/viewholder_main_group_bottom_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_bottom);
      sKeys.put("layout/viewholder_main_group_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_camera);
      sKeys.put("layout/viewholder_main_group_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_header);
      sKeys.put("layout/viewholder_main_group_search_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera);
      sKeys.put("layout/viewholder_main_group_search_camera_divider_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera_divider);
      sKeys.put("layout/viewholder_main_group_search_divider_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_search_divider);
      sKeys.put("layout/viewholder_main_group_search_group_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_search_group);
      sKeys.put("layout/viewholder_main_group_sub_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_sub_camera);
      sKeys.put("layout/viewholder_main_group_sub_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_group_sub_header);
      sKeys.put("layout/viewholder_main_navigation_0", com.milevo.toastcambiz.R.layout.viewholder_main_navigation);
      sKeys.put("layout/viewholder_main_navigation_divider_0", com.milevo.toastcambiz.R.layout.viewholder_main_navigation_divider);
      sKeys.put("layout/viewholder_main_shop_add_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_add_camera);
      sKeys.put("layout/viewholder_main_shop_add_camera_and_iothub_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_add_camera_and_iothub);
      sKeys.put("layout/viewholder_main_shop_add_device_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_add_device);
      sKeys.put("layout/viewholder_main_shop_ai_button_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_button);
      sKeys.put("layout/viewholder_main_shop_ai_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera);
      sKeys.put("layout/viewholder_main_shop_ai_camera_setting_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera_setting);
      sKeys.put("layout/viewholder_main_shop_ai_chart_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_chart);
      sKeys.put("layout/viewholder_main_shop_ai_face_events_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_face_events);
      sKeys.put("layout/viewholder_main_shop_ai_face_events_item_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_face_events_item);
      sKeys.put("layout/viewholder_main_shop_ai_face_events_more_item_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_face_events_more_item);
      sKeys.put("layout/viewholder_main_shop_ai_face_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_face_header);
      sKeys.put("layout/viewholder_main_shop_ai_face_summary_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_face_summary);
      sKeys.put("layout/viewholder_main_shop_ai_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_header);
      sKeys.put("layout/viewholder_main_shop_ai_summary_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_summary);
      sKeys.put("layout/viewholder_main_shop_banner_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_banner_camera);
      sKeys.put("layout/viewholder_main_shop_blank_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_blank);
      sKeys.put("layout/viewholder_main_shop_camera_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera);
      sKeys.put("layout/viewholder_main_shop_camera_and_iothub_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera_and_iothub_header);
      sKeys.put("layout/viewholder_main_shop_camera_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera_header);
      sKeys.put("layout/viewholder_main_shop_camera_order_item_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera_order_item);
      // Keys are distinct strings, so a later put with an existing key would replace the earlier
      // value rather than add an entry. With 194 distinct keys, the map ends with 194 entries.
      sKeys.put("layout/viewholder_main_shop_did_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_did);
      sKeys.put("layout/viewholder_main_shop_did_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_did_header);
      sKeys.put("layout/viewholder_main_shop_divider_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_divider);
      sKeys.put("layout/viewholder_main_shop_empty_sensor_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_empty_sensor);
      sKeys.put("layout/viewholder_main_shop_empty_sensor_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_empty_sensor_header);
      sKeys.put("layout/viewholder_main_shop_enter_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_enter);
      sKeys.put("layout/viewholder_main_shop_padding_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_padding);
      sKeys.put("layout/viewholder_main_shop_pager_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_pager);
      sKeys.put("layout/viewholder_main_shop_pos_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_pos);
      sKeys.put("layout/viewholder_main_shop_sensor_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_sensor);
      sKeys.put("layout/viewholder_main_shop_sensor_header_0", com.milevo.toastcambiz.R.layout.viewholder_main_shop_sensor_header);
      sKeys.put("layout/viewholder_shop_event_filter_divider_0", com.milevo.toastcambiz.R.layout.viewholder_shop_event_filter_divider);
      sKeys.put("layout/viewholder_shop_event_filter_item_0", com.milevo.toastcambiz.R.layout.viewholder_shop_event_filter_item);
      sKeys.put("layout/viewholder_shop_event_list_header_0", com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_header);
      sKeys.put("layout/viewholder_shop_event_list_item_0", com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_item);
      sKeys.put("layout/viewholder_shop_event_list_padding_0", com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_padding);
      sKeys.put("layout/viewholder_title_arrow_item_0", com.milevo.toastcambiz.R.layout.viewholder_title_arrow_item);
      // Last of the 194 keys. After this block, every tag accepted by a switch case has exactly
      // one entry here.
      sKeys.put("layout/viewholder_title_msg_arrow_item_0", com.milevo.toastcambiz.R.layout.viewholder_title_msg_arrow_item);
    }
  }
}
