/*
 * Runnable that hides the soft keyboard: it gets the input method service from the holder's
 * referenced context and asks it to hide input for the window of the holder's view.
 */
package org.egret.egretframeworknative.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTask implements Runnable {
    final SoftKeyboardHolder holder;

    HideKeyboardTask(SoftKeyboardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        InputMethodManager ime = (InputMethodManager) ((Context) this.holder.contextRef
                .get()).getSystemService(Context.INPUT_METHOD_SERVICE);
        ime.hideSoftInputFromWindow(this.holder.view.getWindowToken(), 0);
    }
}
