/*
 * Drives a filter-and-beauty panel for an editor. It keeps the chosen filter index, filter
 * intensity and beauty values in a FilterParam, replays them to the subclass hooks, and builds or
 * reuses the panel's pager, tabs and intensity seek bar. Subclasses supply the hooks and say
 * whether beauty is supported. init must run before showPanel, because loading state and building
 * the panel read filterList and filterView. Picking a filter shows its name in a label, and a
 * delayed message on the shared handler hides it again.
 */
package app.crop.editor;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;

import app.util.text.StringUtils;
import lib.common.executor.HandlerHolder;
import app.beauty2.BeautyType;
import app.beauty2.FilterCallback;
import app.beauty2.FilterPagerAdapter;
import app.beauty2.FilterParam;
import app.beauty2.IntensitySeekListener;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.databinding2.TabSeekBinding;
import app.camera.resource.CameraResourceLoader;
import app.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Process is the type of the processor object handed to init and kept for subclasses.
 */
public abstract class FilterBeautyController<Process> {
    public TextView labelView;
    public List<MMPresetFilter> filterList;
    public FilterAndBeautyPanel filterPanel;
    public FilterParam filterView;
    public Process processor;
    public SingleCallback<Void> onDismiss;
    /**
     * loadState can only clear this flag, when it finds a filter index other than 0 or any nonzero
     * beauty value. The panel callbacks set it from the picked position or on reset.
     */
    public boolean noBeautyApplied = true;
    /**
     * Reads labelView when it runs, so it does nothing if no label was set; it is queued 1500 ms
     * after a filter name is shown.
     */
    public final Runnable hideLabelTask = new Runnable() {
        @Override
        public void run() {
            TextView label = labelView;
            if (label != null) {
                label.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(label, View.INVISIBLE);
            }
        }
    };

    public abstract boolean supportsBeauty();

    public abstract void onFilterIndexChanged(int index);

    public abstract void onBeautyChanged(String beautyId, float value);

    public abstract void onIntensityChanged(float intensity);

    /**
     * Loads the filter list from the camera resource loader; call it before loadState or
     * showPanel.
     */
    public void init(FilterParam param, TextView label, Process processor) {
        this.filterList = CameraResourceLoader.getFilters2(false);
        this.labelView = label;
        this.filterView = param;
        this.processor = processor;
    }

    /**
     * Replays stored state into the hooks in this order: filter index, then intensity scaled from
     * 0–100 to a fraction (80 becomes 0.8f), then each beauty entry.
     */
    public void loadState() {
        if (filterView.getFilterSelectionIndex() != 0) {
            noBeautyApplied = false;
        }
        onFilterIndexChanged(filterView.getFilterSelectionIndex());
        onIntensityChanged(filterView.getFilterIntensity() / 100f);
        for (Map.Entry<BeautyType, Float> e : filterView.getBeautyParam().entrySet()) {
            if (e.getValue() != 0f) {
                noBeautyApplied = false;
            }
            onBeautyChanged(e.getKey().beautyTypeId, e.getValue());
        }
    }

    /**
     * Class name plus the identity hash in hex. Each call builds a new String, so two tags from
     * one controller are equal but not the same object.
     */
    public Object tag() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * The dismiss callback runs before the panel is hidden; a null panel only skips the hiding.
     */
    public void hidePanel() {
        if (onDismiss != null)
            onDismiss.accept(null);
        FilterAndBeautyPanel panel = filterPanel;
        if (panel != null) {
            panel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(panel, View.GONE);
        }
    }

    /**
     * Applies a filter position and briefly shows its name. Position -1 gets the fixed label 原图,
     * positions below -1 get no label, and any other position must index into filterList. The
     * stored intensity is reset to 100 on every call.
     */
    public static void setFilterIndex(FilterBeautyController<?> controller, int position) {
        controller.onFilterIndexChanged(position);
        if (controller.labelView != null) {
            String name = "";
            if (position > -1) {
                name = controller.filterList.get(position).getFilterName();
            } else if (position == -1) {
                name = "原图";
            }
            if (StringUtils.isNotEmpty(name)) {
                controller.labelView.setText(name);
                // handler tokens are matched by identity, so string tags are interned
                Object removeTag = controller.tag();
                Runnable removeTask = controller.hideLabelTask;
                if (removeTag == null) {
                    throw new IllegalArgumentException("tag is null");
                }
                if (removeTask == null) {
                    throw new IllegalArgumentException("runnable is null");
                }
                Object removeToken = removeTag instanceof Number || removeTag instanceof CharSequence ? removeTag.toString().intern() : removeTag;
                // Cancels a hide still pending from an earlier pick, so the new name stays up for
                // the full 1500 ms.
                HandlerHolder.getHandler().removeCallbacks(removeTask, removeToken);
                Object showTag = controller.tag();
                Runnable showTask = () -> {
                    TextView label = controller.labelView;
                    label.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(label, View.VISIBLE);
                };
                Object showToken = showTag instanceof Number || showTag instanceof CharSequence ? showTag.toString().intern() : showTag;
                Message showMessage = Message.obtain(HandlerHolder.getHandler(), showTask);
                showMessage.obj = showToken;
                HandlerHolder.getHandler().sendMessage(showMessage);
                Object hideTag = controller.tag();
                Runnable hideTask = controller.hideLabelTask;
                if (hideTag == null) {
                    throw new IllegalArgumentException("tag is null");
                }
                if (hideTask == null) {
                    throw new IllegalArgumentException("runnable is null");
                }
                Object hideToken = hideTag instanceof Number || hideTag instanceof CharSequence ? hideTag.toString().intern() : hideTag;
                Message hideMessage = Message.obtain(HandlerHolder.getHandler(), hideTask);
                hideMessage.obj = hideToken;
                // The hide is queued 1500 ms after the show, with a token the next call can use to
                // find and cancel it.
                HandlerHolder.getHandler().sendMessageDelayed(hideMessage, 1500L);
            }
        }
        // State is written after the hooks run, so filterView still holds the previous index while
        // onFilterIndexChanged executes.
        controller.filterView.setFilterSelectionIndex(position);
        controller.filterView.setFilterIntensity(100);
    }

    /**
     * Records the type's ordinal as the beauty selection. NONE sets every stored beauty value to
     * zero and reports each one to onBeautyChanged. Any other type reports its value first and
     * then stores it under that type.
     */
    public final void applyBeauty(BeautyType type, float value) {
        filterView.setBeautySelectionIndex(type.ordinal());
        if (type == BeautyType.NONE) {
            for (Map.Entry<BeautyType, Float> entry : filterView.getBeautyParam().entrySet()) {
                entry.setValue(0F);
                onBeautyChanged(entry.getKey().beautyTypeId, entry.getValue());
            }
        } else {
            onBeautyChanged(type.beautyTypeId, value);
            filterView.getBeautyParam().put(type, value);
        }
    }

    /**
     * Shows the panel after replaying saved state. If forceRecreate is false and thumbPath equals
     * the panel's stored path, the existing adapter is kept and only given the new callback;
     * otherwise the panel content is rebuilt from layout. thumbPath must be non-null, since equals
     * is called on it. With an empty filter list the panel is shown, but neither branch runs.
     */
    public void showPanelInternal(boolean forceRecreate, FilterAndBeautyPanel panel, boolean onloadBeautyPanel, String thumbPath, SingleCallback<Void> onDismiss, SingleCallback<Void> onSelectionChanged) {
        filterPanel = panel;
        this.onDismiss = onDismiss;
        ViewUtils.setOnClick(panel, v -> hidePanel());
        loadState();
        panel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(panel, View.VISIBLE);
        // The beauty tab appears only when the caller asks for it and the subclass supports
        // beauty.
        boolean showBeauty = onloadBeautyPanel && supportsBeauty();
        FilterParam param = filterView;
        List<MMPresetFilter> filters = filterList;
        EditorFilterCallback callback = new EditorFilterCallback() {
            @Override
            public void onFilterSelected(int pos) {
                setFilterIndex(FilterBeautyController.this, pos);
                // Position 0 counts as no effect; any other pick clears the flag.
                noBeautyApplied = pos == 0;
                if (onSelectionChanged != null)
                    onSelectionChanged.accept(null);
            }

            @Override
            public void onReset() {
                setFilterIndex(FilterBeautyController.this, 0);
                applyBeauty(BeautyType.NONE, 0f);
                noBeautyApplied = true;
            }
        };
        if (!ViewUtils.isEmpty(filters)) {
            if (!forceRecreate && thumbPath.equals(panel.thumbPath)) {
                // same content already built: only swap the callback
                FilterPagerAdapter adapter = panel.adapter;
                if (adapter != null) {
                    adapter.callback = callback;
                    callback.seekBar = panel.binding.seekBar;
                    callback.outer = adapter;
                }
            } else {
                panel.thumbPath = thumbPath;
                panel.removeAllViews();
                View view = DisplayUtils.inflate(R.layout.layout_filter_and_panel);
                panel.binding = (TabSeekBinding) DataBindingUtil.bind(view);
                panel.addView(view);
                TabSeekBinding binding = panel.binding;
                ViewUtils.setOnClickAll(Arrays.asList(new View[]{binding.text, binding.largeText, binding.icon}), v -> panel.onActionClick(callback, v));
                panel.binding.seekBar.setProgress(param.getFilterIntensity());
                panel.binding.seekBar.setOnSeekChangeListener(new IntensitySeekListener(panel, callback));
                FilterPagerAdapter adapter = new FilterPagerAdapter(showBeauty, filters, callback);
                panel.adapter = adapter;
                callback.seekBar = panel.binding.seekBar;
                callback.outer = adapter;
                adapter.filterParam = param;
                adapter.thumbPath = thumbPath;
                panel.binding.pager.setAdapter(adapter);
                // Tab titles match the adapter: one tab, or two when beauty is shown.
                String[] titles = showBeauty ? new String[]{ViewUtils.getString(2131886850), ViewUtils.getString(2131886679)} : new String[]{ViewUtils.getString(2131886850)};
                TabSeekBinding tabBinding = panel.binding;
                tabBinding.tabLayout.setViewPager(tabBinding.pager, titles);
                panel.binding.pager.setCurrentItem(0);
            }
        }
        // When the beauty panel is not requested, stored beauty values are set to zero after state
        // has been replayed.
        if (!onloadBeautyPanel)
            applyBeauty(BeautyType.NONE, 0f);
    }

    /**
     * Reuses existing content when it can, shows beauty if supported, and forwards selection
     * changes.
     */
    public void showPanel(FilterAndBeautyPanel panel, String thumbPath, SingleCallback<Void> onDismiss, SingleCallback<Void> onSelectionChanged) {
        showPanelInternal(false, panel, true, thumbPath, onDismiss, onSelectionChanged);
    }

    /**
     * The caller chooses recreation and beauty; no selection-change callback is passed.
     */
    public void showPanel(boolean forceRecreate, FilterAndBeautyPanel panel, boolean onloadBeautyPanel, String thumbPath, SingleCallback<Void> onDismiss) {
        showPanelInternal(forceRecreate, panel, onloadBeautyPanel, thumbPath, onDismiss, null);
    }


}
