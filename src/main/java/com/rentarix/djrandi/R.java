package com.rentarix.djrandi;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int banner_bottom=0x7f020001;
        public static final int cover=0x7f020002;
        public static final int cover1=0x7f020003;
        public static final int cover2=0x7f020004;
        public static final int end=0x7f020005;
        public static final int gradient_bg=0x7f020006;
        public static final int gradient_bg_hover=0x7f020007;
        public static final int list_selector=0x7f020008;
        public static final int loading=0x7f020009;
        public static final int logo=0x7f02000a;
        public static final int logo_small=0x7f02000b;
        public static final int photo0=0x7f02000c;
        public static final int photo1=0x7f02000d;
        public static final int photo2=0x7f02000e;
        public static final int photo3=0x7f02000f;
        public static final int photo4=0x7f020010;
        public static final int photo5=0x7f020011;
        public static final int photo6=0x7f020012;
        public static final int photos_back=0x7f020013;
        public static final int photos_close=0x7f020014;
        public static final int photos_next=0x7f020015;
        public static final int pm=0x7f020016;
        public static final int pm2=0x7f020017;
        public static final int pm_black=0x7f020018;
        public static final int pm_bottom_black=0x7f020019;
        public static final int pm_copy=0x7f02001a;
        public static final int song_next=0x7f02001b;
        public static final int song_pause=0x7f02001c;
        public static final int song_play=0x7f02001d;
        public static final int song_stop=0x7f02001e;
        public static final int thumb_photo0=0x7f02001f;
        public static final int thumb_photo1=0x7f020020;
        public static final int thumb_photo2=0x7f020021;
        public static final int thumb_photo3=0x7f020022;
        public static final int thumb_photo4=0x7f020023;
        public static final int thumb_photo5=0x7f020024;
        public static final int thumb_photo6=0x7f020025;
    }
    public static final class id {
        public static final int Itemname=0x7f09000a;
        public static final int action_end=0x7f090018;
        public static final int action_next=0x7f09001a;
        public static final int action_pause=0x7f090019;
        public static final int banner_bottom=0x7f090013;
        public static final int contact_button=0x7f090009;
        public static final int credits_button=0x7f090008;
        public static final int gallery_button=0x7f090007;
        public static final int gridview=0x7f09000b;
        public static final int imageView1=0x7f090003;
        public static final int imgLogo=0x7f090000;
        public static final int imgPhoto=0x7f090014;
        public static final int lyric=0x7f09000f;
        public static final int pB1=0x7f090011;
        public static final int photos_back=0x7f090016;
        public static final int photos_close=0x7f090015;
        public static final int photos_next=0x7f090017;
        public static final int playsong_bg=0x7f09000c;
        public static final int pm_bottom_black=0x7f090001;
        public static final int pm_button=0x7f090004;
        public static final int pm_link=0x7f090006;
        public static final int song_author=0x7f09000e;
        public static final int song_button=0x7f090005;
        public static final int song_title=0x7f09000d;
        public static final int tV1=0x7f090010;
        public static final int textView1=0x7f090002;
        public static final int webView=0x7f090012;
    }
    public static final class layout {
        public static final int activity_splash=0x7f040000;
        public static final int contactus=0x7f040001;
        public static final int home=0x7f040002;
        public static final int list=0x7f040003;
        public static final int photos=0x7f040004;
        public static final int playsong=0x7f040005;
        public static final int showimage=0x7f040006;
        public static final int songs=0x7f040007;
        public static final int thanksto=0x7f040008;
        public static final int videos=0x7f040009;
        public static final int viewphoto=0x7f04000a;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int play=0x7f080001;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int contactus=0x7f060003;
        public static final int lyric0=0x7f060004;
        public static final int lyric1=0x7f060005;
        public static final int lyric2=0x7f060006;
        public static final int lyric3=0x7f060007;
        public static final int lyric4=0x7f060008;
        public static final int lyric5=0x7f060009;
        public static final int lyric6=0x7f06000a;
        public static final int lyric7=0x7f06000b;
        public static final int thanksto=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int full_screen_dialog=0x7f070002;
        public static final int ListFont=0x7f070003;
    }
}
