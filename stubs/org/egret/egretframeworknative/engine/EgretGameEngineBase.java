/*
 * Stand-in for the Egret engine's runtime bridge, outside code that no registry serves. Native
 * code registers runtime interfaces that the game calls by name; callEgretInterface sends a message
 * to the game, and the stand-in logs it and keeps it where it can be read back.
 */
package org.egret.egretframeworknative.engine;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretGameEngineBase {
    protected static final String TAG = "EgretGameEngine";

    private final Map<String, Object> runtimeInterfaces = new HashMap<>();
    private final List<String> messagesToGame = new ArrayList<>();

    public void setRuntimeInterface(String name, Object runtimeInterface) {
        runtimeInterfaces.put(name, runtimeInterface);
    }

    public void callEgretInterface(String name, String message) {
        Log.i(TAG, "to game " + name + ": " + message);
        messagesToGame.add(name + ": " + message);
    }

    /** What native code sent the game, as "interface: message", oldest first. */
    public List<String> getMessagesToGame() {
        return messagesToGame;
    }

    /**
     * The game calling the runtime interface set under name: its callback or callBack method gets
     * the message. Returns false when no interface is set under that name.
     */
    public boolean callRuntimeInterface(String name, String message) {
        Object runtimeInterface = runtimeInterfaces.get(name);
        if (runtimeInterface == null) {
            Log.i(TAG, "no runtime interface " + name);
            return false;
        }
        for (Method method : runtimeInterface.getClass().getMethods()) {
            if ((method.getName().equals("callback") || method.getName().equals("callBack"))
                    && method.getParameterCount() == 1 && method.getParameterTypes()[0] == String.class) {
                try {
                    method.setAccessible(true);
                    method.invoke(runtimeInterface, message);
                    return true;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("runtime interface " + name + " has no callback(String)");
    }
}
