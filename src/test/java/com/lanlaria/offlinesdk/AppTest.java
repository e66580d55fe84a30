package com.lanlaria.offlinesdk;

import android.content.Intent;

import com.lanlaria.offlinesdk.bean.SDKConfigData;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.tool.SDKTools;
import com.lanlaria.offlinesdk.uc.UCSplash;

import org.egret.java.OneShotAndroid.AppStart;
import org.egret.java.OneShotAndroid.OneShotAndroid;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric with a fresh SDK for each test; the config the SDK reads may be
 * changed per test, and the callback codes that OneShotAndroid logs can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.ConfigApplication.class)
public abstract class AppTest {

    /** The app's application, with config values that a test may replace. */
    public static class ConfigApplication extends ProxyApplication {
        /**
         * Static, so values from one test last until freshSdk clears them before the next.
         */
        static final Map<String, Object> overrides = new HashMap<>();

        @Override
        public SDKConfigData getSDKConfigData() {
            // The overrides go in after the file's values, so a test's value wins for the same
            // key.
            Map<String, Object> data = SDKTools.getSDKConfigData(this);
            data.putAll(overrides);
            return new SDKConfigData(data);
        }
    }

    /** Thrown instead of ending the test JVM. */
    public static class ExitException extends SecurityException {
    }

    @Before
    public void freshSdk() throws Exception {
        ConfigApplication.overrides.clear();
        // Each listed class keeps its singleton in a static field named instance. Nulling it makes
        // the next getInstance build anew. A class without that field fails every test here.
        for (String name : new String[] {"com.lanlaria.offlinesdk.ProxySDK", "com.lanlaria.offlinesdk.ProxyUser",
                "com.lanlaria.offlinesdk.ProxyAd", "com.lanlaria.offlinesdk.ProxyPay",
                "com.lanlaria.offlinesdk.uc.UCSDK", "cn.uc.gamesdk.UCGameSdk"}) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            // null target, because the fields are static.
            instance.set(null, null);
        }
        // Launch data from an earlier test must not reach the next UC init.
        UCSplash.pullupInfo = "";
    }

    /** The next test's application loads the components anew. */
    @After
    public void forgetComponents() throws Exception {
        // Otherwise ComponentFactory's map outlives the test and keeps what components() changed.
        components().clear();
    }

    protected static void config(String key, Object value) {
        ConfigApplication.overrides.put(key, value);
    }

    /** The component types and class names that ComponentFactory loaded from the config. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> components() throws Exception {
        // This is the live map, so put and remove change what later initComponent calls load.
        Field field = ComponentFactory.class.getDeclaredField("supportedComponents");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(ComponentFactory.getInstance());
    }

    protected static OneShotAndroid startGame() throws Exception {
        OneShotAndroid game = (OneShotAndroid) AppStart.start(
                new Intent(RuntimeEnvironment.getApplication(), OneShotAndroid.class));
        // Runs the tasks already due on the main looper, without moving the clock.
        AppStart.passTime(0);
        return game;
    }

    /** The codes that reached OneShotAndroid's callback, in order. */
    protected static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sdk")) {
            if (item.msg.startsWith("onCallBack,code = ")) {
                // "onCallBack,code = 100, ..." splits on = and , into "onCallBack", "code ", "
                // 100", ...; index 2, trimmed, is 100.
                codes.add(Integer.valueOf(item.msg.split("[=,]")[2].trim()));
            }
        }
        return codes;
    }

    protected static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }

    /** How many log lines under tag start with prefix. */
    protected static int count(String tag, String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    /** Runs action and returns true when it tried to end the process. */
    protected static boolean exits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Permits everything except ending the process, so System.exit throws ExitException. The
        // empty checkPermission also lets the finally block restore the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitException();
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitException e) {
            return true;
        } finally {
            // Restored as well when action throws something else, which then propagates.
            System.setSecurityManager(old);
        }
    }
}
