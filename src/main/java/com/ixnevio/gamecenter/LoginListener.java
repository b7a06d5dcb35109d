/*
 * Receives the login type chosen in LoginChooseDialog: 1 for QQ, 0 for WeChat.
 */
package com.ixnevio.gamecenter;

public interface LoginListener {
    void onComplete(int login_type);
}
