package com.telmerel.xlworkflow.As.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Reports the screen turning off, on, and being unlocked, from the system's screen broadcasts.
 */
public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();
    private Context mContext;
    private BroadcastReceiver mReceiver;

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private EvenSDK() {
    }

    public enum ScreenType {
        SCREEN_OFF,
        SCREEN_ON,
        USER_PRESENT
    }

    public interface onScreenEventListener {
        void onResult(ScreenType screenType);
    }

    /**
     * Listens from now on, in place of any earlier listener.
     */
    public void setOnScreenListener(Context context, final onScreenEventListener listener) {
        onDestory();
        mContext = context.getApplicationContext();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.onResult(ScreenType.SCREEN_OFF);
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    listener.onResult(ScreenType.SCREEN_ON);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    listener.onResult(ScreenType.USER_PRESENT);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void onDestory() {
        if (mReceiver != null) {
            BroadcastReceiver receiver = mReceiver;
            mReceiver = null;
            mContext.unregisterReceiver(receiver);
        }
    }
}
