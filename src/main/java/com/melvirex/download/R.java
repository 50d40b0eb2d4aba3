package com.melvirex.download;

public final class R {
}
