package app.crop.editor;

import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;

import app.beauty2.FilterCallback;
import app.beauty2.FilterPagerAdapter;

/**
 * The editor's filter panel callback; also knows the panel's seek bar and the pager adapter
 * (outer) whose stored values the seek bar shows.
 */
public abstract class EditorFilterCallback implements FilterCallback {

    public TickSeekBar seekBar;

    public FilterPagerAdapter outer;
}
