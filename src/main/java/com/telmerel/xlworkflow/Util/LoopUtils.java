/*
 * Turns the screen-capture SDK's asynchronous callbacks into blocking calls that return the path
 * of the saved capture. cutFull and cutRect each start a worker thread, prepare a Looper on it
 * with an 8-second timeout and wait for it with join. The SDK callback saves the bitmap through
 * ImgUtil and quits that Looper, or the timeout quits it, and either way the caller is released.
 * The thread, the handler, the timeout runnable and isRunning are shared statics, so only one
 * capture may be in progress at a time.
 */
package com.telmerel.xlworkflow.Util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telmerel.xlworkflow.AD.MyApp;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.io.File;

public class LoopUtils {
    private static final String TAG = "LoopUtils";
    /**
     * Holds the result of cutFull; it is reset to "" on each call and stays "" when the timeout
     * fires first.
     */
    private static String mImgPath;
    private static String mImgPathRect;
    /**
     * True while a worker Looper waits for the SDK callback; the timeout quits the loop only if
     * this is still set.
     */
    private static boolean isRunning;

    private static String mRGB;
    private static boolean judgeResult = false;

    private static boolean resultDistance = false;

    private static boolean colorResult = false;
    private static boolean isSendMailResult = false;

    private static File fileFolder = null;
    private static Handler mhandler;
    private static String mZipPath;

    private static Thread mThread;
    private static Runnable runnable;


    public static OnRecordListener mOnRecordListener;
    public static boolean hasStartRecord = false;

    private static boolean unZipFinish = false;



    public interface OnCutListener {
        void result(boolean success, String path);
    }

    public interface onUnZipFinishListener {
        void result(boolean finish);
    }


    public interface onZipFinishListener {
        void result(String zipPath);
    }


    /**
     * Blocks the calling thread until the capture is saved or 8 seconds pass, so it must not run
     * on the main thread. It returns the saved path, or "" on timeout.
     */
    public static String cutFull(final String folderName) {
        LogUtil.d(TAG, "截图的方式找图");
        try {
            mImgPath = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    final long st = System.currentTimeMillis();
                    YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuccess, Bitmap bitmap) {
                            mImgPath = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                            LogUtil.d(TAG, "截图的方式找图：找图成功:" + (System.currentTimeMillis() - st));
                            quitLoop();
                        }
                    });
                    // Runs until quitLoop is called from the callback or from the timeout
                    // runnable, and join then returns.
                    Looper.loop();
                }

            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally hands back whatever mImgPath holds, even after an exception
            // or a timeout.
            noticSystem(mImgPath);
            return mImgPath;
        }
    }


    // 通知系统扫描图片文件
    private static void noticSystem(String path) {
        // Starts an asynchronous media scan of the single path and ignores the completion
        // callback.
        MediaScannerConnection.scanFile(MyApp.getContext(),
                new String[] { path }, new String[] { "image/jpeg" },
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Same blocking pattern as cutFull but captures only rect, writing its result to mImgPathRect
     * and skipping the media scan.
     */
    public static String cutRect(final Rect rect) {
        try {
            mImgPathRect = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutByData(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isSuccess, Bitmap bitmap) {
                            mImgPathRect = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }

            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return mImgPathRect;
        }

    }


    /**
     * Must run on the worker thread, since Looper.prepare binds a Looper to the current thread and
     * mhandler posts to that Looper.
     */
    private static void setLoopPrepare() {
        isRunning = true;
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        mhandler = new Handler(Looper.myLooper());
        startTimerOut();
    }

    /**
     * Quits the Looper of the most recent handler; because it does not depend on the calling
     * thread, either the callback or the timeout can call it.
     */
    private static void quitLoop() {
        isRunning = false;
        mhandler.getLooper().quit();
    }

    /**
     * Cancels any timeout still pending and posts a new one 8000 ms ahead on the current handler.
     */
    private static void startTimerOut() {
        try {
            if (runnable != null) {
                mhandler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    //超时后若仍在运行则退出循环
                    if (isRunning) {
                        quitLoop();
                    }
                }
            };
            mhandler.postDelayed(runnable, 8 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not block: the listener gets the SDK's success flag and the path returned by
     * saveBitmpToAPPFile ("" on failure), passing a null rect to the SDK.
     */
    public static void AllcutByRect(final OnCutListener onCutListener) {

        YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean isSuccess, Bitmap bitmap) {
                onCutListener.result(isSuccess, ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID()));
            }
        });
    }



    public interface OnRecordListener {
        void result(String url);
    }

    public interface OnGetRectListener {
        void result(boolean isSuccess, Rect buildRect);
    }

}
