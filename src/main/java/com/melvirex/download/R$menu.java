/*
 * Generated resource ID of the single options-menu resource.
 */
package com.melvirex.download;

public final class R$menu {
    public static final int menu_options=0x7f070000;
}
