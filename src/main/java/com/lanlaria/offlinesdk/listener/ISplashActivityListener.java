/*
 * Splash activity hooks: creation with its saved-state Bundle, and new intents.
 */
package com.lanlaria.offlinesdk.listener;

import android.content.Intent;
import android.os.Bundle;

public interface ISplashActivityListener {
    public void onSplashCreate(Bundle savedInstanceState);
    public void onSplashNewIntent(Intent newIntent);
}
