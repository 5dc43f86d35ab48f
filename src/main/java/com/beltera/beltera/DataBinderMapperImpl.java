/*
 * Turns a layout resource id and the inflated root view into a new ViewDataBinding for one of this
 * module's layouts, and answers the reverse lookups from tag to layout id and from BR id to
 * variable name. getDataBinder maps the layout id to a dense index through layoutIdToIndex, or
 * maps the root view's String tag through InnerLayoutIdLookup when the id is unknown. It then
 * hands the index to one of three group methods chosen by (index - 1) / 50. The chosen method
 * checks the tag against the layout's expected string and constructs the binding. The index table,
 * the case labels and the tag table must list the same 150 layouts with matching numbers and
 * strings; the lookup tables are filled in static initializers.
 */
package com.beltera.beltera;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ActionButtonsBinding2;
import app.ui.binding.ActionButtonsBindingImpl;
import app.ui.binding.ActionDetailBinding;
import app.ui.binding.ActionListBinding;
import binding.ActionDialogBinding;
import binding.AlarmSoundDialogBinding;
import app.ui.binding.AlertActionsBinding;
import app.ui.binding.AlertDetailBinding2;
import app.ui.binding.AlertDetailBinding3;
import app.ui.binding.AlertDetailBinding6;
import app.ui.binding.AlertDetailBinding7;
import app.ui.binding.AlertDetailBinding8;
import app.ui.binding.AlertDetailBindingImpl;
import app.ui.binding.AlertDetailBindingImpl2;
import app.ui.binding.AlertDialogBindingImpl;
import app.ui.binding.AlertButtonErrorBindingImpl;
import app.ui.binding.AlertImageBinding2;
import app.ui.binding.AlertInfoBinding;
import app.ui.binding.AlertItemBinding3;
import app.ui.binding.AlertSettingsBinding;
import app.ui.binding.ButtonPanelBinding2;
import app.ui.binding.ButtonPanelBindingImpl;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.ButtonsDialogBinding2;
import app.ui.binding.BluetoothCardBinding;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardButtonBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ConfirmBindingImpl;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ContactCardBinding;
import app.ui.binding.ContactInfoBinding;
import app.ui.binding.CountryCodeItemBinding;
import app.ui.binding.CredentialsFormBinding;
import app.ui.binding.CreatePinFormBinding;
import app.ui.binding.DataInfoItemBinding;
import binding.DeleteAccountBinding;
import binding.DeleteAlertDialogBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.DialogActionBinding;
import app.ui.binding.DialogActionsBindingImpl;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogBinding2;
import app.ui.binding.DialogBinding3;
import app.ui.binding.DialogBinding6;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.DialogContentBinding;
import app.ui.binding.DialogContentBinding3;
import app.ui.binding.DialogItemBinding;
import app.ui.binding.EditFormBinding2;
import binding.ErrorMessageDialogBinding;
import app.ui.binding.FilterPageBinding;
import binding.FinishNightSheetBinding;
import binding.FinishSentinelSheetBinding;
import app.ui.binding.FormProgressBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.HeaderPagerBinding;
import app.ui.binding.HintEditTextBinding;
import binding.HomeBinding;
import app.ui.binding.IconTextBindingImpl;
import app.ui.binding.ImageGridBinding;
import app.ui.binding.ImageGridBinding3;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.InboxMessageItemBinding;
import app.ui.binding.InfoBinding;
import app.ui.binding.InitPreAlertBinding;
import app.ui.binding.ItemAlertListBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.LabelValueBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListFragmentBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.LoginTutorialBinding;
import app.ui.binding.MenuItemCardBinding;
import binding.NoContactsDialogBinding;
import app.ui.binding.PermissionDetailBinding;
import app.ui.binding.PermissionDetailBinding2;
import app.ui.binding.PermissionScreenBinding;
import app.ui.binding.PersonalDataBinding;
import app.ui.binding.PremiumBinding3;
import app.ui.binding.PrevAlertDetailBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.RadioFormBindingImpl;
import app.ui.binding.RefreshServicesBinding;
import binding.RunningPrevalertBinding;
import app.ui.binding.ScrollAlertBinding;
import app.ui.binding.ScrollCardBinding;
import app.ui.binding.ScrollContentBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFormBinding2;
import app.ui.binding.ScrollFormBinding3;
import app.ui.binding.ScrollPanelBinding;
import app.ui.binding.ScrollTextBinding;
import app.ui.binding.ScrollTextBinding2;
import app.ui.binding.ScrollTextBinding3;
import app.ui.binding.SearchBinding;
import app.ui.binding.SentinelDetailBinding;
import binding.SentinelRunningBinding;
import app.ui.binding.ServicesTutorialBinding2;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.SettingsItemBinding;
import binding.SettingsSensitiveBinding;
import binding.SosPermissionsInfoBinding;
import binding.SosTutorialPageThreeBinding;
import binding.StarPointsBottomSheetBinding;
import app.ui.binding.StartingAlertBinding2;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.SurveyBinding2;
import app.ui.binding.TabbedPagerWithGuideBinding;
import app.ui.binding.TestAlertInfoBindingImpl;
import app.ui.binding.TestInfoBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.TrustPhoneItemBinding2;
import app.ui.binding.TrustPhoneItemBindingImpl;
import app.ui.binding.TutorialBinding;
import app.ui.binding.TutorialFragmentBinding;
import app.ui.binding.UserFormBinding;
import app.ui.binding.VideoAlertBinding2;
import app.ui.binding.VideoAlertBindingImpl;
import app.ui.binding.WebContentBinding;
import app.ui.binding.GuidelineBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their ViewDataBinding classes in two steps.
 * layoutIdToIndex first turns a resource id into a dense index from 1 to 150. That index then
 * picks a creation method and a case inside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static initializer and only read afterwards. Keys are R.layout ids and
   * values are the dense indexes 1 to 150 used as case labels by the creation methods.
   */
  private static final SparseIntArray layoutIdToIndex;

  static  {
    // Initial capacity 150 equals the number of entries put below, so the array holds them all
    // without growing.
    layoutIdToIndex = new SparseIntArray(150);
    // Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder reads 0 as a layout it does not know; an entry stored with the value 0 would
    // behave as if it were missing. Each number here has to equal the case label that builds the
    // same layout. For example, activity_alert_detail is 1 here, and case 1 of
    // createBindingGroupOne accepts only the tag "layout/activity_alert_detail_0".
    layoutIdToIndex.put(R.layout.activity_alert_detail, 1);
    layoutIdToIndex.put(R.layout.activity_alert_test_info, 2);
    layoutIdToIndex.put(R.layout.activity_alert_tutorial, 3);
    layoutIdToIndex.put(R.layout.activity_become_premium, 4);
    layoutIdToIndex.put(R.layout.activity_create_pin, 5);
    layoutIdToIndex.put(R.layout.activity_info, 6);
    layoutIdToIndex.put(R.layout.activity_info_encrypt_video, 7);
    layoutIdToIndex.put(R.layout.activity_login_tutorial, 8);
    // activity_main is index 9. getDataBinder computes (9 - 1) / 50 = 0 for it, so
    // createBindingGroupOne handles it, and its case 9 is the one that compares the tag
    // "layout/activity_main_0".
    layoutIdToIndex.put(R.layout.activity_main, 9);
    layoutIdToIndex.put(R.layout.activity_no_connection, 10);
    layoutIdToIndex.put(R.layout.activity_on_boarding_pre_widget, 11);
    layoutIdToIndex.put(R.layout.activity_pending_permissions, 12);
    layoutIdToIndex.put(R.layout.activity_permissions, 13);
    layoutIdToIndex.put(R.layout.activity_phone_code, 14);
    layoutIdToIndex.put(R.layout.activity_power_button_error, 15);
    layoutIdToIndex.put(R.layout.activity_prev_alert_detail, 16);
    layoutIdToIndex.put(R.layout.activity_refresh_services, 17);
    layoutIdToIndex.put(R.layout.activity_register, 18);
    layoutIdToIndex.put(R.layout.activity_running_prevalert, 19);
    layoutIdToIndex.put(R.layout.activity_sentinel_detail, 20);
    layoutIdToIndex.put(R.layout.activity_sentinel_running, 21);
    layoutIdToIndex.put(R.layout.activity_sentinel_tutorial, 22);
    layoutIdToIndex.put(R.layout.activity_services_tutorial, 23);
    layoutIdToIndex.put(R.layout.activity_sos_button_permissions, 24);
    layoutIdToIndex.put(R.layout.activity_sos_tutorial, 25);
    layoutIdToIndex.put(R.layout.activity_special_permissions, 26);
    layoutIdToIndex.put(R.layout.activity_splash, 27);
    layoutIdToIndex.put(R.layout.activity_starting_alert, 28);
    layoutIdToIndex.put(R.layout.activity_starting_prev_alert, 29);
    layoutIdToIndex.put(R.layout.activity_survey, 30);
    layoutIdToIndex.put(R.layout.activity_test_alarm_info, 31);
    layoutIdToIndex.put(R.layout.activity_video, 32);
    layoutIdToIndex.put(R.layout.activity_web_view, 33);
    layoutIdToIndex.put(R.layout.bottom_sheet_added_contact, 34);
    layoutIdToIndex.put(R.layout.bottom_sheet_app_state_settings, 35);
    layoutIdToIndex.put(R.layout.bottom_sheet_permission, 36);
    layoutIdToIndex.put(R.layout.bottom_sheet_sentinel_companions, 37);
    layoutIdToIndex.put(R.layout.bottom_sheet_storing_audio, 38);
    layoutIdToIndex.put(R.layout.buttons_dialog, 39);
    layoutIdToIndex.put(R.layout.dialog_accesibility_miui, 40);
    layoutIdToIndex.put(R.layout.dialog_accesibility_others, 41);
    layoutIdToIndex.put(R.layout.dialog_accesibility_samsung, 42);
    layoutIdToIndex.put(R.layout.dialog_active_alert, 43);
    layoutIdToIndex.put(R.layout.dialog_active_sentinel, 44);
    layoutIdToIndex.put(R.layout.dialog_alarm_sound, 45);
    layoutIdToIndex.put(R.layout.dialog_delete_alert, 46);
    layoutIdToIndex.put(R.layout.dialog_error_message, 47);
    layoutIdToIndex.put(R.layout.dialog_main_info, 48);
    layoutIdToIndex.put(R.layout.dialog_no_contacts, 49);
    // Index 50 is the last one createBindingGroupOne receives, since (50 - 1) / 50 is 0 in integer
    // division. Moving a layout across this boundary means moving its case to the other group
    // method as well. Otherwise the index reaches a switch with no matching label and
    // getDataBinder returns null for a layout that is in the table.
    layoutIdToIndex.put(R.layout.dialog_pending_permissions, 50);
    // Index 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder hands it to
    // createBindingGroupTwo, whose first label is case 51.
    layoutIdToIndex.put(R.layout.dialog_phone_login, 51);
    layoutIdToIndex.put(R.layout.dialog_premium_videos, 52);
    layoutIdToIndex.put(R.layout.dialog_select_contact, 53);
    layoutIdToIndex.put(R.layout.dialog_succes, 54);
    layoutIdToIndex.put(R.layout.dialog_test_alert_info, 55);
    layoutIdToIndex.put(R.layout.dialog_trusted_added, 56);
    layoutIdToIndex.put(R.layout.edit_for_compose, 57);
    layoutIdToIndex.put(R.layout.fragment_alert_button, 58);
    layoutIdToIndex.put(R.layout.fragment_alert_detail_audio, 59);
    layoutIdToIndex.put(R.layout.fragment_alert_detail_video, 60);
    layoutIdToIndex.put(R.layout.fragment_alert_map, 61);
    layoutIdToIndex.put(R.layout.fragment_alert_tutorial_page_four, 62);
    layoutIdToIndex.put(R.layout.fragment_alert_tutorial_page_one, 63);
    layoutIdToIndex.put(R.layout.fragment_alert_tutorial_page_three, 64);
    layoutIdToIndex.put(R.layout.fragment_alert_tutorial_page_two, 65);
    layoutIdToIndex.put(R.layout.fragment_alerts_history, 66);
    layoutIdToIndex.put(R.layout.fragment_audio_info_bottom_sheet, 67);
    layoutIdToIndex.put(R.layout.fragment_bluetooth, 68);
    layoutIdToIndex.put(R.layout.fragment_cloud_storage_menu, 69);
    layoutIdToIndex.put(R.layout.fragment_custom_bottom_sheet, 70);
    layoutIdToIndex.put(R.layout.fragment_delete_account, 71);
    layoutIdToIndex.put(R.layout.fragment_edit_profile, 72);
    layoutIdToIndex.put(R.layout.fragment_finish_sentinel_sheet, 73);
    // Numbers and case labels are paired only by value. Suppose this entry were given 75 instead
    // of 74. getDataBinder would then reach case 75 of createBindingGroupTwo, which expects
    // "layout/fragment_home_alarm_running_0". The fragment_home root tag would not match, so an
    // IllegalArgumentException would be thrown instead of a HomeBinding being built.
    layoutIdToIndex.put(R.layout.fragment_home, 74);
    layoutIdToIndex.put(R.layout.fragment_home_alarm_running, 75);
    layoutIdToIndex.put(R.layout.fragment_inbox, 76);
    layoutIdToIndex.put(R.layout.fragment_init_sentinel, 77);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial, 78);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial_page_five, 79);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial_page_four, 80);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial_page_one, 81);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial_page_three, 82);
    layoutIdToIndex.put(R.layout.fragment_login_tutorial_page_two, 83);
    layoutIdToIndex.put(R.layout.fragment_menu, 84);
    layoutIdToIndex.put(R.layout.fragment_permission_bottom_sheet, 85);
    layoutIdToIndex.put(R.layout.fragment_permissions, 86);
    layoutIdToIndex.put(R.layout.fragment_personal_data, 87);
    layoutIdToIndex.put(R.layout.fragment_phone, 88);
    layoutIdToIndex.put(R.layout.fragment_premium_detail, 89);
    layoutIdToIndex.put(R.layout.fragment_register_password, 90);
    layoutIdToIndex.put(R.layout.fragment_sentinel_tutorial_page_four, 91);
    layoutIdToIndex.put(R.layout.fragment_sentinel_tutorial_page_one, 92);
    layoutIdToIndex.put(R.layout.fragment_sentinel_tutorial_page_three, 93);
    layoutIdToIndex.put(R.layout.fragment_sentinel_tutorial_page_two, 94);
    layoutIdToIndex.put(R.layout.fragment_services_tutorial, 95);
    layoutIdToIndex.put(R.layout.fragment_settings_clicks, 96);
    layoutIdToIndex.put(R.layout.fragment_settings_sensitive, 97);
    layoutIdToIndex.put(R.layout.fragment_sos_tutorial_page_one, 98);
    layoutIdToIndex.put(R.layout.fragment_sos_tutorial_page_three, 99);
    // Index 100 is the last of the second group: (100 - 1) / 50 = 1, and createBindingGroupTwo
    // ends with case 100.
    layoutIdToIndex.put(R.layout.fragment_sos_tutorial_page_two, 100);
    // Index 101 starts the third group: (101 - 1) / 50 = 2 routes it to createBindingGroupThree,
    // whose first label is case 101.
    layoutIdToIndex.put(R.layout.fragment_star_points_bottom_sheet, 101);
    layoutIdToIndex.put(R.layout.fragment_test_alert, 102);
    layoutIdToIndex.put(R.layout.fragment_trusted_contacts, 103);
    layoutIdToIndex.put(R.layout.fragment_validate_name, 104);
    layoutIdToIndex.put(R.layout.fragment_validate_sms, 105);
    layoutIdToIndex.put(R.layout.global_bottom_sheet, 106);
    layoutIdToIndex.put(R.layout.item_alert_detail_audio, 107);
    layoutIdToIndex.put(R.layout.item_bluetooth, 108);
    // SparseIntArray.put with a key it already holds replaces the stored value. Listing one layout
    // twice would therefore keep only the later index and leave the earlier case label
    // unreachable. In this table each layout name appears once.
    layoutIdToIndex.put(R.layout.item_companion, 109);
    layoutIdToIndex.put(R.layout.item_companion_alert, 110);
    layoutIdToIndex.put(R.layout.item_contact, 111);
    layoutIdToIndex.put(R.layout.item_history_alert, 112);
    layoutIdToIndex.put(R.layout.item_home_notification, 113);
    layoutIdToIndex.put(R.layout.item_info, 114);
    layoutIdToIndex.put(R.layout.item_menu, 115);
    layoutIdToIndex.put(R.layout.item_message_inbox, 116);
    layoutIdToIndex.put(R.layout.item_phone_code, 117);
    layoutIdToIndex.put(R.layout.item_product_premium, 118);
    layoutIdToIndex.put(R.layout.item_test_alert_info, 119);
    layoutIdToIndex.put(R.layout.item_trusted_contact, 120);
    layoutIdToIndex.put(R.layout.item_video_alert_detail, 121);
    layoutIdToIndex.put(R.layout.layout_alert_data_failed, 122);
    layoutIdToIndex.put(R.layout.layout_alert_info, 123);
    layoutIdToIndex.put(R.layout.layout_personal_data_text, 124);
    layoutIdToIndex.put(R.layout.sheet_finish_night, 125);
    layoutIdToIndex.put(R.layout.sheet_rate, 126);
    layoutIdToIndex.put(R.layout.sos_permissions_info_activity, 127);
    // 150 is the highest index and fills the third group. The next layout added would take 151
    // and needs a fourth group method.
    layoutIdToIndex.put(R.layout.toolbar, 128);
    // 129 to 140 are the dialog layouts that ActionDialogFragment inflates; they share one
    // binding class.
    layoutIdToIndex.put(R.layout.dialog_decision, 129);
    // dialog_neutral has an index of its own even though its case builds the same
    // ActionDialogBinding class as index 129. The index decides which tag string is accepted, so
    // each of these layouts still needs a separate entry and a separate case.
    layoutIdToIndex.put(R.layout.dialog_neutral, 130);
    layoutIdToIndex.put(R.layout.dialog_ok, 131);
    layoutIdToIndex.put(R.layout.dialog_text_editpass, 132);
    layoutIdToIndex.put(R.layout.dialog_text_pin1, 133);
    layoutIdToIndex.put(R.layout.dialog_warning, 134);
    layoutIdToIndex.put(R.layout.dlg_info, 135);
    layoutIdToIndex.put(R.layout.dlg_sos_warning, 136);
    layoutIdToIndex.put(R.layout.fragment_action_dialog, 137);
    layoutIdToIndex.put(R.layout.fragment_dialog_default, 138);
    layoutIdToIndex.put(R.layout.layout_confirmation_dialog, 139);
    layoutIdToIndex.put(R.layout.message_container, 140);
    // 141 to 150 are the layouts of the older screens, bound by their own binding classes.
    layoutIdToIndex.put(R.layout.activity_faqs, 141);
    layoutIdToIndex.put(R.layout.activity_tutorial_fixed_noti, 142);
    layoutIdToIndex.put(R.layout.activity_settings_reminder, 143);
    layoutIdToIndex.put(R.layout.activity_premium_info, 144);
    layoutIdToIndex.put(R.layout.activity_tutorial, 145);
    layoutIdToIndex.put(R.layout.activity_premium_detail, 146);
    layoutIdToIndex.put(R.layout.activity_video_tutorial, 147);
    layoutIdToIndex.put(R.layout.activity_viewers, 148);
    layoutIdToIndex.put(R.layout.activity_alert_detail_chat, 149);
    // Index 150 is the highest value in the table. createBindingGroupThree has case 150 for it,
    // and InnerLayoutIdLookup holds its tag "layout/activity_alert_running_info_0". A layout that
    // is added has to go into all three places with the same name and number.
    layoutIdToIndex.put(R.layout.activity_alert_running_info, 150);
  }

  /**
   * Handles indexes 1 to 50. Each case compares the root view's tag with the single string its
   * layout is expected to carry and, on a match, constructs a new binding from the component and
   * the view. On a mismatch it throws IllegalArgumentException naming the layout and the tag
   * received. The viewResID parameter carries the dense index from layoutIdToIndex, not an
   * R.layout id. The mapper keeps no reference to what it builds, so two calls for the same view
   * yield two binding objects.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int viewResID, Object tag) {
    // An index that matches no label here skips the whole switch and reaches the return null at
    // the end of the method.
    switch (viewResID) {
      case 1: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false and ends in the exception below rather than a
        // ClassCastException. The match is exact and case-sensitive, including the "layout/"
        // prefix and the trailing part of the string. getDataBinder has already thrown for a null
        // tag before calling this method.
        if ("layout/activity_alert_detail_0".equals(tag)) {
          return new AlertDetailBinding6(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // stored as the view tag. Throwing here means a tag mismatch is reported as an error
        // rather than turned into a null result.
        throw new IllegalArgumentException("The tag for activity_alert_detail is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_alert_test_info_0".equals(tag)) {
          return new TabbedPagerWithGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert_test_info is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_alert_tutorial_0".equals(tag)) {
          return new HeaderPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert_tutorial is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_become_premium_0".equals(tag)) {
          return new PremiumBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_become_premium is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_create_pin_0".equals(tag)) {
          return new CreatePinFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_info_0".equals(tag)) {
          return new InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_info_encrypt_video_0".equals(tag)) {
          return new VideoAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_encrypt_video is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_login_tutorial_0".equals(tag)) {
          return new LoginTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_tutorial is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_main_0".equals(tag)) {
          // Worked trace for activity_main. getDataBinder(component, view, R.layout.activity_main)
          // reads index 9 from layoutIdToIndex and computes (9 - 1) / 50 = 0, which selects
          // createBindingGroupOne. Case 9 then checks the tag against "layout/activity_main_0" and
          // returns a new ProgressBindingImpl built from component and view.
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_no_connection_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_connection is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_on_boarding_pre_widget_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding_pre_widget is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_pending_permissions_0".equals(tag)) {
          return new PermissionScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_permissions is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_permissions_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_phone_code_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_power_button_error_0".equals(tag)) {
          return new AlertButtonErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_button_error is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_prev_alert_detail_0".equals(tag)) {
          return new PrevAlertDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prev_alert_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_refresh_services_0".equals(tag)) {
          return new RefreshServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_services is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_register_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_running_prevalert_0".equals(tag)) {
          // Binding classes come from both the app.ui.binding and binding packages through the
          // imports. The mapper treats them alike: each is constructed with the same (component,
          // view) arguments and returned as ViewDataBinding.
          return new RunningPrevalertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_running_prevalert is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_sentinel_detail_0".equals(tag)) {
          return new SentinelDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentinel_detail is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_sentinel_running_0".equals(tag)) {
          return new SentinelRunningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentinel_running is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_sentinel_tutorial_0".equals(tag)) {
          return new TutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sentinel_tutorial is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_services_tutorial_0".equals(tag)) {
          return new ServicesTutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_services_tutorial is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_sos_button_permissions_0".equals(tag)) {
          return new PermissionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_button_permissions is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_sos_tutorial_0".equals(tag)) {
          return new TutorialFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_tutorial is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_special_permissions_0".equals(tag)) {
          return new PermissionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_permissions is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new AlertImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_starting_alert_0".equals(tag)) {
          return new StartingAlertBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_starting_alert is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_starting_prev_alert_0".equals(tag)) {
          return new InitPreAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_starting_prev_alert is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_survey_0".equals(tag)) {
          return new SurveyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_test_alarm_info_0".equals(tag)) {
          return new ActionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_alarm_info is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_video_0".equals(tag)) {
          return new VideoAlertBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/bottom_sheet_added_contact_0".equals(tag)) {
          return new AlertActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_added_contact is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/bottom_sheet_app_state_settings_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_app_state_settings is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/bottom_sheet_permission_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_permission is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/bottom_sheet_sentinel_companions_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sentinel_companions is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/bottom_sheet_storing_audio_0".equals(tag)) {
          return new ButtonsDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_storing_audio is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/buttons_dialog_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for buttons_dialog is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_accesibility_miui_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accesibility_miui is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_accesibility_others_0".equals(tag)) {
          return new DialogActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accesibility_others is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_accesibility_samsung_0".equals(tag)) {
          return new DialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accesibility_samsung is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_active_alert_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_alert is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_active_sentinel_0".equals(tag)) {
          return new AlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_sentinel is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_alarm_sound_0".equals(tag)) {
          return new AlarmSoundDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm_sound is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_delete_alert_0".equals(tag)) {
          return new DeleteAlertDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_alert is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_error_message_0".equals(tag)) {
          return new ErrorMessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_message is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_main_info_0".equals(tag)) {
          return new DialogContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_main_info is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_no_contacts_0".equals(tag)) {
          return new NoContactsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_contacts is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/dialog_pending_permissions_0".equals(tag)) {
          // Case 50 is the highest label in this method; index 50 reaches it because getDataBinder
          // computes (50 - 1) / 50 = 0.
          return new DialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pending_permissions is invalid. Received: " + tag);
      }
    }
    // Returned for an index this switch does not list. getDataBinder sends only indexes 1 to 50
    // here, and each of them has a case above.
    return null;
  }

  /**
   * Same shape as createBindingGroupOne for indexes 51 to 100. A matching tag builds a new
   * binding, a different tag throws IllegalArgumentException, and an index without a label returns
   * null. The viewResID argument is again the dense index, not a resource id.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int viewResID, Object tag) {
    switch (viewResID) {
      case 51: {
        if ("layout/dialog_phone_login_0".equals(tag)) {
          // Worked trace for dialog_phone_login. It is index 51, and (51 - 1) / 50 = 1 sends it
          // here. With the root tag "layout/dialog_phone_login_0", this case returns a new
          // ActionButtonsBinding2; with any other tag it throws.
          return new ActionButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_login is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_premium_videos_0".equals(tag)) {
          return new DialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_videos is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_select_contact_0".equals(tag)) {
          return new ItemAlertListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_contact is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_succes_0".equals(tag)) {
          return new DialogActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_succes is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_test_alert_info_0".equals(tag)) {
          return new DialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_alert_info is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_trusted_added_0".equals(tag)) {
          return new DialogBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trusted_added is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/edit_for_compose_0".equals(tag)) {
          return new HintEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_for_compose is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_alert_button_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_button is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_alert_detail_audio_0".equals(tag)) {
          return new AlertDetailBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_detail_audio is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_alert_detail_video_0".equals(tag)) {
          return new AlertDetailBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_detail_video is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_alert_map_0".equals(tag)) {
          return new AlertDetailBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_map is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_alert_tutorial_page_four_0".equals(tag)) {
          return new ImageGridBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_tutorial_page_four is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_alert_tutorial_page_one_0".equals(tag)) {
          return new ScrollTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_tutorial_page_one is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_alert_tutorial_page_three_0".equals(tag)) {
          return new ScrollTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_tutorial_page_three is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_alert_tutorial_page_two_0".equals(tag)) {
          return new ScrollFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_tutorial_page_two is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_alerts_history_0".equals(tag)) {
          return new FilterPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alerts_history is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_audio_info_bottom_sheet_0".equals(tag)) {
          return new ConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_info_bottom_sheet is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_bluetooth_0".equals(tag)) {
          return new AlertDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_cloud_storage_menu_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_storage_menu is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_custom_bottom_sheet_0".equals(tag)) {
          return new ButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_bottom_sheet is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new DeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new UserFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_finish_sentinel_sheet_0".equals(tag)) {
          return new FinishSentinelSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finish_sentinel_sheet is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_home_0".equals(tag)) {
          // fragment_home is index 74, and (74 - 1) / 50 = 1 routes it to this method. The root
          // tag must be exactly "layout/fragment_home_0"; a tag belonging to another layout, such
          // as "layout/fragment_inbox_0", fails the check and throws.
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_home_alarm_running_0".equals(tag)) {
          return new ActionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_alarm_running is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_init_sentinel_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_sentinel is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_login_tutorial_0".equals(tag)) {
          return new ScrollFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_login_tutorial_page_five_0".equals(tag)) {
          return new ScrollAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial_page_five is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_login_tutorial_page_four_0".equals(tag)) {
          return new ScrollCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial_page_four is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_login_tutorial_page_one_0".equals(tag)) {
          return new ScrollTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial_page_one is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_login_tutorial_page_three_0".equals(tag)) {
          return new ScrollFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial_page_three is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_login_tutorial_page_two_0".equals(tag)) {
          return new ScrollPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tutorial_page_two is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new AlertDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_permission_bottom_sheet_0".equals(tag)) {
          return new ButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_bottom_sheet is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_permissions_0".equals(tag)) {
          return new AlertSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_personal_data_0".equals(tag)) {
          return new PersonalDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_phone_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_premium_detail_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_detail is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_register_password_0".equals(tag)) {
          return new EditFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_password is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_sentinel_tutorial_page_four_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentinel_tutorial_page_four is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_sentinel_tutorial_page_one_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentinel_tutorial_page_one is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_sentinel_tutorial_page_three_0".equals(tag)) {
          return new CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentinel_tutorial_page_three is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_sentinel_tutorial_page_two_0".equals(tag)) {
          return new ItemStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentinel_tutorial_page_two is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_services_tutorial_0".equals(tag)) {
          return new ScrollContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services_tutorial is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_settings_clicks_0".equals(tag)) {
          return new RadioFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_clicks is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_settings_sensitive_0".equals(tag)) {
          return new SettingsSensitiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_sensitive is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_sos_tutorial_page_one_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_tutorial_page_one is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_sos_tutorial_page_three_0".equals(tag)) {
          return new SosTutorialPageThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_tutorial_page_three is invalid. Received: " + tag);
      }
      case 100: {
        // Case 100 is the last label of the second group: (100 - 1) / 50 = 1, while 101 already
        // moves on to group three.
        if ("layout/fragment_sos_tutorial_page_two_0".equals(tag)) {
          return new ImageGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sos_tutorial_page_two is invalid. Received: " + tag);
      }
    }
    // Returned for an index outside 51 to 100. getDataBinder routes only that range here, and each
    // index in it has a case, so the table's layouts do not end on this line.
    return null;
  }

  /**
   * Builds the binding for indexes 101 to 150, the last group, now full. Index 151
   * would need another group in getDataBinder.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int viewResID, Object tag) {
    switch (viewResID) {
      case 101: {
        if ("layout/fragment_star_points_bottom_sheet_0".equals(tag)) {
          // Index 101, fragment_star_points_bottom_sheet, is the first label of the third group.
          // (101 - 1) / 50 = 2 brings it here, and a matching tag yields a new
          // StarPointsBottomSheetBinding.
          return new StarPointsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_points_bottom_sheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_test_alert_0".equals(tag)) {
          return new TestInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_alert is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_trusted_contacts_0".equals(tag)) {
          return new ListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trusted_contacts is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_validate_name_0".equals(tag)) {
          return new CredentialsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_name is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_validate_sms_0".equals(tag)) {
          return new FormProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_sms is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/global_bottom_sheet_0".equals(tag)) {
          return new DetailPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for global_bottom_sheet is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_alert_detail_audio_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alert_detail_audio is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_bluetooth_0".equals(tag)) {
          return new BluetoothCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluetooth is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_companion_0".equals(tag)) {
          return new TrustPhoneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_companion is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_companion_alert_0".equals(tag)) {
          return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_companion_alert is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ContactCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_history_alert_0".equals(tag)) {
          return new AlertItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_alert is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_home_notification_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_notification is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_info_0".equals(tag)) {
          return new DataInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_menu_0".equals(tag)) {
          return new MenuItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_message_inbox_0".equals(tag)) {
          return new InboxMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_inbox is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_phone_code_0".equals(tag)) {
          return new CountryCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_code is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_product_premium_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_premium is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_test_alert_info_0".equals(tag)) {
          return new TestAlertInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test_alert_info is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_trusted_contact_0".equals(tag)) {
          return new TrustPhoneItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trusted_contact is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_video_alert_detail_0".equals(tag)) {
          return new AlertDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_alert_detail is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/layout_alert_data_failed_0".equals(tag)) {
          return new IconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_data_failed is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/layout_alert_info_0".equals(tag)) {
          return new AlertInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_info is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/layout_personal_data_text_0".equals(tag)) {
          return new LabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_data_text is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/sheet_finish_night_0".equals(tag)) {
          return new FinishNightSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_finish_night is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/sheet_rate_0".equals(tag)) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_rate is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/sos_permissions_info_activity_0".equals(tag)) {
          return new SosPermissionsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sos_permissions_info_activity is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/toolbar_0".equals(tag)) {
          return new GuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_decision_0".equals(tag)) {
          // Cases 129 to 140 all construct ActionDialogBinding and differ only in the tag string
          // they accept. A root view inflated from dialog_ok but passed with the dialog_decision
          // layout id therefore fails here, even though the same class would have been built.
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_decision is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_neutral_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_neutral is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_ok_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ok is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_text_editpass_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_editpass is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_text_pin1_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_pin1 is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_warning_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dlg_info_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_info is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dlg_sos_warning_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_sos_warning is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_action_dialog_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_dialog is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_dialog_default_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_default is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_confirmation_dialog_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirmation_dialog is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/message_container_0".equals(tag)) {
          return new ActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_container is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/activity_faqs_0".equals(tag)) {
          // Cases 141 to 150 name their binding classes by fully qualified name instead of through
          // the import list. The constructor call and the tag check work the same way as in the
          // other cases.
          return new com.beltera.beltera.databinding.ActivityFaqsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/activity_tutorial_fixed_noti_0".equals(tag)) {
          return new com.beltera.beltera.databinding.ActivityTutorialFixedNotiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_fixed_noti is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_settings_reminder_0".equals(tag)) {
          return new com.beltera.beltera.databinding.ActivitySettingsReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_reminder is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/activity_premium_info_0".equals(tag)) {
          return new com.beltera.beltera.databinding.ActivityPremiumInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_info is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new com.beltera.beltera.databinding.ActivityTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/activity_premium_detail_0".equals(tag)) {
          return new uf.PremiumDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_detail is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/activity_video_tutorial_0".equals(tag)) {
          return new bindings.ActivityVideoTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_tutorial is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/activity_viewers_0".equals(tag)) {
          return new com.beltera.beltera.databinding.ViewersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewers is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/activity_alert_detail_chat_0".equals(tag)) {
          return new com.beltera.beltera.databinding.AlertDetailChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert_detail_chat is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/activity_alert_running_info_0".equals(tag)) {
          // Case 150 is the highest label this method has. getDataBinder computes (150 - 1) / 50 =
          // 2 for it, and the tag must be "layout/activity_alert_running_info_0".
          return new com.beltera.beltera.databinding.AlertRunningInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alert_running_info is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 150. Every index of the table has its case, so
    // nothing in the table ends here.
    return null;
  }

  /**
   * Lists the mappers this one depends on; the returned list holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added. A new list and a new mapper object are created
    // on each call, so callers do not share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This nested class has the same simple name as the enclosing class. Writing
    // DataBinderMapperImpl alone here would mean this class itself, so the full package path is
    // needed to reach the base adapters mapper of the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Flow: layout id to dense index, with the tag-based fallback for an id the table lacks, then a
   * null-tag check, then a group method chosen by (index - 1) / 50. It returns null when the
   * layout id and the tag both fail to give an index. It throws RuntimeException for a missing tag
   * and IllegalArgumentException, from the group method, when the tag names a different layout.
   * The view must not be null, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no entry in the table is 0. So
    // 0 here means the id is not one of this module's layouts, and a positive value is a case
    // label from 1 to 150.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // A layout alias (an <item type="layout"> in res/values/layouts.xml) has an id of its own but
    // inflates the real layout, whose root tag names that layout: the real layout's index is used.
    if (localizedLayoutId == 0 && view.getTag() instanceof String) {
      // Referencing InnerLayoutIdLookup here loads and fills its HashMap on first use, under
      // Java's class initialization rules. The tag is passed as the key, and HashMap.get returns
      // null for a tag it does not hold.
      Integer realLayoutId = InnerLayoutIdLookup.sKeys.get(view.getTag());
      // A tag outside the table leaves localizedLayoutId at 0, so the check below fails and the
      // method returns null.
      if (realLayoutId != null) {
        // Each value in InnerLayoutIdLookup.sKeys is also a key of layoutIdToIndex, so a tag found
        // there yields an index from 1 to 150. Example: the tag "layout/toolbar_0" gives
        // R.layout.toolbar, and that gives index 128.
        localizedLayoutId = layoutIdToIndex.get(realLayoutId);
      }
    }
    // Only a positive index is dispatched; 0 skips to the final return null without reading the
    // tag again.
    if(localizedLayoutId > 0) {
      // The tag is read again here because the fallback above reads it only when the first lookup
      // gave 0. Every dispatched call needs the tag, which is compared in the group methods.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any group method runs, so those methods receive a non-null tag and their
        // exception messages show a real value.
        throw new RuntimeException("view must have a tag");
      }
      // indexes are split into groups of 50, one creation method per group
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds indexes 1 to 50, group 1 holds 51 to 100 and group 2 holds 101 to 150.
        // Subtracting one first keeps the boundary values in the right group. Index 50 gives 49 /
        // 50 = 0 and goes to group one. Index 51 gives 50 / 50 = 1 and goes to group two. Index
        // 128 gives 127 / 50 = 2. An index of 151 or more would give 3, match no case and fall
        // through to null without any error. A new group method and case are needed once the table
        // passes 150 entries.
        case 0: {
          // localizedLayoutId is passed as the viewResID argument, so the group method switches on
          // the dense index. The tag read above is passed along instead of being fetched from the
          // view again.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indexes 51 to 100, where (index - 1) / 50 = 1; the result of createBindingGroupTwo is
          // returned unchanged.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Indexes 101 to 150. Whatever that method returns, null included, is passed straight back
        // to the caller.
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id and the tag give no index, or when the group number has no case.
    // Null tells the caller this mapper produced no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is several views rather than one. In the shown code it
   * returns null on every path; for a known layout it first checks the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unlike the single-view overload, there is no fallback through the tag here. A layout id
    // missing from layoutIdToIndex goes straight to the final null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a layout in the table, a missing tag on the first view raises RuntimeException with
        // the same message as the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout is known, as long as no exception was thrown above.
    return null;
  }

  /**
   * Turns a root tag such as "layout/toolbar_0" back into its R.layout id; 0 for a tag of
   * another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the result for a tag the table
    // does not hold, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The lookup loads InnerLayoutIdLookup on first use if getDataBinder has not already done so.
    // A tag that matches no key exactly gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. For a known tag such as "layout/fragment_home_0", the result is
    // R.layout.fragment_home.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a variable id of BR, or null for an id this module does not use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so an id without an entry below
    // comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the BR-id-to-name table. As a nested static class, it is initialized the first time
   * convertBrIdToString reads its field, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below, so the array holds them without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are the int constants of BR and values are the variable names as text. A BR id
      // without an entry here makes convertBrIdToString return null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.copy, "copy");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.cb, "cb");
    }
  }

  /**
   * Holder for the tag-to-layout-id table, shared by getLayoutId and the fallback in
   * getDataBinder. It is filled on first access to sKeys, from whichever of the two runs first.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(150) rounds its table up to 256 buckets. With the default load factor of 0.75, it
     * resizes only after 192 entries, so the 150 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // Each key is exactly the tag that the matching case in the group methods compares. Changing
      // a string here without changing the case would let getLayoutId and the fallback find the
      // layout, but the case would then reject the tag.
      sKeys.put("layout/activity_alert_detail_0", R.layout.activity_alert_detail);
      sKeys.put("layout/activity_alert_test_info_0", R.layout.activity_alert_test_info);
      sKeys.put("layout/activity_alert_tutorial_0", R.layout.activity_alert_tutorial);
      sKeys.put("layout/activity_become_premium_0", R.layout.activity_become_premium);
      sKeys.put("layout/activity_create_pin_0", R.layout.activity_create_pin);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_info_encrypt_video_0", R.layout.activity_info_encrypt_video);
      sKeys.put("layout/activity_login_tutorial_0", R.layout.activity_login_tutorial);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_no_connection_0", R.layout.activity_no_connection);
      sKeys.put("layout/activity_on_boarding_pre_widget_0", R.layout.activity_on_boarding_pre_widget);
      sKeys.put("layout/activity_pending_permissions_0", R.layout.activity_pending_permissions);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_phone_code_0", R.layout.activity_phone_code);
      sKeys.put("layout/activity_power_button_error_0", R.layout.activity_power_button_error);
      sKeys.put("layout/activity_prev_alert_detail_0", R.layout.activity_prev_alert_detail);
      sKeys.put("layout/activity_refresh_services_0", R.layout.activity_refresh_services);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_running_prevalert_0", R.layout.activity_running_prevalert);
      sKeys.put("layout/activity_sentinel_detail_0", R.layout.activity_sentinel_detail);
      sKeys.put("layout/activity_sentinel_running_0", R.layout.activity_sentinel_running);
      sKeys.put("layout/activity_sentinel_tutorial_0", R.layout.activity_sentinel_tutorial);
      sKeys.put("layout/activity_services_tutorial_0", R.layout.activity_services_tutorial);
      sKeys.put("layout/activity_sos_button_permissions_0", R.layout.activity_sos_button_permissions);
      sKeys.put("layout/activity_sos_tutorial_0", R.layout.activity_sos_tutorial);
      sKeys.put("layout/activity_special_permissions_0", R.layout.activity_special_permissions);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_starting_alert_0", R.layout.activity_starting_alert);
      sKeys.put("layout/activity_starting_prev_alert_0", R.layout.activity_starting_prev_alert);
      sKeys.put("layout/activity_survey_0", R.layout.activity_survey);
      sKeys.put("layout/activity_test_alarm_info_0", R.layout.activity_test_alarm_info);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/bottom_sheet_added_contact_0", R.layout.bottom_sheet_added_contact);
      sKeys.put("layout/bottom_sheet_app_state_settings_0", R.layout.bottom_sheet_app_state_settings);
      sKeys.put("layout/bottom_sheet_permission_0", R.layout.bottom_sheet_permission);
      sKeys.put("layout/bottom_sheet_sentinel_companions_0", R.layout.bottom_sheet_sentinel_companions);
      sKeys.put("layout/bottom_sheet_storing_audio_0", R.layout.bottom_sheet_storing_audio);
      sKeys.put("layout/buttons_dialog_0", R.layout.buttons_dialog);
      sKeys.put("layout/dialog_accesibility_miui_0", R.layout.dialog_accesibility_miui);
      sKeys.put("layout/dialog_accesibility_others_0", R.layout.dialog_accesibility_others);
      sKeys.put("layout/dialog_accesibility_samsung_0", R.layout.dialog_accesibility_samsung);
      sKeys.put("layout/dialog_active_alert_0", R.layout.dialog_active_alert);
      sKeys.put("layout/dialog_active_sentinel_0", R.layout.dialog_active_sentinel);
      sKeys.put("layout/dialog_alarm_sound_0", R.layout.dialog_alarm_sound);
      sKeys.put("layout/dialog_delete_alert_0", R.layout.dialog_delete_alert);
      sKeys.put("layout/dialog_error_message_0", R.layout.dialog_error_message);
      sKeys.put("layout/dialog_main_info_0", R.layout.dialog_main_info);
      sKeys.put("layout/dialog_no_contacts_0", R.layout.dialog_no_contacts);
      sKeys.put("layout/dialog_pending_permissions_0", R.layout.dialog_pending_permissions);
      sKeys.put("layout/dialog_phone_login_0", R.layout.dialog_phone_login);
      sKeys.put("layout/dialog_premium_videos_0", R.layout.dialog_premium_videos);
      sKeys.put("layout/dialog_select_contact_0", R.layout.dialog_select_contact);
      sKeys.put("layout/dialog_succes_0", R.layout.dialog_succes);
      sKeys.put("layout/dialog_test_alert_info_0", R.layout.dialog_test_alert_info);
      sKeys.put("layout/dialog_trusted_added_0", R.layout.dialog_trusted_added);
      sKeys.put("layout/edit_for_compose_0", R.layout.edit_for_compose);
      sKeys.put("layout/fragment_alert_button_0", R.layout.fragment_alert_button);
      sKeys.put("layout/fragment_alert_detail_audio_0", R.layout.fragment_alert_detail_audio);
      sKeys.put("layout/fragment_alert_detail_video_0", R.layout.fragment_alert_detail_video);
      sKeys.put("layout/fragment_alert_map_0", R.layout.fragment_alert_map);
      sKeys.put("layout/fragment_alert_tutorial_page_four_0", R.layout.fragment_alert_tutorial_page_four);
      sKeys.put("layout/fragment_alert_tutorial_page_one_0", R.layout.fragment_alert_tutorial_page_one);
      sKeys.put("layout/fragment_alert_tutorial_page_three_0", R.layout.fragment_alert_tutorial_page_three);
      sKeys.put("layout/fragment_alert_tutorial_page_two_0", R.layout.fragment_alert_tutorial_page_two);
      sKeys.put("layout/fragment_alerts_history_0", R.layout.fragment_alerts_history);
      sKeys.put("layout/fragment_audio_info_bottom_sheet_0", R.layout.fragment_audio_info_bottom_sheet);
      sKeys.put("layout/fragment_bluetooth_0", R.layout.fragment_bluetooth);
      sKeys.put("layout/fragment_cloud_storage_menu_0", R.layout.fragment_cloud_storage_menu);
      sKeys.put("layout/fragment_custom_bottom_sheet_0", R.layout.fragment_custom_bottom_sheet);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_finish_sentinel_sheet_0", R.layout.fragment_finish_sentinel_sheet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_alarm_running_0", R.layout.fragment_home_alarm_running);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_init_sentinel_0", R.layout.fragment_init_sentinel);
      sKeys.put("layout/fragment_login_tutorial_0", R.layout.fragment_login_tutorial);
      sKeys.put("layout/fragment_login_tutorial_page_five_0", R.layout.fragment_login_tutorial_page_five);
      sKeys.put("layout/fragment_login_tutorial_page_four_0", R.layout.fragment_login_tutorial_page_four);
      sKeys.put("layout/fragment_login_tutorial_page_one_0", R.layout.fragment_login_tutorial_page_one);
      sKeys.put("layout/fragment_login_tutorial_page_three_0", R.layout.fragment_login_tutorial_page_three);
      sKeys.put("layout/fragment_login_tutorial_page_two_0", R.layout.fragment_login_tutorial_page_two);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_permission_bottom_sheet_0", R.layout.fragment_permission_bottom_sheet);
      sKeys.put("layout/fragment_permissions_0", R.layout.fragment_permissions);
      sKeys.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_phone_0", R.layout.fragment_phone);
      sKeys.put("layout/fragment_premium_detail_0", R.layout.fragment_premium_detail);
      sKeys.put("layout/fragment_register_password_0", R.layout.fragment_register_password);
      sKeys.put("layout/fragment_sentinel_tutorial_page_four_0", R.layout.fragment_sentinel_tutorial_page_four);
      sKeys.put("layout/fragment_sentinel_tutorial_page_one_0", R.layout.fragment_sentinel_tutorial_page_one);
      sKeys.put("layout/fragment_sentinel_tutorial_page_three_0", R.layout.fragment_sentinel_tutorial_page_three);
      sKeys.put("layout/fragment_sentinel_tutorial_page_two_0", R.layout.fragment_sentinel_tutorial_page_two);
      sKeys.put("layout/fragment_services_tutorial_0", R.layout.fragment_services_tutorial);
      sKeys.put("layout/fragment_settings_clicks_0", R.layout.fragment_settings_clicks);
      sKeys.put("layout/fragment_settings_sensitive_0", R.layout.fragment_settings_sensitive);
      sKeys.put("layout/fragment_sos_tutorial_page_one_0", R.layout.fragment_sos_tutorial_page_one);
      sKeys.put("layout/fragment_sos_tutorial_page_three_0", R.layout.fragment_sos_tutorial_page_three);
      sKeys.put("layout/fragment_sos_tutorial_page_two_0", R.layout.fragment_sos_tutorial_page_two);
      sKeys.put("layout/fragment_star_points_bottom_sheet_0", R.layout.fragment_star_points_bottom_sheet);
      sKeys.put("layout/fragment_test_alert_0", R.layout.fragment_test_alert);
      sKeys.put("layout/fragment_trusted_contacts_0", R.layout.fragment_trusted_contacts);
      sKeys.put("layout/fragment_validate_name_0", R.layout.fragment_validate_name);
      sKeys.put("layout/fragment_validate_sms_0", R.layout.fragment_validate_sms);
      sKeys.put("layout/global_bottom_sheet_0", R.layout.global_bottom_sheet);
      sKeys.put("layout/item_alert_detail_audio_0", R.layout.item_alert_detail_audio);
      sKeys.put("layout/item_bluetooth_0", R.layout.item_bluetooth);
      sKeys.put("layout/item_companion_0", R.layout.item_companion);
      sKeys.put("layout/item_companion_alert_0", R.layout.item_companion_alert);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_history_alert_0", R.layout.item_history_alert);
      sKeys.put("layout/item_home_notification_0", R.layout.item_home_notification);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_message_inbox_0", R.layout.item_message_inbox);
      sKeys.put("layout/item_phone_code_0", R.layout.item_phone_code);
      sKeys.put("layout/item_product_premium_0", R.layout.item_product_premium);
      sKeys.put("layout/item_test_alert_info_0", R.layout.item_test_alert_info);
      sKeys.put("layout/item_trusted_contact_0", R.layout.item_trusted_contact);
      sKeys.put("layout/item_video_alert_detail_0", R.layout.item_video_alert_detail);
      sKeys.put("layout/layout_alert_data_failed_0", R.layout.layout_alert_data_failed);
      sKeys.put("layout/layout_alert_info_0", R.layout.layout_alert_info);
      sKeys.put("layout/layout_personal_data_text_0", R.layout.layout_personal_data_text);
      sKeys.put("layout/sheet_finish_night_0", R.layout.sheet_finish_night);
      sKeys.put("layout/sheet_rate_0", R.layout.sheet_rate);
      sKeys.put("layout/sos_permissions_info_activity_0", R.layout.sos_permissions_info_activity);
      // "layout/toolbar_0" maps to R.layout.toolbar, which layoutIdToIndex turns into 128. This is
      // the path getDataBinder takes when it is given a layout id it does not know and the root
      // view carries this tag.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/dialog_decision_0", R.layout.dialog_decision);
      sKeys.put("layout/dialog_neutral_0", R.layout.dialog_neutral);
      sKeys.put("layout/dialog_ok_0", R.layout.dialog_ok);
      sKeys.put("layout/dialog_text_editpass_0", R.layout.dialog_text_editpass);
      sKeys.put("layout/dialog_text_pin1_0", R.layout.dialog_text_pin1);
      sKeys.put("layout/dialog_warning_0", R.layout.dialog_warning);
      sKeys.put("layout/dlg_info_0", R.layout.dlg_info);
      sKeys.put("layout/dlg_sos_warning_0", R.layout.dlg_sos_warning);
      sKeys.put("layout/fragment_action_dialog_0", R.layout.fragment_action_dialog);
      sKeys.put("layout/fragment_dialog_default_0", R.layout.fragment_dialog_default);
      sKeys.put("layout/layout_confirmation_dialog_0", R.layout.layout_confirmation_dialog);
      sKeys.put("layout/message_container_0", R.layout.message_container);
      sKeys.put("layout/activity_faqs_0", R.layout.activity_faqs);
      sKeys.put("layout/activity_tutorial_fixed_noti_0", R.layout.activity_tutorial_fixed_noti);
      sKeys.put("layout/activity_settings_reminder_0", R.layout.activity_settings_reminder);
      sKeys.put("layout/activity_premium_info_0", R.layout.activity_premium_info);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_premium_detail_0", R.layout.activity_premium_detail);
      sKeys.put("layout/activity_video_tutorial_0", R.layout.activity_video_tutorial);
      sKeys.put("layout/activity_viewers_0", R.layout.activity_viewers);
      sKeys.put("layout/activity_alert_detail_chat_0", R.layout.activity_alert_detail_chat);
      // Last of the 150 entries. It has to match index 150 in layoutIdToIndex and the tag checked
      // by case 150 of createBindingGroupThree.
      sKeys.put("layout/activity_alert_running_info_0", R.layout.activity_alert_running_info);
    }
  }
}
