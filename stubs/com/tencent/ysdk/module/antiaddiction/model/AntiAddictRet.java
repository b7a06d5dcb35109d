package com.tencent.ysdk.module.antiaddiction.model;

/**
 * Stand-in for YSDK (Tencent's anti-addiction service): one notice. ret 0 is an instruction to
 * carry out; type 1 a notice, 2 a notice that ends the session, 3 a page at url.
 */
public class AntiAddictRet {
    public int ret;
    public int type;
    public String title = "";
    public String content = "";
    public String url = "";
    public String traceId = "";
    public String ruleName = "";

    public String getTraceId() {
        return traceId;
    }

    public String getTraceRuleName() {
        return ruleName;
    }
}
