/*
 * Switches the device torch on and off and tracks the result in one boolean, so repeated open or
 * close calls do nothing. On API 23 and later it sets the torch mode of camera id "0" through
 * CameraManager. Below that, it opens the legacy Camera, sets torch flash mode and starts preview,
 * keeping the Camera until close stops the preview and releases it. converse flips between the two
 * according to the tracked flag, and getState reports that flag.
 */
package com.telmerel.xlworkflow.As;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class FlashUtils {

    /**
     * Tracks whether the torch was turned on, so open and close each return early when already in
     * that state.
     */
    private boolean status = false;
    private Camera mCamera = null;
    private CameraManager manager;
    private Context context;

    public FlashUtils(Context context) {
        // manager is assigned only from API 21, while open and close use it only from API 23, so
        // older devices never touch it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    /**
     * 打开
     */
    public void open() {
        if (status) {
            return;
        }
        // On this path status becomes true only when setTorchMode returns; an exception leaves it
        // false, so the next open tries again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                /**
                 * setTorchMode(cameraId,true):true开启，false关闭
                 */
                manager.setTorchMode("0", true);
                status = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FeatureInfo[] fs = context.getPackageManager().getSystemAvailableFeatures();
            // Every system feature is checked, and the torch is configured for each entry named
            // FEATURE_CAMERA_FLASH.
            for (FeatureInfo f : fs) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {

                    if (mCamera == null) {
                        // The opened Camera is kept until close, because releasing it turns the
                        // torch off. Opening throws while another app holds the camera.
                        try {
                            mCamera = Camera.open();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            // Returning here skips setting status, so a later open retries
                            // Camera.open.
                            return;
                        }
                    }
                    Camera.Parameters p = mCamera.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(p);
                    mCamera.startPreview();
                }
            }
            // Set even when no flash feature was found.
            status = true;
        }

    }

    /**
     * 关闭
     */
    public void close() {
        if (!status) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                /**
                 * setTorchMode(cameraId,true):true开启，false关闭
                 */
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            // The null check covers an open that found no flash feature and so set status without
            // opening a camera.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                // Clearing the reference makes the next open call Camera.open again.
                mCamera = null;
            }
        }
        status = false;
    }

    /**
     * 转换
     */
    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    public boolean getState() {
        return status;
    }

}
