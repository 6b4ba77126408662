package app.beauty.filter;

import com.dorviria.mcamera.dokibeauty.DokiSingleLineGroupFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import imaging.gl.pipeline.filter.PlayerListener;

/**
 * Top of the beauty chain. Filters replaced while no render queue is set are kept here and
 * destroyed with the chain.
 */
public class RootGroupFilter extends DokiSingleLineGroupFilter {

    public final List<PlayerListener> filtersToDestroy = new CopyOnWriteArrayList<>();

    public RootGroupFilter(List<PlayerListener> filters) {
        super(filters);
    }

    public void addFilterToDestroy(PlayerListener filter) {
        if (filter != null && !filtersToDestroy.contains(filter)) {
            filtersToDestroy.add(filter);
        }
    }

    @Override
    public void destroy() {
        for (PlayerListener filter : filtersToDestroy) {
            filter.destroy();
        }
        filtersToDestroy.clear();
        super.destroy();
    }
}
