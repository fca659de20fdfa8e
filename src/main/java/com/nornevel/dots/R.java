package com.nornevel.dots;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        public static final int mapType=0x7f010002;
        public static final int cameraBearing=0x7f010003;
        public static final int cameraTargetLat=0x7f010004;
        public static final int cameraTargetLng=0x7f010005;
        public static final int cameraTilt=0x7f010006;
        public static final int cameraZoom=0x7f010007;
        public static final int uiCompass=0x7f010008;
        public static final int uiRotateGestures=0x7f010009;
        public static final int uiScrollGestures=0x7f01000a;
        public static final int uiTiltGestures=0x7f01000b;
        public static final int uiZoomControls=0x7f01000c;
        public static final int uiZoomGestures=0x7f01000d;
        public static final int useViewLifecycle=0x7f01000e;
        public static final int zOrderOnTop=0x7f01000f;
        public static final int buttonBarButtonStyle=0x7f010011;
        public static final int buttonBarStyle=0x7f010010;
    }
    public static final class color {
        public static final int black_overlay=0x7f05000a;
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
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int domain_label_font_size=0x7f080004;
        public static final int domain_tick_label_font_size=0x7f080007;
        public static final int headerPadding=0x7f080009;
        public static final int legend_text_font_size=0x7f080008;
        public static final int listCheckbox=0x7f080013;
        public static final int listIconImage=0x7f080012;
        public static final int listTextSize=0x7f080011;
        public static final int pie_segment_label_font_size=0x7f080002;
        public static final int range_label_font_size=0x7f080005;
        public static final int range_tick_label_font_size=0x7f080006;
        public static final int textSize10=0x7f08000a;
        public static final int textSize14=0x7f08000b;
        public static final int textSize18=0x7f08000c;
        public static final int textSize20=0x7f08000d;
        public static final int textSize24=0x7f08000e;
        public static final int textSize32=0x7f08000f;
        public static final int textSize40=0x7f080010;
        public static final int title_font_size=0x7f080003;
    }
    public static final class drawable {
        public static final int border=0x7f020000;
        public static final int common_signin_btn_icon_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020004;
        public static final int common_signin_btn_icon_disabled_light=0x7f020005;
        public static final int common_signin_btn_icon_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_light=0x7f020008;
        public static final int common_signin_btn_icon_normal_dark=0x7f020009;
        public static final int common_signin_btn_icon_normal_light=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000c;
        public static final int common_signin_btn_text_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020010;
        public static final int common_signin_btn_text_disabled_light=0x7f020011;
        public static final int common_signin_btn_text_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_focus_light=0x7f020013;
        public static final int common_signin_btn_text_light=0x7f020014;
        public static final int common_signin_btn_text_normal_dark=0x7f020015;
        public static final int common_signin_btn_text_normal_light=0x7f020016;
        public static final int common_signin_btn_text_pressed_dark=0x7f020017;
        public static final int common_signin_btn_text_pressed_light=0x7f020018;
        public static final int component__defaultlistelement=0x7f020019;
        public static final int corners_5=0x7f02001a;
        public static final int gradient_blue=0x7f02001b;
        public static final int gradient_gray=0x7f02001c;
        public static final int ic_action_refresh=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int ic_plusone_medium_off_client=0x7f02001f;
        public static final int ic_plusone_small_off_client=0x7f020020;
        public static final int ic_plusone_standard_off_client=0x7f020021;
        public static final int ic_plusone_tall_off_client=0x7f020022;
        public static final int icon=0x7f020023;
    }
    public static final class id {
        public static final int adFragment=0x7f0a0008;
        public static final int adView=0x7f0a000c;
        public static final int circles_list=0x7f0a0012;
        public static final int circles_title=0x7f0a0011;
        public static final int container=0x7f0a0005;
        public static final int content=0x7f0a0015;
        public static final int display_name=0x7f0a0009;
        public static final int fragmentContainer=0x7f0a0007;
        public static final int header=0x7f0a0014;
        public static final int headerButtonListComponent_list=0x7f0a000b;
        public static final int headerButtonListComponent_title=0x7f0a000a;
        public static final int hybrid=0x7f0a0000;
        public static final int kulaFragment=0x7f0a0006;
        public static final int none=0x7f0a0001;
        public static final int normal=0x7f0a0002;
        public static final int revoke_access_button=0x7f0a000f;
        public static final int satellite=0x7f0a0003;
        public static final int sign_in_button=0x7f0a000d;
        public static final int sign_in_status=0x7f0a0010;
        public static final int sign_out_button=0x7f0a000e;
        public static final int terrain=0x7f0a0004;
        public static final int widowform_root=0x7f0a0013;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_robinsongame=0x7f030000;
        public static final int circle_member=0x7f030001;
        public static final int component_headerbuttonlist=0x7f030002;
        public static final int fragment_ad_banner=0x7f030003;
        public static final int main_activity=0x7f030004;
        public static final int popup_window_form=0x7f030005;
        public static final int window_form=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f06001b;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int com_crashlytics_android_build_id=0x7f06001a;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int dummy_button=0x7f06001c;
        public static final int dummy_content=0x7f06001d;
        public static final int google_plus_client_id=0x7f06001e;
        public static final int banner_ad_unit_id=0x7f06001f;
        public static final int circles_title=0x7f060020;
        public static final int sign_out_button_name=0x7f060021;
        public static final int revoke_access_button_name=0x7f060022;
        public static final int status_sign_in_required=0x7f060023;
        public static final int status_sign_in_error=0x7f060024;
        public static final int status_loading=0x7f060025;
        public static final int status_signing_in=0x7f060026;
        public static final int status_signed_out=0x7f060027;
        public static final int status_revoke_access=0x7f060028;
        public static final int status_revoke_access_error=0x7f060029;
        public static final int signed_in_as=0x7f06002a;
        public static final int unknown_person=0x7f06002b;
        public static final int play_services_error=0x7f06002c;
        public static final int close=0x7f06002d;
        public static final int profile_picture=0x7f06002e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f09000b;
        public static final int AppTheme=0x7f09000c;
        public static final int ButtonBar=0x7f090002;
        public static final int ButtonBarButton=0x7f090003;
        public static final int FullscreenTheme=0x7f09000d;
        public static final int LightTheme=0x7f090000;
        public static final int PopupWindowFormAnimationStyle=0x7f090001;
        public static final int detailsRow=0x7f090006;
        public static final int header=0x7f090005;
        public static final int lineSeparator=0x7f090007;
        public static final int lineSeparatorLight=0x7f090009;
        public static final int textColorGrayLight=0x7f090008;
        public static final int textHeader=0x7f090004;
        public static final int widowform_background=0x7f09000a;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001
        };
        public static final int[] ButtonBarContainerTheme = {
            0x7f010010, 0x7f010011
        };
        public static final int[] MapAttrs = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#adSize}
           attribute's value can be found in the {@link #AdsAttrs} array.
           @attr name com.nornevel.dots:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#adUnitId}
           attribute's value can be found in the {@link #AdsAttrs} array.
           @attr name com.nornevel.dots:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 1;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#buttonBarButtonStyle}
           attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
           @attr name com.nornevel.dots:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#buttonBarStyle}
           attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
           @attr name com.nornevel.dots:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#cameraBearing}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#cameraTargetLat}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#cameraTargetLng}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#cameraTilt}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#cameraZoom}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#mapType}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiCompass}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiRotateGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiScrollGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiTiltGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiZoomControls}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#uiZoomGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#useViewLifecycle}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
           <p>This symbol is the offset where the {@link com.nornevel.dots.R.attr#zOrderOnTop}
           attribute's value can be found in the {@link #MapAttrs} array.
           @attr name com.nornevel.dots:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
