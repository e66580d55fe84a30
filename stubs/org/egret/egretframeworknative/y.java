/*
 * Stand-in for an Egret engine interface, kept under the engine's own name: the lifecycle of an
 * engine plug-in, driven by the engine.
 */
package org.egret.egretframeworknative;

import android.content.Context;

public interface y {
    void onCreate(Context context);

    void onDestory();

    void onPause();

    void onResume();
}
