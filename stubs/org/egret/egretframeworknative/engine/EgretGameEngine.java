/*
 * Stand-in for the Egret game engine, outside code that no registry serves: it runs no game. Init
 * makes a plain placeholder view that hands its key events to the key_event handler, the soft
 * keyboard holder and the key event plug-in; pause, resume and stop reach the plug-ins. The game
 * side reaches the running engine through getRunningEngine.
 */
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.egret.egretframeworknative.k;
import org.egret.egretframeworknative.keyboard.SoftKeyboardHolder;
import org.egret.egretframeworknative.y;
import org.egret.runtime.keyevent.KeyEventHandler;
import org.egret.runtime.keyevent.KeyEventRelay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretGameEngine extends EgretGameEngineBase {
    private static EgretGameEngine running;

    private final Map<String, Object> options = new HashMap<>();
    private final List<y> plugins = new ArrayList<>();
    private View view;
    private SoftKeyboardHolder keyboard;

    public static EgretGameEngine getRunningEngine() {
        return running;
    }

    public void game_engine_set_options(Map<String, Object> options) {
        this.options.putAll(options);
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void game_engine_init(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Egret game: " + options.get("egret.runtime.gameId"));
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x14, 0x53, 0x2d));
        placeholder.setGravity(Gravity.CENTER);
        final KeyEventHandler keys = new KeyEventHandler();
        placeholder.setFocusableInTouchMode(true);
        placeholder.setOnKeyListener((v, keyCode, event) -> keys.onKeyEvent(event));
        placeholder.requestFocus();
        view = placeholder;
        keyboard = new SoftKeyboardHolder(context, view);
        k.register("key_event", keys);
        KeyEventRelay relay = new KeyEventRelay(this);
        plugins.add(relay);
        relay.onCreate(context);
        running = this;
        Log.i(TAG, "init " + options);
    }

    public View game_engine_get_view() {
        return view;
    }

    public SoftKeyboardHolder getSoftKeyboardHolder() {
        return keyboard;
    }

    public void game_engine_onPause() {
        Log.i(TAG, "pause");
        for (y plugin : plugins) {
            plugin.onPause();
        }
    }

    public void game_engine_onResume() {
        Log.i(TAG, "resume");
        for (y plugin : plugins) {
            plugin.onResume();
        }
    }

    public void game_engine_onStop() {
        Log.i(TAG, "stop");
        for (y plugin : plugins) {
            plugin.onDestory();
        }
        plugins.clear();
        if (running == this) {
            running = null;
        }
    }
}
