/*
 * Checks that results and payments reach their targets on the main thread. Each test either posts
 * from a worker or calls directly. It then runs the main looper with passTime(0) and inspects what
 * was recorded. Pay tests change the components map first and call initPlugin before pay. The last
 * test calls ComponentFactory directly, to see both ways a lookup returns null: a type missing
 * from the map, and a class name that does not load.
 */
package com.lanlaria.offlinesdk;

import android.os.Looper;

import com.lanlaria.offlinesdk.bean.PayParams;
import com.lanlaria.offlinesdk.listener.ICallBack;
import com.lanlaria.offlinesdk.listener.IPay;
import com.lanlaria.offlinesdk.tool.ComponentFactory;

import org.egret.java.OneShotAndroid.AppStart;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ProxySDK's result callbacks, ProxyPay and the component loading they rest on.
 */
public class ProxySDKTest extends AppTest {

    /** A channel's pay component, as a channel with one would name it in the config. */
    public static class RecordingPay implements IPay {
        /**
         * Each pay call adds two entries: the params object, then whether it ran on the main
         * looper.
         */
        static final List<Object> calls = new ArrayList<>();

        public RecordingPay(android.app.Activity activity) {
        }

        @Override
        public void pay(PayParams payParams) {
            calls.add(payParams);
            calls.add(Looper.myLooper() == Looper.getMainLooper());
        }
    }

    @Test
    public void callbackReachesTheGameOnTheMainThread() throws Exception {
        final List<Object> got = new ArrayList<>();
        ProxySDK.getInstance().setCallBack(new ICallBack() {
            @Override
            public void onCallBack(int code, Object o) {
                got.add(code);
                got.add(o);
                got.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // A plain Thread has no Looper, so Looper.myLooper() would be null if the callback ran
        // here. The recorded true shows it ran on the main thread instead.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ProxySDK.getInstance().onCallBack(120, "paid");
            }
        });
        worker.start();
        worker.join();
        // Nothing has run before the main looper idles, which shows the callback was queued and
        // not called on the worker.
        assertTrue(got.isEmpty());
        AppStart.passTime(0);

        assertEquals(java.util.Arrays.<Object>asList(120, "paid", true), got);
    }

    @Test
    public void callbackWithoutGameCallbackPostsNothing() {
        // freshSdk cleared the singleton and no setCallBack follows, so there is no game callback.
        // An idle looper shows that nothing was posted.
        ProxySDK.getInstance().onCallBack(100, null);

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void payWithoutPayComponentOnlyLogs() {
        ProxyPay.getInstance().initPlugin();
        // The config names no TYPE_PAY, so pay only logs and queues no work.
        ProxyPay.getInstance().pay(new PayParams());

        assertTrue(logged("sdk", "未接入渠道!"));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void payHandsParamsToThePayComponentOnTheMainThread() throws Exception {
        // Put in the map before initPlugin, which is where the pay component is set up.
        components().put(ProxySDK.TYPE_PAY, RecordingPay.class.getName());
        RecordingPay.calls.clear();
        PayParams params = new PayParams();
        ProxyPay.getInstance().initPlugin();
        ProxyPay.getInstance().pay(params);
        // pay only queues the call; RecordingPay runs once the looper idles.
        assertTrue(RecordingPay.calls.isEmpty());
        AppStart.passTime(0);

        assertEquals(2, RecordingPay.calls.size());
        assertSame(params, RecordingPay.calls.get(0));
        assertEquals(true, RecordingPay.calls.get(1));
    }

    @Test
    public void componentMissingFromConfigOrWithoutClassIsNull() throws Exception {
        assertNull(ComponentFactory.getInstance().initComponent(ProxySDK.TYPE_PAY));
        // The logged message really starts with a quote character, so the prefix has one too.
        assertTrue(logged("sdk", "\"The config of the ProxySDK is not support plugin type:ipay"));

        components().put(ProxySDK.TYPE_PAY, "com.lanlaria.offlinesdk.NoSuchPay");
        assertNull(ComponentFactory.getInstance().initComponent(ProxySDK.TYPE_PAY));
        assertTrue(logged("sdk", "==ClassNotFoundException==>error = com.lanlaria.offlinesdk.NoSuchPay"));
    }
}
