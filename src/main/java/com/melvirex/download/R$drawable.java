/*
 * Generated Android resource IDs for drawables; the resource tool assigns the values, which can
 * shift whenever drawables are added or removed, so code must refer to the names rather than the
 * numbers.
 */
package com.melvirex.download;

public final class R$drawable {
    public static final int background=0x7f020000;
    public static final int file_explorer_bg=0x7f020001;
    public static final int ic_launcher=0x7f020002;
    /**
     * List-item backgrounds in plain, simple, normal, grey-normal and pressed variants.
     */
    public static final int mm_listitem=0x7f020003;
    public static final int mm_listitem_grey_normal=0x7f020004;
    public static final int mm_listitem_normal=0x7f020005;
    public static final int mm_listitem_pressed=0x7f020006;
    public static final int mm_listitem_simple=0x7f020007;
    /**
     * Title-bar button images, including focused, pressed, normal and disabled menu states.
     */
    public static final int mm_title_btn_focused=0x7f020008;
    public static final int mm_title_btn_menu=0x7f020009;
    public static final int mm_title_btn_menu_disable=0x7f02000a;
    public static final int mm_title_btn_menu_normal=0x7f02000b;
    public static final int mm_title_btn_normal=0x7f02000c;
    public static final int mm_title_btn_pressed=0x7f02000d;
    /**
     * Eight drawables numbered as a sequence, progress_1 to progress_8.
     */
    public static final int progress_1=0x7f02000e;
    public static final int progress_2=0x7f02000f;
    public static final int progress_3=0x7f020010;
    public static final int progress_4=0x7f020011;
    public static final int progress_5=0x7f020012;
    public static final int progress_6=0x7f020013;
    public static final int progress_7=0x7f020014;
    public static final int progress_8=0x7f020015;
    /**
     * Search-bar background, the edit field in normal and pressed states, and the search icon.
     */
    public static final int search_bar_bg=0x7f020016;
    public static final int search_bar_edit_bg=0x7f020017;
    public static final int search_bar_edit_normal=0x7f020018;
    public static final int search_bar_edit_pressed=0x7f020019;
    public static final int search_bar_icon_normal=0x7f02001a;
    public static final int start_background=0x7f02001b;
    public static final int title_bar=0x7f02001c;
    public static final int title_btn_right=0x7f02001d;
    public static final int verycd=0x7f02001e;
    public static final int verycd96=0x7f02001f;
}
