package com.telmerel.xlworkflow.As.SDK.FloatView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.telmerel.xlworkflow.R;

/**
 * One overlay view over everything on screen that touches pass through, shown for a while and
 * then removed. Called on the main thread.
 */
abstract class OverlaySDK {
    private View mView;
    private WindowManager mWindowManager;
    private Handler mHandler;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Shows the view in place of the last one, at x,y (screen pixels) in a window w x h, for ms.
     */
    void show(Context context, View view, int x, int y, int w, int h, int ms) {
        // Removes the previous view and its pending removal, so at most one overlay is on screen.
        hide();
        // From Android 8 on, only TYPE_APPLICATION_OVERLAY is allowed for app overlays.
        // NOT_TOUCHABLE lets touches pass, so the drawing never blocks the gesture under it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(w, h,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x,y the window's top left in screen pixels.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(view, params);
        mView = view;
        // Main looper, so the removal runs on the thread that added the view.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(mHide, ms);
    }

    public void hide() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mHide);
        }
        if (mView != null) {
            // mWindowManager is always set when mView is, because show assigns both.
            mWindowManager.removeView(mView);
            mView = null;
        }
    }

    static Paint paint(Context context, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.colorAccent));
        paint.setStyle(style);
        // A 6 dp stroke is 18 px at density 3; it matters only with the STROKE style.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        // Alpha 160 of 255 is about 63% opaque. It is set after setColor, which would otherwise
        // reset it.
        paint.setAlpha(160);
        return paint;
    }
}
