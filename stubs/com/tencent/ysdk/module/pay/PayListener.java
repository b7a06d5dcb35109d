package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK (Tencent's billing service): where a recharge's outcome goes. */
public interface PayListener {
    void OnPayNotify(PayRet ret);
}
