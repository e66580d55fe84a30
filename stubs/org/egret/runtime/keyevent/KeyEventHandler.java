/*
 * Stand-in for the Egret engine's key_event handler: the device's key events reach its listener.
 */
package org.egret.runtime.keyevent;

import android.view.KeyEvent;

public class KeyEventHandler {
    private KeyEventCallback listener;

    public void setListener(KeyEventCallback listener) {
        this.listener = listener;
    }

    /** A key event from the device; it returns false when no listener is attached. */
    public boolean onKeyEvent(KeyEvent event) {
        if (listener == null) {
            return false;
        }
        listener.onKeyEvent(event.getAction(), event.getKeyCode());
        return true;
    }
}
