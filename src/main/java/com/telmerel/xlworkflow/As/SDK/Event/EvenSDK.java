package com.telmerel.xlworkflow.As.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Reports the screen turning off, from the system's screen broadcast.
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
        SCREEN_OFF
    }

    public interface onScreenEventListener {
        void onResult(ScreenType screenType);
    }

    /**
     * Listens from now on, in place of any earlier listener.
     */
    public void setOnScreenListener(Context context, final onScreenEventListener listener) {
        // Unregisters any earlier receiver first, so only one listener is ever active.
        onDestory();
        mContext = context.getApplicationContext();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onResult(ScreenType.SCREEN_OFF);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // From Android 13 on, a receiver flag must be given. System broadcasts still arrive when
        // the receiver is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void onDestory() {
        if (mReceiver != null) {
            BroadcastReceiver receiver = mReceiver;
            // Cleared before unregistering, so a repeated call does nothing.
            mReceiver = null;
            mContext.unregisterReceiver(receiver);
        }
    }
}
