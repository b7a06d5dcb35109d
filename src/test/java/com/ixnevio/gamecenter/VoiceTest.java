/*
 * Exercises the activity's voice-message calls against the test server: ykStartVedio with an
 * upload URL and two numbers, ykStopVedio and ykPlayVedio. Recording first needs the microphone,
 * asked through an explanation dialog and then the system prompt; tests either answer both or
 * grant the permission up front. Outcomes come back as Unity messages, and audio is checked byte
 * for byte against server.voices.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Voice messages: the microphone permission, recording, MP3 upload, download and playback. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Test
    public void grantedVoiceIsRecordedEncodedAndUploaded() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        String upload = game.activity.domain_url + "/voice/upload";
        // The first start only asks: after the dialog's positive button and the granted prompt it
        // reports record_vedio_failed with the permission message, so the /voice/none URL is never
        // reached.
        game.activity.ykStartVedio(game.activity.domain_url + "/voice/none", "1", "10");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("游戏的语音聊天需要使用您的麦克风。", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.step();
        game.permit(true);
        game.await("onMessage: record_vedio_failed|同意权限！");

        long start = System.currentTimeMillis();
        game.activity.ykStartVedio(upload, "1", "10");
        game.heard("", 1500);
        // Whole seconds elapsed around the 1.5 s wait, e.g. 1 for 1.6 s, bound the reported
        // duration from above.
        long seconds = (System.currentTimeMillis() - start) / 1000;
        game.activity.ykStopVedio();
        String line = game.await("onMessage: record_vedio_sucess|");
        JSONObject voice = new JSONObject(line.substring(line.indexOf('{')));
        assertTrue(voice.getLong("time") >= 1 && voice.getLong("time") <= seconds);
        String name = voice.getString("url").substring(voice.getString("url").lastIndexOf('/') + 1);
        assertTrue(name.startsWith(game.activity.mPlatformUserId) && name.endsWith(".mp3"));
        byte[] mp3 = game.server.voices.get(name);
        // The upload name is the platform user id plus .mp3, and the stored bytes must begin with
        // an MP3 frame sync: 0xff, then the top three bits of the next byte set.
        assertTrue(mp3.length > 1000 && (mp3[0] & 0xff) == 0xff && (mp3[1] & 0xe0) == 0xe0);
    }

    @Test
    public void aRecreatedGameAsksForTheMicrophoneInItsOwnWindow() throws Exception {
        Game game = Game.started();
        game.activity.ykStartVedio(game.activity.domain_url + "/voice/upload", "1", "10");
        // The old activity is recreated while its question is open; after the step -1 line the new
        // activity must make the RECORD_AUDIO request itself.
        game.stack.get(0).recreate();
        game.await("\"step\":\"-1\"");
        BaseMainActivity recreated = (BaseMainActivity) game.top();
        recreated.ykStartVedio(recreated.domain_url + "/voice/upload", "1", "10");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.step();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(recreated).getLastRequestedPermission().requestedPermissions[0]);
        game.permit(true);
        game.await("onMessage: record_vedio_failed|同意权限！");
    }

    @Test
    public void tooShortARecordingIsRefused() throws Exception {
        Game game = Game.started();
        // Granting the permission beforehand skips the dialog; 300 ms is below the shortest
        // accepted recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        game.activity.ykStartVedio(game.activity.domain_url + "/voice/upload", "1", "10");
        game.heard("", 300);
        game.activity.ykStopVedio();
        game.await("onMessage: record_vedio_failed|语音时间过短！");
    }

    @Test
    public void timeLimitStopsTheRecordingAndAFailedUploadIsReported() throws Exception {
        Game game = Game.started();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The last argument, 2 instead of 10, ends the recording without ykStopVedio, and the
        // upload to /voice/none fails with the network message.
        game.activity.ykStartVedio(game.activity.domain_url + "/voice/none", "1", "2");
        game.await("onMessage: record_vedio_failed|网络异常，保存语音失败");
    }

    @Test
    public void voiceIsDownloadedAndPlayed() throws Exception {
        Game game = Game.started();
        // Six bytes starting with a frame sync suffice; playback downloads them under the files
        // directory, and the speaker line must name that file.
        byte[] mp3 = {(byte) 0xff, (byte) 0xf3, 1, 2, 3, 4};
        game.server.voices.put("v1.mp3", mp3);
        game.activity.ykPlayVedio(game.activity.domain_url + "/voice/v1.mp3");
        game.await("onMessage: start_playvedio|");
        File file = new File(game.activity.getFilesDir(), game.activity.getPackageName() + "/zhidianvedio/v1.mp3");
        assertArrayEquals(mp3, Files.readAllBytes(file.toPath()));
        assertTrue(game.await("[speaker] playing").contains(file.getPath()));
    }
}
