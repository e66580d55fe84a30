/*
 * Runnable that shows the soft keyboard for the holder's view using the given context, waits
 * briefly, then tells the native engine through EGTJniShell that the keyboard is shown.
 */
package org.egret.egretframeworknative.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.egret.egretframeworknative.EGTJniShell;

class ShowKeyboardTask implements Runnable {
    final SoftKeyboardHolder holder;
    final Context context;

    ShowKeyboardTask(SoftKeyboardHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        InputMethodManager ime = (InputMethodManager) this.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ime.showSoftInput(this.holder.view, 0);
        try {
            // Blocks the running thread for 200 ms; an interrupt is only printed, and the
            // notification still runs.
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EGTJniShell.handleKeyboardDidShow();
    }
}
