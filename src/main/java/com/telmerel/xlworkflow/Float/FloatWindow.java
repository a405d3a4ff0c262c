/*
 * Builder gathers a view, tag, size and drag settings; build drops any window under the same tag,
 * stores the new Window in the static map and adds its view to the WindowManager. Window then
 * takes every touch on the view: one that passes the touch slop moves the window, one that stays
 * still becomes the view's click or long press, and a release after a drag clamps the window onto
 * the screen before its position is saved.
 */
package com.telmerel.xlworkflow.Float;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Floating windows over other apps, kept by tag. A window starts at the x,y FloatUtil saved for its
 * tag and can be dragged; where a drag ends is saved and posted as ChangeViewXYBean. Main thread
 * only.
 */
public class FloatWindow {
    /**
     * One Window per tag, shared by all callers; a null tag is a key like any other.
     */
    private static final Map<String, Window> mWindows = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static Window get(String tag) {
        return mWindows.get(tag);
    }

    /**
     * Removed from the map before hiding, so get returns null afterwards whether or not the window
     * was shown.
     */
    public static void destroy(String tag) {
        Window window = mWindows.remove(tag);
        if (window != null) {
            window.hide();
        }
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private String mTag;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mMoveType;
        /**
         * 0 unless setMoveStyle is called, which makes the glide back onto the screen a jump.
         */
        private long mDuration;
        private TimeInterpolator mInterpolator;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        /**
         * 0: fixed in place; any other value: dragged by touch.
         */
        public Builder setMoveType(int moveType) {
            mMoveType = moveType;
            return this;
        }

        /**
         * Every window here is a system overlay, shown over other apps and the desktop.
         */
        public Builder setDesktopShow(boolean desktopShow) {
            // desktopShow is read nowhere; the window type set in Window's constructor decides
            // where it appears.
            return this;
        }

        /**
         * How a window dropped partly off the screen glides back onto it.
         */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            mDuration = duration;
            mInterpolator = interpolator;
            return this;
        }

        /**
         * Shows the window, in place of any other with the same tag.
         */
        public void build() {
            // The old window under this tag is taken off the screen before the new one is added,
            // so two never show at once.
            destroy(mTag);
            // setView must come first: the constructor sets a touch listener on the view.
            Window window = new Window(this);
            mWindows.put(mTag, window);
            try {
                window.show();
            } catch (RuntimeException e) {
                // No overlay permission yet: the window is kept, so the caller goes on wiring its
                // view, and a later show() adds it.
                e.printStackTrace();
            }
        }
    }

    public static class Window implements View.OnTouchListener {
        private final Context mContext;
        private final View mView;
        private final String mTag;
        private final boolean mMovable;
        private final long mDuration;
        private final TimeInterpolator mInterpolator;
        private final WindowManager mWindowManager;
        private final WindowManager.LayoutParams mParams;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mShowing;
        private float mDownX, mDownY;
        private int mStartX, mStartY;
        private boolean mMoved, mLongClicked;
        private final Runnable mLongPress = new Runnable() {
            @Override
            public void run() {
                // Its result is kept so that the release after a handled long press does not also
                // click.
                mLongClicked = mView.performLongClick();
            }
        };

        Window(Builder builder) {
            mContext = builder.mContext;
            mView = builder.mView;
            mTag = builder.mTag;
            mMovable = builder.mMoveType != 0;
            mDuration = builder.mDuration;
            mInterpolator = builder.mInterpolator;
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before it;
            // FLAG_NOT_FOCUSABLE lets keys and input focus stay with the app behind while touches
            // on the view still arrive.
            mParams = new WindowManager.LayoutParams(builder.mWidth, builder.mHeight,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // With TOP | START, x and y are offsets from the top-left corner in a left-to-right
            // layout.
            mParams.gravity = Gravity.TOP | Gravity.START;
            mParams.x = (int) FloatUtil.getFloatX(mContext, mTag);
            mParams.y = (int) FloatUtil.getFloatY(mContext, mTag);
            // The view's own touch handling is replaced; its click and long-click listeners run
            // only through performClick and performLongClick below.
            mView.setOnTouchListener(this);
        }

        public void show() {
            if (!mShowing) {
                mWindowManager.addView(mView, mParams);
                mShowing = true;
            }
        }

        public void hide() {
            if (mShowing) {
                mWindowManager.removeView(mView);
                mShowing = false;
            }
        }

        /**
         * The size is kept in mParams even while hidden and applies when the window is next shown.
         */
        public void updateSize(int width, int height) {
            mParams.width = width;
            mParams.height = height;
            if (mShowing) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        /**
         * Drags the window. A touch that does not move is still the view's tap or long press.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates, because view coordinates would shift as the window
                    // moves under the finger.
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                    mMoved = false;
                    mLongClicked = false;
                    mHandler.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - mDownX);
                    int dy = (int) (event.getRawY() - mDownY);
                    int slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                    // A fixed window never sets mMoved. Example: with a slop of 8 px, a finger 5
                    // px to the right stays a tap, while 12 px starts the drag and puts x at the
                    // start plus 12, not plus 4.
                    if (mMovable && !mMoved && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        mMoved = true;
                        mHandler.removeCallbacks(mLongPress);
                    }
                    if (mMoved) {
                        moveTo(mStartX + dx, mStartY + dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.removeCallbacks(mLongPress);
                    if (mMoved) {
                        dropped();
                    } else if (!mLongClicked) {
                        mView.performClick();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture neither clicks nor saves; a drag cut off here leaves the
                    // window where it was moved.
                    mHandler.removeCallbacks(mLongPress);
                    break;
            }
            return true;
        }

        private void moveTo(int x, int y) {
            mParams.x = x;
            mParams.y = y;
            if (mShowing) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        /**
         * Keeps the window on the screen, saves where it lies and tells MyApp.
         */
        private void dropped() {
            final int fromX = mParams.x;
            final int fromY = mParams.y;
            // Example: with screen width 1080 and view width 200, x 950 becomes 880 and x -30
            // becomes 0; a view wider than the screen goes to 0.
            final int toX = Math.max(0, Math.min(fromX, FloatUtil.getScreenWidth(mContext) - mView.getWidth()));
            final int toY = Math.max(0, Math.min(fromY, FloatUtil.getScreenHeight(mContext) - mView.getHeight()));
            if (toX != fromX || toY != fromY) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(mDuration);
                if (mInterpolator != null) {
                    animator.setInterpolator(mInterpolator);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        // Moves linearly from the drop point to the target by the interpolated
                        // fraction f; an f past 1 carries the window past the target for a moment.
                        moveTo((int) (fromX + (toX - fromX) * f), (int) (fromY + (toY - fromY) * f));
                    }
                });
                animator.start();
            }
            // The target, not the current frame, is saved at once, so a window rebuilt during the
            // glide starts at the clamped spot.
            FloatUtil.setFloatX(mContext, toX, mTag);
            FloatUtil.setFloatY(mContext, toY, mTag);
            EventBus.getDefault().post(new ChangeViewXYBean(mTag));
        }
    }
}
