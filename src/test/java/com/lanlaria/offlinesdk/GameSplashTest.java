/*
 * Starts GameSplashActivity through AppStart.start, which resolves the intent against the
 * manifest. Each test checks that the launch data lands in UCSplash.pullupInfo and that the
 * activity finishes and asks for OneShotAndroid next. The splash component is changed per test by
 * editing the map that components() returns, and forgetComponents clears that map after each test.
 * Whether the game starts at once or only after a delay depends on which splash class the map
 * names.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanlaria.offlinesdk.listener.ISplash;
import com.lanlaria.offlinesdk.uc.UCSplash;
import com.lanlaria.offlinesdk.util.NameConfig;

import org.egret.java.OneShotAndroid.AppStart;
import org.egret.java.OneShotAndroid.GameSplashActivity;
import org.egret.java.OneShotAndroid.OneShotAndroid;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GameSplashActivity (action "<package>.main") with its splash component, on to the game.
 */
public class GameSplashTest extends AppTest {
    /**
     * The intent action that the manifest resolves to GameSplashActivity;
     * launchDataComesFromTheDataExtraWithoutAUri depends on this because its intent names no
     * class.
     */
    private static final String MAIN = "org.egret.java.OneShotAndroid.main";

    /** A splash component with a layout of its own, as another channel could name one. */
    public static class CustomLayoutSplash extends ISplash {
        /**
         * Static so the test can read it after the activity has built the component from its class
         * name; it is reset before use because it outlives each instance.
         */
        static boolean valueSet;

        /**
         * Takes an Activity like the other components that are named in the config, such as
         * UCUser.
         */
        public CustomLayoutSplash(Activity activity) {
        }

        @Override
        public boolean isCusstomLayout() {
            return true;
        }

        @Override
        public String cusstomLayoutName(Activity context) {
            return "activity_splash";
        }

        @Override
        public void onSetValue(Activity context) {
            valueSet = true;
        }
    }

    @Test
    public void gameSplashKeepsTheLaunchDataAndStartsTheGame() throws Exception {
        Activity splash = AppStart.start(new Intent(MAIN, Uri.parse("uc://pullup?room=7"))
                .setClass(RuntimeEnvironment.getApplication(), GameSplashActivity.class));

        // The intent's URI is what ends up in pullupInfo here; the next test covers the case with
        // no URI.
        assertEquals("uc://pullup?room=7", UCSplash.pullupInfo);
        assertTrue(splash.isFinishing());
        assertGameStarted();
    }

    @Test
    public void launchDataComesFromTheDataExtraWithoutAUri() throws Exception {
        // No setClass here, so the action alone has to resolve to GameSplashActivity.
        AppStart.start(new Intent(MAIN).putExtra("data", "from-extra"));

        assertEquals("from-extra", UCSplash.pullupInfo);
    }

    @Test
    public void withoutSplashComponentTheGameStartsAtOnce() throws Exception {
        // With the splash type removed before start, the activity finds no splash class and must
        // finish straight away.
        components().remove(ProxySDK.TYPE_SPLASH);
        Activity splash = AppStart.start(new Intent(MAIN));

        assertTrue(splash.isFinishing());
        assertGameStarted();
    }

    @Test
    public void customLayoutShowsForThreeSeconds() throws Exception {
        components().put(ProxySDK.TYPE_SPLASH, CustomLayoutSplash.class.getName());
        CustomLayoutSplash.valueSet = false;
        Activity splash = AppStart.start(new Intent(MAIN));

        assertNotNull(splash.findViewById(NameConfig.getIdResources(splash, "splash_container")));
        assertTrue(CustomLayoutSplash.valueSet);
        // The 3000 ms delay is checked at both edges: at 2900 ms the splash is still open, and the
        // next 100 ms bring it to 3000 ms and finish it.
        AppStart.passTime(2900);
        assertFalse(splash.isFinishing());
        AppStart.passTime(100);
        assertTrue(splash.isFinishing());
        assertGameStarted();
    }

    private static void assertGameStarted() {
        // getNextStartedActivity removes the intent from the queue, so each test can call this
        // only once.
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneShotAndroid.class.getName(), game.getComponent().getClassName());
    }
}
