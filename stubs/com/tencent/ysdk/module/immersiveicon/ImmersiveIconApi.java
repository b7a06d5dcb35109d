package com.tencent.ysdk.module.immersiveicon;

/**
 * Stand-in for YSDK's floating-icon features (Tencent's community and video pages), which can't
 * be shown here: a feature asked for is printed as one line.
 */
public class ImmersiveIconApi {

    private static final ImmersiveIconApi instance = new ImmersiveIconApi();

    public static ImmersiveIconApi getInstance() {
        return instance;
    }

    public void performFeature(String feature) {
        System.out.println("ImmersiveIconApi performFeature " + feature);
    }
}
