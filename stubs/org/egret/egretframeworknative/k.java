/*
 * Stand-in for an Egret engine class, kept under the engine's own name: a(name) gives the engine
 * object registered under that name (null if none); b and d write log lines.
 */
package org.egret.egretframeworknative;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class k {
    private static final Map<String, Object> objects = new HashMap<>();

    public static synchronized void register(String name, Object object) {
        objects.put(name, object);
    }

    public static synchronized Object a(String name) {
        return objects.get(name);
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.i(tag, msg);
    }
}
