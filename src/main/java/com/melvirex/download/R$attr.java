/*
 * Generated holder for attribute resource IDs; it has no constants.
 */
package com.melvirex.download;

public final class R$attr {
}
