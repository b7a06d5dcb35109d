package com.tencent.ysdk.module.user;

/** Stand-in for YSDK (Tencent's sign-in service): what it tells the game about the user. */
public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
