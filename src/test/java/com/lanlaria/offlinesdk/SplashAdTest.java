/*
 * Starts ProxyAdSplashAdActivity either as the launcher does or through an ActivityController that
 * stops at a chosen lifecycle state. It then lets time pass so the NGASDK ad load, its failure or
 * the timeout can play out. Failures are forced with config() by blanking the appid or splashid
 * value. Each path should end with the activity finishing and an intent whose action is
 * org.egret.java.OneShotAndroid.main.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.offlinesdk.util.NameConfig;

import org.egret.java.OneShotAndroid.AppStart;
import org.egret.java.OneShotAndroid.GameSplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.sirius.nga.NGASDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's splash ad (UCAdSplash) and its way on to the game's main action.
 */
public class SplashAdTest extends AppTest {

    @Test
    public void launcherShowsTheSplashAdThenGoesToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = AppStart.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof ProxyAdSplashAdActivity);
        View holder = splash.findViewById(NameConfig.getIdResources(splash, "game_splash_holder"));
        ViewGroup container = splash.findViewById(NameConfig.getIdResources(splash, "splash_container"));

        // After NGASDK.LOAD_MILLIS the load has logged its ids. The holder view is hidden and the
        // ad view is the container's only child.
        AppStart.passTime(NGASDK.LOAD_MILLIS);
        assertTrue(logged("NGASDK", "loadAd NGAWelcomeProperties appId=1000001, positionId=2000001"));
        assertEquals(View.INVISIBLE, holder.getVisibility());
        assertEquals(1, container.getChildCount());
        // Back and Home are both pressed, down and up, while the ad shows; neither may close the
        // splash.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(splash.isFinishing());

        // Within the next 3000 ms the splash finishes and asks for the main action, which the
        // manifest resolves to GameSplashActivity.
        AppStart.passTime(3000);
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("org.egret.java.OneShotAndroid.main", main.getAction());
        assertEquals(GameSplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
    }

    @Test
    public void withoutAdSplashComponentGoesStraightToMain() throws Exception {
        components().remove(ProxySDK.TYPE_ADSPLASH);
        // setup() with no ad splash type in the map must finish during setup and start main
        // without any time passing.
        Activity splash = Robolectric.buildActivity(ProxyAdSplashAdActivity.class).setup().get();

        assertTrue(splash.isFinishing());
        assertMainStarted();
    }

    @Test
    public void failedAdInitGoesToMainAtOnceEvenBeforeResume() throws Exception {
        config("appid", "");
        // Only create runs, so the activity is never resumed. passTime(0) runs the work queued by
        // the failed init, and the activity must still finish.
        Activity splash = Robolectric.buildActivity(ProxyAdSplashAdActivity.class).create().get();
        AppStart.passTime(0);

        assertTrue(splash.isFinishing());
        assertMainStarted();
    }

    @Test
    public void adErrorWhilePausedGoesToMainOnResume() throws Exception {
        ActivityController<ProxyAdSplashAdActivity> splash = pausedWithAdError();

        splash.resume();
        assertTrue(splash.get().isFinishing());
        assertMainStarted();
    }

    @Test
    public void timeoutWhileTheHolderShowsGoesToMain() throws Exception {
        ActivityController<ProxyAdSplashAdActivity> splash = pausedWithAdError();

        // pausedWithAdError already spent NGASDK.LOAD_MILLIS, so this brings the total to 3000 ms
        // since setup. The splash finishes then, although it is still paused.
        AppStart.passTime(3000 - NGASDK.LOAD_MILLIS);
        assertTrue(splash.get().isFinishing());
        assertMainStarted();
    }

    /** The splash paused before its ad load fails, which only arms the close gate. */
    private static ActivityController<ProxyAdSplashAdActivity> pausedWithAdError() {
        // An empty splashid makes the ad load fail after NGASDK.LOAD_MILLIS.
        config("splashid", "");
        ActivityController<ProxyAdSplashAdActivity> splash = Robolectric.buildActivity(ProxyAdSplashAdActivity.class).setup();
        // Paused before the load ends, so the error arrives while the activity is not resumed.
        splash.pause();
        AppStart.passTime(NGASDK.LOAD_MILLIS);
        // The error alone must not finish a paused splash; resume or the timeout does that.
        assertFalse(splash.get().isFinishing());
        return splash;
    }

    private static void assertMainStarted() {
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the action is checked, since some callers do not resolve it.
        assertEquals("org.egret.java.OneShotAndroid.main", main.getAction());
    }
}
