/*
 * Drives OneShotAndroid through Robolectric's ActivityController and records what reaches the
 * channel listener and the engine. The listener is a dynamic proxy that records only method names,
 * so every IActivityListener method the activity forwards shows up in call order. Engine calls are
 * counted from log lines under the EgretGameEngine tag, and channel results come from codes().
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;

import com.lanlaria.offlinesdk.listener.IActivityListener;

import org.egret.java.OneShotAndroid.AppStart;
import org.egret.java.OneShotAndroid.OneShotAndroid;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OneShotAndroid's lifecycle reaching the engine and the channel's activity listener.
 */
public class LifecycleTest extends AppTest {

    @Test
    public void gameLifecycleReachesEngineAndChannelListener() throws Exception {
        ActivityController<OneShotAndroid> game = Robolectric.buildActivity(OneShotAndroid.class).setup();
        final List<String> calls = new ArrayList<>();
        // Registered after setup(), so the create, start and resume that setup ran are not in the
        // list; it begins at the first pause.
        ProxySDK.getInstance().setActivityCallback((IActivityListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IActivityListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName());
                        // Null is the right result for void methods; for a method with a primitive
                        // return type the proxy would throw NullPointerException.
                        return null;
                    }
                }));

        game.pause().stop().restart().resume().newIntent(new Intent());
        shadowOf(game.get()).callOnActivityResult(7, Activity.RESULT_OK, new Intent());
        game.get().onBackPressed();
        game.pause().stop().destroy();

        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onBackPressed", "onPause", "onStop", "onDestroy"), calls);
        // Worked count: pause runs once here and once before destroy, giving 2. Resume runs once
        // in setup and once here, giving 2 for the engine, while the listener, attached later, saw
        // only one resume.
        assertEquals(2, count("EgretGameEngine", "pause"));
        assertEquals(2, count("EgretGameEngine", "resume"));
    }

    @Test
    public void destroyedGameLeavesNoUcReceiverBehind() throws Exception {
        // The first game is fully destroyed before a second one starts; each start logs code 100
        // once, so any extra entry would come from the destroyed instance.
        Robolectric.buildActivity(OneShotAndroid.class).setup().pause().stop().destroy();
        startGame();

        assertEquals(Arrays.asList(100, 100), codes());
    }

    @Test
    public void broughtToFrontDuplicateFinishesWithoutUcInit() throws Exception {
        startGame();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a repeat launch. The test expects it to finish, and
        // the UCGameSdk init count to stay at the single init of the first game.
        Activity duplicate = AppStart.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OneShotAndroid.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        AppStart.passTime(0);

        assertTrue(duplicate.isFinishing());
        assertEquals(1, count("UCGameSdk", "initSdk"));
    }
}
