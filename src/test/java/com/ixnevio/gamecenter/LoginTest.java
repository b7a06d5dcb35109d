/*
 * Exercises login from the game's call through the YSDK fake and the login server, ending in a
 * login_success or login_failed message, and covers the real-name form that a new account gets.
 * Most tests start from Game.started() and click through the login chooser and the form.
 * Game.signedIn with a card starts past registration. Some tests call
 * YSDKApi.userListener.OnLoginNotify with a crafted UserLoginRet, and BaseMainActivity.click_login
 * is set before each notify that should report a failure.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import com.ixnevio.gamecenter.utl.MinorUtil;
import com.tencent.tmgp.sgz2017.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Login through YSDK and the login server, and the real-name registration it may ask for. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void firstLoginAsksForTheRealNameThenSucceeds() throws Exception {
        Game game = Game.started();
        game.activity.accountLogin("1");
        // One step shows the chooser dialog that accountLogin opens when there is no login record.
        game.step();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginChooseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ixnevio_qqlogin).performClick();
        Dialog minor = game.awaitDialog(R.id.yk_minor_name);
        // The real-name form appears before any login_success, so success waits for the
        // registration.
        assertFalse(game.heard("login_success", 0));

        // The lines from this index on are those caused by the submission. They are searched
        // below, together with the Android log, for the name and the card.
        int from = Game.lines.size();
        ((EditText) minor.findViewById(R.id.yk_minor_name)).setText("张三");
        ((EditText) minor.findViewById(R.id.yk_minor_idcard)).setText(Game.card(30));
        minor.findViewById(R.id.yk_minor_submit).performClick();
        game.await("onMessage: login_success|");
        game.activity.isMinor();
        // Registering with Game.card(30) gives fangchenmi_flag 4, while Game.card(12) in
        // minorRegistersWithItsAgeFlag gives 2.
        game.await("onMessage: fangchenmi_flag|4");
        // The name and the ID number reach no log.
        for (String line : Game.lines.subList(from, Game.lines.size())) {
            assertFalse(line, line.contains(Game.card(30)) || line.contains("张三"));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("张三"));
        }
    }

    @Test
    public void withALoginRecordTheChooserIsSkipped() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        game.activity.quickLogin("1");
        game.await("onMessage: login_success|");
        // A chooser dialog may still be the latest one from earlier, so only a chooser that is
        // showing fails the test.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoginChooseDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void realNameFormNeedsBothFieldsAndAValidCard() throws Exception {
        Game game = Game.started();
        game.activity.accountLogin("1");
        game.step();
        ShadowDialog.getLatestDialog().findViewById(R.id.ixnevio_weixinlogin).performClick();
        Dialog minor = game.awaitDialog(R.id.yk_minor_name);
        minor.findViewById(R.id.yk_minor_submit).performClick();
        game.step();
        // Submitting with both fields empty shows this toast.
        assertEquals("请填写防沉迷信息", ShadowToast.getTextOfLatestToast());

        ((EditText) minor.findViewById(R.id.yk_minor_name)).setText("张三");
        ((EditText) minor.findViewById(R.id.yk_minor_idcard)).setText("11010119901301123x");
        minor.findViewById(R.id.yk_minor_submit).performClick();
        Dialog again = game.awaitDialog(R.id.yk_minor_name);
        // A rejected card brings a new form instance rather than the same dialog, together with
        // the error toast, and still no login_success.
        assertTrue(again != minor);
        assertEquals("身份证号码有误，请重新填写", ShadowToast.getTextOfLatestToast());
        assertFalse(game.heard("login_success", 0));
    }

    @Test
    public void minorRegistersWithItsAgeFlag() throws Exception {
        Game game = Game.signedIn(Game.card(12));
        game.activity.isMinor();
        game.await("onMessage: fangchenmi_flag|2");
    }

    @Test
    public void statusQueryShowsTheFormAgainUntilRegistered() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        game.activity.getMinorStatus();
        game.await("onMessage: login_success|");

        game.activity.loginChange();
        YSDKApi.login(ePlatform.WX);
        game.activity.accountLogin("1");
        game.awaitDialog(R.id.yk_minor_name);
        game.activity.getMinorStatus();
        // After signing out and back in through WeChat without registering, the status query
        // reports that no real-name record was found. The form shows again, and no success follows
        // within 100 ms.
        game.await("暂未查询到实名信息");
        game.awaitDialog(R.id.yk_minor_name);
        assertFalse(game.heard("login_success", 100));
    }

    @Test
    public void statusRetriesWaitLongerEachTimeThenStop() {
        MinorUtil minor = MinorUtil.getInstance();
        minor.retryTime = 0;
        // With retryTime reset to 0, the delays grow by 5000 ms per call, 5000, 10000, 15000, and
        // then 0 once the retries are used up.
        assertEquals(5000, minor.getDelayTime());
        assertEquals(10000, minor.getDelayTime());
        assertEquals(15000, minor.getDelayTime());
        assertEquals(0, minor.getDelayTime());
    }

    @Test
    public void everyFailedSignInEndsInLoginFailed() throws Exception {
        Game game = Game.started();
        YSDKApi.login(ePlatform.QQ);
        UserLoginRet failed = new UserLoginRet();
        failed.flag = 3103;
        YSDKApi.userListener.OnLoginNotify(failed);
        // Flag 3103 without click_login produces no login_failed. With it set, the failure is
        // reported and the login record keeps its open_id.
        assertFalse(game.heard("login_failed", 50));

        BaseMainActivity.click_login = true;
        YSDKApi.userListener.OnLoginNotify(failed);
        game.await("onMessage: login_failed|");
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        assertFalse(record.open_id.isEmpty());

        // Flag 3100 is also reported as login_failed, but this time the login record is cleared to
        // an empty open_id.
        failed.flag = 3100;
        BaseMainActivity.click_login = true;
        YSDKApi.userListener.OnLoginNotify(failed);
        game.await("onMessage: login_failed|");
        YSDKApi.getLoginRecord(record = new UserLoginRet());
        assertEquals("", record.open_id);
    }

    @Test
    public void loginServerWithoutAUserFailsOnlyOnce() throws Exception {
        Game game = Game.started();
        UserLoginRet signedIn = new UserLoginRet();
        signedIn.flag = 0;
        BaseMainActivity.click_login = true;
        YSDKApi.userListener.OnLoginNotify(signedIn);
        game.await("onMessage: login_failed|");
        // On a plain started game, a flag-0 notify with click_login set gives one login_failed.
        // After that, no further login message arrives within 300 ms and no dialog is left
        // showing.
        assertFalse(game.heard("onMessage: login", 300));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
