/*
 * Walks the app's start path in one Robolectric run, printing each screen reached and its visible
 * texts to standard output. open builds whatever activity an intent names; next and waitForNext
 * follow the intent a screen started, the latter polling for up to a given time because a login
 * reply comes back from the server. The screens counter numbers the printed screens across all
 * these paths. System properties choose which login branch runs, and the screen the run ends on is
 * drawn into a PNG by screenshot.
 */
package com.alvivik.szwh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubdevices.WeChatStandIn;

/**
 * Starts the app from its manifest's launcher activity under Robolectric (the app's host here) and walks the start
 * path: splash → skip → login (the agreement dialog is accepted) → with -Dstart.account and -Dstart.password, an
 * account login against the server that -Dszwh.server points at → home (or, with -Dstart.wxCode instead, a WeChat
 * login: the WeChat stand-in answers with that code through WXEntryActivity). Prints each screen it reaches and saves a
 * screenshot of the last one to target/screens/last.png. Not a test of the suite (its name keeps surefire's
 * default includes off it); the README has the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Shared by open and the WeChat branch so screen numbers keep rising across the whole run.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity declared in the manifest, so the run
        // starts where a user's tap would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        View skip = splash.findViewById(R.id.tv_jump_over);
        System.out.println("  click: " + ((TextView) skip).getText());
        skip.performClick();
        Activity login = next(splash);

        // The agreement dialog may be null or already closed; the path then goes on without
        // clicking it.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            System.out.println("  dialog: " + texts(agreement.getWindow().getDecorView()));
            agreement.getWindow().findViewById(R.id.agree_yes).performClick();
            System.out.println("  click: 同意");
            idle();
        }
        Activity last = login;
        // With neither start.account nor start.wxCode set, the run stops on the login screen and
        // screenshots it.
        String account = System.getProperty("start.account");
        if (account != null) {
            ((EditText) login.findViewById(R.id.edit_login_account)).setText(account);
            ((EditText) login.findViewById(R.id.edit_login_pwd)).setText(System.getProperty("start.password", ""));
            System.out.println("  log in as " + account + " at " + System.getProperty("szwh.server", "(the code's addresses)"));
            login.findViewById(R.id.text_login).performClick();
            // Null if login starts no activity within 15 seconds; the latest toast is then printed
            // as the reason the run stayed on login.
            Activity home = waitForNext(login, 15000);
            if (home != null) {
                last = home;
            } else {
                System.out.println("  stays on login: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        } else if (System.getProperty("start.wxCode") != null) {
            // Installed before the WeChat button is pressed, so the login screen's request reaches
            // WeChatStandIn.
            WeChatStandIn.install();
            login.findViewById(R.id.iv_login_wx).performClick();
            System.out.println("  log in with WeChat, which answers code " + System.getProperty("start.wxCode"));
            // The answer screen is built by WeChatStandIn from the intent login started, not
            // through open, so it is counted and printed here.
            Activity answer = WeChatStandIn.answer(shadowOf(login).getNextStartedActivity(), System.getProperty("start.wxCode"));
            System.out.println("screen " + (++screens) + ": " + answer.getClass().getName() + " (finished: " + answer.isFinishing() + ")");
            // After the answer, login should start the next screen; with none within 15 seconds,
            // the screenshot is of the login screen.
            Activity next = waitForNext(login, 15000);
            last = next != null ? next : login;
        }
        screenshot(last);
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs posted work before reading texts, so the printed texts are what the screen shows
        // after start-up.
        idle();
        System.out.println("screen " + (++screens) + ": " + cls.getName());
        System.out.println("  " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue; null when the screen
        // started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    private Activity waitForNext(Activity from, long millis) throws Exception {
        // Wall-clock polling: each round drains the main looper, so replies posted from other
        // threads are handled, then sleeps 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return open(intent);
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the screen, in layout order */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A root not yet laid out reports size 0, and Bitmap.createBitmap rejects zero sizes, so
        // each side is at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory of the run, and the
        // folder is created if missing.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, "last.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of " + activity.getClass().getSimpleName() + ": " + file.getPath());
    }
}
