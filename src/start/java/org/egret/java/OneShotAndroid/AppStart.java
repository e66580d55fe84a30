package org.egret.java.OneShotAndroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a device and a player would: the host creates the application,
 * launches the launcher activity and follows each started activity to the game; then the game
 * calls its runtime interfaces, and the player presses Back and cancels the exit dialog. It prints
 * what happens (the app's log lines among it) and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs the scenario without a test runner. The exit status is 0 only when every test passed,
     * and each failure's trace is printed first.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host starting the activity that handles intent, through to resumed. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // The class is whichever manifest activity matches the intent. With no match, info is null
        // and this line throws.
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, as the host would.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The host starting the activity that the app asked for last. */
    public static Activity startNext() throws ClassNotFoundException {
        // Takes the intent off Robolectric's queue: each call returns the next started one, and
        // null once none is left.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Time passing on the main thread. */
    public static void passTime(long millis) {
        // Advances the main looper's clock and runs every task due in that time, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() throws Exception {
        // Sends the app's Log output to stdout, so it interleaves with the say lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName());

        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (screen != null) {
            say("screen: " + screen.getClass().getName());
            // Waits at most 20 steps of 500 ms for the screen to finish itself. After that,
            // whatever it started is followed, finished or not.
            for (int waited = 0; waited < 10000 && !screen.isFinishing(); waited += 500) {
                passTime(500);
            }
            Activity next = startNext();
            // The screen started nothing further, so it is taken as the game.
            if (next == null) {
                break;
            }
            screen = next;
        }
        // Lets the game's start-up posts run before the game calls in.
        passTime(1000);

        EgretGameEngine engine = EgretGameEngine.getRunningEngine();
        say("game calls RuntimeInterface");
        engine.callRuntimeInterface("RuntimeInterface", "hello from the game");
        say("game calls showAd");
        engine.callRuntimeInterface("showAd", "");
        passTime(5000);

        say("player presses Back");
        // Both down and up are sent, as a real press; the handler may act on either.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        passTime(100);
        // The latest AlertDialog shown is taken as the exit dialog.
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        say("exit dialog: " + shadowOf(exitDialog).getMessage() + "; player cancels");
        exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        passTime(100);

        say("engine sent the game: " + engine.getMessagesToGame());
        say("still on screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
    }

    private static void say(String line) {
        System.out.println(">> " + line);
    }
}
