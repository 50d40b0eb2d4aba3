/*
 * Generated Android resource IDs for the views declared in the app's resources; code looks widgets
 * up by these names, and the values are tool-assigned, so the names are the only stable reference.
 */
package com.melvirex.download;

public final class R$id {
    public static final int About=0x7f08001c;
    /**
     * BT, Cili, play and study sit beside SearchMode, and lixian and shoulei sit beside DownMode,
     * matching the Search_* and Down_* strings.
     */
    public static final int BT=0x7f08000b;
    public static final int Cili=0x7f08000a;
    public static final int DownMode=0x7f080017;
    public static final int Downmodetext=0x7f080016;
    public static final int Score=0x7f08001d;
    public static final int SearchMode=0x7f080007;
    public static final int Searchmodetext=0x7f080006;
    public static final int adcontainer=0x7f080012;
    public static final int banner_linear=0x7f080005;
    /**
     * Buttons for paging through results, exporting, sharing, searching and the Jifen action.
     */
    public static final int btnDownpage=0x7f080010;
    public static final int btnExport=0x7f080015;
    public static final int btnJifen=0x7f080013;
    public static final int btnSearch=0x7f08000d;
    public static final int btnShare=0x7f080014;
    public static final int btnUppage=0x7f08000e;
    public static final int btn_help=0x7f080004;
    public static final int editText=0x7f08000c;
    public static final int id_tv_loadingmsg=0x7f080001;
    public static final int list=0x7f080011;
    public static final int lixian=0x7f080019;
    public static final int loadingImageView=0x7f080000;
    public static final int play=0x7f080009;
    public static final int resultlist=0x7f08001a;
    public static final int resulttext=0x7f080003;
    public static final int searchState=0x7f08000f;
    public static final int shoulei=0x7f080018;
    public static final int study=0x7f080008;
    public static final int title=0x7f080002;
    public static final int welcome_image_view=0x7f08001b;
}
