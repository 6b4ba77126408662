package app.media.common.util;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import java.util.List;

import imaging.gl.pipeline.filter.IntensityAdjustable;
import imaging.gl.pipeline.filter.PlayerListener;

/**
 * Builds filters for the preset colour filters.
 */
public class FilterUtils {

    /** The lookup-table filter of a preset; its intensity starts at the preset's. */
    public static class PresetLookupFilter extends PlayerListener implements IntensityAdjustable {

        public final MMPresetFilter preset;
        public float intensity;

        public PresetLookupFilter(MMPresetFilter preset) {
            this.preset = preset;
            this.intensity = preset.intensity;
        }

        @Override
        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }
    }

    /** The filter of preset number index, or null when index is outside the list. */
    public static PlayerListener getPresetFilter(int index, List<MMPresetFilter> presets) {
        if (presets == null || index < 0 || index >= presets.size()) {
            return null;
        }
        MMPresetFilter preset = presets.get(index);
        return preset == null ? null : new PresetLookupFilter(preset);
    }
}
