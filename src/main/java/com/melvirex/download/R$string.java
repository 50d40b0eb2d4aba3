/*
 * Generated Android resource IDs for string resources: button labels, search and download mode
 * names, network and parse status messages, and help, share, contact and bug texts. Code passes
 * these IDs to the platform to load the localized text; the numeric values come from the resource
 * tool and carry no meaning of their own.
 */
package com.melvirex.download;

public final class R$string {
    /**
     * Labels for the paging, share and export buttons.
     */
    public static final int Btn_Down=0x7f060010;
    public static final int Btn_UP=0x7f06000d;
    public static final int Btn_export=0x7f06000f;
    public static final int Btn_share=0x7f06000e;
    public static final int Contact_text=0x7f06002f;
    public static final int Contact_title=0x7f06002e;
    public static final int Down_lixian=0x7f060008;
    public static final int Down_mode=0x7f060009;
    public static final int Down_shoulei=0x7f060007;
    public static final int Empty_Content=0x7f060018;
    public static final int Get_Result_Num=0x7f060014;
    public static final int Input_KeyWords=0x7f060019;
    public static final int Mode_text=0x7f06002b;
    public static final int Mode_title=0x7f06002a;
    /**
     * Status texts for no network, network and request errors, and HTTP request and HTML parsing
     * progress.
     */
    public static final int Net_Error=0x7f060017;
    public static final int No_Network=0x7f060016;
    public static final int PARSE_HTML=0x7f060013;
    public static final int REQUEST_ERROR=0x7f060012;
    public static final int REQUEST_HTTP=0x7f060011;
    public static final int Search_BT=0x7f060005;
    public static final int Search_Cili=0x7f060004;
    public static final int Search_mode=0x7f060006;
    public static final int Search_play=0x7f060002;
    public static final int Search_study=0x7f060003;
    public static final int Share_text=0x7f060029;
    public static final int Share_title=0x7f060028;
    public static final int State_IDEL=0x7f060015;
    /**
     * Success, unavailable and failure messages, each in a Xunlei_* and a Xunleilx_* form.
     */
    public static final int Xunlei_OK=0x7f06001c;
    public static final int Xunlei_Unable=0x7f06001a;
    public static final int Xunlei_fail=0x7f06001d;
    public static final int Xunleilx_OK=0x7f06001e;
    public static final int Xunleilx_Unable=0x7f06001b;
    public static final int Xunleilx_fail=0x7f06001f;
    public static final int app_name=0x7f060000;
    public static final int bug_text=0x7f06002d;
    public static final int bug_title=0x7f06002c;
    public static final int edit_hint=0x7f060001;
    /**
     * Three help paragraphs and two jifen paragraphs, each group with its own title string.
     */
    public static final int help_text=0x7f060022;
    public static final int help_text2=0x7f060023;
    public static final int help_text3=0x7f060024;
    public static final int help_title=0x7f060021;
    public static final int jifen_text=0x7f060026;
    public static final int jifen_text2=0x7f060027;
    public static final int jifen_title=0x7f060025;
    public static final int press_again_exit=0x7f060020;
    public static final int search_text=0x7f06000c;
    /**
     * Options-menu titles for help and score.
     */
    public static final int menu_title_help=0x7f06000a;
    public static final int menu_title_score=0x7f06000b;
}
