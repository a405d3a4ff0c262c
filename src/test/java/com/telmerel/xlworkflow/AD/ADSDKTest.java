package com.telmerel.xlworkflow.AD;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telmerel.xlworkflow.AD.TouTiao.TTSplashActivity;
import com.telmerel.xlworkflow.Activity.AddTasdkActivity;
import com.telmerel.xlworkflow.Activity.MainActivity;
import com.telmerel.xlworkflow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {

    @Before
    public void setUp() {
        // Static state carries over between tests; reset it so a listener left by an earlier test
        // is not called.
        ADSDK.mOnADResultListener = null;
        ADSDK.mIsGDT = false;
    }

    /** With no ad the splash opened by showAD closes and the caller goes on, once. */
    @Test
    public void showADOpensSplashThatClosesWithNoAdAndCallsBackOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An array, because the anonymous listener can only change captured variables through a
        // final reference.
        final int[] calls = {0};
        ADSDK.getInstance().showAD(caller, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isSucc) {
                calls[0]++;
            }
        });
        // The splash is only requested here; the test builds it from this intent.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(TTSplashActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TTSplashActivity> splash =
                Robolectric.buildActivity(TTSplashActivity.class, intent).create().start().resume();
        // Runs what the splash posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        assertEquals(1, calls[0]);

        // A stopped splash closes again when resumed; the caller is not called a second time.
        splash.pause().stop().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    /** When the home screen's add button draws an ad, the add screen opens once the splash closes. */
    @Test
    public void addButtonOpensAddScreenAfterTheSplash() {
        MyApp.mIsInit = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every start recorded so far, so the next one read comes from the click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        View add = main.findViewById(R.id.top_add);
        Intent splash = null;
        // RandomUtil draws the ad for about one click in five.
        for (int i = 0; i < 300 && splash == null; i++) {
            add.performClick();
            // Every click is expected to start an activity; a null here fails the test.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (TTSplashActivity.class.getName().equals(started.getComponent().getClassName())) {
                splash = started;
            }
        }
        // setup drives the splash through create, start and resume; the idle below lets it close
        // and hand on.
        Robolectric.buildActivity(TTSplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTasdkActivity.class.getName(), next.getComponent().getClassName());
    }
}
