/*
 * Stand-in for the Egret engine's soft keyboard holder: the engine asks it to show or hide the
 * input method for its view.
 */
package org.egret.egretframeworknative.keyboard;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class SoftKeyboardHolder {
    final WeakReference<Context> contextRef;
    final View view;

    public SoftKeyboardHolder(Context context, View view) {
        this.contextRef = new WeakReference<>(context);
        this.view = view;
    }

    public void showKeyboard() {
        new ShowKeyboardTask(this, contextRef.get()).run();
    }

    public void hideKeyboard() {
        new HideKeyboardTask(this).run();
    }
}
