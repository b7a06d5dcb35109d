package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/** Stand-in for YSDK (Tencent's SDK): how its share panel gets the game's screen image. */
public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
