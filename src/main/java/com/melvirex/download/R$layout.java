/*
 * Generated Android resource IDs for the nine layout files, such as the main screen, result list,
 * list item, welcome screen and custom progress dialog.
 */
package com.melvirex.download;

public final class R$layout {
    public static final int customprogressdialog=0x7f030000;
    public static final int help_soft=0x7f030001;
    public static final int list_item=0x7f030002;
    public static final int logo=0x7f030003;
    public static final int main=0x7f030004;
    public static final int main_tab_address=0x7f030005;
    public static final int result=0x7f030006;
    public static final int start=0x7f030007;
    public static final int welcome=0x7f030008;
}
