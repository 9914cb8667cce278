package com.zenvera.lastdrink;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000b;
        public static final int common_signin_btn_text_light=0x7f05000c;
        public static final int pressed_last_drink=0x7f05000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int form_bottom_padding=0x7f070002;
    }
    public static final class drawable {
        public static final int ab_background_textured_last_drink=0x7f020000;
        public static final int ab_bottom_solid_last_drink=0x7f020001;
        public static final int ab_solid_last_drink=0x7f020002;
        public static final int ab_stacked_solid_last_drink=0x7f020003;
        public static final int ab_texture_tile_last_drink=0x7f020004;
        public static final int ab_transparent_last_drink=0x7f020005;
        public static final int activated_background_holo_dark=0x7f020006;
        public static final int btn_cab_done_default_last_drink=0x7f020007;
        public static final int btn_cab_done_focused_last_drink=0x7f020008;
        public static final int btn_cab_done_last_drink=0x7f020009;
        public static final int btn_cab_done_pressed_last_drink=0x7f02000a;
        public static final int btn_check_holo_dark=0x7f02000b;
        public static final int btn_check_off_disabled_focused_holo_dark=0x7f02000c;
        public static final int btn_check_off_disabled_holo_dark=0x7f02000d;
        public static final int btn_check_off_focused_holo_dark=0x7f02000e;
        public static final int btn_check_off_holo_dark=0x7f02000f;
        public static final int btn_check_off_pressed_holo_dark=0x7f020010;
        public static final int btn_check_on_disabled_focused_holo_dark=0x7f020011;
        public static final int btn_check_on_disabled_holo_dark=0x7f020012;
        public static final int btn_check_on_focused_holo_dark=0x7f020013;
        public static final int btn_check_on_holo_dark=0x7f020014;
        public static final int btn_check_on_pressed_holo_dark=0x7f020015;
        public static final int btn_default_disabled_focused_holo_dark=0x7f020016;
        public static final int btn_default_disabled_holo_dark=0x7f020017;
        public static final int btn_default_focused_holo_dark=0x7f020018;
        public static final int btn_default_holo_dark=0x7f020019;
        public static final int btn_default_normal_holo_dark=0x7f02001a;
        public static final int btn_default_pressed_holo_dark=0x7f02001b;
        public static final int btn_radio_holo_dark=0x7f02001c;
        public static final int btn_radio_off_disabled_focused_holo_dark=0x7f02001d;
        public static final int btn_radio_off_disabled_holo_dark=0x7f02001e;
        public static final int btn_radio_off_focused_holo_dark=0x7f02001f;
        public static final int btn_radio_off_holo_dark=0x7f020020;
        public static final int btn_radio_off_pressed_holo_dark=0x7f020021;
        public static final int btn_radio_on_disabled_focused_holo_dark=0x7f020022;
        public static final int btn_radio_on_disabled_holo_dark=0x7f020023;
        public static final int btn_radio_on_focused_holo_dark=0x7f020024;
        public static final int btn_radio_on_holo_dark=0x7f020025;
        public static final int btn_radio_on_pressed_holo_dark=0x7f020026;
        public static final int btn_toggle_holo_dark=0x7f020027;
        public static final int btn_toggle_off_disabled_focused_holo_dark=0x7f020028;
        public static final int btn_toggle_off_disabled_holo_dark=0x7f020029;
        public static final int btn_toggle_off_focused_holo_dark=0x7f02002a;
        public static final int btn_toggle_off_normal_holo_dark=0x7f02002b;
        public static final int btn_toggle_off_pressed_holo_dark=0x7f02002c;
        public static final int btn_toggle_on_disabled_focused_holo_dark=0x7f02002d;
        public static final int btn_toggle_on_disabled_holo_dark=0x7f02002e;
        public static final int btn_toggle_on_focused_holo_dark=0x7f02002f;
        public static final int btn_toggle_on_normal_holo_dark=0x7f020030;
        public static final int btn_toggle_on_pressed_holo_dark=0x7f020031;
        public static final int cab_background_bottom_last_drink=0x7f020032;
        public static final int cab_background_top_last_drink=0x7f020033;
        public static final int common_signin_btn_icon_dark=0x7f020034;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020035;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020036;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020037;
        public static final int common_signin_btn_icon_disabled_light=0x7f020038;
        public static final int common_signin_btn_icon_focus_dark=0x7f020039;
        public static final int common_signin_btn_icon_focus_light=0x7f02003a;
        public static final int common_signin_btn_icon_light=0x7f02003b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003c;
        public static final int common_signin_btn_icon_normal_light=0x7f02003d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02003e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02003f;
        public static final int common_signin_btn_text_dark=0x7f020040;
        public static final int common_signin_btn_text_disabled_dark=0x7f020041;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020042;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020043;
        public static final int common_signin_btn_text_disabled_light=0x7f020044;
        public static final int common_signin_btn_text_focus_dark=0x7f020045;
        public static final int common_signin_btn_text_focus_light=0x7f020046;
        public static final int common_signin_btn_text_light=0x7f020047;
        public static final int common_signin_btn_text_normal_dark=0x7f020048;
        public static final int common_signin_btn_text_normal_light=0x7f020049;
        public static final int common_signin_btn_text_pressed_dark=0x7f02004a;
        public static final int common_signin_btn_text_pressed_light=0x7f02004b;
        public static final int edit_text_holo_dark=0x7f02004c;
        public static final int ic_launcher=0x7f02004d;
        public static final int ic_menu_add=0x7f02004e;
        public static final int ic_menu_admin=0x7f02004f;
        public static final int ic_menu_delete=0x7f020050;
        public static final int ic_menu_edit=0x7f020051;
        public static final int ic_menu_ok=0x7f020052;
        public static final int ic_menu_pin=0x7f020053;
        public static final int ic_menu_refresh=0x7f020054;
        public static final int ic_menu_unpin=0x7f020055;
        public static final int item_background_holo_dark=0x7f020056;
        public static final int list_activated_holo=0x7f020057;
        public static final int list_focused_holo=0x7f020058;
        public static final int list_focused_last_drink=0x7f020059;
        public static final int list_longpressed_holo=0x7f02005a;
        public static final int list_pressed_holo_dark=0x7f02005b;
        public static final int list_selector_background_transition_holo_dark=0x7f02005c;
        public static final int list_selector_disabled_holo_dark=0x7f02005d;
        public static final int list_selector_holo_dark=0x7f02005e;
        public static final int menu_dropdown_panel_last_drink=0x7f02005f;
        public static final int pressed_background_last_drink=0x7f020060;
        public static final int progress=0x7f020061;
        public static final int progress_bg_holo_dark=0x7f020062;
        public static final int progress_bg_last_drink=0x7f020063;
        public static final int progress_horizontal_holo_dark=0x7f020064;
        public static final int progress_horizontal_last_drink=0x7f020065;
        public static final int progress_indeterminate_horizontal_holo_dark=0x7f020066;
        public static final int progress_primary_holo_dark=0x7f020067;
        public static final int progress_primary_last_drink=0x7f020068;
        public static final int progress_secondary_holo_dark=0x7f020069;
        public static final int progress_secondary_last_drink=0x7f02006a;
        public static final int progressbar_indeterminate_holo1=0x7f02006b;
        public static final int progressbar_indeterminate_holo2=0x7f02006c;
        public static final int progressbar_indeterminate_holo3=0x7f02006d;
        public static final int progressbar_indeterminate_holo4=0x7f02006e;
        public static final int progressbar_indeterminate_holo5=0x7f02006f;
        public static final int progressbar_indeterminate_holo6=0x7f020070;
        public static final int progressbar_indeterminate_holo7=0x7f020071;
        public static final int progressbar_indeterminate_holo8=0x7f020072;
        public static final int selectable_background_last_drink=0x7f020073;
        public static final int spinner_ab_default_last_drink=0x7f020074;
        public static final int spinner_ab_disabled_last_drink=0x7f020075;
        public static final int spinner_ab_focused_last_drink=0x7f020076;
        public static final int spinner_ab_pressed_last_drink=0x7f020077;
        public static final int spinner_background_ab_last_drink=0x7f020078;
        public static final int tab_indicator_ab_last_drink=0x7f020079;
        public static final int tab_selected_focused_last_drink=0x7f02007a;
        public static final int tab_selected_last_drink=0x7f02007b;
        public static final int tab_selected_pressed_last_drink=0x7f02007c;
        public static final int tab_unselected_focused_last_drink=0x7f02007d;
        public static final int tab_unselected_last_drink=0x7f02007e;
        public static final int tab_unselected_pressed_last_drink=0x7f02007f;
        public static final int textfield_activated_holo_dark=0x7f020080;
        public static final int textfield_default_holo_dark=0x7f020081;
        public static final int textfield_disabled_focused_holo_dark=0x7f020082;
        public static final int textfield_disabled_holo_dark=0x7f020083;
        public static final int textfield_focused_holo_dark=0x7f020084;
    }
    public static final class id {
        public static final int action_add=0x7f06001d;
        public static final int action_admin=0x7f060024;
        public static final int action_delete=0x7f060021;
        public static final int action_edit=0x7f060020;
        public static final int action_logout=0x7f06001e;
        public static final int action_ok=0x7f060023;
        public static final int action_pin=0x7f06001f;
        public static final int action_unpin=0x7f060022;
        public static final int address=0x7f060011;
        public static final int barName=0x7f060010;
        public static final int city=0x7f060012;
        public static final int container=0x7f06001c;
        public static final int dateBtn=0x7f06000d;
        public static final int deadline=0x7f06000f;
        public static final int empty=0x7f06001a;
        public static final int geoBtn=0x7f060016;
        public static final int geoLayout=0x7f06000b;
        public static final int gradient=0x7f06001b;
        public static final int hybrid=0x7f060004;
        public static final int list=0x7f060019;
        public static final int loginBtn=0x7f060017;
        public static final int map=0x7f060013;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int ok=0x7f06000c;
        public static final int oldPrice=0x7f06000a;
        public static final int password=0x7f060015;
        public static final int price=0x7f060009;
        public static final int progressBarHeader=0x7f060005;
        public static final int publishBtn=0x7f06000e;
        public static final int registerBtn=0x7f060018;
        public static final int satellite=0x7f060002;
        public static final int terrain=0x7f060003;
        public static final int text=0x7f060008;
        public static final int textView1=0x7f060006;
        public static final int title=0x7f060007;
        public static final int user=0x7f060014;
    }
    public static final class layout {
        public static final int ab_custom_view=0x7f030000;
        public static final int activity_add_offer=0x7f030001;
        public static final int activity_detail=0x7f030002;
        public static final int activity_geo=0x7f030003;
        public static final int activity_login=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int offer_list_item=0x7f030006;
    }
    public static final class menu {
        public static final int admin=0x7f090000;
        public static final int detail=0x7f090001;
        public static final int detail_admin=0x7f090002;
        public static final int detail_pinned=0x7f090003;
        public static final int geo=0x7f090004;
        public static final int main=0x7f090005;
    }
    public static final class string {
        public static final int action_settings=0x7f040017;
        public static final int add_offer=0x7f040023;
        public static final int add_offer_text=0x7f040034;
        public static final int address=0x7f04002e;
        public static final int admin=0x7f040022;
        public static final int app_name=0x7f040016;
        public static final int auth_client_availability_notification_title=0x7f040010;
        public static final int auth_client_play_services_err_notification_msg=0x7f040011;
        public static final int auth_client_requested_by_msg=0x7f040012;
        public static final int barName=0x7f04002d;
        public static final int city=0x7f04002f;
        public static final int com_crashlytics_android_build_id=0x7f040000;
        public static final int common_google_play_services_enable_button=0x7f040007;
        public static final int common_google_play_services_enable_text=0x7f040006;
        public static final int common_google_play_services_enable_title=0x7f040005;
        public static final int common_google_play_services_install_button=0x7f040004;
        public static final int common_google_play_services_install_text_phone=0x7f040002;
        public static final int common_google_play_services_install_text_tablet=0x7f040003;
        public static final int common_google_play_services_install_title=0x7f040001;
        public static final int common_google_play_services_unknown_issue=0x7f04000a;
        public static final int common_google_play_services_unsupported_text=0x7f04000c;
        public static final int common_google_play_services_unsupported_title=0x7f04000b;
        public static final int common_google_play_services_update_button=0x7f04000d;
        public static final int common_google_play_services_update_text=0x7f040009;
        public static final int common_google_play_services_update_title=0x7f040008;
        public static final int common_signin_button_text=0x7f04000e;
        public static final int common_signin_button_text_long=0x7f04000f;
        public static final int delete_error=0x7f04001d;
        public static final int delete_offer=0x7f040026;
        public static final int edit_offer=0x7f040025;
        public static final int empty=0x7f040027;
        public static final int geolocalize=0x7f040030;
        public static final int hello_world=0x7f040018;
        public static final int how_arrive=0x7f040040;
        public static final int invalid_number_error=0x7f04001f;
        public static final int location_client_ulr_inactive_age_under_13=0x7f040013;
        public static final int location_client_ulr_inactive_age_unknown=0x7f040014;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f040015;
        public static final int login=0x7f040029;
        public static final int load_error=0x7f040042;
        public static final int login_error=0x7f04001b;
        public static final int login_text=0x7f040028;
        public static final int logout=0x7f040024;
        public static final int manual_position=0x7f040032;
        public static final int map_instructions=0x7f040031;
        public static final int missing_fields=0x7f040019;
        public static final int modify_error=0x7f04001e;
        public static final int my_offers=0x7f040021;
        public static final int offer_deadline=0x7f040039;
        public static final int offer_old_price=0x7f040038;
        public static final int offer_price=0x7f040037;
        public static final int offer_publish=0x7f04003a;
        public static final int offer_publishing_error=0x7f04001c;
        public static final int offer_text=0x7f040036;
        public static final int offer_title=0x7f040035;
        public static final int offer_update=0x7f04003b;
        public static final int offer_update_text=0x7f04003c;
        public static final int offers=0x7f040020;
        public static final int parse_server=0x7f040041;
        public static final int password=0x7f04002c;
        public static final int register=0x7f04002a;
        public static final int register_error=0x7f04001a;
        public static final int removed=0x7f04003f;
        public static final int save_offer=0x7f04003d;
        public static final int saved=0x7f04003e;
        public static final int select_position=0x7f040033;
        public static final int user=0x7f04002b;
    }
    public static final class style {
        public static final int ActionBarTabStyle_Last_drink=0x7f08000e;
        public static final int ActionBar_Solid_Last_drink=0x7f08000a;
        public static final int ActionBar_Transparent_Last_drink=0x7f08000b;
        public static final int ActionButton_CloseMode_Last_drink=0x7f080011;
        public static final int Buttonlast_drink=0x7f080003;
        public static final int CheckBoxlast_drink=0x7f080001;
        public static final int DropDownListView_Last_drink=0x7f08000d;
        public static final int DropDownNav_Last_drink=0x7f08000f;
        public static final int EditTextlast_drink=0x7f080000;
        public static final int ImageButtonlast_drink=0x7f080004;
        public static final int ListViewlast_drink=0x7f080007;
        public static final int ListViewlast_drink_White=0x7f080008;
        public static final int PopupMenu_Last_drink=0x7f08000c;
        public static final int ProgressBar_Last_drink=0x7f080010;
        public static final int ProgressBarlast_drink=0x7f080005;
        public static final int RadioButtonlast_drink=0x7f080002;
        public static final int SpinnerItemlast_drink=0x7f080009;
        public static final int Theme_Last_drink=0x7f080013;
        public static final int Theme_Last_drink_Widget=0x7f080012;
        public static final int Togglelast_drink=0x7f080006;
    }
    public static final class styleable {
        /**  Attributes that can be used with a Map.
         */
        public static final int[] MapAttrs={
    		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
    		0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
    		0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
    		0x7f01000c, 0x7f01000d
    	};
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#cameraBearing}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_cameraBearing=1;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#cameraTargetLat}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_cameraTargetLat=2;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#cameraTargetLng}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_cameraTargetLng=3;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#cameraTilt}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_cameraTilt=4;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#cameraZoom}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_cameraZoom=5;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#mapType}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_mapType=0;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiCompass}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiCompass=6;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiRotateGestures}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiRotateGestures=7;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiScrollGestures}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiScrollGestures=8;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiTiltGestures}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiTiltGestures=9;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiZoomControls}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiZoomControls=10;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#uiZoomGestures}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_uiZoomGestures=11;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#useViewLifecycle}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_useViewLifecycle=12;
        /**  <p>This symbol is the offset where the {@link com.zenvera.lastdrink.R.attr#zOrderOnTop}
    	  attribute's value can be found in the {@link #MapAttrs} array.
    	 */
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
