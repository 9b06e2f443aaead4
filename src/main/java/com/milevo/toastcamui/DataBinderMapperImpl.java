/*
 * Maps layout resource ids to binding classes for the androidx data binding library. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 37. The single-view
 * getDataBinder switches on that number and builds the matching BindingImpl once the root view's
 * tag equals the expected "layout/<name>_0" string. getLayoutId goes the other way, from such a
 * tag back to the R.layout id, and convertBrIdToString names binding variable ids 0 to 4. The
 * constants, the lookup table, the switch and the tag map are filled independently, so a new
 * layout has to be added to all four in step.
 */
package com.milevo.toastcamui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.databinding.ActivityAudioChatBindingImpl;
import com.milevo.toastcamui.databinding.ActivityCameraIpSettingBindingImpl;
import com.milevo.toastcamui.databinding.ActivityCameraNetworkSettingBindingImpl;
import com.milevo.toastcamui.databinding.ActivityCameraSettingBindingImpl;
import com.milevo.toastcamui.databinding.ActivityClipCreateBindingImpl;
import com.milevo.toastcamui.databinding.ActivityEventAlarmZoneBindingImpl;
import com.milevo.toastcamui.databinding.ActivityEventFilterBindingImpl;
import com.milevo.toastcamui.databinding.ActivityEventListBindingImpl;
import com.milevo.toastcamui.databinding.ActivityEventPlayerBindingImpl;
import com.milevo.toastcamui.databinding.ActivityExtraStreamBindingImpl;
import com.milevo.toastcamui.databinding.ActivityPlayerBindingImpl;
import com.milevo.toastcamui.databinding.ActivityPtzBindingImpl;
import com.milevo.toastcamui.databinding.FragmentCameraNetworkSettingBindingImpl;
import com.milevo.toastcamui.databinding.FragmentCameraSettingBindingImpl;
import com.milevo.toastcamui.databinding.FragmentEventListBindingImpl;
import com.milevo.toastcamui.databinding.FragmentPlayerBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraEventPlayerZonedetailBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingButtonItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItem2BindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingItemHeaderBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingLoadingItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingButtonItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingDivideItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingFirmwareUpgreadeItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingItemHeaderBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingSeekItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingStorageItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderCameraSettingSwitchItemBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderEventAlarmZoneBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderEventFilterBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderEventFilterDividerBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderEventListBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderExtraStreamHistoryBindingImpl;
import com.milevo.toastcamui.databinding.ViewholderPlayerCamerainfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts this mapper does not know give null from getDataBinder and 0 from getLayoutId, and
 * collectDependencies supplies one further mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads any value above 0 as a known layout. They must also be distinct, since
   * each one is a case label, and they follow the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCHAT = 1;

  private static final int LAYOUT_ACTIVITYCAMERAIPSETTING = 2;

  private static final int LAYOUT_ACTIVITYCAMERANETWORKSETTING = 3;

  private static final int LAYOUT_ACTIVITYCAMERASETTING = 4;

  private static final int LAYOUT_ACTIVITYCLIPCREATE = 5;

  private static final int LAYOUT_ACTIVITYEVENTALARMZONE = 6;

  private static final int LAYOUT_ACTIVITYEVENTFILTER = 7;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 8;

  private static final int LAYOUT_ACTIVITYEVENTPLAYER = 9;

  private static final int LAYOUT_ACTIVITYEXTRASTREAM = 10;

  private static final int LAYOUT_ACTIVITYPLAYER = 11;

  private static final int LAYOUT_ACTIVITYPTZ = 12;

  private static final int LAYOUT_FRAGMENTCAMERANETWORKSETTING = 13;

  private static final int LAYOUT_FRAGMENTCAMERASETTING = 14;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 15;

  private static final int LAYOUT_FRAGMENTPLAYER = 16;

  private static final int LAYOUT_VIEWHOLDERCAMERAEVENTPLAYERZONEDETAIL = 17;

  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGBUTTONITEM = 18;

  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM = 19;

  /**
   * DIVIDEITEM2 takes 20, right after DIVIDEITEM, where divide_item2 sorts. Everything refers to
   * these constants by name, so renumbering them is harmless as long as the values stay distinct
   * and above 0.
   */
  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM2 = 20;

  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEM = 21;

  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEMHEADER = 22;

  private static final int LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGLOADINGITEM = 23;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGBUTTONITEM = 24;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGDIVIDEITEM = 25;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGFIRMWAREUPGREADEITEM = 26;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGITEM = 27;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGITEMHEADER = 28;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGSEEKITEM = 29;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGSTORAGEITEM = 30;

  private static final int LAYOUT_VIEWHOLDERCAMERASETTINGSWITCHITEM = 31;

  private static final int LAYOUT_VIEWHOLDEREVENTALARMZONE = 32;

  private static final int LAYOUT_VIEWHOLDEREVENTFILTER = 33;

  private static final int LAYOUT_VIEWHOLDEREVENTFILTERDIVIDER = 34;

  private static final int LAYOUT_VIEWHOLDEREVENTLIST = 35;

  private static final int LAYOUT_VIEWHOLDEREXTRASTREAMHISTORY = 36;

  /**
   * This is the highest number. A new layout would take 38 and also needs a put in the static
   * block, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWHOLDERPLAYERCAMERAINFO = 37;

  /**
   * Keys are R.layout ids and values are the local numbers above. The 37 passed in is only a
   * starting capacity, so adding more entries still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // The table is filled once when the class loads, and a repeated key would silently overwrite
    // the earlier value. For example, R.layout.activity_audio_chat maps to 1, so getDataBinder
    // enters the audio-chat case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_chat, LAYOUT_ACTIVITYAUDIOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_ip_setting, LAYOUT_ACTIVITYCAMERAIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_network_setting, LAYOUT_ACTIVITYCAMERANETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_setting, LAYOUT_ACTIVITYCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clip_create, LAYOUT_ACTIVITYCLIPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_alarm_zone, LAYOUT_ACTIVITYEVENTALARMZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_filter, LAYOUT_ACTIVITYEVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_player, LAYOUT_ACTIVITYEVENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra_stream, LAYOUT_ACTIVITYEXTRASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ptz, LAYOUT_ACTIVITYPTZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_network_setting, LAYOUT_FRAGMENTCAMERANETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_setting, LAYOUT_FRAGMENTCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_event_player_zonedetail, LAYOUT_VIEWHOLDERCAMERAEVENTPLAYERZONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_button_item, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_divide_item, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_divide_item2, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_item, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_item_header, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_network_setting_loading_item, LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_button_item, LAYOUT_VIEWHOLDERCAMERASETTINGBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_divide_item, LAYOUT_VIEWHOLDERCAMERASETTINGDIVIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_firmware_upgreade_item, LAYOUT_VIEWHOLDERCAMERASETTINGFIRMWAREUPGREADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_item, LAYOUT_VIEWHOLDERCAMERASETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_item_header, LAYOUT_VIEWHOLDERCAMERASETTINGITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_seek_item, LAYOUT_VIEWHOLDERCAMERASETTINGSEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_storage_item, LAYOUT_VIEWHOLDERCAMERASETTINGSTORAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_camera_setting_switch_item, LAYOUT_VIEWHOLDERCAMERASETTINGSWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_event_alarm_zone, LAYOUT_VIEWHOLDEREVENTALARMZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_event_filter, LAYOUT_VIEWHOLDEREVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_event_filter_divider, LAYOUT_VIEWHOLDEREVENTFILTERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_event_list, LAYOUT_VIEWHOLDEREVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_extra_stream_history, LAYOUT_VIEWHOLDEREXTRASTREAMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_player_camerainfo, LAYOUT_VIEWHOLDERPLAYERCAMERAINFO);
  }

  /**
   * Looks the layout id up, requires a non-null tag on the root view, then builds the binding
   * whose tag string matches. An unknown layout id gives null without the tag ever being read,
   * even if the view has no tag. A known id with the wrong tag throws instead of returning null,
   * so a mismatch is reported at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was never put in the static block comes back as 0 and skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag returns an Object and the comparisons below call equals on the string literal. A
      // tag that is not a String therefore never matches and ends in IllegalArgumentException.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each number 1 to 37 has a case here, and every case either returns a new binding or
      // throws. So a known layout never falls through to another case or reaches the final null.
      switch(localizedLayoutId) {
        // Number 1: the tag must be exactly "layout/activity_audio_chat_0", and then an
        // ActivityAudioChatBindingImpl is built over the given component and view.
        case  LAYOUT_ACTIVITYAUDIOCHAT: {
          if ("layout/activity_audio_chat_0".equals(tag)) {
            return new ActivityAudioChatBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag that arrived. For example,
          // passing a PTZ view with this id gives "Received: layout/activity_ptz_0".
          throw new IllegalArgumentException("The tag for activity_audio_chat is invalid. Received: " + tag);
        }
        // Number 2 comes from R.layout.activity_camera_ip_setting. String.equals is
        // case-sensitive, so "Layout/activity_camera_ip_setting_0" would throw.
        case  LAYOUT_ACTIVITYCAMERAIPSETTING: {
          if ("layout/activity_camera_ip_setting_0".equals(tag)) {
            return new ActivityCameraIpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_ip_setting is invalid. Received: " + tag);
        }
        // Number 3: this tag string is also a key in InnerLayoutIdLookup, so getLayoutId on it
        // returns the same R.layout id that led here.
        case  LAYOUT_ACTIVITYCAMERANETWORKSETTING: {
          if ("layout/activity_camera_network_setting_0".equals(tag)) {
            return new ActivityCameraNetworkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_network_setting is invalid. Received: " + tag);
        }
        // Number 4: fragment_camera_setting has its own number, 14, and its own tag, so a fragment
        // view passed with this id throws.
        case  LAYOUT_ACTIVITYCAMERASETTING: {
          if ("layout/activity_camera_setting_0".equals(tag)) {
            return new ActivityCameraSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_setting is invalid. Received: " + tag);
        }
        // Number 5: a matching tag gives a fresh ActivityClipCreateBindingImpl on every call, and
        // nothing is cached in this mapper.
        case  LAYOUT_ACTIVITYCLIPCREATE: {
          if ("layout/activity_clip_create_0".equals(tag)) {
            return new ActivityClipCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clip_create is invalid. Received: " + tag);
        }
        // Number 6: viewholder_event_alarm_zone is a separate entry, numbered 32, with its own
        // tag.
        case  LAYOUT_ACTIVITYEVENTALARMZONE: {
          if ("layout/activity_event_alarm_zone_0".equals(tag)) {
            return new ActivityEventAlarmZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_alarm_zone is invalid. Received: " + tag);
        }
        // Number 7: the tag must carry the "layout/" prefix and the "_0" suffix exactly as
        // written.
        case  LAYOUT_ACTIVITYEVENTFILTER: {
          if ("layout/activity_event_filter_0".equals(tag)) {
            return new ActivityEventFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_filter is invalid. Received: " + tag);
        }
        // Number 8: this is distinct from fragment_event_list (15) and viewholder_event_list (35),
        // and each is checked against its own tag.
        case  LAYOUT_ACTIVITYEVENTLIST: {
          if ("layout/activity_event_list_0".equals(tag)) {
            return new ActivityEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
        }
        // Number 9: a trailing space or any other extra character in the tag fails equals and
        // throws.
        case  LAYOUT_ACTIVITYEVENTPLAYER: {
          if ("layout/activity_event_player_0".equals(tag)) {
            return new ActivityEventPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRASTREAM: {
          if ("layout/activity_extra_stream_0".equals(tag)) {
            return new ActivityExtraStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_stream is invalid. Received: " + tag);
        }
        // Number 11: activity_event_player (9) and fragment_player (16) have tags of their own and
        // never match here.
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        // Number 12 is the last activity layout; numbers 13 to 16 that follow are the fragment
        // layouts.
        case  LAYOUT_ACTIVITYPTZ: {
          if ("layout/activity_ptz_0".equals(tag)) {
            return new ActivityPtzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ptz is invalid. Received: " + tag);
        }
        // Number 13: the component argument is passed straight through to the binding's
        // constructor, as in every case.
        case  LAYOUT_FRAGMENTCAMERANETWORKSETTING: {
          if ("layout/fragment_camera_network_setting_0".equals(tag)) {
            return new FragmentCameraNetworkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_network_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETTING: {
          if ("layout/fragment_camera_setting_0".equals(tag)) {
            return new FragmentCameraSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_setting is invalid. Received: " + tag);
        }
        // Number 15: a view carrying activity_event_list's tag under this id throws, and the
        // message names fragment_event_list.
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        // Number 16 is the last fragment layout; cases 17 to 37 cover the viewholder layouts.
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        // Number 17: long names are compared whole, so the full tag string has to match.
        case  LAYOUT_VIEWHOLDERCAMERAEVENTPLAYERZONEDETAIL: {
          if ("layout/viewholder_camera_event_player_zonedetail_0".equals(tag)) {
            return new ViewholderCameraEventPlayerZonedetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_event_player_zonedetail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGBUTTONITEM: {
          if ("layout/viewholder_camera_network_setting_button_item_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM: {
          if ("layout/viewholder_camera_network_setting_divide_item_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingDivideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_divide_item is invalid. Received: " + tag);
        }
        // Numbers 19 and 20 differ only by the trailing 2 in the layout name. Their tags
        // "…divide_item_0" and "…divide_item2_0" keep them apart, so neither binding is built for
        // the other's view.
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGDIVIDEITEM2: {
          if ("layout/viewholder_camera_network_setting_divide_item2_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingDivideItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_divide_item2 is invalid. Received: " + tag);
        }
        // Number 21: this is separate from its _item_header (22) and _loading_item (23) siblings,
        // each with its own tag.
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEM: {
          if ("layout/viewholder_camera_network_setting_item_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGITEMHEADER: {
          if ("layout/viewholder_camera_network_setting_item_header_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_item_header is invalid. Received: " + tag);
        }
        // Number 23: a null tag never gets this far, because the check above the switch throws
        // first.
        case  LAYOUT_VIEWHOLDERCAMERANETWORKSETTINGLOADINGITEM: {
          if ("layout/viewholder_camera_network_setting_loading_item_0".equals(tag)) {
            return new ViewholderCameraNetworkSettingLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_network_setting_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERASETTINGBUTTONITEM: {
          if ("layout/viewholder_camera_setting_button_item_0".equals(tag)) {
            return new ViewholderCameraSettingButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERASETTINGDIVIDEITEM: {
          if ("layout/viewholder_camera_setting_divide_item_0".equals(tag)) {
            return new ViewholderCameraSettingDivideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_divide_item is invalid. Received: " + tag);
        }
        // Number 26: the layout name, the tag string and the binding class all use
        // firmware_upgreade, so renaming the layout means changing all three together.
        case  LAYOUT_VIEWHOLDERCAMERASETTINGFIRMWAREUPGREADEITEM: {
          if ("layout/viewholder_camera_setting_firmware_upgreade_item_0".equals(tag)) {
            return new ViewholderCameraSettingFirmwareUpgreadeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_firmware_upgreade_item is invalid. Received: " + tag);
        }
        // Number 27 is the plain item among the camera-setting viewholders, which run from 24 to
        // 31.
        case  LAYOUT_VIEWHOLDERCAMERASETTINGITEM: {
          if ("layout/viewholder_camera_setting_item_0".equals(tag)) {
            return new ViewholderCameraSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERASETTINGITEMHEADER: {
          if ("layout/viewholder_camera_setting_item_header_0".equals(tag)) {
            return new ViewholderCameraSettingItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERASETTINGSEEKITEM: {
          if ("layout/viewholder_camera_setting_seek_item_0".equals(tag)) {
            return new ViewholderCameraSettingSeekItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_seek_item is invalid. Received: " + tag);
        }
        // Number 30: an unexpected tag is echoed in the exception message, showing what the view
        // actually carries.
        case  LAYOUT_VIEWHOLDERCAMERASETTINGSTORAGEITEM: {
          if ("layout/viewholder_camera_setting_storage_item_0".equals(tag)) {
            return new ViewholderCameraSettingStorageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_storage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAMERASETTINGSWITCHITEM: {
          if ("layout/viewholder_camera_setting_switch_item_0".equals(tag)) {
            return new ViewholderCameraSettingSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_camera_setting_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREVENTALARMZONE: {
          if ("layout/viewholder_event_alarm_zone_0".equals(tag)) {
            return new ViewholderEventAlarmZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_event_alarm_zone is invalid. Received: " + tag);
        }
        // Numbers 33 and 34 have tags that differ by "_divider", so each case accepts only its own
        // view.
        case  LAYOUT_VIEWHOLDEREVENTFILTER: {
          if ("layout/viewholder_event_filter_0".equals(tag)) {
            return new ViewholderEventFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_event_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREVENTFILTERDIVIDER: {
          if ("layout/viewholder_event_filter_divider_0".equals(tag)) {
            return new ViewholderEventFilterDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_event_filter_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREVENTLIST: {
          if ("layout/viewholder_event_list_0".equals(tag)) {
            return new ViewholderEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREXTRASTREAMHISTORY: {
          if ("layout/viewholder_extra_stream_history_0".equals(tag)) {
            return new ViewholderExtraStreamHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_extra_stream_history is invalid. Received: " + tag);
        }
        // Number 37, the last case. With it, every value the table can return is covered.
        case  LAYOUT_VIEWHOLDERPLAYERCAMERAINFO: {
          if ("layout/viewholder_player_camerainfo_0".equals(tag)) {
            return new ViewholderPlayerCamerainfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_player_camerainfo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every known number either returns
    // or throws above.
    return null;
  }

  /**
   * Null or empty arrays give null. For a known layout id, the first view must still carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of any other views are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels here, so a known layout passes the tag check and then reaches the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. For example, "layout/activity_ptz_0" gives
   * R.layout.activity_ptz, while null, "layout/activity_ptz_1" or any unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing tag is turned into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 4 gives "viewModel" and 0 gives "_all". An id outside 0 to 4,
   * such as 5, gives null from SparseArray.get, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. The androidx base-adapters mapper has the same
   * simple name as this class, so it is written fully qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is built on the first use of sKeys, that is, when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and the named variables take ids 1 to 4 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "extraStreamViewModel");
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the tag checks in getDataBinder, and it
   * too is initialised only on first access. Each key must equal, character for character, the
   * string its switch case compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // If a key here differed from its case's tag, getLayoutId would still find the layout while
      // getDataBinder rejected the same view.
      sKeys.put("layout/activity_audio_chat_0", R.layout.activity_audio_chat);
      sKeys.put("layout/activity_camera_ip_setting_0", R.layout.activity_camera_ip_setting);
      sKeys.put("layout/activity_camera_network_setting_0", R.layout.activity_camera_network_setting);
      sKeys.put("layout/activity_camera_setting_0", R.layout.activity_camera_setting);
      sKeys.put("layout/activity_clip_create_0", R.layout.activity_clip_create);
      sKeys.put("layout/activity_event_alarm_zone_0", R.layout.activity_event_alarm_zone);
      sKeys.put("layout/activity_event_filter_0", R.layout.activity_event_filter);
      sKeys.put("layout/activity_event_list_0", R.layout.activity_event_list);
      sKeys.put("layout/activity_event_player_0", R.layout.activity_event_player);
      sKeys.put("layout/activity_extra_stream_0", R.layout.activity_extra_stream);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_ptz_0", R.layout.activity_ptz);
      sKeys.put("layout/fragment_camera_network_setting_0", R.layout.fragment_camera_network_setting);
      sKeys.put("layout/fragment_camera_setting_0", R.layout.fragment_camera_setting);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/viewholder_camera_event_player_zonedetail_0", R.layout.viewholder_camera_event_player_zonedetail);
      sKeys.put("layout/viewholder_camera_network_setting_button_item_0", R.layout.viewholder_camera_network_setting_button_item);
      sKeys.put("layout/viewholder_camera_network_setting_divide_item_0", R.layout.viewholder_camera_network_setting_divide_item);
      // The "2" is part of the layout name and "_0" follows it, just as in the divide_item2 case.
      sKeys.put("layout/viewholder_camera_network_setting_divide_item2_0", R.layout.viewholder_camera_network_setting_divide_item2);
      sKeys.put("layout/viewholder_camera_network_setting_item_0", R.layout.viewholder_camera_network_setting_item);
      sKeys.put("layout/viewholder_camera_network_setting_item_header_0", R.layout.viewholder_camera_network_setting_item_header);
      sKeys.put("layout/viewholder_camera_network_setting_loading_item_0", R.layout.viewholder_camera_network_setting_loading_item);
      sKeys.put("layout/viewholder_camera_setting_button_item_0", R.layout.viewholder_camera_setting_button_item);
      sKeys.put("layout/viewholder_camera_setting_divide_item_0", R.layout.viewholder_camera_setting_divide_item);
      sKeys.put("layout/viewholder_camera_setting_firmware_upgreade_item_0", R.layout.viewholder_camera_setting_firmware_upgreade_item);
      sKeys.put("layout/viewholder_camera_setting_item_0", R.layout.viewholder_camera_setting_item);
      sKeys.put("layout/viewholder_camera_setting_item_header_0", R.layout.viewholder_camera_setting_item_header);
      sKeys.put("layout/viewholder_camera_setting_seek_item_0", R.layout.viewholder_camera_setting_seek_item);
      sKeys.put("layout/viewholder_camera_setting_storage_item_0", R.layout.viewholder_camera_setting_storage_item);
      sKeys.put("layout/viewholder_camera_setting_switch_item_0", R.layout.viewholder_camera_setting_switch_item);
      sKeys.put("layout/viewholder_event_alarm_zone_0", R.layout.viewholder_event_alarm_zone);
      sKeys.put("layout/viewholder_event_filter_0", R.layout.viewholder_event_filter);
      sKeys.put("layout/viewholder_event_filter_divider_0", R.layout.viewholder_event_filter_divider);
      sKeys.put("layout/viewholder_event_list_0", R.layout.viewholder_event_list);
      sKeys.put("layout/viewholder_extra_stream_history_0", R.layout.viewholder_extra_stream_history);
      // Last of the 37 keys, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/viewholder_player_camerainfo_0", R.layout.viewholder_player_camerainfo);
    }
  }
}
