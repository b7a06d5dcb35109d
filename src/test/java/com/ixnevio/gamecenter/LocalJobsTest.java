/*
 * Checks the activity methods the Unity side calls that answer without a game server. Each test
 * starts from Game.started(), calls one method directly, and then waits for the onMessage line it
 * should produce or inspects files, toasts, the finishing state or the YSDKApi fake's fields.
 * YSDKApi.login and YSDKApi.paid set the account and store state before a call. step() or a
 * polling loop lets pending work run between a call and its checks.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import java.io.File;
import java.util.Random;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The game's calls that need no game server. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

    @Test
    public void statusCallsAnswerAtOnce() throws Exception {
        Game game = Game.started();
        game.activity.checkLoginStatus();
        // A fresh start has no login, so the status carries false, and isMinor answers -1 before
        // any real-name registration.
        game.await("onMessage: auth_status|false");
        game.activity.showExitGame();
        game.await("onMessage: show_exit|");
        game.activity.isMinor();
        game.await("onMessage: fangchenmi_flag|-1");
        game.activity.tencentSocial();
        game.await("ImmersiveIconApi performFeature bbs");
        game.activity.tencentV();
        game.await("ImmersiveIconApi performFeature vplayer");
    }

    @Test
    public void loginChangeSignsOut() throws Exception {
        Game game = Game.started();
        YSDKApi.login(ePlatform.WX);
        // With a WeChat login in place, loginChange sends auth_logout and leaves an empty open_id
        // in the login record.
        game.activity.loginChange();
        game.await("onMessage: auth_logout|");
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        assertEquals("", record.open_id);
    }

    @Test
    public void exitPlatformClosesTheGame() throws Exception {
        Game game = Game.started();
        game.activity.exitPlatform();
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void shareCopiesAPictureIntoTheFiles() throws Exception {
        Game game = Game.started();
        game.activity.mShare("", "share", 0);
        game.await("onMessage: share_success|");
        File one = new File(game.activity.getFilesDir(), "momo1.jpg");
        File two = new File(game.activity.getFilesDir(), "momo2.jpg");
        // Either file may receive the picture, so a non-empty momo1.jpg or a non-empty momo2.jpg
        // is enough.
        assertTrue(one.length() > 0 || two.length() > 0);
    }

    @Test
    public void batteryIsReadFromTheStickyBroadcast() throws Exception {
        Game game = Game.started();
        game.activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50));
        game.activity.getCurrBattery();
        // The sticky intent's level and scale extras reach the message unchanged, as JSON string
        // values.
        game.await("onMessage: current_battery|{\"level\":\"37\",\"scale\":\"50\"}");
    }

    @Test
    public void cleanCacheDeletesTheFolderAndCloses() throws Exception {
        Game game = Game.started();
        File folder = new File(game.activity.getFilesDir(), "zhidian/" + game.activity.getPackageName() + "/res");
        assertTrue(folder.mkdirs() && new File(folder, "a.bin").createNewFile());
        game.activity.cleanCache();
        // The cleanup is only guaranteed to have finished after further steps, so the app is
        // stepped for up to five seconds until the activity is finishing.
        long end = System.currentTimeMillis() + 5000;
        while (!game.activity.isFinishing() && System.currentTimeMillis() < end) {
            game.step();
        }
        assertTrue(game.activity.isFinishing());
        // The package folder above res is removed as well, and the latest toast confirms the exit.
        assertFalse(folder.getParentFile().exists());
        assertEquals("清理成功,退出游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showToastShowsIt() throws Exception {
        Game game = Game.started();
        game.activity.showToast("你好");
        game.step();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void screenCapturerGivesTheWindowSampledDown() throws Exception {
        Game game = Game.started();
        // With the 1080 by 1920 mdpi screen from @Config, the capture comes back at half size, 540
        // by 960.
        Bitmap image = YSDKApi.screenCapturer.caputureImage();
        assertEquals(540, image.getWidth());
        assertEquals(960, image.getHeight());

        // A busy screen, whose JPEG is far over 200 KB, is captured as well.
        int[] pixels = new int[1080 * 1920];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The fixed seed draws the same opaque noise on every run, which keeps the image's
            // size stable from run to run.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        ImageView screen = new ImageView(game.activity);
        screen.setImageBitmap(Bitmap.createBitmap(pixels, 1080, 1920, Bitmap.Config.ARGB_8888));
        game.activity.setContentView(screen);
        game.step();
        // The second capture runs on its own daemon thread with a one-minute limit, so a capture
        // that never returns fails the test instead of blocking it. Only the width is checked.
        FutureTask<Bitmap> capture = new FutureTask<>(YSDKApi.screenCapturer::caputureImage);
        Thread capturer = new Thread(capture);
        capturer.setDaemon(true);
        capturer.start();
        assertEquals(540, capture.get(60, TimeUnit.SECONDS).getWidth());
    }

    @Test
    public void storeRechargeIsUnpaidUnlessTheStorePays() throws Exception {
        Game game = Game.started();
        YSDKApi.login(ePlatform.QQ);
        game.activity.buyTencentPlatform("60");
        // Without YSDKApi.paid, a QQ recharge sends no success within 300 ms. Once paid is set,
        // the same call does.
        assertFalse(game.heard("buy_tencent_success", 300));
        YSDKApi.paid = true;
        game.activity.buyTencentPlatform("60");
        game.await("onMessage: buy_tencent_success|");
    }
}
