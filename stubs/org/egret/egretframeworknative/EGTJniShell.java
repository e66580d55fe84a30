/*
 * Stand-in for the Egret engine's native shell: it logs what the engine is told.
 */
package org.egret.egretframeworknative;

import android.util.Log;

public class EGTJniShell {
    public static void handleKeyboardDidShow() {
        Log.i("EGTJniShell", "keyboard did show");
    }
}
