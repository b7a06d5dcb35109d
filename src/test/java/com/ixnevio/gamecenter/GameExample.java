package com.ixnevio.gamecenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): launches the app under Robolectric as Android does and plays the Unity
 * game's side, one line of standard input at a time:
 * <ul>
 * <li>{@code <method> [args…]}: calls that method of the activity by name, as Unity does
 * ({@code ""} is the empty string), e.g. {@code accountLogin 1}, {@code pay 1001 ""};</li>
 * <li>{@code tap <view id name>}: clicks that view in the window on top ({@code button1},
 * {@code button2} for an AlertDialog's buttons); {@code type <view id name> <text>} fills it;</li>
 * <li>{@code permit yes|no}: the player's answer to the system's permission prompt;</li>
 * <li>{@code battery <level> <scale>}: the device's battery broadcast.</li>
 * </ul>
 * After each line it runs the app until it has been quiet for a while, and it keeps running it while
 * it waits for the next line (standard input is read on a thread of its own); all along it prints
 * what the game and the player notice: the Unity messages, toasts, the texts of new dialogs,
 * activities started.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** The real output, kept before the harness captures System.out. */
    private static PrintStream console;
    private int printed;
    private int toasts;
    private final List<Dialog> dialogs = new ArrayList<>();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Game.echo = false;
        console = System.out;
        Game game = new Game();
        settle(game);
        BlockingQueue<Optional<String>> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    input.add(Optional.of(line));
                }
            } catch (IOException e) {
                System.err.println(e);
            }
            input.add(Optional.empty());
        });
        reader.setDaemon(true);
        reader.start();
        while (!game.stack.isEmpty()) {
            Optional<String> next = input.poll(20, TimeUnit.MILLISECONDS);
            if (next == null) {
                // No line yet: the app runs on as on a phone, and what is new is printed.
                game.step();
                report();
                continue;
            }
            if (!next.isPresent()) {
                break;
            }
            String line = next.get();
            if (line.trim().isEmpty()) {
                continue;
            }
            print("> " + line.trim());
            try {
                run(game, line.trim().split("\\s+", 3));
            } catch (Exception e) {
                print("[error] " + (e.getCause() != null ? e.getCause() : e));
            }
            settle(game);
        }
        if (game.stack.isEmpty()) {
            print("[app] closed");
        }
    }

    private void run(Game game, String[] words) throws Exception {
        switch (words[0]) {
            case "tap":
                find(game, words[1]).performClick();
                return;
            case "type":
                ((TextView) find(game, words[1])).setText(words.length > 2 ? words[2] : "");
                return;
            case "permit":
                game.permit("yes".equals(words[1]));
                return;
            case "battery":
                String[] values = (words[1] + " " + (words.length > 2 ? words[2] : "")).trim().split("\\s+");
                game.activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra("level", Integer.parseInt(values[0])).putExtra("scale", Integer.parseInt(values[1])));
                return;
            default:
                call(game.activity, words[0], words.length > 1 ? String.join(" ", words).substring(words[0].length()).trim().split("\\s+") : new String[0]);
        }
    }

    /** Calls the activity's method of that name and argument count, as Unity's AndroidJavaObject does. */
    private static void call(Activity activity, String name, String[] args) throws Exception {
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        String arg = args[i].equals("\"\"") ? "" : args[i];
                        Class<?> param = method.getParameterTypes()[i];
                        values[i] = param == int.class ? Integer.valueOf(arg) : param == long.class ? Long.valueOf(arg) : arg;
                    }
                    method.setAccessible(true);
                    method.invoke(activity, values);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    /** The view of that id name in the window on top: the latest dialog showing, else the top activity. */
    private static View find(Game game, String name) {
        Activity top = game.top();
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        if (id == 0) {
            id = top.getResources().getIdentifier(name, "id", "android");
        }
        View root = top.getWindow().getDecorView();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                root = shown.get(i).getWindow().getDecorView();
                break;
            }
        }
        View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " in the window on top");
        }
        return view;
    }

    /** Runs the app until nothing new has happened for 1.5 s (at most a minute). */
    private void settle(Game game) {
        long end = System.currentTimeMillis() + 60000;
        long quiet = System.currentTimeMillis();
        while (!game.stack.isEmpty() && System.currentTimeMillis() - quiet < 1500 && System.currentTimeMillis() < end) {
            game.step();
            if (report()) {
                quiet = System.currentTimeMillis();
            }
            Game.sleep(20);
        }
        report();
    }

    /** Prints what is new: the lines the game and the player notice, toasts, dialogs. */
    private boolean report() {
        boolean any = false;
        for (; printed < Game.lines.size(); printed++) {
            String line = Game.lines.get(printed);
            if (line.startsWith("UnitySendMessage") || line.startsWith("[") || line.startsWith("ImmersiveIconApi")) {
                print(line);
            }
            any = true;
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            print("[toast] " + ShadowToast.getTextOfLatestToast());
            any = true;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialogs.contains(dialog) && dialog.isShowing()) {
                dialogs.add(dialog);
                List<String> texts = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), texts);
                print("[dialog] " + String.join(" | ", texts));
                any = true;
            }
        }
        return any;
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            if (text.getText().length() > 0) {
                texts.add(id + text.getText());
            } else if (text.getHint() != null) {
                texts.add(id + "(" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(String text) {
        console.println(text);
    }
}
