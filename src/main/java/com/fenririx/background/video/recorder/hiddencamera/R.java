package com.fenririx.background.video.recorder.hiddencamera;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide = 2130772012;
        public static int slide_text = 2130772013;

        private anim() {}
    }

    public static final class attr {

        public static int view_type = 2130904339;

        private attr() {}
    }

    public static final class color {

        public static int ad_bg = 2131034139;

        public static int ad_bg_color = 2131034140;

        public static int base_color = 2131034147;

        public static int black = 2131034148;

        public static int colorNativeContent = 2131034167;

        public static int colorNativeTitle = 2131034168;

        public static int colorRating = 2131034169;

        public static int grey = 2131034244;

        public static int pink = 2131034904;

        public static int pink2 = 2131034905;

        public static int shimmerColor = 2131034921;

        public static int text_color = 2131034928;

        public static int white = 2131034931;

        private color() {}
    }

    public static final class dimen {

        public static int dot_height = 2131100470;

        public static int selected_dot_width = 2131101124;

        public static int unselected_dot_width = 2131101137;

        private dimen() {}
    }

    public static final class drawable {

        public static int ad_text_bg = 2131165527;

        public static int add = 2131165528;

        public static int add_pink = 2131165529;

        public static int back_cam = 2131165535;

        public static int backgroundimg = 2131165536;

        public static int bcam_icon = 2131165537;

        public static int bg_button_call_action = 2131165538;

        public static int bg_track = 2131165539;

        public static int box = 2131165540;

        public static int box_two = 2131165541;

        public static int button_click = 2131165550;

        public static int camera = 2131165551;

        public static int circular_bg = 2131165552;

        public static int cross = 2131165595;

        public static int delete = 2131165596;

        public static int exit2 = 2131165602;

        public static int folder = 2131165603;

        public static int front_cam = 2131165604;

        public static int go_setting = 2131165605;

        public static int grey_cancel = 2131165608;

        public static int help = 2131165609;

        public static int help_bg = 2131165610;

        public static int help_three = 2131165611;

        public static int help_two = 2131165612;

        public static int ic_add_sch = 2131165613;

        public static int ic_advance = 2131165614;

        public static int ic_allow = 2131165615;

        public static int ic_allow_all = 2131165616;

        public static int ic_app_icon = 2131165617;

        public static int ic_app_lock = 2131165618;

        public static int ic_back = 2131165620;

        public static int ic_background = 2131165621;

        public static int ic_beep = 2131165622;

        public static int ic_bg_color = 2131165623;

        public static int ic_bot = 2131165624;

        public static int ic_calendar = 2131165625;

        public static int ic_camera_stop = 2131165632;

        public static int ic_cancel_btn = 2131165633;

        public static int ic_cancel_round = 2131165634;

        public static int ic_continue = 2131165637;

        public static int ic_delete = 2131165638;

        public static int ic_delete_btn = 2131165639;

        public static int ic_done = 2131165640;

        public static int ic_edit = 2131165641;

        public static int ic_emp_cir = 2131165642;

        public static int ic_empty_box = 2131165643;

        public static int ic_empty_red = 2131165644;

        public static int ic_erase = 2131165645;

        public static int ic_exit = 2131165646;

        public static int ic_feedback = 2131165647;

        public static int ic_files_illus = 2131165648;

        public static int ic_fill_cir = 2131165649;

        public static int ic_filled_box = 2131165650;

        public static int ic_filled_red = 2131165651;

        public static int ic_folder = 2131165652;

        public static int ic_foucs = 2131165653;

        public static int ic_general = 2131165654;

        public static int ic_grey_add = 2131165655;

        public static int ic_hd = 2131165656;

        public static int ic_icon = 2131165657;

        public static int ic_illus_one = 2131165658;

        public static int ic_illus_three = 2131165659;

        public static int ic_illus_two = 2131165660;

        public static int ic_launcher_background = 2131165662;

        public static int ic_launcher_foreground = 2131165663;

        public static int ic_lock_time = 2131165664;

        public static int ic_mic = 2131165668;

        public static int ic_monthly_bg = 2131165669;

        public static int ic_monthly_selected = 2131165670;

        public static int ic_new_camera = 2131165675;

        public static int ic_new_feed = 2131165676;

        public static int ic_new_hd = 2131165677;

        public static int ic_new_lock = 2131165678;

        public static int ic_new_mic = 2131165679;

        public static int ic_new_path = 2131165680;

        public static int ic_new_pp = 2131165681;

        public static int ic_new_preview = 2131165682;

        public static int ic_new_right_arrow = 2131165683;

        public static int ic_new_share = 2131165684;

        public static int ic_new_subs = 2131165685;

        public static int ic_new_tos = 2131165686;

        public static int ic_new_watch = 2131165687;

        public static int ic_next = 2131165688;

        public static int ic_no_connection = 2131165689;

        public static int ic_num_eight = 2131165690;

        public static int ic_num_five = 2131165691;

        public static int ic_num_four = 2131165692;

        public static int ic_num_nine = 2131165693;

        public static int ic_num_one = 2131165694;

        public static int ic_num_seven = 2131165695;

        public static int ic_num_six = 2131165696;

        public static int ic_num_three = 2131165697;

        public static int ic_num_two = 2131165698;

        public static int ic_othersetting = 2131165699;

        public static int ic_outline = 2131165700;

        public static int ic_path = 2131165701;

        public static int ic_pause_white = 2131165702;

        public static int ic_pink_circle = 2131165703;

        public static int ic_pink_folder = 2131165704;

        public static int ic_pink_record = 2131165705;

        public static int ic_pink_timer = 2131165706;

        public static int ic_play = 2131165707;

        public static int ic_prem = 2131165708;

        public static int ic_prem_lock = 2131165709;

        public static int ic_prem_star = 2131165710;

        public static int ic_premium_cross = 2131165711;

        public static int ic_premiumtick = 2131165712;

        public static int ic_privacy = 2131165713;

        public static int ic_record = 2131165714;

        public static int ic_record_dialog = 2131165715;

        public static int ic_remove_ads = 2131165716;

        public static int ic_restore = 2131165717;

        public static int ic_setting = 2131165719;

        public static int ic_setting_cam = 2131165720;

        public static int ic_share = 2131165721;

        public static int ic_share2 = 2131165722;

        public static int ic_small_camera = 2131165723;

        public static int ic_small_folder = 2131165724;

        public static int ic_small_mic = 2131165725;

        public static int ic_start_record = 2131165726;

        public static int ic_start_recording = 2131165727;

        public static int ic_stop = 2131165728;

        public static int ic_stop_recording = 2131165729;

        public static int ic_switch_off = 2131165730;

        public static int ic_switch_on = 2131165731;

        public static int ic_switch_thumb = 2131165732;

        public static int ic_t = 2131165733;

        public static int ic_tap = 2131165734;

        public static int ic_terms = 2131165735;

        public static int ic_termsp = 2131165736;

        public static int ic_three = 2131165737;

        public static int ic_three_day_trial = 2131165738;

        public static int ic_timer = 2131165739;

        public static int ic_timer_logo = 2131165740;

        public static int ic_trial = 2131165741;

        public static int ic_tryagain = 2131165742;

        public static int ic_two = 2131165743;

        public static int ic_vibrate = 2131165744;

        public static int ic_video_draw = 2131165745;

        public static int ic_weekly_bg = 2131165746;

        public static int ic_weekly_selected = 2131165747;

        public static int ic_zero = 2131165748;

        public static int manags = 2131165761;

        public static int mic = 2131165781;

        public static int pink_save = 2131165835;

        public static int play_pause = 2131165836;

        public static int prem_ic = 2131165837;

        public static int prem_txt = 2131165838;

        public static int premiumillus = 2131165839;

        public static int prev_off = 2131165840;

        public static int prev_on = 2131165841;

        public static int pro_with_bg = 2131165842;

        public static int red_circle = 2131165843;

        public static int red_vv = 2131165844;

        public static int round_cion = 2131165845;

        public static int rounded_bg = 2131165846;

        public static int rounded_date_picker_background = 2131165847;

        public static int rounded_line = 2131165848;

        public static int sad = 2131165849;

        public static int sch_date = 2131165850;

        public static int set = 2131165851;

        public static int setting = 2131165852;

        public static int settwo = 2131165853;

        public static int status_background = 2131165854;

        public static int success = 2131165855;

        public static int taj = 2131165856;

        public static int thanktxt = 2131165858;

        public static int updated_start = 2131165861;

        public static int updated_stop = 2131165862;

        public static int vid_svg = 2131165863;

        public static int waiting = 2131165864;

        public static int white_circular_bg = 2131165865;

        private drawable() {}
    }

    public static final class id {

        public static int Allowall = 2131230721;

        public static int Allowpermission = 2131230722;

        public static int activate = 2131230792;

        public static int ad = 2131230794;

        public static int adView = 2131230795;

        public static int ad_advertiser = 2131230796;

        public static int ad_app_icon = 2131230797;

        public static int ad_body = 2131230798;

        public static int ad_call_to_action = 2131230799;

        public static int ad_dialog = 2131230800;

        public static int ad_headline = 2131230801;

        public static int ad_price = 2131230802;

        public static int ad_stars = 2131230803;

        public static int ad_store = 2131230804;

        public static int ad_text = 2131230805;

        public static int ad_txt = 2131230806;

        public static int addlock = 2131230808;

        public static int addschedule = 2131230809;

        public static int adlog = 2131230812;

        public static int adlog2 = 2131230813;

        public static int advancethings = 2131230814;

        public static int advimage = 2131230815;

        public static int alarmtxt = 2131230816;

        public static int allow = 2131230821;

        public static int allsettings = 2131230822;

        public static int anicircle = 2131230824;

        public static int appicon = 2131230829;

        public static int audioswitch = 2131230833;

        public static int back = 2131230839;

        public static int backIcon = 2131230840;

        public static int beforeschedule = 2131230843;

        public static int belowlay = 2131230846;

        public static int boxfour = 2131230856;

        public static int boxone = 2131230857;

        public static int boxonetxt1 = 2131230858;

        public static int boxonetxt2 = 2131230859;

        public static int boxonetxt3 = 2131230860;

        public static int boxonetxt4 = 2131230861;

        public static int boxthree = 2131230862;

        public static int boxtwo = 2131230863;

        public static int btn_delete = 2131230869;

        public static int btn_edit = 2131230870;

        public static int bubble_time = 2131230871;

        public static int bulklogo = 2131230872;

        public static int button_agree = 2131230875;

        public static int button_disagree = 2131230876;

        public static int camdetail = 2131230879;

        public static int camera = 2131230880;

        public static int camera2 = 2131230881;

        public static int camera3 = 2131230882;

        public static int camera_preview = 2131230883;

        public static int camera_surface_view = 2131230884;

        public static int cameralay = 2131230885;

        public static int cammod = 2131230886;

        public static int cammod2 = 2131230887;

        public static int cancel = 2131230888;

        public static int checkprem = 2131230902;

        public static int circles = 2131230905;

        public static int close = 2131230912;

        public static int cross = 2131230939;

        public static int datelay = 2131230946;

        public static int delete = 2131230951;

        public static int description = 2131230954;

        public static int details = 2131230960;

        public static int dia = 2131230961;

        public static int dialog_message = 2131230963;

        public static int dialog_title = 2131230964;

        public static int done = 2131230974;

        public static int dots = 2131230975;

        public static int durationlay = 2131230985;

        public static int eight = 2131230993;

        public static int empty1 = 2131230996;

        public static int empty2 = 2131230997;

        public static int empty3 = 2131230998;

        public static int empty4 = 2131230999;

        public static int emptybox = 2131231000;

        public static int emptyred = 2131231001;

        public static int emptyred2 = 2131231002;

        public static int emptyred3 = 2131231003;

        public static int emptyred4 = 2131231004;

        public static int emptyred5 = 2131231005;

        public static int emptyred6 = 2131231006;

        public static int emptyred7 = 2131231007;

        public static int enterpin = 2131231014;

        public static int entertxt = 2131231015;

        public static int entertxt2 = 2131231016;

        public static int erase = 2131231017;

        public static int exit = 2131231019;

        public static int exittxt = 2131231021;

        public static int fed = 2131231025;

        public static int feedback = 2131231026;

        public static int file_illus = 2131231027;

        public static int files = 2131231028;

        public static int files2 = 2131231029;

        public static int files3 = 2131231030;

        public static int fileslay = 2131231031;

        public static int fill1 = 2131231033;

        public static int fill2 = 2131231034;

        public static int fill3 = 2131231035;

        public static int fill4 = 2131231036;

        public static int filledbox = 2131231044;

        public static int filledred = 2131231045;

        public static int filledred2 = 2131231046;

        public static int filledred3 = 2131231047;

        public static int filledred4 = 2131231048;

        public static int filledred5 = 2131231049;

        public static int filledred6 = 2131231050;

        public static int filledred7 = 2131231051;

        public static int firstlay = 2131231052;

        public static int five = 2131231058;

        public static int folderline = 2131231062;

        public static int four = 2131231064;

        public static int fourlay = 2131231065;

        public static int fragmentlay = 2131231067;

        public static int freetrial = 2131231068;

        public static int fromsplash = 2131231069;

        public static int generalthings = 2131231072;

        public static int genimage = 2131231073;

        public static int gosetting = 2131231081;

        public static int greytxt = 2131231084;

        public static int help = 2131231090;

        public static int helpbg = 2131231091;

        public static int icon = 2131231098;

        public static int icon_date = 2131231099;

        public static int icon_lay = 2131231101;

        public static int icons = 2131231103;

        public static int illus2 = 2131231107;

        public static int illustext = 2131231108;

        public static int indicator_layout = 2131231113;

        public static int insetting = 2131231116;

        public static int l1 = 2131231124;

        public static int l2 = 2131231125;

        public static int l3 = 2131231126;

        public static int l4 = 2131231127;

        public static int l5 = 2131231128;

        public static int l6 = 2131231129;

        public static int l7 = 2131231130;

        public static int large = 2131231132;

        public static int layeight = 2131231133;

        public static int layfive = 2131231134;

        public static int layfour = 2131231135;

        public static int layone = 2131231136;

        public static int layseven = 2131231138;

        public static int laysix = 2131231139;

        public static int laythree = 2131231140;

        public static int laytwo = 2131231141;

        public static int layvidset = 2131231142;

        public static int layyy = 2131231143;

        public static int layyyy = 2131231144;

        public static int linearLayout5 = 2131231153;

        public static int lines = 2131231154;

        public static int lock1080p = 2131231157;

        public static int lock4 = 2131231158;

        public static int lockswitch = 2131231159;

        public static int locmod = 2131231160;

        public static int loglay = 2131231161;

        public static int lostcon = 2131231162;

        public static int lostcon2 = 2131231163;

        public static int lottie = 2131231164;

        public static int main = 2131231167;

        public static int managesubs = 2131231168;

        public static int media_view = 2131231195;

        public static int medium = 2131231196;

        public static int middle = 2131231199;

        public static int monthly = 2131231207;

        public static int monthlytxt = 2131231208;

        public static int nativeAd = 2131231234;

        public static int nativecontainer = 2131231235;

        public static int need = 2131231243;

        public static int need2 = 2131231244;

        public static int nevershow = 2131231249;

        public static int nine = 2131231250;

        public static int numbers = 2131231259;

        public static int onboardingoneimg = 2131231266;

        public static int one = 2131231267;

        public static int onelay = 2131231268;

        public static int otherimage = 2131231284;

        public static int otherthings = 2131231285;

        public static int pathmod = 2131231299;

        public static int policyInf = 2131231304;

        public static int prem_ok = 2131231308;

        public static int premiumimg = 2131231309;

        public static int preswitch = 2131231311;

        public static int previewswitch = 2131231312;

        public static int prevlay = 2131231313;

        public static int prevmod = 2131231314;

        public static int prevtext = 2131231315;

        public static int pri = 2131231316;

        public static int privacy = 2131231317;

        public static int privacypolicy100 = 2131231318;

        public static int pro = 2131231319;

        public static int qualitytxt = 2131231323;

        public static int recmod = 2131231327;

        public static int record = 2131231328;

        public static int record2 = 2131231329;

        public static int record3 = 2131231330;

        public static int recordlay = 2131231331;

        public static int recordline = 2131231332;

        public static int recordmod = 2131231333;

        public static int relativeLayout = 2131231335;

        public static int resettxt = 2131231337;

        public static int sche_prev = 2131231352;

        public static int scheduledata = 2131231353;

        public static int scheduling_camera = 2131231354;

        public static int scroll = 2131231356;

        public static int selectedfolder = 2131231373;

        public static int selectedmonthlytxt = 2131231374;

        public static int selectedrecord = 2131231375;

        public static int selectedtimer = 2131231376;

        public static int settingcam = 2131231378;

        public static int settings = 2131231379;

        public static int seven = 2131231380;

        public static int sha = 2131231381;

        public static int share = 2131231382;

        public static int shimmerViewContainer = 2131231385;

        public static int six = 2131231391;

        public static int skip = 2131231392;

        public static int slideViewPager = 2131231396;

        public static int slidertext = 2131231397;

        public static int small = 2131231398;

        public static int smallstop = 2131231399;

        public static int smalltime = 2131231400;

        public static int splashtxt = 2131231409;

        public static int splashtxt2 = 2131231410;

        public static int splashtxt3 = 2131231411;

        public static int startRecording = 2131231424;

        public static int startvib = 2131231427;

        public static int stoprecording = 2131231432;

        public static int stopvib = 2131231433;

        public static int sub_price = 2131231436;

        public static int sub_price4 = 2131231437;

        public static int sub_price_monthly = 2131231438;

        public static int subbbs = 2131231439;

        public static int submitdetail = 2131231442;

        public static int t1 = 2131231444;

        public static int t2 = 2131231445;

        public static int t3 = 2131231446;

        public static int t4 = 2131231447;

        public static int t5 = 2131231448;

        public static int t6 = 2131231449;

        public static int t7 = 2131231450;

        public static int ter = 2131231465;

        public static int terms = 2131231466;

        public static int termsTextView = 2131231467;

        public static int text1 = 2131231469;

        public static int text10 = 2131231470;

        public static int text100 = 2131231471;

        public static int text11 = 2131231472;

        public static int text12 = 2131231473;

        public static int text13 = 2131231474;

        public static int text14 = 2131231475;

        public static int text15 = 2131231476;

        public static int text16 = 2131231477;

        public static int text17 = 2131231478;

        public static int text2 = 2131231479;

        public static int text3 = 2131231480;

        public static int text4 = 2131231481;

        public static int text5 = 2131231482;

        public static int text6 = 2131231483;

        public static int text7 = 2131231484;

        public static int text8 = 2131231485;

        public static int text9 = 2131231486;

        public static int texte = 2131231495;

        public static int textq = 2131231502;

        public static int textr = 2131231503;

        public static int textsubs = 2131231504;

        public static int textw = 2131231505;

        public static int thanks = 2131231506;

        public static int three = 2131231507;

        public static int threedaystrail = 2131231508;

        public static int threelay = 2131231509;

        public static int thumbnail = 2131231510;

        public static int time = 2131231511;

        public static int timelay = 2131231512;

        public static int timerline = 2131231513;

        public static int timetwo = 2131231514;

        public static int titleText = 2131231517;

        public static int toolbar = 2131231520;

        public static int top = 2131231521;

        public static int topBar = 2131231522;

        public static int topbar = 2131231525;

        public static int trial = 2131231537;

        public static int tryagain = 2131231539;

        public static int tt = 2131231540;

        public static int tt2 = 2131231541;

        public static int ttt4 = 2131231542;

        public static int tv_date = 2131231543;

        public static int tv_duration = 2131231544;

        public static int tv_status = 2131231545;

        public static int tv_time = 2131231546;

        public static int two = 2131231547;

        public static int twolay = 2131231548;

        public static int txt1 = 2131231549;

        public static int txt10 = 2131231550;

        public static int txt11 = 2131231551;

        public static int txt13 = 2131231552;

        public static int txt14 = 2131231553;

        public static int txt2 = 2131231554;

        public static int txt4 = 2131231555;

        public static int txt5 = 2131231556;

        public static int txt7 = 2131231557;

        public static int txt8 = 2131231558;

        public static int undone = 2131231560;

        public static int unselectedfolder = 2131231564;

        public static int unselectedrecord = 2131231565;

        public static int unselectedtimer = 2131231566;

        public static int unselectedweekly = 2131231567;

        public static int unsub = 2131231568;

        public static int v1 = 2131231571;

        public static int v10 = 2131231572;

        public static int v11 = 2131231573;

        public static int v12 = 2131231574;

        public static int v13 = 2131231575;

        public static int v14 = 2131231576;

        public static int v15 = 2131231577;

        public static int v2 = 2131231578;

        public static int v5 = 2131231579;

        public static int v6 = 2131231580;

        public static int v7 = 2131231581;

        public static int v8 = 2131231582;

        public static int v9 = 2131231583;

        public static int va = 2131231584;

        public static int vibb = 2131231586;

        public static int vibb2 = 2131231587;

        public static int viboneimg = 2131231588;

        public static int vibtwoimg = 2131231589;

        public static int vid = 2131231590;

        public static int videoPlayerLayout = 2131231591;

        public static int videoView = 2131231592;

        public static int videodate = 2131231593;

        public static int videoduration = 2131231594;

        public static int videolay = 2131231595;

        public static int videomod = 2131231596;

        public static int videoname = 2131231597;

        public static int videosize = 2131231598;

        public static int videosrecycleview = 2131231599;

        public static int videothings = 2131231600;

        public static int vidimage = 2131231601;

        public static int viewControl = 2131231602;

        public static int vip_image = 2131231609;

        public static int weekly = 2131231612;

        public static int weektxt = 2131231613;

        public static int zero = 2131231624;

        private id() {}
    }

    public static final class layout {

        public static int activity_app_lock = 2131427356;

        public static int activity_exit = 2131427357;

        public static int activity_floating_camera_service = 2131427358;

        public static int activity_home = 2131427359;

        public static int activity_lost_connection = 2131427360;

        public static int activity_main = 2131427361;

        public static int activity_permissions = 2131427362;

        public static int activity_premium100 = 2131427363;

        public static int activity_scheduling_service = 2131427364;

        public static int activity_settings = 2131427365;

        public static int activity_splash = 2131427366;

        public static int activity_terms_premium = 2131427367;

        public static int activity_terms_premium2 = 2131427368;

        public static int activity_video_player = 2131427369;

        public static int ad_dialog = 2131427370;

        public static int ad_medium = 2131427371;

        public static int ad_small = 2131427372;

        public static int allowall_permission_dialog = 2131427374;

        public static int bubble_layout = 2131427377;

        public static int camera_mode_dialog = 2131427378;

        public static int delete_dialog = 2131427385;

        public static int dialog_clarity_policy = 2131427401;

        public static int exit_dialog = 2131427403;

        public static int fragment_files_ = 2131427404;

        public static int fragment_record_ = 2131427405;

        public static int fragment_timerr_ = 2131427406;

        public static int go_premium_dialog = 2131427407;

        public static int item_schedule = 2131427410;

        public static int item_videos = 2131427411;

        public static int larger_dialog_layout_vmt = 2131427412;

        public static int native_new = 2131427470;

        public static int permission_dialog = 2131427487;

        public static int preview_dialog = 2131427488;

        public static int quality_dialog = 2131427489;

        public static int slider_layout = 2131427494;

        public static int time_dialog = 2131427496;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_round = 2131558401;

        private mipmap() {}
    }

    public static final class raw {

        public static int loading = 2131689476;

        private raw() {}
    }

    public static final class string {

        public static int app_id = 2131755036;

        public static int app_name = 2131755037;

        public static int banner_ad = 2131755039;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755057;

        public static int desc_one = 2131755100;

        public static int desc_three = 2131755101;

        public static int desc_two = 2131755102;

        public static int facebook_app_id = 2131755108;

        public static int facebook_client_token = 2131755109;

        public static int gcm_defaultSenderId = 2131755114;

        public static int google_api_key = 2131755115;

        public static int google_app_id = 2131755116;

        public static int google_crash_reporting_api_key = 2131755117;

        public static int google_storage_bucket = 2131755118;

        public static int heading_one = 2131755119;

        public static int heading_three = 2131755120;

        public static int heading_two = 2131755121;

        public static int hello_blank_fragment = 2131755122;

        public static int interstitial_ad = 2131755125;

        public static int native_id = 2131755230;

        public static int open_ad = 2131755243;

        public static int project_id = 2131755249;

        public static int recording_started = 2131755250;

        public static int saved_gallery = 2131755258;

        public static int tab_to_start = 2131755266;

        public static int terms_of_use = 2131755267;

        private string() {}
    }

    public static final class style {

        public static int AppTheme1 = 2131820555;

        public static int AppTheme2 = 2131820556;

        public static int Base_Theme_BackgroundVideoRecorder = 2131820635;

        public static int CalendarDialogTheme = 2131820834;

        public static int MyDatePicker = 2131820872;

        public static int MyTimePickerDialog = 2131820873;

        public static int NewDialog = 2131820874;

        public static int Theme_BackgroundVideoRecorder = 2131821115;

        public static int Theme_Rating = 2131821200;

        private style() {}
    }

    public static final class styleable {

        public static int[] NativeAdView = { 2130904339 };

        public static int NativeAdView_view_type = 0;

        private styleable() {}
    }

    public static final class xml {

        public static int backup_rules = 2131951616;

        public static int data_extraction_rules = 2131951618;

        private xml() {}
    }
}
