/*
 * Generated resource IDs of the two custom dialog styles.
 */
package com.melvirex.download;

public final class R$style {
    public static final int CustomDialog=0x7f050000;
    public static final int CustomProgressDialog=0x7f050001;
}
