package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK (Tencent's sign-in service): a sign-in result or login record. flag 0 is
 * success; platform is 1 for QQ and 2 for WeChat, 0 when signed out.
 */
public class UserLoginRet {
    public int flag = -1;
    public int platform = 0;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    public String accessToken = "";
    public String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", platform=" + platform + ", open_id=" + open_id + ", pf=" + pf + "}";
    }
}
