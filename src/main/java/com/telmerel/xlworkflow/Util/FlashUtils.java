/*
 * Turns the camera flash on and off as a torch, with one code path per Android version. On
 * Marshmallow and later it calls CameraManager.setTorchMode for camera id "0". Older versions open
 * the legacy Camera, set torch flash mode and start a preview. The status field records the last
 * state set, and open and close return early if that state is already current.
 */
package com.telmerel.xlworkflow.Util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
	private CameraManager manager;
	private Camera mCamera = null;
	private boolean status = false;
	private Context context;
	/**
	 * CameraManager exists only from Lollipop on, so manager stays null on older devices, where
	 * only the legacy Camera path runs.
	 */
	public FlashUtils(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		}
		this.context = context;
	}
	
	public void open() {
		if (status) {
			return;
		}
		// status becomes true only when setTorchMode succeeds, so a failed open can be retried.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {			
			try {
				manager.setTorchMode("0", true);
				status = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			PackageManager packageManager = context.getPackageManager();
			FeatureInfo[] featureInfos = packageManager
					.getSystemAvailableFeatures();
			// The legacy camera is configured only if the system reports the flash feature. status
			// is set to true after the loop even when no flash is found.
			for (FeatureInfo reqFeature : featureInfos) {
				if (PackageManager.FEATURE_CAMERA_FLASH.equals(reqFeature.name)) {
					if (mCamera == null) {
						try {
							mCamera = Camera.open();
						} catch (RuntimeException e) {
							e.printStackTrace();
							return;
						}
					}
					Camera.Parameters parameters = mCamera.getParameters();
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					mCamera.setParameters(parameters);
					mCamera.startPreview();
				}
			}
			status = true;
		}
	}

	public void close() {
		if (!status) {
			return;
		}
		// status is reset to false even if switching the torch off throws. On older devices the
		// legacy camera is released so other code can open it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				manager.setTorchMode("0", false);
			} catch (CameraAccessException e) {
				e.printStackTrace();
			}
		} else {
			if (mCamera != null) {
				mCamera.stopPreview();
				mCamera.release();
				mCamera = null;
			}
		}
		status = false;
	}

	/**
	 * Switches to the opposite of the state recorded in status.
	 */
	public void converse() {
		if (status) {
			close();
		} else {
			open();
		}
	}

}
