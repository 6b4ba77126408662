/*
 * Ignores the progress, failure and dialog-close events of a ModelLoadCallback.
 */
package app.resource.loader;

import com.talvetra.resdownloader.ModelLoadCallback;

public class EmptyModelLoadCallback implements ModelLoadCallback {
	@Override
	public void onProcess(int progress, double speed) {

	}

	@Override
	public void onFailed(int errorCode, String code) {

	}

	@Override
	public void onProcessDialogClose() {

	}
}
