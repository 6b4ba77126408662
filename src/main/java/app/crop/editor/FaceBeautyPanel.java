/*
 * Connects a FilterBeautyController to a PreviewController with beauty enabled: the filter index
 * goes to setFilterLevel, the slider to setBeautyIntensity, and beauty edits are routed by type
 * name.
 */
package app.crop.editor;

import app.editor.PreviewController;

public class FaceBeautyPanel extends FilterBeautyController<PreviewController> {

    @Override
    public boolean supportsBeauty() {
        return true;
    }

    @Override
    public void onFilterIndexChanged(int index) {
        processor.setFilterLevel(index, false, 0);
    }

    @Override
    public void onIntensityChanged(float value) {
        processor.setBeautyIntensity(value);
    }

    @Override
    public void onBeautyChanged(String type, float seekValue) {
        // Unknown type names are ignored, and big_eye is passed to setZoom.
        switch (type) {
            case "skin_smooth":
                processor.setSkinSmooth(seekValue);
                break;
            case "thin_face":
                processor.setFaceSlim(seekValue);
                break;
            case "big_eye":
                processor.setZoom(seekValue);
                break;
            case "skin_whitening":
                processor.setSkinWhiten(seekValue);
                break;
        }
    }
}
