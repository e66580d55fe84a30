/*
 * Relays native key events to the Egret game as JSON. onCreate registers this object with the
 * engine as runKeyEventListener. When the game calls it, callBack stores the interface name and
 * attaches this relay to the key_event handler. Each onKeyEvent then sends code and action to that
 * interface.
 */
package org.egret.runtime.keyevent;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.egret.egretframeworknative.engine.EgretGameEngineBase;
import org.egret.egretframeworknative.k;
import org.egret.egretframeworknative.y;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *   向egret中转发来自native的keyevent；
 *   拥有egret-native的interface-name
 * */
public class KeyEventRelay implements y, KeyEventCallback {

    /**
     * Held weakly, so each use checks that the engine is still present.
     */
    private WeakReference<EgretGameEngineBase> engineRef;

    /**
     * Null until callBack parses a message.
     */
    private String interfaceName;

    private final static String TAG = KeyEventRelay.class.getSimpleName();


    public KeyEventRelay(EgretGameEngineBase gameEngine) {
        engineRef = new WeakReference<EgretGameEngineBase>(gameEngine);
    }

    @Override
    public void onKeyEvent(int action, int keyCode) {
        if (engineRef != null && engineRef.get() != null) {
            JSONObject json = new JSONObject();
            try {
                // Example: action 0 and keyCode 4 give a message with type keyEvent, code 4 and
                // action 0.
                json.put("type", "keyEvent");
                json.put("code", keyCode);
                json.put("action", action);
                engineRef.get().callEgretInterface(interfaceName, json.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            k.d(TAG, "onKeyEvent : gameEngine is lost . ");
        }
    }


    public void callBack(String message) {
        try {
            JSONObject obj = new JSONObject(message);
            // A message without egretInterfaceName throws JSONException, which is printed, and the
            // listener is not attached.
            interfaceName = obj.getString("egretInterfaceName");


            // The listener is attached only when the key_event lookup returns a handler.
            KeyEventHandler handler = (KeyEventHandler) k.a("key_event");
            if (null != handler) {
                handler.setListener(this);
                k.b(TAG, "run");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Context context) {
        // Without a live engine, registration is skipped and only logged, so callBack is never
        // invoked.
        if (engineRef != null && engineRef.get() != null) {
            engineRef.get().setRuntimeInterface("runKeyEventListener", this);
        } else {
            k.d(TAG, "onCreate : gameEngine is lost . ");
        }
    }

    @Override
    public void onDestory() {

    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
