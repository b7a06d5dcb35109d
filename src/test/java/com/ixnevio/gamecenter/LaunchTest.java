/*
 * Drives the launch through the Game harness and judges each stage by what the YSDKApi fake holds
 * and by the lines the harness hears. The first test takes a fresh start through the consent
 * dialog and the permission answer to the main activity. The second starts from Game.started() and
 * sends the main activity to the background and back. The third refuses consent. Each test builds
 * its own Game, and YSDKApi.antiAddictListener is checked to stay null until the main activity is
 * reached.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import com.ixnevio.notification.SharePreferenceUtl;
import com.tencent.ysdk.api.YSDKApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the consent and permission activity, then YSDK and the analytics. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksConsentThenStartsYsdkAndShowsTheGame() throws Exception {
        Game game = new Game();
        assertTrue(game.top() instanceof IxnevioPermissionActivity);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = (TextView) shadowOf(consent).getView();
        assertEquals(game.activity.getString(com.tencent.tmgp.sgz2017.R.string.permission_content), text.getText().toString());
        // While the consent dialog is up, the anti-addiction listener is still unset.
        assertNull(YSDKApi.antiAddictListener);

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting consent leads only to the phone-state permission request, and the listener
        // stays null until the player answers it.
        game.await("[permission] asked for [android.permission.READ_PHONE_STATE]");
        assertNull(YSDKApi.antiAddictListener);
        game.permit(true);
        // After a yes, a line with step -1 must be heard first and then show_game, after which the
        // main activity is on top and both YSDKApi hooks are set.
        game.await("\"step\":\"-1\"");
        game.await("onMessage: show_game|");
        assertSame(game.activity, game.top());
        assertNotNull(YSDKApi.antiAddictListener);
        assertNotNull(YSDKApi.screenCapturer);
        // Acceptance is stored under the showFirstDialog key, which reads true here and false
        // after a refusal in the third test.
        assertTrue(SharePreferenceUtl.showFirstDialog(game.activity, "showFirstDialog"));
    }

    @Test
    public void laterLaunchShowsNoConsentAndAReturnFromTheBackgroundStartsNothingAgain() throws Exception {
        Game game = Game.started();
        assertSame(game.activity, game.top());
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<? extends Activity> main = game.stack.get(0);
        // Pausing, stopping, restarting and resuming the first activity sends show_game again, but
        // neither the permission activity nor crash-report setup is heard within the given waits.
        main.pause().stop();
        main.restart().resume();
        game.await("onMessage: show_game|");
        assertFalse(game.heard("IxnevioPermissionActivity", 300));
        assertFalse(game.heard("initCrashReport()", 0));
    }

    @Test
    public void refusingConsentFinishesWithoutAskingAnything() throws Exception {
        Game game = new Game();
        IxnevioPermissionActivity permission = (IxnevioPermissionActivity) game.top();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One step lets the effects of the negative click run before finishing, the absent
        // permission request and the stored refusal are checked.
        game.step();
        assertTrue(permission.isFinishing());
        assertNull(shadowOf(permission).getLastRequestedPermission());
        assertFalse(SharePreferenceUtl.showFirstDialog(permission, "showFirstDialog"));
    }
}
