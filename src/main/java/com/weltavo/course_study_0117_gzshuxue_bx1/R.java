package com.weltavo.course_study_0117_gzshuxue_bx1;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int aliceblue = 0x7f05002c;
		public static final int antiquewhite = 0x7f050022;
		public static final int aqua = 0x7f050082;
		public static final int aquamarine = 0x7f050063;
		public static final int azure = 0x7f05002a;
		public static final int beige = 0x7f050027;
		public static final int bisque = 0x7f05000d;
		public static final int black = 0x7f050091;
		public static final int blanchedalmond = 0x7f05000b;
		public static final int blue = 0x7f05008d;
		public static final int blueviolet = 0x7f05005b;
		public static final int brown = 0x7f050050;
		public static final int burlywood = 0x7f050034;
		public static final int cadetblue = 0x7f050071;
		public static final int chartreuse = 0x7f050064;
		public static final int chocolate = 0x7f05003f;
		public static final int coral = 0x7f050017;
		public static final int cornflowerblue = 0x7f050070;
		public static final int cornsilk = 0x7f050007;
		public static final int crimson = 0x7f050037;
		public static final int cyan = 0x7f050083;
		public static final int darkblue = 0x7f05008f;
		public static final int darkcyan = 0x7f050089;
		public static final int darkgoldenrod = 0x7f050047;
		public static final int darkgray = 0x7f05004e;
		public static final int darkgreen = 0x7f05008c;
		public static final int darkgrey = 0x7f05004f;
		public static final int darkkhaki = 0x7f050044;
		public static final int darkmagenta = 0x7f050059;
		public static final int darkolivegreen = 0x7f050072;
		public static final int darkorange = 0x7f050016;
		public static final int darkorchid = 0x7f050052;
		public static final int darkred = 0x7f05005a;
		public static final int darksalmon = 0x7f050031;
		public static final int darkseagreen = 0x7f050057;
		public static final int darkslateblue = 0x7f050075;
		public static final int darkslategray = 0x7f05007b;
		public static final int darkslategrey = 0x7f05007c;
		public static final int darkturquoise = 0x7f050087;
		public static final int darkviolet = 0x7f050054;
		public static final int deeppink = 0x7f05001b;
		public static final int deepskyblue = 0x7f050088;
		public static final int dimgray = 0x7f05006d;
		public static final int dimgrey = 0x7f05006e;
		public static final int dodgerblue = 0x7f050080;
		public static final int firebrick = 0x7f050048;
		public static final int floralwhite = 0x7f050005;
		public static final int forestgreen = 0x7f05007e;
		public static final int fuchsia = 0x7f05001c;
		public static final int gainsboro = 0x7f050036;
		public static final int ghostwhite = 0x7f050024;
		public static final int gold = 0x7f050011;
		public static final int goldenrod = 0x7f050039;
		public static final int gray = 0x7f05005e;
		public static final int green = 0x7f05008b;
		public static final int greenyellow = 0x7f05004c;
		public static final int grey = 0x7f05005f;
		public static final int honeydew = 0x7f05002b;
		public static final int hotpink = 0x7f050018;
		public static final int indianred = 0x7f050041;
		public static final int indigo = 0x7f050073;
		public static final int ivory = 0x7f050001;
		public static final int khaki = 0x7f05002d;
		public static final int lavender = 0x7f050032;
		public static final int lavenderblush = 0x7f050009;
		public static final int lawngreen = 0x7f050065;
		public static final int lemonchiffon = 0x7f050006;
		public static final int lightblue = 0x7f05004d;
		public static final int lightcoral = 0x7f05002e;
		public static final int lightcyan = 0x7f050033;
		public static final int lightgoldenrodyellow = 0x7f050020;
		public static final int lightgray = 0x7f05003c;
		public static final int lightgreen = 0x7f050056;
		public static final int lightgrey = 0x7f05003d;
		public static final int lightpink = 0x7f050013;
		public static final int lightsalmon = 0x7f050015;
		public static final int lightseagreen = 0x7f05007f;
		public static final int lightskyblue = 0x7f05005c;
		public static final int lightslategray = 0x7f050067;
		public static final int lightslategrey = 0x7f050068;
		public static final int lightsteelblue = 0x7f05004a;
		public static final int lightyellow = 0x7f050002;
		public static final int lime = 0x7f050085;
		public static final int limegreen = 0x7f05007a;
		public static final int linen = 0x7f050021;
		public static final int magenta = 0x7f05001d;
		public static final int maroon = 0x7f050062;
		public static final int mediumaquamarine = 0x7f05006f;
		public static final int mediumblue = 0x7f05008e;
		public static final int mediumorchid = 0x7f050046;
		public static final int mediumpurple = 0x7f050055;
		public static final int mediumseagreen = 0x7f050079;
		public static final int mediumslateblue = 0x7f050066;
		public static final int mediumspringgreen = 0x7f050086;
		public static final int mediumturquoise = 0x7f050074;
		public static final int mediumvioletred = 0x7f050042;
		public static final int midnightblue = 0x7f050081;
		public static final int mintcream = 0x7f050025;
		public static final int mistyrose = 0x7f05000c;
		public static final int moccasin = 0x7f05000e;
		public static final int navajowhite = 0x7f05000f;
		public static final int navy = 0x7f050090;
		public static final int oldlace = 0x7f05001f;
		public static final int olive = 0x7f050060;
		public static final int olivedrab = 0x7f05006b;
		public static final int orange = 0x7f050014;
		public static final int orangered = 0x7f05001a;
		public static final int orchid = 0x7f05003a;
		public static final int palegoldenrod = 0x7f05002f;
		public static final int palegreen = 0x7f050053;
		public static final int paleturquoise = 0x7f05004b;
		public static final int palevioletred = 0x7f050038;
		public static final int papayawhip = 0x7f05000a;
		public static final int peachpuff = 0x7f050010;
		public static final int peru = 0x7f050040;
		public static final int pink = 0x7f050012;
		public static final int plum = 0x7f050035;
		public static final int powderblue = 0x7f050049;
		public static final int purple = 0x7f050061;
		public static final int red = 0x7f05001e;
		public static final int rosybrown = 0x7f050045;
		public static final int royalblue = 0x7f050077;
		public static final int saddlebrown = 0x7f050058;
		public static final int salmon = 0x7f050023;
		public static final int sandybrown = 0x7f050029;
		public static final int seaShell = 0x7f050008;
		public static final int seagreen = 0x7f05007d;
		public static final int sienna = 0x7f050051;
		public static final int silver = 0x7f050043;
		public static final int skyblue = 0x7f05005d;
		public static final int slateblue = 0x7f05006c;
		public static final int slategray = 0x7f050069;
		public static final int slategrey = 0x7f05006a;
		public static final int snow = 0x7f050004;
		public static final int springgreen = 0x7f050084;
		public static final int steelblue = 0x7f050076;
		public static final int tan = 0x7f05003e;
		public static final int teal = 0x7f05008a;
		public static final int thistle = 0x7f05003b;
		public static final int tomato = 0x7f050019;
		public static final int turquoise = 0x7f050078;
		public static final int violet = 0x7f050030;
		public static final int wheat = 0x7f050028;
		public static final int white = 0x7f050000;
		public static final int whitesmoke = 0x7f050026;
		public static final int yellow = 0x7f050003;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
	}

	public static final class drawable {
		public static final int fragment_indicator = 0x7f020000;
		public static final int groupdown = 0x7f020001;
		public static final int groupleft = 0x7f020002;
		public static final int ic_action_search = 0x7f020003;
		public static final int ic_launcher = 0x7f020004;
		public static final int icon = 0x7f020005;
		public static final int paper = 0x7f020006;
		public static final int roller = 0x7f020007;
	}

	public static final class id {
		public static final int Controltext = 0x7f0a000b;
		public static final int ItemImage = 0x7f0a0041;
		public static final int ItemText = 0x7f0a0044;
		public static final int ItemTime = 0x7f0a0043;
		public static final int ItemTitle = 0x7f0a0042;
		public static final int JCText = 0x7f0a004b;
		public static final int LinearLayout01 = 0x7f0a003e;
		public static final int LinearLayout1 = 0x7f0a0050;
		public static final int NoBtn = 0x7f0a0030;
		public static final int PlanText = 0x7f0a0002;
		public static final int RelativeLayout01 = 0x7f0a0040;
		public static final int ResultList = 0x7f0a003f;
		public static final int TitleText = 0x7f0a001b;
		public static final int Titletext = 0x7f0a0053;
		public static final int ValuetextView = 0x7f0a0054;
		public static final int YesBtn = 0x7f0a002f;
		public static final int addexam_list_icon = 0x7f0a0014;
		public static final int addexam_list_item_text = 0x7f0a0015;
		public static final int buhui_btn = 0x7f0a002d;
		public static final int button = 0x7f0a0031;
		public static final int button2 = 0x7f0a0032;
		public static final int checkBox1 = 0x7f0a002a;
		public static final int child_text = 0x7f0a0019;
		public static final int child_title = 0x7f0a0018;
		public static final int childlayout = 0x7f0a0016;
		public static final int chronometer = 0x7f0a0034;
		public static final int chronometer1 = 0x7f0a0027;
		public static final int cursor = 0x7f0a003c;
		public static final int expandableListView1 = 0x7f0a0051;
		public static final int fangan = 0x7f0a0012;
		public static final int g_checkBox = 0x7f0a0024;
		public static final int groupBox = 0x7f0a0022;
		public static final int groupText = 0x7f0a0023;
		public static final int guanwangBtn = 0x7f0a0013;
		public static final int jc_kd = 0x7f0a000e;
		public static final int jc_kdsd = 0x7f0a000f;
		public static final int jc_zql = 0x7f0a000c;
		public static final int jc_ztsd = 0x7f0a000d;
		public static final int jiance_AcheckBox = 0x7f0a0029;
		public static final int jiance_BcheckBox = 0x7f0a0028;
		public static final int jiance_checkBox = 0x7f0a0026;
		public static final int jiance_quesWeb = 0x7f0a0025;
		public static final int jiance_sureSelectedBtn = 0x7f0a002b;
		public static final int kdltext = 0x7f0a0047;
		public static final int kdsdtext = 0x7f0a0048;
		public static final int layout_01 = 0x7f0a0020;
		public static final int layout_02 = 0x7f0a0021;
		public static final int leftBtn = 0x7f0a001c;
		public static final int linearLayout = 0x7f0a0010;
		public static final int linearLayout1 = 0x7f0a0036;
		public static final int linearLayout4 = 0x7f0a0003;
		public static final int listView_list = 0x7f0a001f;
		public static final int multiple_checkbox = 0x7f0a001a;
		public static final int predictText = 0x7f0a0009;
		public static final int rateText = 0x7f0a004f;
		public static final int referenceBookText = 0x7f0a0007;
		public static final int relativeLayout1 = 0x7f0a0017;
		public static final int resultBtn = 0x7f0a0011;
		public static final int rightBtn = 0x7f0a001d;
		public static final int scrollView = 0x7f0a0000;
		public static final int selectAllBtn = 0x7f0a0052;
		public static final int sureBtn = 0x7f0a001e;
		public static final int text1 = 0x7f0a0037;
		public static final int text2 = 0x7f0a0038;
		public static final int text3 = 0x7f0a0039;
		public static final int text4 = 0x7f0a003a;
		public static final int text5 = 0x7f0a003b;
		public static final int textView = 0x7f0a0006;
		public static final int textView11 = 0x7f0a0004;
		public static final int textView2 = 0x7f0a0033;
		public static final int textView3 = 0x7f0a0008;
		public static final int textView4 = 0x7f0a000a;
		public static final int textView7 = 0x7f0a004c;
		public static final int textView9 = 0x7f0a0001;
		public static final int timeText = 0x7f0a0049;
		public static final int tishu = 0x7f0a002e;
		public static final int titleText = 0x7f0a004e;
		public static final int tutorText = 0x7f0a0005;
		public static final int viewpage = 0x7f0a003d;
		public static final int webView1 = 0x7f0a0035;
		public static final int youwenti_btn = 0x7f0a002c;
		public static final int zhibiaolistView = 0x7f0a004a;
		public static final int zqltext = 0x7f0a0045;
		public static final int zsdtext = 0x7f0a004d;
		public static final int ztsdtext = 0x7f0a0046;
	}

	public static final class layout {
		public static final int a = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int addexam_list_item = 0x7f030002;
		public static final int addexam_list_item_tag = 0x7f030003;
		public static final int b = 0x7f030004;
		public static final int c = 0x7f030005;
		public static final int childitem = 0x7f030006;
		public static final int customtitle = 0x7f030007;
		public static final int d = 0x7f030008;
		public static final int e = 0x7f030009;
		public static final int fangan = 0x7f03000a;
		public static final int groupitem = 0x7f03000b;
		public static final int jiance = 0x7f03000c;
		public static final int kandong = 0x7f03000d;
		public static final int new_fangan = 0x7f03000e;
		public static final int readfangan = 0x7f03000f;
		public static final int resultdetail_pager = 0x7f030010;
		public static final int resultlist = 0x7f030011;
		public static final int resultlist_item = 0x7f030012;
		public static final int resultlist_item_1 = 0x7f030013;
		public static final int resultlistdetail = 0x7f030014;
		public static final int resultlistdetail_item = 0x7f030015;
		public static final int sort = 0x7f030016;
		public static final int zhibiaolist_item = 0x7f030017;
	}

	public static final class menu {
		public static final int activity_main = 0x7f090000;
		public static final int main = 0x7f090001;
		public static final int main_activity = 0x7f090002;
	}

	public static final class raw {
		public static final int course = 0x7f040000;
	}

	public static final class string {
		public static final int action_settings = 0x7f070001;
		public static final int app_name = 0x7f070000;
		public static final int hello_world = 0x7f070002;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;

                 
                 /** 
		Application theme.
    		*/
		public static final int AppTheme = 0x7f080001;

	}
}
