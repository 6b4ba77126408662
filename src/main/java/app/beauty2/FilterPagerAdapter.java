/*
 * A ViewPager adapter for the filter and beauty panel. Page 0 is a horizontal row of preset
 * filters, and page 1 exists only when hasBeauty is set and holds one button per BeautyType.
 * Filter items are built one after another: addFilterViews posts addFilterItem to the main
 * handler, which inflates the item and obtains a thumbnail bitmap. addFilterWithThumb then renders
 * that filter over the bitmap on a GL texture view and calls addFilterViews for the next index.
 * filterParam must be assigned before pages are instantiated. Click handlers cast callback to
 * EditorFilterCallback, so any other FilterCallback fails on click.
 */
package app.beauty2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.CustomHorizontalScrollView;

import app.common.util.AppUtils;
import app.editor.ImageProcessor;
import app.editor.ImageProcessorImpl;
import app.editor.gl.GLThread;
import app.crop.editor.EditorFilterCallback;
import app.databinding2.ImageRelativeTextBinding2;
import app.databinding2.RelativeTextBinding;
import app.image.ImageLoader;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.FastImageGLTextureView;

/**
 * 滤镜，美颜adapter
 */
public class FilterPagerAdapter extends PagerAdapter {

    /**
     * Read by getCount; true adds the second, beauty page.
     */
    public boolean hasBeauty;
    /**
     * Set by a beauty button click and reset to null by any filter item click.
     */
    public BeautyType beautyType;
    public FilterCallback callback;
    /**
     * Supplies the stored filter and beauty selection indices when items are built, and the scroll
     * target once the filter row is complete.
     */
    public FilterParam filterParam;
    /**
     * The filter item currently highlighted; its background is cleared before another item takes
     * the highlight.
     */
    public RelativeTextBinding selectedFilterView;
    public ImageRelativeTextBinding2 selectedBeautyView;

    public List<MMPresetFilter> filters;
    public List<ImageProcessor> filterViews = new ArrayList<>();
    /**
     * Thumbnail source for filter previews; when empty, each preview uses the default gallery icon
     * instead.
     */
    public String thumbPath;

    public FilterPagerAdapter(boolean hasBeauty, List<MMPresetFilter> filters, FilterCallback callback) {
        this.filters = filters;
        this.callback = callback;
        this.hasBeauty = hasBeauty;
    }

    @Override
    public int getCount() {
        //有美颜多个滤镜、美颜选项
        return hasBeauty ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's scroll view itself as the key, so identity comparison
        // is enough.
        return view == object;
    }

    /**
     * 加载所有滤镜执行
     */
    public final void addFilterViews(CustomHorizontalScrollView hsv, LinearLayout layout, int index) {
        // Ends the chain once every filter has an item, scrolling 80dp per index; for example,
        // selection 3 scrolls to 240dp.
        if (index >= filters.size()) {
            ThreadUtils.mainHandler.post(() -> hsv.smoothScrollTo(filterParam.getFilterSelectionIndex() * ViewUtils.dp2px(80), 0));
            return;
        }
        //为每个滤镜滤镜图
        ThreadUtils.mainHandler.post(() -> addFilterItem(index, hsv, layout));
    }

    /**
     * Renders the filter at index onto a 60dp texture view centred in the item, then continues the
     * chain with index + 1.
     */
    public final void addFilterWithThumb(CustomHorizontalScrollView hsv, LinearLayout layout, int index, Bitmap orig, RelativeTextBinding viewBinding) {
        GLThread.prepare(3);
        ImageProcessorImpl imageProcessor = new ImageProcessorImpl();

        //保存生成的滤镜图片
        String fAlbumPath = AppUtils.getImageDir() + "/" + System.currentTimeMillis() + ".jpg";
        // This check runs after the path is built but before any GL setup; a null list throws.
        if (filters == null) {
            throw new RuntimeException("滤镜列表不可设置为空");
        }

        /**
         * 设置预设滤镜列表
         */
        imageProcessor.presetFilters.clear();
        imageProcessor.presetFilters.addAll(filters);
        FastImageGLTextureView fastImageGLTextureView = new FastImageGLTextureView(AppUtils.appContext);
        imageProcessor.initialize(AppUtils.getTopActivity(), orig, fastImageGLTextureView, fAlbumPath);
        //展示index指定的滤镜效果
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewUtils.dp2px(60), ViewUtils.dp2px(60));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageProcessor.setFilterValue(index, false, 0);
        viewBinding.rootLayout.addView(fastImageGLTextureView, layoutParams);
        // The next item is queued only after this one's preview is set up.
        addFilterViews(hsv, layout, index + 1);
    }

    /**
     * 美颜类型按钮
     */
    public void onBeautyClick(BeautyType beautyType, ImageRelativeTextBinding2 itemViewBinding, View beautyView) {
        this.beautyType = beautyType;
        EditorFilterCallback impl = (EditorFilterCallback) callback;
        impl.seekBar.setProgress(impl.outer.filterParam.getBeautyParam().containsKey(beautyType) ? impl.outer.filterParam.getBeautyParam().get(beautyType) * 100 : beautyType.defaultValue * 100);
        if (selectedBeautyView != null) {
            selectedBeautyView.rootLayout.setBackground(ViewUtils.createShapeDrawable(AppUtils.getColor(R.color.color3F4648), AppUtils.getColor(R.color.white_alpha40), ViewUtils.dp2px(0)));
        }
        itemViewBinding.rootLayout.setBackground(ViewUtils.createShapeDrawable(AppUtils.getColor(R.color.color3F4648), AppUtils.getColor(R.color.white_alpha40), ViewUtils.dp2px(2)));
        selectedBeautyView = itemViewBinding;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Both pages share the same shell: a scroll view without a scroll bar, holding a
        // horizontal row padded 15dp on the left.
        Context act = container.getContext();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        CustomHorizontalScrollView hsv = new CustomHorizontalScrollView(act);
        LinearLayout layout = new LinearLayout(act);
        layout.setPadding(ViewUtils.dp2px(15), 0, 0, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        hsv.addView(layout, layoutParams);
        hsv.setHorizontalScrollBarEnabled(false);

        // Includes NONE at ordinal 0, because every constant gets a button.
        if (position == 1) {
            for (final BeautyType e : BeautyType.values()) {
                View itemView = ViewUtils.inflate(R.layout.layout_icon_text2);
                ImageRelativeTextBinding2 viewBinding = DataBindingUtil.bind(itemView);
                // An item whose layout cannot be bound is skipped; the loop moves on to the next
                // type.
                if (viewBinding == null) {
                    continue;
                }
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams1.rightMargin = ViewUtils.dp2px(12);
                viewBinding.iconImage.setImageResource(e.iconResId);
                viewBinding.messageText.setText(e.text);
                layout.addView(itemView, layoutParams1);
                AppUtils.onClick(itemView, v -> onBeautyClick(e, viewBinding, v));

                // Matches the stored index against the ordinal so the current choice is
                // highlighted when the page is rebuilt.
                if (filterParam.getBeautySelectionIndex() == e.ordinal()) {
                    selectedBeautyView = viewBinding;
                }
                viewBinding.rootLayout.setBackground(ViewUtils.createShapeDrawable(AppUtils.getColor(R.color.color3F4648), AppUtils.getColor(R.color.white_alpha40), ViewUtils.dp2px(filterParam.getBeautySelectionIndex() == e.ordinal() ? 2 : 0)));
            }
        } else {
            // Starts the item chain at index 0.
            filterViews.clear();
            addFilterViews(hsv, layout, 0);
        }
        // The scroll view is added to the container and returned as the page key for
        // isViewFromObject and destroyItem.
        container.addView(hsv);
        return hsv;
    }

    /**
     * Builds one filter item. With no thumbPath the preview, and with it the next item's
     * scheduling, happens synchronously before this item joins the row.
     */
    public void addFilterItem(int index, CustomHorizontalScrollView hsv, LinearLayout layout) {
        final MMPresetFilter filter = filters.get(index);
        View itemView = ViewUtils.inflate(R.layout.layout_icon_text4);
        RelativeTextBinding viewBinding = DataBindingUtil.bind(itemView);
        if (viewBinding == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.rightMargin = ViewUtils.dp2px(12);
        // The default icon is decoded immediately; a real thumbnail is loaded asynchronously at
        // 68dp square.
        if (TextUtils.isEmpty(thumbPath)) {
            addFilterWithThumb(hsv, layout, index, BitmapFactory.decodeResource(AppUtils.appContext.getResources(), R.drawable.gallery_default_icon), viewBinding);
        } else {
            ImageLoader.loadBitmapAsync(thumbPath, bitmap -> {
                // If the load returns null, addFilterWithThumb is not called, so this item has no
                // preview and no later items are queued.
                if (bitmap != null) {
                    addFilterWithThumb(hsv, layout, index, bitmap, viewBinding);
                }
            }, ViewUtils.dp2px(68), ViewUtils.dp2px(68));

        }
        viewBinding.messageText.setText(filter.getName());
        layout.addView(itemView, layoutParams1);
        // A filter click drops the beauty type, reports the index, and moves the highlight to this
        // item.
        AppUtils.onClick(itemView, v -> {
            beautyType = null;
            ((EditorFilterCallback) callback).onFilterSelected(index);
            if (selectedFilterView != null) {
                selectedFilterView.rootLayout.setBackground(null);
            }
            selectedFilterView = viewBinding;
            viewBinding.rootLayout.setBackground(ViewUtils.createShapeDrawableRes(R.color.white_alpha40, R.color.white_alpha40, ViewUtils.dp2px(2), ViewUtils.dp2px(4)));
        });

        // Restores the highlight for the stored selection when the row is rebuilt.
        if (filterParam.getFilterSelectionIndex() == index) {
            selectedFilterView = viewBinding;
        }
        viewBinding.rootLayout.setBackground(filterParam.getFilterSelectionIndex() == index ? ViewUtils.createShapeDrawableRes(R.color.white_alpha40, R.color.white_alpha40, ViewUtils.dp2px(2), ViewUtils.dp2px(4)) : null);
    }

    /**
     * Only the background is cleared; selectedFilterView still refers to the same item.
     */
    public void clearFilterSelection() {
        if (selectedFilterView != null) {
            selectedFilterView.rootLayout.setBackground(null);
        }
    }
}
