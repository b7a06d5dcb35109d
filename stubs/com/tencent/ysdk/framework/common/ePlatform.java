package com.tencent.ysdk.framework.common;

/**
 * Stand-in for YSDK (Tencent's sign-in and billing service): the sign-in platforms, with the
 * numbers that UserLoginRet.platform carries (1 QQ, 2 WeChat).
 */
public enum ePlatform {
    QQ(1), WX(2);

    private final int value;

    ePlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
