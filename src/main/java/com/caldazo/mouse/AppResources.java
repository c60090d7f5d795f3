/*
 * Holds fixed int identifiers in six public static nested classes: ViewIds, StyleRes, StringRes,
 * ColorRes, DrawableRes and LayoutRes. Their fields are only ever read, never set, so there is no
 * shared state and no order of calls to keep. Each field is a static final int given a literal,
 * which makes it a Java constant variable: other classes copy the number in when they are built,
 * so a value edited here reaches them only once they are rebuilt too. The six classes use six
 * ranges of numbers that do not meet, so a value from one class never equals a value from another.
 * Every value is positive, and the largest, 2131493113, is 15990534 below Integer.MAX_VALUE, so
 * adding any two of them overflows int.
 */
package com.caldazo.mouse;

/**
 * The annotation covers the enclosing class and every declaration nested in it. Without it, a tool
 * checking for unused members could flag each constant among the 999 fields below that no code
 * reads.
 */
@SuppressWarnings("unused")
public final class AppResources {

    /**
     * ViewIds has 250 constants with values from 2131492864 to 2131493113, a span of exactly 250
     * numbers. They are declared in name order, not value order, so code must name each constant
     * and cannot step from one to the next by adding 1. Several names here also appear in other
     * nested classes with unrelated values, so a reference has to be qualified by its nested class
     * to pick the intended number.
     */
    public static final class ViewIds {
        /**
         * Here the name order and the value order part ways. about_title, about_version_code and
         * about_version_title hold 2131493050, 2131493052 and 2131493051, so the second and third
         * are swapped when sorted by value.
         */
        public static final int about_title = 2131493050;
        public static final int about_version_code = 2131493052;
        public static final int about_version_title = 2131493051;
        public static final int action_bar = 2131492942;
        /**
         * action_bar_activity_content, at 2131492864, is the lowest value in ViewIds, even though
         * it is the fifth one declared.
         */
        public static final int action_bar_activity_content = 2131492864;
        public static final int action_bar_container = 2131492941;
        public static final int action_bar_root = 2131492937;
        public static final int action_bar_spinner = 2131492865;
        public static final int action_bar_subtitle = 2131492914;
        public static final int action_bar_title = 2131492913;
        public static final int action_context_bar = 2131492943;
        public static final int action_menu_divider = 2131492866;
        public static final int action_menu_presenter = 2131492867;
        public static final int action_mode_bar = 2131492939;
        public static final int action_mode_bar_stub = 2131492938;
        public static final int action_mode_close_button = 2131492915;
        public static final int activity_chooser_view_content = 2131492916;
        /**
         * add_contact here is 2131493030, while DrawableRes.add_contact is 2130837569. add_number
         * also differs from DrawableRes.add_number, 2131493029 against 2130837570. If both classes
         * were statically imported, the bare names would be ambiguous and would not compile.
         */
        public static final int add_contact = 2131493030;
        public static final int add_number = 2131493029;
        /**
         * alertTitle (2131492926) and alert_title (2131492872, declared just below) are two
         * separate constants whose names differ only by case and an underscore. Both are plain
         * int, so mixing them up compiles without complaint but yields a different number.
         */
        public static final int alertTitle = 2131492926;
        public static final int alert_button_negative = 2131492868;
        public static final int alert_button_never = 2131492869;
        public static final int alert_button_positive = 2131492870;
        public static final int alert_content = 2131492871;
        public static final int alert_title = 2131492872;
        public static final int always = 2131492900;
        /**
         * avatar (2131492958) and avatar_mask (2131492959) are adjacent values.
         * DrawableRes.avatar_mask also exists, with 2130837572, so the name avatar_mask alone does
         * not say which number is meant.
         */
        public static final int avatar = 2131492958;
        public static final int avatar_mask = 2131492959;
        public static final int back_container = 2131493038;
        public static final int beginning = 2131492897;
        /**
         * black_group, black_icon and black_switch run from 2131493089 to 2131493091, rising in
         * step with their names, and sit right after the white_ trio at 2131493086 to 2131493088.
         */
        public static final int black_group = 2131493089;
        public static final int black_icon = 2131493090;
        public static final int black_switch = 2131493091;
        /**
         * blacklist_check, blacklist_desc and blacklist_icon hold 2131492986, 2131492985 and
         * 2131492984, so their values fall as their names rise. This is another case where the
         * value order cannot be read from the names.
         */
        public static final int blacklist_check = 2131492986;
        public static final int blacklist_desc = 2131492985;
        public static final int blacklist_icon = 2131492984;
        public static final int buttonPanel = 2131492932;
        public static final int button_back = 2131493028;
        public static final int call_day = 2131492957;
        public static final int call_direction = 2131492965;
        public static final int call_duration = 2131492964;
        public static final int call_label = 2131492970;
        public static final int call_time = 2131492967;
        public static final int center_container = 2131493002;
        public static final int checkbox = 2131492934;
        public static final int click_mask = 2131492963;
        public static final int collapseActionView = 2131492901;
        public static final int contact_content = 2131493065;
        public static final int contact_name = 2131492966;
        public static final int contact_number = 2131492968;
        public static final int contact_title = 2131493064;
        public static final int contentPanel = 2131492927;
        public static final int content_container = 2131492962;
        public static final int content_id = 2131493078;
        public static final int custom = 2131492931;
        public static final int customPanel = 2131492930;
        public static final int decor_content_parent = 2131492940;
        public static final int default_activity_button = 2131492919;
        public static final int delete_content = 2131493058;
        public static final int delete_switch = 2131493059;
        public static final int delete_title = 2131493057;
        public static final int dialog = 2131492905;
        public static final int disableHome = 2131492890;
        public static final int dropdown = 2131492906;
        public static final int edit_query = 2131492944;
        /**
         * empty_container, empty_icon and empty_text take 2131492995 to 2131492997, directly after
         * recycler_view at 2131492994, although recycler_view is declared much further down.
         */
        public static final int empty_container = 2131492995;
        public static final int empty_icon = 2131492996;
        public static final int empty_text = 2131492997;
        public static final int end = 2131492898;
        public static final int expand_activities_button = 2131492917;
        public static final int expanded_menu = 2131492933;
        public static final int gain_title = 2131493062;
        public static final int go = 2131493054;
        public static final int header = 2131492993;
        public static final int header_container = 2131492992;
        /**
         * home is 2131492873, separate from homeAsUp (2131492891) and social_home (2131493003). A
         * text search for home also finds DrawableRes.social_home, so match the whole name.
         */
        public static final int home = 2131492873;
        public static final int homeAsUp = 2131492891;
        public static final int icon = 2131492921;
        public static final int icon_call = 2131492974;
        public static final int icon_clean = 2131493044;
        public static final int icon_delete = 2131492976;
        public static final int icon_go = 2131493048;
        public static final int icon_logo = 2131493020;
        public static final int icon_note = 2131492975;
        public static final int icon_search = 2131493043;
        public static final int icon_share = 2131492977;
        public static final int icon_star = 2131492973;
        public static final int ifRoom = 2131492902;
        public static final int image = 2131492918;
        public static final int input_button_negative = 2131492874;
        public static final int input_button_positive = 2131492875;
        public static final int input_edit = 2131492876;
        public static final int input_title = 2131492877;
        public static final int item_check = 2131492972;
        public static final int label_container = 2131492969;
        public static final int left_container = 2131493001;
        public static final int listMode = 2131492887;
        public static final int list_item = 2131492920;
        public static final int loading_view = 2131492971;
        public static final int logo_container = 2131493040;
        public static final int marvel_tab = 2131493021;
        /**
         * menu_delete (2131493036) shares its name with DrawableRes.menu_delete (2130837599).
         * menu_share (2131493035) and menu_star (2131493034) below likewise share names with
         * DrawableRes entries 2130837606 and 2130837607.
         */
        public static final int menu_delete = 2131493036;
        public static final int menu_edit_back = 2131493032;
        public static final int menu_edit_container = 2131493031;
        public static final int menu_feedback = 2131493046;
        public static final int menu_logo = 2131493041;
        public static final int menu_search_back = 2131493039;
        public static final int menu_search_container = 2131493037;
        public static final int menu_select = 2131493033;
        public static final int menu_setting = 2131493045;
        public static final int menu_share = 2131493035;
        public static final int menu_star = 2131493034;
        public static final int method_container = 2131493012;
        public static final int middle = 2131492899;
        /**
         * mp3_container, mp3_title and mp3_radio hold 2131493013, 2131493014 and 2131493015, which
         * is not their declaration order. The wav_ trio further down follows the same pattern
         * three numbers higher, from wav_container at 2131493016 to wav_radio at 2131493018.
         */
        public static final int mp3_container = 2131493013;
        public static final int mp3_radio = 2131493015;
        public static final int mp3_title = 2131493014;
        public static final int multiply = 2131492908;
        public static final int never = 2131492903;
        public static final int none = 2131492892;
        public static final int normal = 2131492888;
        public static final int normal_check = 2131492980;
        public static final int normal_desc = 2131492979;
        /**
         * normal_group (2131493084) and normal_switch (2131493085) sit next to white_group at
         * 2131493086, far from normal_icon, normal_desc and normal_check at 2131492978 to
         * 2131492980. Names that look like one family need not share a block of values.
         */
        public static final int normal_group = 2131493084;
        public static final int normal_icon = 2131492978;
        public static final int normal_switch = 2131493085;
        /**
         * notify_complete (2131493067) and notify_ongoing (2131493068, below) also exist in
         * LayoutRes, as 2130968633 and 2130968634. Each pair differs by 524434, so mixing up the
         * two classes gives a number from the wrong range.
         */
        public static final int notify_complete = 2131493067;
        public static final int notify_container = 2131493047;
        public static final int notify_ongoing = 2131493068;
        public static final int notify_title = 2131493066;
        public static final int notify_toast = 2131493069;
        public static final int parentPanel = 2131492923;
        public static final int path_content = 2131493071;
        public static final int path_title = 2131493070;
        public static final int pie_container = 2131493019;
        public static final int play = 2131492990;
        public static final int progress_circular = 2131492878;
        public static final int progress_horizontal = 2131492879;
        /**
         * total_time, time_divider, progress_time, play and seekbar hold 2131492987 to 2131492991,
         * in that order by value, though name order scatters them through the class.
         */
        public static final int progress_time = 2131492989;
        public static final int radio = 2131492936;
        public static final int rate_content = 2131493074;
        public static final int rate_go = 2131493076;
        public static final int rate_star = 2131493075;
        public static final int rate_title = 2131493073;
        /**
         * recorder_summary, recorder_play, recorder_action and recorder_group form a run from
         * 2131493023 to 2131493026. recorder_item, recorder_title and recorder_mode lie higher, at
         * 2131493077, 2131493080 and 2131493083.
         */
        public static final int recorder_action = 2131493025;
        public static final int recorder_group = 2131493026;
        public static final int recorder_item = 2131493077;
        public static final int recorder_mode = 2131493083;
        public static final int recorder_play = 2131493024;
        public static final int recorder_summary = 2131493023;
        public static final int recorder_title = 2131493080;
        public static final int recycler_view = 2131492994;
        public static final int right_container = 2131493004;
        public static final int screen = 2131492909;
        public static final int scrollView = 2131492928;
        public static final int search_badge = 2131492946;
        public static final int search_bar = 2131492945;
        public static final int search_button = 2131492947;
        public static final int search_close_btn = 2131492952;
        public static final int search_container = 2131493042;
        public static final int search_edit_frame = 2131492948;
        public static final int search_go_btn = 2131492954;
        public static final int search_mag_icon = 2131492949;
        public static final int search_plate = 2131492950;
        public static final int search_src_text = 2131492951;
        public static final int search_voice_btn = 2131492955;
        public static final int seekbar = 2131492991;
        public static final int select_dialog_listview = 2131492956;
        public static final int select_mask = 2131492961;
        public static final int setting_about = 2131493049;
        public static final int setting_apps = 2131493053;
        public static final int setting_black = 2131493055;
        public static final int setting_contact = 2131493063;
        public static final int setting_delete = 2131493056;
        public static final int setting_format = 2131493060;
        public static final int setting_gain = 2131493061;
        public static final int setting_rate = 2131493072;
        public static final int setting_speaker = 2131493092;
        public static final int setting_theme = 2131493095;
        /**
         * setting_upgrade_container (2131493104) is declared after setting_upgrade (2131493105)
         * but holds the value one below it.
         */
        public static final int setting_upgrade = 2131493105;
        public static final int setting_upgrade_container = 2131493104;
        public static final int setting_volume = 2131493108;
        public static final int setting_white = 2131493111;
        public static final int shortcut = 2131492935;
        public static final int showCustom = 2131492893;
        public static final int showHome = 2131492894;
        public static final int showTitle = 2131492895;
        /**
         * social_email, social_facebook, social_gplus, social_home, social_qq, social_twitter and
         * social_youtube each share a name with a DrawableRes constant, whose values are
         * 2130837615 to 2130837621. The numbers here are unrelated to those.
         */
        public static final int social_email = 2131493005;
        public static final int social_facebook = 2131493009;
        public static final int social_gplus = 2131493010;
        public static final int social_home = 2131493003;
        public static final int social_qq = 2131493007;
        public static final int social_twitter = 2131493008;
        public static final int social_wechat = 2131493006;
        public static final int social_youtube = 2131493011;
        public static final int speaker_check = 2131493094;
        public static final int speaker_title = 2131493093;
        public static final int split_action_bar = 2131492880;
        public static final int src_atop = 2131492910;
        public static final int src_in = 2131492911;
        public static final int src_over = 2131492912;
        public static final int star_container = 2131492960;
        public static final int status_bar_container = 2131492999;
        public static final int style_container = 2131493082;
        public static final int submit_area = 2131492953;
        public static final int swipe_background = 2131492881;
        public static final int swipe_content = 2131492882;
        public static final int swipe_content_bg = 2131492883;
        public static final int swipe_layout = 2131493027;
        public static final int switch_container = 2131493079;
        public static final int switch_recorder = 2131493081;
        public static final int tabMode = 2131492889;
        public static final int tab_icon = 2131492884;
        public static final int tab_title = 2131492885;
        public static final int textSpacerNoButtons = 2131492929;
        /**
         * text_title here (2131493103) and StyleRes.text_title (2131231021) are unrelated numbers.
         * With both classes statically imported, the bare name text_title would not compile.
         */
        public static final int text_title = 2131493103;
        /**
         * theme_red, theme_green, theme_blue, theme_black and theme_cyan hold 2131493098 to
         * 2131493102 in that order, which is neither their declaration order nor alphabetical
         * order. theme_title (2131493096) and theme_description (2131493097) sit just below them.
         */
        public static final int theme_black = 2131493101;
        public static final int theme_blue = 2131493100;
        public static final int theme_cyan = 2131493102;
        public static final int theme_description = 2131493097;
        public static final int theme_green = 2131493099;
        public static final int theme_red = 2131493098;
        public static final int theme_title = 2131493096;
        public static final int time_divider = 2131492988;
        public static final int title = 2131492922;
        public static final int title_template = 2131492925;
        /**
         * toast_content, at 2131493113, is the highest value in ViewIds and in the whole file, and
         * toast_icon is one below it.
         */
        public static final int toast_content = 2131493113;
        public static final int toast_icon = 2131493112;
        public static final int toolbar = 2131493000;
        public static final int toolbar_container = 2131492998;
        public static final int topPanel = 2131492924;
        public static final int total_time = 2131492987;
        public static final int up = 2131492886;
        public static final int upgrade_content = 2131493107;
        public static final int upgrade_title = 2131493106;
        public static final int useLogo = 2131492896;
        public static final int view_pager = 2131493022;
        public static final int volume_check = 2131493110;
        public static final int volume_title = 2131493109;
        public static final int wav_container = 2131493016;
        public static final int wav_radio = 2131493018;
        public static final int wav_title = 2131493017;
        public static final int white_group = 2131493086;
        public static final int white_icon = 2131493087;
        public static final int white_switch = 2131493088;
        /**
         * whitelist_icon, whitelist_desc and whitelist_check (2131492981 to 2131492983) follow
         * directly after normal_icon, normal_desc and normal_check (2131492978 to 2131492980).
         * They lead into the blacklist_ trio starting at 2131492984.
         */
        public static final int whitelist_check = 2131492983;
        public static final int whitelist_desc = 2131492982;
        public static final int whitelist_icon = 2131492981;
        public static final int withText = 2131492904;
        /**
         * wrap_content closes ViewIds with 2131492907, a low value despite coming last by name,
         * which shows that position gives no hint of value.
         */
        public static final int wrap_content = 2131492907;
    }

    /**
     * StyleRes holds 306 constants from 2131230720 to 2131231025, a span the same size as the
     * count. Names are ordered by character code, where capitals (65 to 90) rank below the
     * underscore (95), which ranks below small letters (97 to 122). That is why every capitalised
     * name here comes before button_grey.
     */
    public static final class StyleRes {
        public static final int AlertDialog_AppCompat = 2131230827;
        public static final int AlertDialog_AppCompat_Light = 2131230828;
        public static final int Animation_AppCompat_Dialog = 2131230829;
        public static final int Animation_AppCompat_DropDownUp = 2131230830;
        public static final int Base_AlertDialog_AppCompat = 2131230831;
        public static final int Base_AlertDialog_AppCompat_Light = 2131230832;
        public static final int Base_Animation_AppCompat_Dialog = 2131230833;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131230834;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2131230836) comes before
         * Base_DialogWindowTitle_AppCompat (2131230835) because, after Title, B (66) ranks below
         * the underscore (95). By value the two are the other way round.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131230836;
        public static final int Base_DialogWindowTitle_AppCompat = 2131230835;
        public static final int Base_TextAppearance_AppCompat = 2131230757;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131230758;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131230759;
        public static final int Base_TextAppearance_AppCompat_Button = 2131230742;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131230760;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131230761;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131230762;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131230763;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131230764;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131230765;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131230723;
        public static final int Base_TextAppearance_AppCompat_Large = 2131230766;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131230724;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230767;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230768;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131230769;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131230725;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131230770;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131230837;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131230771;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131230772;
        public static final int Base_TextAppearance_AppCompat_Small = 2131230773;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131230726;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131230774;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131230727;
        public static final int Base_TextAppearance_AppCompat_Title = 2131230775;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131230728;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230776;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230777;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230778;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230779;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230780;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230781;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230782;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131230838;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230783;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230784;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131230785;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230786;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230839;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230787;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230788;
        public static final int Base_ThemeOverlay_AppCompat = 2131230848;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131230849;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131230850;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131230851;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131230852;
        public static final int Base_Theme_AppCompat = 2131230789;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131230840;
        public static final int Base_Theme_AppCompat_Dialog = 2131230729;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131230721;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131230841;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131230842;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131230843;
        public static final int Base_Theme_AppCompat_Light = 2131230790;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131230844;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131230730;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131230722;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131230845;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131230846;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131230847;
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131230731;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131230732;
        public static final int Base_V21_Theme_AppCompat = 2131230791;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131230792;
        public static final int Base_V21_Theme_AppCompat_Light = 2131230793;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131230794;
        public static final int Base_V7_Theme_AppCompat = 2131230853;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131230854;
        public static final int Base_V7_Theme_AppCompat_Light = 2131230855;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131230856;
        public static final int Base_Widget_AppCompat_ActionBar = 2131230857;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131230858;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131230859;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131230795;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131230796;
        public static final int Base_Widget_AppCompat_ActionButton = 2131230797;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131230798;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131230799;
        public static final int Base_Widget_AppCompat_ActionMode = 2131230860;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131230861;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131230800;
        public static final int Base_Widget_AppCompat_Button = 2131230801;
        public static final int Base_Widget_AppCompat_ButtonBar = 2131230805;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131230863;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131230802;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131230803;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230862;
        public static final int Base_Widget_AppCompat_Button_Small = 2131230804;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131230806;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131230807;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131230864;
        /**
         * Base_Widget_AppCompat_DrawerArrowToggle holds 2131230720, the lowest value in StyleRes.
         * Base_Theme_AppCompat_DialogWhenLarge holds the next, 2131230721, and both are declared
         * far from the top.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131230720;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131230865;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131230808;
        public static final int Base_Widget_AppCompat_EditText = 2131230866;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131230867;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131230868;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131230869;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131230809;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230810;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131230811;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131230812;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131230813;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131230814;
        public static final int Base_Widget_AppCompat_ListView = 2131230815;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131230816;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131230817;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131230818;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131230819;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131230870;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131230733;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131230734;
        public static final int Base_Widget_AppCompat_RatingBar = 2131230820;
        public static final int Base_Widget_AppCompat_SearchView = 2131230871;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131230872;
        public static final int Base_Widget_AppCompat_Spinner = 2131230735;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230821;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131230822;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131230823;
        public static final int Base_Widget_AppCompat_Toolbar = 2131230873;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131230824;
        /**
         * Mouse_Theme and its Black, Blue, Cyan, Green and Red variants take six consecutive
         * values, 2131230874 to 2131230879, in the same order as their names.
         */
        public static final int Mouse_Theme = 2131230874;
        public static final int Mouse_Theme_Black = 2131230875;
        public static final int Mouse_Theme_Blue = 2131230876;
        public static final int Mouse_Theme_Cyan = 2131230877;
        public static final int Mouse_Theme_Green = 2131230878;
        public static final int Mouse_Theme_Red = 2131230879;
        public static final int Platform_AppCompat = 2131230736;
        public static final int Platform_AppCompat_Light = 2131230737;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131230825;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131230826;
        public static final int Platform_V11_AppCompat = 2131230738;
        public static final int Platform_V11_AppCompat_Light = 2131230739;
        public static final int Platform_V12_AppCompat = 2131230740;
        public static final int Platform_V12_AppCompat_Light = 2131230741;
        public static final int Platform_V14_AppCompat = 2131230743;
        public static final int Platform_V14_AppCompat_Light = 2131230744;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131230745;
        public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131230746;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131230747;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131230748;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131230749;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131230755;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131230750;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131230751;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131230752;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131230753;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131230754;
        public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131230756;
        public static final int TextAppearance_AppCompat = 2131230880;
        public static final int TextAppearance_AppCompat_Body1 = 2131230881;
        public static final int TextAppearance_AppCompat_Body2 = 2131230882;
        public static final int TextAppearance_AppCompat_Button = 2131230883;
        public static final int TextAppearance_AppCompat_Caption = 2131230884;
        public static final int TextAppearance_AppCompat_Display1 = 2131230885;
        public static final int TextAppearance_AppCompat_Display2 = 2131230886;
        public static final int TextAppearance_AppCompat_Display3 = 2131230887;
        public static final int TextAppearance_AppCompat_Display4 = 2131230888;
        public static final int TextAppearance_AppCompat_Headline = 2131230889;
        public static final int TextAppearance_AppCompat_Inverse = 2131230890;
        public static final int TextAppearance_AppCompat_Large = 2131230891;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131230892;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131230893;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131230894;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230895;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230896;
        public static final int TextAppearance_AppCompat_Medium = 2131230897;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131230898;
        public static final int TextAppearance_AppCompat_Menu = 2131230899;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131230900;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131230901;
        public static final int TextAppearance_AppCompat_Small = 2131230902;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131230903;
        public static final int TextAppearance_AppCompat_Subhead = 2131230904;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131230905;
        public static final int TextAppearance_AppCompat_Title = 2131230906;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131230907;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230908;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230909;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230910;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230911;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230912;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230913;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131230914;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230915;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131230916;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131230917;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230918;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230919;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131230920;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230921;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230922;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230923;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230924;
        /**
         * ThemeOverlay_AppCompat (2131230939) is declared before Theme_AppCompat (2131230925)
         * because at the sixth character O (79) ranks below the underscore (95). By value, the
         * ThemeOverlay_ group (2131230939 to 2131230943) sits right after the Theme_ group, which
         * ends at 2131230938.
         */
        public static final int ThemeOverlay_AppCompat = 2131230939;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131230940;
        public static final int ThemeOverlay_AppCompat_Dark = 2131230941;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131230942;
        public static final int ThemeOverlay_AppCompat_Light = 2131230943;
        public static final int Theme_AppCompat = 2131230925;
        public static final int Theme_AppCompat_CompactMenu = 2131230926;
        public static final int Theme_AppCompat_Dialog = 2131230927;
        /**
         * Theme_AppCompat_DialogWhenLarge (2131230930) comes before Theme_AppCompat_Dialog_Alert
         * (2131230928) and Theme_AppCompat_Dialog_MinWidth (2131230929) by name, because W (87)
         * ranks below the underscore. Its value is still the highest of the four Dialog entries,
         * which start at 2131230927.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 2131230930;
        public static final int Theme_AppCompat_Dialog_Alert = 2131230928;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131230929;
        public static final int Theme_AppCompat_Light = 2131230931;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131230932;
        public static final int Theme_AppCompat_Light_Dialog = 2131230933;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131230936;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131230934;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131230935;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131230937;
        public static final int Theme_AppCompat_NoActionBar = 2131230938;
        /**
         * From here to Widget_AppCompat_Toolbar_Button_Navigation (2131231008), values rise by one
         * per declaration, with one exception. ButtonBar and ButtonBar_AlertDialog (2131230960,
         * 2131230961) are declared before the Button_ entries (2131230956 to 2131230959) but hold
         * higher values.
         */
        public static final int Widget_AppCompat_ActionBar = 2131230944;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131230945;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131230946;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131230947;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131230948;
        public static final int Widget_AppCompat_ActionButton = 2131230949;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131230950;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131230951;
        public static final int Widget_AppCompat_ActionMode = 2131230952;
        public static final int Widget_AppCompat_ActivityChooserView = 2131230953;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131230954;
        public static final int Widget_AppCompat_Button = 2131230955;
        public static final int Widget_AppCompat_ButtonBar = 2131230960;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131230961;
        public static final int Widget_AppCompat_Button_Borderless = 2131230956;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131230957;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230958;
        public static final int Widget_AppCompat_Button_Small = 2131230959;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131230962;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131230963;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131230964;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131230965;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131230966;
        public static final int Widget_AppCompat_EditText = 2131230967;
        public static final int Widget_AppCompat_Light_ActionBar = 2131230968;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131230969;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131230970;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131230971;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131230972;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131230973;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230974;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131230975;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131230976;
        public static final int Widget_AppCompat_Light_ActionButton = 2131230977;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131230978;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131230979;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131230980;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131230981;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131230982;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131230983;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131230984;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131230985;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131230986;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131230987;
        public static final int Widget_AppCompat_Light_SearchView = 2131230988;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131230989;
        public static final int Widget_AppCompat_ListPopupWindow = 2131230990;
        public static final int Widget_AppCompat_ListView = 2131230991;
        public static final int Widget_AppCompat_ListView_DropDown = 2131230992;
        public static final int Widget_AppCompat_ListView_Menu = 2131230993;
        public static final int Widget_AppCompat_PopupMenu = 2131230994;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131230995;
        public static final int Widget_AppCompat_PopupWindow = 2131230996;
        public static final int Widget_AppCompat_ProgressBar = 2131230997;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131230998;
        public static final int Widget_AppCompat_RatingBar = 2131230999;
        public static final int Widget_AppCompat_SearchView = 2131231000;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131231001;
        public static final int Widget_AppCompat_Spinner = 2131231002;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131231003;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131231004;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131231005;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131231006;
        public static final int Widget_AppCompat_Toolbar = 2131231007;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131231008;
        /**
         * WukongAlive (2131231009) is the last capitalised name and button_grey (2131231010) the
         * first lowercase one. From there the entries run one apart up to walkr_dialog.
         */
        public static final int WukongAlive = 2131231009;
        public static final int button_grey = 2131231010;
        public static final int button_mouse = 2131231011;
        public static final int mouse_edit = 2131231012;
        public static final int mouse_seekbar = 2131231013;
        public static final int text_content = 2131231014;
        public static final int text_grey = 2131231015;
        public static final int text_grey_light = 2131231016;
        public static final int text_grey_thin = 2131231017;
        public static final int text_huge = 2131231018;
        public static final int text_large = 2131231019;
        public static final int text_mouse = 2131231020;
        /**
         * This text_title (2131231021) shares its name with ViewIds.text_title (2131493103), and
         * the two values are unrelated.
         */
        public static final int text_title = 2131231021;
        public static final int text_white = 2131231022;
        public static final int text_white_light = 2131231023;
        public static final int text_white_thin = 2131231024;
        /**
         * walkr_dialog, at 2131231025, is the highest value in StyleRes.
         */
        public static final int walkr_dialog = 2131231025;
    }

    /**
     * StringRes has 101 constants from 2131099648 to 2131099748. Most entries, from about_email to
     * toast_star, rise by one per declaration. Five entries break that pattern, so no entry should
     * be located by counting positions.
     */
    public static final class StringRes {
        public static final int abc_action_bar_home_description = 2131099648;
        /**
         * abc_action_bar_home_description_format (2131099745) and
         * abc_action_bar_home_subtitle_description_format (2131099746) sit at the top of the
         * range. abc_search_hint (2131099747) and abc_toolbar_collapse_description (2131099748)
         * sit there with them. The other abc_ entries run from 2131099648 to 2131099660.
         */
        public static final int abc_action_bar_home_description_format = 2131099745;
        public static final int abc_action_bar_home_subtitle_description_format = 2131099746;
        public static final int abc_action_bar_up_description = 2131099649;
        public static final int abc_action_menu_overflow_description = 2131099650;
        public static final int abc_action_mode_done = 2131099651;
        public static final int abc_activity_chooser_view_see_all = 2131099652;
        public static final int abc_activitychooserview_choose_application = 2131099653;
        public static final int abc_search_hint = 2131099747;
        public static final int abc_searchview_description_clear = 2131099654;
        public static final int abc_searchview_description_query = 2131099655;
        public static final int abc_searchview_description_search = 2131099656;
        public static final int abc_searchview_description_submit = 2131099657;
        public static final int abc_searchview_description_voice = 2131099658;
        public static final int abc_shareactionprovider_share_with = 2131099659;
        public static final int abc_shareactionprovider_share_with_application = 2131099660;
        public static final int abc_toolbar_collapse_description = 2131099748;
        /**
         * about_email opens the one-step run at 2131099662. From here to toast_star each value is
         * one above the previous, except common_google_play_services_unknown_issue.
         */
        public static final int about_email = 2131099662;
        public static final int about_qq = 2131099663;
        public static final int about_right = 2131099664;
        public static final int about_website = 2131099665;
        /**
         * am (2131099666) and pm (2131099677, below) are separate constants eleven apart, so code
         * choosing between them must name each one rather than compute one from the other.
         */
        public static final int am = 2131099666;
        public static final int app_name = 2131099667;
        public static final int com_cancel = 2131099668;
        public static final int com_never = 2131099669;
        public static final int com_ok = 2131099670;
        /**
         * common_google_play_services_unknown_issue holds 2131099661, one below about_email,
         * although by name it follows com_ok (2131099670). It is the only entry inside the
         * one-step run whose value breaks the step.
         */
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int content_rate = 2131099671;
        public static final int content_tip_content = 2131099672;
        public static final int content_tip_title = 2131099673;
        public static final int content_upgrade = 2131099674;
        public static final int notify_ongoing_desc = 2131099675;
        public static final int notify_ongoing_title = 2131099676;
        public static final int pm = 2131099677;
        public static final int record_delete_tip = 2131099678;
        public static final int record_detail_black = 2131099679;
        public static final int record_detail_call = 2131099680;
        public static final int record_detail_default = 2131099681;
        public static final int record_detail_delete = 2131099682;
        public static final int record_detail_mode = 2131099683;
        public static final int record_detail_note = 2131099684;
        public static final int record_detail_share = 2131099685;
        public static final int record_detail_star = 2131099686;
        public static final int record_detail_white = 2131099687;
        public static final int record_item_label = 2131099688;
        public static final int set_about_title = 2131099689;
        public static final int set_about_version = 2131099690;
        public static final int set_add_number = 2131099691;
        public static final int set_apps_content = 2131099692;
        public static final int set_apps_title = 2131099693;
        public static final int set_auto_delete_content = 2131099694;
        public static final int set_auto_delete_format = 2131099695;
        public static final int set_auto_delete_title = 2131099696;
        public static final int set_auto_input_days = 2131099697;
        public static final int set_black_list_content = 2131099698;
        public static final int set_black_list_title = 2131099699;
        public static final int set_contact_content = 2131099700;
        public static final int set_contact_title = 2131099701;
        public static final int set_format_content = 2131099702;
        /**
         * set_format_content, set_format_mp3, set_format_title and set_format_wav hold 2131099702
         * to 2131099705 in name order. So the mp3 and wav entries are two apart, with
         * set_format_title between them.
         */
        public static final int set_format_mp3 = 2131099703;
        public static final int set_format_title = 2131099704;
        public static final int set_format_wav = 2131099705;
        public static final int set_gain_content = 2131099706;
        public static final int set_gain_range = 2131099707;
        public static final int set_gain_title = 2131099708;
        public static final int set_group_about = 2131099709;
        public static final int set_group_common = 2131099710;
        public static final int set_group_notify = 2131099711;
        public static final int set_group_record = 2131099712;
        /**
         * set_mode_black, set_mode_normal and set_mode_white take three consecutive values,
         * 2131099713 to 2131099715. The record_detail_ entries with black and white in their names
         * are 2131099679 and 2131099687, eight apart because seven other record_detail_ names sort
         * between them.
         */
        public static final int set_mode_black = 2131099713;
        public static final int set_mode_normal = 2131099714;
        public static final int set_mode_white = 2131099715;
        public static final int set_notify_ongoing_detail = 2131099716;
        public static final int set_notify_ongoing_title = 2131099717;
        public static final int set_notify_record_detail = 2131099718;
        public static final int set_notify_record_title = 2131099719;
        public static final int set_notify_toast_detail = 2131099720;
        public static final int set_notify_toast_title = 2131099721;
        public static final int set_path_title = 2131099722;
        public static final int set_rate_content = 2131099723;
        public static final int set_rate_title = 2131099724;
        public static final int set_record_content = 2131099725;
        public static final int set_record_mode = 2131099726;
        public static final int set_record_title = 2131099727;
        public static final int set_speaker_detail = 2131099728;
        public static final int set_speaker_title = 2131099729;
        public static final int set_theme_description = 2131099730;
        public static final int set_theme_title = 2131099731;
        public static final int set_upgrade_content = 2131099732;
        public static final int set_upgrade_title = 2131099733;
        public static final int set_volume_detail = 2131099734;
        public static final int set_volume_title = 2131099735;
        public static final int set_white_list_content = 2131099736;
        public static final int set_white_list_title = 2131099737;
        /**
         * tab_inbox here (2131099738) shares its name with DrawableRes.tab_inbox (2130837635), and
         * the two values are unrelated.
         */
        public static final int tab_inbox = 2131099738;
        public static final int tab_star = 2131099739;
        public static final int toast_begin = 2131099740;
        public static final int toast_empty = 2131099741;
        public static final int toast_end = 2131099742;
        public static final int toast_gain = 2131099743;
        /**
         * toast_star, at 2131099744, ends the one-step run. The four values above it belong to the
         * abc_ entries declared at the top of the class.
         */
        public static final int toast_star = 2131099744;
    }

    /**
     * ColorRes has 120 constants from 2131427328 to 2131427447. 109 of them, from
     * abc_input_method_navigation_guard to white_no_transparency, rise by one in declaration
     * order. The other eleven take the top values, 2131427437 to 2131427447, in their own name
     * order.
     */
    public static final class ColorRes {
        /**
         * abc_background_cache_hint_selector_material_dark and its _light partner hold 2131427437
         * and 2131427438. They are the first two of the eleven top values, even though they are
         * declared first in the class.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131427437;
        public static final int abc_background_cache_hint_selector_material_light = 2131427438;
        /**
         * abc_input_method_navigation_guard, at 2131427328, is the lowest value in ColorRes and
         * starts the one-step run.
         */
        public static final int abc_input_method_navigation_guard = 2131427328;
        public static final int abc_primary_text_disable_only_material_dark = 2131427439;
        public static final int abc_primary_text_disable_only_material_light = 2131427440;
        public static final int abc_primary_text_material_dark = 2131427441;
        public static final int abc_primary_text_material_light = 2131427442;
        /**
         * abc_search_url_text (2131427443) belongs to the top block. abc_search_url_text_normal,
         * _pressed and _selected (2131427329 to 2131427331) instead follow the guard entry in the
         * one-step run.
         */
        public static final int abc_search_url_text = 2131427443;
        public static final int abc_search_url_text_normal = 2131427329;
        public static final int abc_search_url_text_pressed = 2131427330;
        public static final int abc_search_url_text_selected = 2131427331;
        public static final int abc_secondary_text_material_dark = 2131427444;
        public static final int abc_secondary_text_material_light = 2131427445;
        public static final int accent_material_dark = 2131427332;
        public static final int accent_material_light = 2131427333;
        public static final int background_floating_material_dark = 2131427334;
        public static final int background_floating_material_light = 2131427335;
        public static final int background_material_dark = 2131427336;
        public static final int background_material_light = 2131427337;
        public static final int black_10_transparency = 2131427338;
        public static final int black_13_transparency = 2131427339;
        public static final int black_20_transparency = 2131427340;
        public static final int black_30_transparency = 2131427341;
        public static final int black_40_transparency = 2131427342;
        /**
         * black_4_transparency (2131427343) follows black_40_transparency (2131427342) because the
         * digit 0 (48) ranks below the underscore (95). Names sort by their characters, not by the
         * number inside them.
         */
        public static final int black_4_transparency = 2131427343;
        public static final int black_50_transparency = 2131427344;
        public static final int black_60_transparency = 2131427345;
        public static final int black_70_transparency = 2131427346;
        public static final int black_80_transparency = 2131427347;
        public static final int black_90_transparency = 2131427348;
        /**
         * black_dark, black_light, black_no_transparency, black_primary and black_trans hold
         * 2131427349 to 2131427353. The blue, cyan, green and red sets have only dark, light,
         * primary and trans entries, and their dark entries are at 2131427354, 2131427366,
         * 2131427374 and 2131427409.
         */
        public static final int black_dark = 2131427349;
        public static final int black_light = 2131427350;
        public static final int black_no_transparency = 2131427351;
        public static final int black_primary = 2131427352;
        public static final int black_trans = 2131427353;
        public static final int blue_dark = 2131427354;
        public static final int blue_light = 2131427355;
        public static final int blue_primary = 2131427356;
        public static final int blue_trans = 2131427357;
        public static final int bright_foreground_disabled_material_dark = 2131427358;
        public static final int bright_foreground_disabled_material_light = 2131427359;
        public static final int bright_foreground_inverse_material_dark = 2131427360;
        public static final int bright_foreground_inverse_material_light = 2131427361;
        public static final int bright_foreground_material_dark = 2131427362;
        public static final int bright_foreground_material_light = 2131427363;
        public static final int button_material_dark = 2131427364;
        public static final int button_material_light = 2131427365;
        public static final int cyan_dark = 2131427366;
        public static final int cyan_light = 2131427367;
        public static final int cyan_primary = 2131427368;
        public static final int cyan_trans = 2131427369;
        public static final int dim_foreground_disabled_material_dark = 2131427370;
        public static final int dim_foreground_disabled_material_light = 2131427371;
        public static final int dim_foreground_material_dark = 2131427372;
        public static final int dim_foreground_material_light = 2131427373;
        public static final int green_dark = 2131427374;
        public static final int green_light = 2131427375;
        public static final int green_primary = 2131427376;
        public static final int green_trans = 2131427377;
        /**
         * The twelve grey_ entries from grey_20 to grey_98 hold 2131427378 to 2131427389. Every
         * one has a two-digit number, so name order matches value order; for example, grey_47 sits
         * between grey_40 and grey_50 in both.
         */
        public static final int grey_20 = 2131427378;
        public static final int grey_30 = 2131427379;
        public static final int grey_40 = 2131427380;
        public static final int grey_47 = 2131427381;
        public static final int grey_50 = 2131427382;
        public static final int grey_60 = 2131427383;
        public static final int grey_70 = 2131427384;
        public static final int grey_80 = 2131427385;
        public static final int grey_90 = 2131427386;
        public static final int grey_93 = 2131427387;
        public static final int grey_96 = 2131427388;
        public static final int grey_98 = 2131427389;
        public static final int highlighted_text_material_dark = 2131427390;
        public static final int highlighted_text_material_light = 2131427391;
        public static final int hint_foreground_material_dark = 2131427392;
        public static final int hint_foreground_material_light = 2131427393;
        public static final int link_text_material_dark = 2131427394;
        public static final int link_text_material_light = 2131427395;
        public static final int material_blue_grey_800 = 2131427396;
        public static final int material_blue_grey_900 = 2131427397;
        public static final int material_blue_grey_950 = 2131427398;
        public static final int material_deep_teal_200 = 2131427399;
        public static final int material_deep_teal_500 = 2131427400;
        public static final int primary_dark_material_dark = 2131427401;
        public static final int primary_dark_material_light = 2131427402;
        public static final int primary_material_dark = 2131427403;
        public static final int primary_material_light = 2131427404;
        public static final int primary_text_default_material_dark = 2131427405;
        public static final int primary_text_default_material_light = 2131427406;
        public static final int primary_text_disabled_material_dark = 2131427407;
        public static final int primary_text_disabled_material_light = 2131427408;
        public static final int red_dark = 2131427409;
        public static final int red_light = 2131427410;
        public static final int red_primary = 2131427411;
        public static final int red_trans = 2131427412;
        public static final int ripple_material_dark = 2131427413;
        public static final int ripple_material_light = 2131427414;
        public static final int secondary_text_default_material_dark = 2131427415;
        public static final int secondary_text_default_material_light = 2131427416;
        public static final int secondary_text_disabled_material_dark = 2131427417;
        public static final int secondary_text_disabled_material_light = 2131427418;
        public static final int switch_thumb_disabled_material_dark = 2131427419;
        public static final int switch_thumb_disabled_material_light = 2131427420;
        /**
         * switch_thumb_material_dark and switch_thumb_material_light (2131427446, 2131427447) are
         * the last two of the top block and the highest values in ColorRes. The
         * switch_thumb_disabled_ and switch_thumb_normal_ entries stay in the one-step run.
         */
        public static final int switch_thumb_material_dark = 2131427446;
        public static final int switch_thumb_material_light = 2131427447;
        public static final int switch_thumb_normal_material_dark = 2131427421;
        public static final int switch_thumb_normal_material_light = 2131427422;
        public static final int text_color_black = 2131427423;
        public static final int text_color_grey = 2131427424;
        public static final int text_color_white = 2131427425;
        /**
         * transparent (2131427426) sits between text_color_white (2131427425) and the white_
         * entries, which run from white_15_transparency at 2131427427 to white_no_transparency at
         * 2131427436.
         */
        public static final int transparent = 2131427426;
        public static final int white_15_transparency = 2131427427;
        public static final int white_20_transparency = 2131427428;
        public static final int white_30_transparency = 2131427429;
        public static final int white_40_transparency = 2131427430;
        public static final int white_50_transparency = 2131427431;
        public static final int white_60_transparency = 2131427432;
        public static final int white_70_transparency = 2131427433;
        public static final int white_80_transparency = 2131427434;
        public static final int white_90_transparency = 2131427435;
        /**
         * white_no_transparency, at 2131427436, ends the one-step run. The eleven values above it
         * are the top block described at the start of the class.
         */
        public static final int white_no_transparency = 2131427436;
    }

    /**
     * DrawableRes has 134 constants whose values rise by exactly one per declaration, from
     * 2130837504 to 2130837637. Unlike ViewIds, StringRes and ColorRes, position and value agree
     * here: the constant n places below the first holds 2130837504 plus n.
     */
    public static final class DrawableRes {
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        public static final int action_call = 2130837563;
        public static final int action_delete = 2130837564;
        public static final int action_note = 2130837565;
        public static final int action_share = 2130837566;
        public static final int action_star = 2130837567;
        public static final int action_unstar = 2130837568;
        /**
         * add_contact and add_number here (2130837569, 2130837570) share names with ViewIds
         * constants that hold 2131493030 and 2131493029.
         */
        public static final int add_contact = 2130837569;
        public static final int add_number = 2130837570;
        public static final int avatar_default = 2130837571;
        public static final int avatar_mask = 2130837572;
        public static final int background_click = 2130837573;
        public static final int background_group = 2130837574;
        public static final int background_rect = 2130837575;
        public static final int background_search = 2130837576;
        public static final int background_toast = 2130837577;
        public static final int button_circle_bg = 2130837578;
        public static final int button_circle_bg_normal = 2130837579;
        public static final int button_circle_bg_press = 2130837580;
        public static final int call_made = 2130837581;
        public static final int call_received = 2130837582;
        public static final int check_box = 2130837583;
        public static final int check_off = 2130837584;
        public static final int check_on = 2130837585;
        public static final int divide_shadow = 2130837586;
        public static final int empty_img = 2130837587;
        public static final int group_black = 2130837588;
        public static final int group_normal = 2130837589;
        public static final int group_white = 2130837590;
        public static final int icon_pause = 2130837591;
        public static final int icon_play = 2130837592;
        public static final int icon_toast = 2130837593;
        public static final int img_rate_star = 2130837594;
        public static final int logo_mickey = 2130837595;
        /**
         * As a worked example, menu_back is 92 places below abc_ab_share_pack_mtrl_alpha, so its
         * value is 2130837504 + 92 = 2130837596. LayoutRes.menu_back holds 2130968628 instead.
         */
        public static final int menu_back = 2130837596;
        public static final int menu_backup = 2130837597;
        public static final int menu_clean = 2130837598;
        public static final int menu_delete = 2130837599;
        public static final int menu_forward = 2130837600;
        public static final int menu_like = 2130837601;
        public static final int menu_logo = 2130837602;
        public static final int menu_search = 2130837603;
        public static final int menu_select = 2130837604;
        public static final int menu_settings = 2130837605;
        public static final int menu_share = 2130837606;
        public static final int menu_star = 2130837607;
        public static final int menu_unselect = 2130837608;
        public static final int notify_icon = 2130837609;
        public static final int radio_box = 2130837610;
        public static final int radio_box_off = 2130837611;
        public static final int radio_box_on = 2130837612;
        public static final int seekbar_bg = 2130837613;
        public static final int seekbar_thumb = 2130837614;
        /**
         * social_email to social_youtube take seven consecutive values, 2130837615 to 2130837621,
         * separate from the ViewIds entries with the same names.
         */
        public static final int social_email = 2130837615;
        public static final int social_facebook = 2130837616;
        public static final int social_gplus = 2130837617;
        public static final int social_home = 2130837618;
        public static final int social_qq = 2130837619;
        public static final int social_twitter = 2130837620;
        public static final int social_youtube = 2130837621;
        public static final int star_mask = 2130837622;
        /**
         * switch_black to switch_green are 2130837623 to 2130837626, followed by switch_off
         * (2130837627) and the switch_on_ entries (2130837628 to 2130837632). switch_red
         * (2130837633) comes after all of them because o ranks below r.
         */
        public static final int switch_black = 2130837623;
        public static final int switch_blue = 2130837624;
        public static final int switch_cyan = 2130837625;
        public static final int switch_green = 2130837626;
        public static final int switch_off = 2130837627;
        public static final int switch_on_black = 2130837628;
        public static final int switch_on_blue = 2130837629;
        public static final int switch_on_cyan = 2130837630;
        public static final int switch_on_green = 2130837631;
        public static final int switch_on_red = 2130837632;
        public static final int switch_red = 2130837633;
        public static final int tab_cloud = 2130837634;
        public static final int tab_inbox = 2130837635;
        public static final int thumb_normal = 2130837636;
        /**
         * thumb_press, at 2130837637, is the last and highest value in DrawableRes, and
         * thumb_normal is one below it.
         */
        public static final int thumb_press = 2130837637;
    }

    /**
     * LayoutRes has 88 constants, 2130968576 to 2130968663, one apart in declaration order as in
     * DrawableRes. The constant n places below the first holds 2130968576 plus n.
     */
    public static final class LayoutRes {
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        public static final int card_call_group = 2130968601;
        public static final int card_call_item = 2130968602;
        public static final int card_common_loading = 2130968603;
        public static final int card_contact_item = 2130968604;
        public static final int card_recorder_action = 2130968605;
        public static final int card_recorder_group = 2130968606;
        public static final int card_recorder_play = 2130968607;
        public static final int card_swipe_header = 2130968608;
        public static final int com_check_box = 2130968609;
        public static final int com_radio_box = 2130968610;
        public static final int com_recycler_view = 2130968611;
        public static final int com_shadow_line = 2130968612;
        public static final int com_switch_box = 2130968613;
        public static final int com_toolbar = 2130968614;
        public static final int dialog_about = 2130968615;
        public static final int dialog_alert = 2130968616;
        public static final int dialog_format = 2130968617;
        public static final int dialog_input = 2130968618;
        public static final int dialog_message = 2130968619;
        public static final int dialog_rate = 2130968620;
        public static final int dialog_upgrade = 2130968621;
        public static final int fragment_home = 2130968622;
        public static final int fragment_list = 2130968623;
        public static final int fragment_recorder = 2130968624;
        public static final int fragment_setting = 2130968625;
        public static final int fragment_swipe_pinned = 2130968626;
        public static final int fragment_swipe_scroll = 2130968627;
        /**
         * menu_back (2130968628) and menu_search (2130968632, below) share names with
         * DrawableRes.menu_back and DrawableRes.menu_search, which hold 2130837596 and 2130837603.
         */
        public static final int menu_back = 2130968628;
        public static final int menu_contact = 2130968629;
        public static final int menu_edit = 2130968630;
        public static final int menu_home = 2130968631;
        public static final int menu_search = 2130968632;
        /**
         * notify_complete and notify_ongoing (2130968633, 2130968634) share names with ViewIds
         * constants that hold 2131493067 and 2131493068.
         */
        public static final int notify_complete = 2130968633;
        public static final int notify_ongoing = 2130968634;
        public static final int select_dialog_item_material = 2130968635;
        public static final int select_dialog_multichoice_material = 2130968636;
        public static final int select_dialog_singlechoice_material = 2130968637;
        public static final int setting_group_about = 2130968638;
        public static final int setting_group_common = 2130968639;
        public static final int setting_group_notify = 2130968640;
        public static final int setting_group_record = 2130968641;
        /**
         * As a worked example, setting_item_about is 66 places below abc_action_bar_title_item, so
         * its value is 2130968576 + 66 = 2130968642. The setting_group_ entries just above it hold
         * 2130968638 to 2130968641.
         */
        public static final int setting_item_about = 2130968642;
        public static final int setting_item_apps = 2130968643;
        public static final int setting_item_black = 2130968644;
        public static final int setting_item_delete = 2130968645;
        public static final int setting_item_format = 2130968646;
        public static final int setting_item_gain = 2130968647;
        public static final int setting_item_me = 2130968648;
        public static final int setting_item_notify_complete = 2130968649;
        public static final int setting_item_notify_ongoing = 2130968650;
        public static final int setting_item_notify_toast = 2130968651;
        public static final int setting_item_path = 2130968652;
        public static final int setting_item_rate = 2130968653;
        public static final int setting_item_record = 2130968654;
        public static final int setting_item_speaker = 2130968655;
        public static final int setting_item_theme = 2130968656;
        public static final int setting_item_tip = 2130968657;
        public static final int setting_item_upgrade = 2130968658;
        public static final int setting_item_volume = 2130968659;
        public static final int setting_item_white = 2130968660;
        public static final int support_simple_spinner_dropdown_item = 2130968661;
        public static final int tab_view = 2130968662;
        /**
         * toast_view, at 2130968663, is the last and highest value in LayoutRes.
         */
        public static final int toast_view = 2130968663;
    }

}
