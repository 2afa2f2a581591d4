package com.solrevik;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int alpha=0x7f040000;
        public static final int alphacorner=0x7f040001;
        public static final int rotate=0x7f040002;
        public static final int sacle=0x7f040003;
        public static final int translate=0x7f040004;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int automatically=0x7f020000;
        public static final int automaticallypressed=0x7f020001;
        public static final int automaticallyup=0x7f020002;
        public static final int backmain1=0x7f020003;
        public static final int backpage=0x7f020004;
        public static final int backpageup=0x7f020005;
        public static final int backtopage_state=0x7f020006;
        public static final int button_state_readagain=0x7f020007;
        public static final int button_state_start=0x7f020008;
        public static final int content1=0x7f020009;
        public static final int content10=0x7f02000a;
        public static final int content11=0x7f02000b;
        public static final int content12=0x7f02000c;
        public static final int content13=0x7f02000d;
        public static final int content14=0x7f02000e;
        public static final int content2=0x7f02000f;
        public static final int content3=0x7f020010;
        public static final int content4=0x7f020011;
        public static final int content5=0x7f020012;
        public static final int content6=0x7f020013;
        public static final int content7=0x7f020014;
        public static final int content8=0x7f020015;
        public static final int content9=0x7f020016;
        public static final int contenthome=0x7f020017;
        public static final int end=0x7f020018;
        public static final int endpage_state=0x7f020019;
        public static final int home_next=0x7f02001a;
        public static final int icon=0x7f02001b;
        public static final int loading=0x7f02001c;
        public static final int logo=0x7f02001d;
        public static final int logo1=0x7f02001e;
        public static final int lovebabyicon=0x7f02001f;
        public static final int manaulup=0x7f020020;
        public static final int mauanl=0x7f020021;
        public static final int mauanlpressed=0x7f020022;
        public static final int muted=0x7f020023;
        public static final int nextpage=0x7f020024;
        public static final int nextpage1=0x7f020025;
        public static final int nextpageup=0x7f020026;
        public static final int onthepage=0x7f020027;
        public static final int start_state=0x7f020028;
        public static final int startbackmain=0x7f020029;
        public static final int thecontent_state=0x7f02002a;
        public static final int thenextpage_state=0x7f02002b;
        public static final int thepage=0x7f02002c;
        public static final int thepageup=0x7f02002d;
        public static final int tolookagain_state=0x7f02002e;
        public static final int transparentspot=0x7f02002f;
        public static final int tu1=0x7f020030;
        public static final int tu11=0x7f020031;
        public static final int tu12=0x7f020032;
        public static final int tu13=0x7f020033;
        public static final int tu14=0x7f020034;
        public static final int tu15=0x7f020035;
        public static final int tu16=0x7f020036;
        public static final int tu17=0x7f020037;
        public static final int tu18=0x7f020038;
        public static final int tu19=0x7f020039;
        public static final int tu20=0x7f02003a;
        public static final int tu21=0x7f02003b;
        public static final int tu22=0x7f02003c;
        public static final int tu23=0x7f02003d;
        public static final int tu24=0x7f02003e;
        public static final int tu25=0x7f02003f;
        public static final int tu26=0x7f020040;
        public static final int tu27=0x7f020041;
        public static final int tu28=0x7f020042;
        public static final int tu29=0x7f020043;
        public static final int tu3=0x7f020044;
        public static final int tu30=0x7f020045;
        public static final int tu31=0x7f020046;
        public static final int tu32=0x7f020047;
        public static final int tu33=0x7f020048;
        public static final int tu34=0x7f020049;
        public static final int tu35=0x7f02004a;
        public static final int tu36=0x7f02004b;
        public static final int tu4=0x7f02004c;
        public static final int tu5=0x7f02004d;
        public static final int tu50=0x7f02004e;
        public static final int tu51=0x7f02004f;
        public static final int tu52=0x7f020050;
        public static final int tu53=0x7f020051;
        public static final int tu54=0x7f020052;
        public static final int tu55=0x7f020053;
        public static final int tu56=0x7f020054;
        public static final int tu58=0x7f020055;
        public static final int tu6=0x7f020056;
        public static final int tu7=0x7f020057;
        public static final int tu8=0x7f020058;
        public static final int tu9=0x7f020059;
        public static final int upbackmain=0x7f02005a;
        public static final int upnextpage=0x7f02005b;
        public static final int uponthepage=0x7f02005c;
        public static final int whitespot=0x7f02005d;
        public static final int word=0x7f02005e;
    }
    public static final class id {
        public static final int ImageView01=0x7f060013;
        public static final int LinearLayout01=0x7f060000;
        public static final int LinearLayout02=0x7f060002;
        public static final int LinearLayout03=0x7f060003;
        public static final int LinearLayout04=0x7f06000a;
        public static final int TextView01=0x7f060006;
        public static final int alphaimageview=0x7f06001a;
        public static final int automatically_imageview=0x7f06001c;
        public static final int backmainmenu_imageview=0x7f060005;
        public static final int backmainmenu_linearlayout=0x7f060004;
        public static final int backtohome_imageview=0x7f06000f;
        public static final int backtohome_textview=0x7f060010;
        public static final int hint_imageview=0x7f060009;
        public static final int intothenextpage_imageview=0x7f06000e;
        public static final int link_imageview=0x7f060019;
        public static final int mauanl_imageview=0x7f06001b;
        public static final int nextpage_imageview=0x7f060017;
        public static final int nextpage_linearlayout=0x7f06000d;
        public static final int nextpage_textview=0x7f060016;
        public static final int noisecontrol_linearlayout=0x7f060007;
        public static final int previouspage_imageview=0x7f060015;
        public static final int previouspage_textview=0x7f060014;
        public static final int returnsonapage_imageview=0x7f06000c;
        public static final int see_imageview=0x7f060001;
        public static final int start_imageview=0x7f060018;
        public static final int turnoffaudio_imageview=0x7f060011;
        public static final int turnoffaudio_textview=0x7f060012;
        public static final int uppage_linearlayout=0x7f06000b;
        public static final int voiceswitch_imageview=0x7f060008;
    }
    public static final class layout {
        public static final int endpage=0x7f030000;
        public static final int functiondescription=0x7f030001;
        public static final int functionpage=0x7f030002;
        public static final int home=0x7f030003;
        public static final int loading=0x7f030004;
        public static final int main=0x7f030005;
        public static final int maininterface=0x7f030006;
        public static final int perusalofcontent=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
