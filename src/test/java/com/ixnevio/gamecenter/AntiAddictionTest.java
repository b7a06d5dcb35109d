/*
 * The tests raise YSDK anti-addiction notices through the listener the game registered with
 * YSDKApi, then check the dialog, WebviewActivity and BaseMainActivity.mAntiAddictExecuteState,
 * the flag for a notice still in progress. Each test starts from Game.started, which clears the
 * static state and waits until the game is shown, so the tests do not depend on their order. The
 * notice's ret and type pick how the app handles it.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;
import com.tencent.tmgp.sgz2017.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** YSDK's anti-addiction notices, raised as YSDK would through the listener the game set. */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {

    /**
     * Only ret and type vary; the title is checked against the dialog and the url against the page
     * the webview loads.
     */
    private static AntiAddictRet notice(int ret, int type) {
        AntiAddictRet notice = new AntiAddictRet();
        notice.ret = ret;
        notice.type = type;
        notice.title = "健康游戏提示";
        notice.content = "您今日游戏时间已达上限";
        notice.url = "http://127.0.0.1:28017/notice.html";
        return notice;
    }

    @Test
    public void noticeShowsADialogAndHoldsBackOthersUntilAcknowledged() throws Exception {
        Game game = Game.started();
        // A notice with ret 1 brings up no dialog.
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(1, 1));
        assertEquals(null, ShadowDialog.getLatestDialog());

        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("健康游戏提示", shadowOf(dialog).getTitle());
        // A second notice while the first dialog is open does not replace it: the latest dialog is
        // still the same one.
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 2));
        assertSame(dialog, ShadowDialog.getLatestDialog());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // step runs the main looper, so the acknowledged notice finishes and the flag is false
        // again.
        game.step();
        assertFalse(BaseMainActivity.mAntiAddictExecuteState);
    }

    @Test
    public void endingNoticeLogsOutWhenAcknowledged() throws Exception {
        Game game = Game.started();
        // Logging in with QQ first lets the logout be seen as the login record's open_id becoming
        // empty.
        YSDKApi.login(ePlatform.QQ);
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(0, 2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.await("onMessage: auth_logout|");
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        assertEquals("", record.open_id);
        assertFalse(BaseMainActivity.mAntiAddictExecuteState);
    }

    @Test
    public void pageNoticeOpensTheWebviewUntilItsBackButton() throws Exception {
        Game game = Game.started();
        // Type 3 opens the notice's url in WebviewActivity; step lets Game start the activity that
        // the main one started.
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(0, 3));
        game.step();
        WebviewActivity page = (WebviewActivity) game.top();
        assertEquals("http://127.0.0.1:28017/notice.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The flag stays true while the page is open, since that notice is not finished yet.
        assertTrue(BaseMainActivity.mAntiAddictExecuteState);

        // The back button clears the flag and finishes the page; await steps Game until it closes
        // the page and the game gets show_game, leaving the main activity on top.
        page.findViewById(R.id.yk_webback).performClick();
        assertFalse(BaseMainActivity.mAntiAddictExecuteState);
        game.await("onMessage: show_game|");
        assertSame(game.activity, game.top());
    }
}
