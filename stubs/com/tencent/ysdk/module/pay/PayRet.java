package com.tencent.ysdk.module.pay;

/**
 * Stand-in for YSDK (Tencent's billing service): a recharge's outcome. With ret 0, payState 0 is
 * paid and 1 cancelled; any other ret is a failure named by flag.
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int realSaveNum;
    public int payChannel;
    public int provideState;
    public String extendInfo = "";

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + ", realSaveNum=" + realSaveNum + "}";
    }
}
