package app.crop.editor;

import app.editor.ImageProcessor;

public class SkinBeautyPanel extends FilterBeautyController<ImageProcessor> {
    @Override
    public boolean supportsBeauty() {
        return true;
    }

    @Override
    public void onFilterIndexChanged(int index) {
        // The filter index is passed on with false and 0 as fixed arguments.
        processor.setFilterValue(index, false, 0);
    }

    @Override
    public void onIntensityChanged(float value) {
        processor.setIntensity(value);
    }

    @Override
    public void onBeautyChanged(String type, float seekValue) {
        // Unknown type keys are ignored. The slider value is passed on unchanged.
        switch (type) {
            // 大眼
            case "big_eye":
                processor.setBigEye(seekValue);
                break;
            case "thin_face":
                processor.setThinFace(seekValue);
                break;
            case "skin_smooth":
                processor.setSmoothLevel(seekValue);
                break;
            case "skin_whitening":
                processor.setWhitenLevel(seekValue);
                break;
        }
    }
}
