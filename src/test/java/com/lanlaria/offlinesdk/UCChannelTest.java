/*
 * Starts OneShotAndroid through startGame and reads the outcome from three sources: the codes the
 * game's callback logged, the log lines under the UCGameSdk, NGASDK and EgretGameEngine tags, and
 * Robolectric's shadow dialogs and toasts. Config values and the components map are changed before
 * startGame so the game's init sees them. Ad tests count video loads before and after showAd,
 * because the game also starts loads on its own. Exit tests press Back and click a button of the
 * latest alert dialog, and wrap in exits() the step that would end the process.
 */
package com.lanlaria.offlinesdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lanlaria.offlinesdk.uc.UCSplash;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.egret.java.OneShotAndroid.AppStart;
import org.egret.java.OneShotAndroid.OneShotAndroid;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The UC channel as OneShotAndroid joins it: SDK init, rewarded video ads and exit.
 */
public class UCChannelTest extends AppTest {

    @Test
    public void gameStartInitsTheUcSdk() throws Exception {
        // Set after freshSdk has reset it to empty and before the start, so init has to pass this
        // value on as pullup_info.
        UCSplash.pullupInfo = "uc://pullup?from=test";
        startGame();

        assertEquals(Collections.singletonList(100), codes());
        assertTrue(ProxyUser.getInstance().isInited());
        assertTrue(logged("sdk", "===是否测试平台===true"));
        assertEquals(1, count("UCGameSdk", "initSdk"));
        String init = ShadowLog.getLogsForTag("UCGameSdk").get(0).msg;
        // The init count is 1, so the first UCGameSdk line is the init, with its parameters;
        // gameId 123456 comes from the config in assets.
        assertTrue(init, init.contains("gameId=123456, orientation=PORTRAIT"));
        assertTrue(init, init.contains("pullup_info=uc://pullup?from=test"));
        assertTrue(init, init.contains("app_key=placeholder-app-key"));
        assertTrue(init, init.contains("app_id=1000001"));
    }

    @Test
    public void initWithoutGameIdFails() throws Exception {
        // A gameid of "0" in place of 123456 makes init report 101 and leaves the user side
        // uninited.
        config("gameid", "0");
        startGame();

        assertEquals(Collections.singletonList(101), codes());
        assertFalse(ProxyUser.getInstance().isInited());
    }

    @Test
    public void gameShowsThePreloadedVideoAd() throws Exception {
        startGame();
        // Waiting 1000 ms lets the video the game loads on start finish loading; the load count is
        // taken after that.
        AppStart.passTime(1000);
        int loads = count("NGASDK", "loadAd NGAVideoProperties");

        EgretGameEngine.getRunningEngine().callRuntimeInterface("showAd", "");
        AppStart.passTime(0);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).performClick();
        AppStart.passTime(3000);

        // Worked sequence: 100 from the init, then 300, 301 and 302 from the ad, in that order.
        assertEquals(Arrays.asList(100, 300, 301, 302), codes());
        assertFalse(video.isShowing());
        // Exactly one more load follows the show, so a video is ready for the next request.
        assertEquals(loads + 1, count("NGASDK", "loadAd NGAVideoProperties"));
    }

    @Test
    public void videoAdAskedForBeforeItIsReadyLoadsOne() throws Exception {
        startGame();
        int loads = count("NGASDK", "loadAd NGAVideoProperties");

        EgretGameEngine.getRunningEngine().callRuntimeInterface("showAd", "");
        // Asked for right after start, before any load has finished: a toast shows, one load
        // starts and no ad code is added after 100.
        AppStart.passTime(0);

        assertEquals("加载中...", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, count("NGASDK", "loadAd NGAVideoProperties"));
        assertEquals(Collections.singletonList(100), codes());
    }

    @Test
    public void failedVideoLoadLoadsAgain() throws Exception {
        // An empty videoid makes every load fail; 500 ms are enough for exactly one more load to
        // be logged.
        config("videoid", "");
        startGame();
        int loads = count("NGASDK", "loadAd NGAVideoProperties");

        AppStart.passTime(500);
        assertEquals(loads + 1, count("NGASDK", "loadAd NGAVideoProperties"));
    }

    @Test
    public void withoutAdComponentShowAdOnlyLogs() throws Exception {
        // With no ad type in the map, showAd logs under the tag "tag" and the load count must not
        // change.
        components().remove(ProxySDK.TYPE_AD);
        startGame();
        int loads = count("NGASDK", "loadAd NGAVideoProperties");

        EgretGameEngine.getRunningEngine().callRuntimeInterface("showAd", "");
        AppStart.passTime(0);

        assertTrue(logged("tag", "login = 未接入渠道!"));
        assertEquals(loads, count("NGASDK", "loadAd NGAVideoProperties"));
    }

    @Test
    public void backConfirmedInUcExitEndsTheGame() throws Exception {
        final OneShotAndroid game = startGame();
        pressBack(game);
        final AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm click only queues the exit; the process end comes when the looper runs,
        // which is why passTime sits inside exits().
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(exits(new Runnable() {
            @Override
            public void run() {
                AppStart.passTime(0);
            }
        }));
        // Code 111 follows the init's 100 once exit is confirmed.
        assertEquals(Arrays.asList(100, 111), codes());
        assertTrue(logged("EgretGameEngine", "stop"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void backCancelledInUcExitKeepsTheGame() throws Exception {
        OneShotAndroid game = startGame();
        pressBack(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.passTime(0);

        // On cancel the callback gets 112, and the game keeps running.
        assertEquals(Arrays.asList(100, 112), codes());
        assertFalse(game.isFinishing());
    }

    @Test
    public void withoutUserComponentBackAsksInTheAppsOwnDialog() throws Exception {
        // With no user component the app shows its own dialog in place of the channel's exit. The
        // texts are checked as they stand.
        components().remove(ProxySDK.TYPE_USER);
        final OneShotAndroid game = startGame();
        pressBack(game);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏吗?", shadowOf(exit).getMessage().toString());
        assertEquals("取消", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.passTime(0);
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());
        // A second Back after the cancel must open a new dialog, so cancelling leaves Back
        // handling working.
        pressBack(game);
        final AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(exits(new Runnable() {
            @Override
            public void run() {
                again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                AppStart.passTime(0);
            }
        }));
        assertTrue(logged("EgretGameEngine", "stop"));
        assertTrue(game.isFinishing());
    }

    /**
     * Both down and up are sent, then passTime(0) runs the work they queued, such as showing the
     * dialog.
     */
    private static void pressBack(OneShotAndroid game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppStart.passTime(0);
    }
}
