package com.lanlaria.offlinesdk.uc;

import android.app.Activity;

import com.lanlaria.offlinesdk.ProxyUser;
import com.lanlaria.offlinesdk.listener.IUser;

/**
 * User plugin of the UC channel; all work is delegated to the UCSDK singleton.
 */
public class UCUser implements IUser {
    private Activity context;

    public UCUser(Activity activity) {
        context = activity;
    }

    /**
     * Init state lives in the UCSDK singleton, so every UCUser instance shares it.
     */
    @Override
    public void initSDK() {
        UCSDK.getInstance().initSDK(context);
    }

    @Override
    public void exit() {
        UCSDK.getInstance().exit(context);
    }

    @Override
    public boolean isInited() {
        return UCSDK.getInstance().isInited();
    }

    /**
     * Every other ProxyUser.Method reports false, so callers fall back to their own handling.
     */
    @Override
    public boolean isSupportMethord(ProxyUser.Method method) {
        // UCSDK implements exit only.
        return method == ProxyUser.Method.exit;
    }
}
