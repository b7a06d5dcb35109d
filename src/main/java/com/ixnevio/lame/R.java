package com.ixnevio.lame;

public final class R {
    private R() {
    }
}
