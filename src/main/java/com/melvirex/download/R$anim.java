/*
 * Generated Android resource IDs for the four animation resources, which code refers to by name.
 */
package com.melvirex.download;

public final class R$anim {
    public static final int alpha_in=0x7f040000;
    public static final int alpha_out=0x7f040001;
    public static final int progress_round=0x7f040002;
    public static final int welcome_alpha=0x7f040003;
}
