package com.ixnevio.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import com.ixnevio.gamecenter.utl.DialogManager;
import com.ixnevio.gamecenter.utl.MinorUtil;
import com.ixnevio.gamecenter.utl.SinglePermissionRequest;
import com.ixnevio.notification.SharePreferenceUtl;
import com.tencent.tmgp.sgz2017.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import gameserver.GameServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays Android's part around the app under Robolectric, for the tests and GameExample: starts the
 * game server stand-in, launches BaseMainActivity as Android does, starts each activity that the
 * one on top starts and hands its result back when it finishes, runs the main looper in step with
 * real time, and collects every printed line (the Unity stand-in prints one per message). The
 * microphone is a tone at the real rate.
 */
class Game {

    static final List<String> lines = new CopyOnWriteArrayList<>();
    /** Whether printed lines also go to the real output. */
    static boolean echo = true;

    final GameServer server;
    final BaseMainActivity activity;
    /** The activities shown, the one on top last. */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<IntentForResult> startedBy = new ArrayList<>();
    private final List<Boolean> stopped = new ArrayList<>();
    /** The system's permission prompt that is open, else null. */
    private Intent prompt;
    private int cursor = lines.size();
    private long clock = System.currentTimeMillis();

    Game() throws Exception {
        capture();
        reset();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                sleep(size / 32);
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000));
                    data[i] = (byte) value;
                    data[i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
        // The speaker plays a file for as long as its MP3 lasts at the recorder's 32 kbit/s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field path = source.getClass().getDeclaredField("dataSource");
                path.setAccessible(true);
                File file = new File((String) path.get(source));
                System.out.println("[speaker] playing " + file + ", " + file.length() / 4 + " ms");
                return new ShadowMediaPlayer.MediaInfo((int) (file.length() / 4), 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        String loginThree = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("LOGIN_THREE");
        server = GameServer.start(URI.create(loginThree).getPort());
        ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class).setup();
        activity = main.get();
        stack.add(main);
        startedBy.add(null);
        stopped.add(false);
        step();
    }

    /** A returning player's launch: consent and the phone permission given before, so YSDK starts at once. */
    static Game started() throws Exception {
        SharePreferenceUtl.putValue(RuntimeEnvironment.getApplication(), "showFirstDialog", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Game game = new Game();
        game.await("\"step\":\"-1\"");
        game.await("onMessage: show_game|");
        return game;
    }

    /** A returning player signed in with that ID card, once the game heard login_success. */
    static Game signedIn(String idCard) throws Exception {
        Game game = started();
        game.login(idCard);
        game.await("onMessage: login_success|");
        return game;
    }

    /** An ID card of someone born that many years ago today. */
    static String card(int years) {
        return "110101" + LocalDate.now().minusYears(years).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234";
    }

    /**
     * Signs in as a player does: the game's accountLogin, QQ in the chooser, and, when the
     * real-name dialog shows, the name and the ID card given. Returns the YSDK open id.
     */
    String login(String idCard) {
        activity.accountLogin("1");
        step();
        ShadowDialog.getLatestDialog().findViewById(R.id.ixnevio_qqlogin).performClick();
        Dialog minor = awaitDialog(R.id.yk_minor_name);
        ((EditText) minor.findViewById(R.id.yk_minor_name)).setText("张三");
        ((EditText) minor.findViewById(R.id.yk_minor_idcard)).setText(idCard);
        minor.findViewById(R.id.yk_minor_submit).performClick();
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        return record.open_id;
    }

    /** Steps until the latest dialog shown holds the view id, and returns it. */
    Dialog awaitDialog(int id) {
        long end = System.currentTimeMillis() + 15000;
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(id) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no dialog with " + id);
            }
            step();
            sleep(10);
        }
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The player's answer to the system's permission prompt open over the activity on top, handed
     * back as the result of the request, which ends it; the activity then resumes.
     */
    void permit(boolean yes) {
        String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (yes) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(top()).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        prompt = null;
        stack.get(stack.size() - 1).resume();
    }

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper for the real time passed since the last step, then starts the
     * activities started meanwhile and closes the finished one on top, handing its result back.
     */
    void step() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
        clock = now;
        if (stack.isEmpty()) {
            return;
        }
        Intent intent = shadowOf(top()).getNextStartedActivity();
        if (intent != null) {
            IntentForResult forResult = shadowOf(top()).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == intent) {
                shadowOf(top()).getNextStartedActivityForResult();
            } else {
                forResult = null;
            }
            start(intent, forResult);
        } else if (top().isFinishing()) {
            finishTop();
        }
    }

    private void start(Intent intent, IntentForResult forResult) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system's permission prompt, over the activity: the player answers it (permit).
            System.out.println("[permission] asked for "
                    + Arrays.toString(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            prompt = intent;
            stack.get(stack.size() - 1).pause();
            return;
        }
        System.out.println("[activity] started " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(activity.getPackageName())) {
            // Another app's screen, such as the settings: the player comes straight back.
            if (forResult != null) {
                shadowOf(top()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(component, 0);
            TypedArray theme = new ContextThemeWrapper(activity, info.getThemeResource())
                    .obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            boolean translucent = theme.getBoolean(0, false);
            theme.recycle();
            stack.get(stack.size() - 1).pause();
            if (!translucent) {
                stack.get(stack.size() - 1).stop();
            }
            stopped.set(stopped.size() - 1, !translucent);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
            startedBy.add(forResult);
            stopped.add(false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void finishTop() {
        int last = stack.size() - 1;
        ActivityController<? extends Activity> finished = stack.remove(last);
        IntentForResult forResult = startedBy.remove(last);
        stopped.remove(last);
        finished.pause().stop().destroy();
        System.out.println("[activity] finished " + finished.get().getClass().getSimpleName());
        if (stack.isEmpty()) {
            return;
        }
        if (forResult != null) {
            shadowOf(top()).receiveResult(forResult.intent, shadowOf(finished.get()).getResultCode(),
                    shadowOf(finished.get()).getResultIntent());
        }
        boolean wasStopped = stopped.set(last - 1, false);
        if (wasStopped) {
            stack.get(last - 1).restart();
        }
        stack.get(last - 1).resume();
    }

    /** Steps until a line holding text is printed after the last line awaited, and returns it. */
    String await(String text) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            int i = find(text);
            if (i >= 0) {
                cursor = i + 1;
                return lines.get(i);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never printed: " + text);
            }
            step();
            sleep(10);
        }
    }

    /** Steps for ms of real time; true when a line holding text was printed after the last line awaited. */
    boolean heard(String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
            sleep(10);
        } while (System.currentTimeMillis() < end);
        return find(text) >= 0;
    }

    /** The first line holding text after the last line awaited, or -1. */
    private int find(String text) {
        for (int i = cursor; i < lines.size(); i++) {
            if (lines.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void capture() {
        if (System.out instanceof Capture) {
            return;
        }
        System.setOut(new Capture(System.out));
    }

    /** Copies what is printed to the real output and keeps each line in lines. */
    private static class Capture extends PrintStream {
        Capture(final PrintStream out) {
            super(new OutputStream() {
                private final ByteArrayOutputStream line = new ByteArrayOutputStream();

                @Override
                public synchronized void write(int b) {
                    if (echo) {
                        out.write(b);
                    }
                    if (b == '\n') {
                        lines.add(new String(line.toByteArray(), StandardCharsets.UTF_8));
                        line.reset();
                    } else {
                        line.write(b);
                    }
                }
            }, true);
        }
    }

    /** Clears what the app and the stand-ins keep in static fields, which outlive a test. */
    private static void reset() throws Exception {
        set(DialogManager.class, "dialog", null);
        set(DialogManager.class, "tDialog", null);
        set(SinglePermissionRequest.class, "singleInstance", null);
        set(MinorUtil.class, "minorUtil", null);
        SinglePermissionRequest.SettingsOpen = false;
        BaseMainActivity.click_login = false;
        BaseMainActivity.mAntiAddictExecuteState = false;
        YSDKApi.logout();
        YSDKApi.paid = false;
        YSDKApi.userListener = null;
        YSDKApi.antiAddictListener = null;
        YSDKApi.screenCapturer = null;
        Field openIds = YSDKApi.class.getDeclaredField("openIds");
        openIds.setAccessible(true);
        ((Map<?, ?>) openIds.get(null)).clear();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
