package org.egret.java.OneShotAndroid;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.lanlaria.offlinesdk.AppTest;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.egret.egretframeworknative.k;
import org.egret.runtime.keyevent.KeyEventHandler;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Egret engine as OneShotAndroid starts it, and what passes between the game and native code.
 */
public class EngineTest extends AppTest {

    @Test
    public void gameActivityStartsTheEngineWithItsOptionsAndView() throws Exception {
        OneShotAndroid game = startGame();
        EgretGameEngine engine = EgretGameEngine.getRunningEngine();

        Map<String, Object> options = engine.getOptions();
        // The engine's root is the "egret" folder under the app's files directory. The game id is
        // "local", and both URLs are empty strings rather than absent.
        assertEquals(new File(game.getFilesDir(), "egret").getAbsolutePath(), options.get("egret.runtime.egretRoot"));
        assertEquals("local", options.get("egret.runtime.gameId"));
        assertEquals("", options.get("egret.runtime.loaderUrl"));
        assertEquals("", options.get("egret.runtime.updateUrl"));
        // assertSame requires the very same object, so the content frame's first child must be the
        // engine's own view.
        assertSame(engine.game_engine_get_view(),
                ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void gameMessageGetsTheRuntimesReply() throws Exception {
        startGame();
        EgretGameEngine engine = EgretGameEngine.getRunningEngine();

        assertTrue(engine.callRuntimeInterface("RuntimeInterface", "hello"));
        assertTrue(logged("tag", "==1===hello"));
        // Replies are kept as "interface: message", so exactly one reply went to the game
        // interface "EgretInterface".
        assertEquals(Collections.singletonList("EgretInterface: A message from runtime"), engine.getMessagesToGame());
    }

    @Test
    public void softKeyboardShowsThenTellsTheEngineAndHides() throws Exception {
        OneShotAndroid game = startGame();
        EgretGameEngine engine = EgretGameEngine.getRunningEngine();
        InputMethodManager input = game.getSystemService(InputMethodManager.class);

        engine.getSoftKeyboardHolder().showKeyboard();
        assertTrue(shadowOf(input).isSoftInputVisible());
        assertTrue(logged("EGTJniShell", "keyboard did show"));
        engine.getSoftKeyboardHolder().hideKeyboard();
        assertFalse(shadowOf(input).isSoftInputVisible());
    }

    @Test
    public void keyEventsReachTheGameInterfaceItNamed() throws Exception {
        OneShotAndroid game = startGame();
        EgretGameEngine engine = EgretGameEngine.getRunningEngine();
        // The JSON message names "KeyInterface" as the game interface that later key events go to.
        engine.callRuntimeInterface("runKeyEventListener", "{\"egretInterfaceName\": \"KeyInterface\"}");

        // A key typed into the game goes through the activity to the engine's view.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));

        // Keycode 29 is KEYCODE_A, action 0 is ACTION_DOWN and action 1 is ACTION_UP. Both halves
        // of the key press must reach the game, in that order.
        assertEquals(Arrays.asList("KeyInterface: {\"type\":\"keyEvent\",\"code\":29,\"action\":0}",
                "KeyInterface: {\"type\":\"keyEvent\",\"code\":29,\"action\":1}"), engine.getMessagesToGame());
    }

    @Test
    public void badKeyListenerMessageAttachesNothing() throws Exception {
        startGame();
        EgretGameEngine engine = EgretGameEngine.getRunningEngine();
        // Text that is not JSON names no interface, so no key listener should be attached.
        engine.callRuntimeInterface("runKeyEventListener", "not json");

        // The test expects the key_event handler to return false for a volume key and send the
        // game nothing.
        assertFalse(((KeyEventHandler) k.a("key_event")).onKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(engine.getMessagesToGame().isEmpty());
    }
}
