/*
 * Stand-in for the Egret engine's key event callback.
 */
package org.egret.runtime.keyevent;

public interface KeyEventCallback {
    void onKeyEvent(int action, int keyCode);
}
