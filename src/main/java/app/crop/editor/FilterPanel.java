/*
 * Connects a FilterBeautyController to a VideoPlayer without beauty: the filter index goes to
 * setFilterParams, the intensity slider to setVolume, and beauty changes do nothing.
 */
package app.crop.editor;

import app.editor.VideoPlayer;

public class FilterPanel extends FilterBeautyController<VideoPlayer> {
    @Override
    public boolean supportsBeauty() {
        return false;
    }

    @Override
    public void onFilterIndexChanged(int index) {
        processor.setFilterParams(index, false, 0);
    }

    @Override
    public void onIntensityChanged(float value) {
        processor.setVolume(value);
    }

    @Override
    public void onBeautyChanged(String type, float seekValue) {

    }
}
