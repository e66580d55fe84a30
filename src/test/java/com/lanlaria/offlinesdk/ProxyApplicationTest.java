/*
 * Uses the plain ProxyApplication instead of AppTest's ConfigApplication, so the config is read
 * from assets unchanged. The first test checks the application that Robolectric creates. The
 * others build further instances by hand, so they can give the manifest meta-data a listener class
 * or hide the config file. The listener records into a static list because the application creates
 * it from a class name, and the test never holds that instance.
 */
package com.lanlaria.offlinesdk;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.lanlaria.offlinesdk.listener.IApplicationListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Replaces the ConfigApplication set on AppTest, so config() overrides have no effect in this
 * class.
 */
@Config(application = ProxyApplication.class)
public class ProxyApplicationTest extends AppTest {

    /** A channel's application listener, as the manifest meta-data would name it. */
    public static class RecordingListener implements IApplicationListener {
        /**
         * Static and shared by every instance, so the test clears it before use.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onProxyCreate(ProxyApplication application) {
            calls.add("create");
        }

        @Override
        public void onProxyTerminate() {
            calls.add("terminate");
        }

        @Override
        public void onProxyConfigurationChanged(Configuration newConfig) {
            calls.add("configurationChanged");
        }

        @Override
        public void onProxyAttachBaseContext(Context base) {
            calls.add("attachBaseContext");
        }
    }

    @Test
    public void hostStartsTheApplicationWithItsConfig() throws Exception {
        ProxyApplication app = (ProxyApplication) RuntimeEnvironment.getApplication();

        // The static instance has to be the object the host created, so code that uses getInstance
        // sees the same config as the host's application.
        assertSame(app, ProxyApplication.getInstance());
        assertEquals("123456", app.getSDKConfigData().getString("gameid"));
        Map<String, Object> expected = new HashMap<>();
        expected.put(ProxySDK.TYPE_ADSPLASH, "com.lanlaria.offlinesdk.uc.UCAdSplash");
        expected.put(ProxySDK.TYPE_SPLASH, "com.lanlaria.offlinesdk.uc.UCSplash");
        expected.put(ProxySDK.TYPE_USER, "com.lanlaria.offlinesdk.uc.UCUser");
        expected.put(ProxySDK.TYPE_AD, "com.lanlaria.offlinesdk.uc.UCAd");
        // containsAll checks only these four types, so the loaded map may hold other entries too.
        assertTrue(components().entrySet().containsAll(expected.entrySet()));
    }

    @Test
    public void listenerNamedInMetaDataGetsTheApplicationsLifecycle() {
        Application host = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("WINDPLAY_APPLICATION_PROXY_NAME", RecordingListener.class.getName());
        // Set before the new application attaches. The expected record starts with
        // attachBaseContext, so the listener must already be known at that point.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .applicationInfo.metaData = metaData;
        RecordingListener.calls.clear();

        // A fresh instance instead of the host's, so attach and create run again and read the new
        // meta-data.
        ProxyApplication app = new ProxyApplication();
        app.attachBaseContext(host.getBaseContext());
        app.onCreate();
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();

        assertEquals(Arrays.asList("attachBaseContext", "create", "configurationChanged", "terminate"),
                RecordingListener.calls);
    }

    @Test
    public void missingConfigFileGivesNullAndALogLine() {
        ProxyApplication app = new ProxyApplication();
        // System assets stand in for the app's assets, so opening config.properties fails and
        // SDKTools.getSDKConfigData returns null.
        app.attachBaseContext(new ContextWrapper(RuntimeEnvironment.getApplication().getBaseContext()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });

        assertNull(app.getSDKConfigData());
        assertTrue(logged("tag", "config.properties文件缺失"));
    }
}
