/*
 * Supplies FaceRig with model bytes. Each load callback asks ModelResourceManager for a named
 * resource and reads the whole file through readFileBytes. The detection, status, save and
 * start/stop callbacks do nothing, and feature assembly returns an empty array. The ModelLoader
 * passed to the constructor is not kept.
 */
package app.resource.loader;

import com.core.glcore.util.FaceRigAnim;
import com.core.glcore.util.FaceRigHandler;
import com.galravan.mdlog.MDLog;
import com.talvetra.resdownloader.manager.ModelResourceManager;

import java.io.File;
import java.io.FileInputStream;

public final class FaceRigHandlerImpl implements FaceRigHandler {
	public FaceRigHandlerImpl(ModelLoader modelLoader) {

	}

	@Override
	public final byte[] onLoadFaModel() {
		return readFileBytes(ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_fa_model"));
	}

	@Override
	public final byte[] onLoadFaceRigModel() {
		return readFileBytes(ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_facerigv3_model"));
	}

	@Override
	public final byte[] onLoadFdModel() {
		return readFileBytes(ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_mace_fd_model"));
	}

	@Override
	public final void onFaceDetect(int times) {

	}

	@Override
	public final void onFaceRigStatusChanged(boolean isActive, FaceRigAnim currentAnim) {

	}

	@Override
	public final byte[] onAssembleFaceRigFeature() {
		// Returns an empty array rather than null.
		return new byte[0];
	}

	@Override
	public final void onSaveFadeRigFeature(byte[] feature) {

	}

	@Override
	public final void onStartFaceRigModel() {

	}

	@Override
	public final void onStopFaceRigModel() {

	}

	/**
	 * Returns null when the file is null or missing, or when opening it fails. Errors are logged
	 * rather than thrown, and the stream is closed in every case.
	 */
	public static byte[] readFileBytes(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		byte[] bytes = null;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(file);
			bytes = new byte[fileInputStream.available()];
			fileInputStream.read(bytes);
		} catch (Throwable throwable) {
			MDLog.printErrStackTrace("SDK_VIDEO_SDK", throwable);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (Exception ignore) {

				}
			}
		}
		return bytes;
	}
}
