/*
 * Builds the two pages of the cover picker, each a horizontal scroller of thumbnails with 15dp of
 * left padding. Page 0 lists the cover items passed in and keeps one highlighted as the current
 * choice. Taps there go to the listener, which must be a CoverPanel.SelectionHandler or the cast
 * throws. Page 1 lists sticker templates from the session's app config; tapping one adds it to the
 * cover panel as a flower sticker. Each page is its own view, added to and removed from the
 * container directly.
 */
package app.crop.cover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;
import com.pelrotia.zhiqiu.business.crop.api.CoverParamEntity;
import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.widget.CustomHorizontalScrollView;

import app.common.misc.SessionUtils;
import app.databinding2.ImageHolderBinding;
import app.databinding2.RelativeTextBinding;
import app.image.ImageLoader;
import app.text.style.StickerParam;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

import java.util.List;

public class CoverPagerAdapter extends PagerAdapter {
    public List<CoverParamEntity.CoverItemBean> bases;
    /**
     * Padding in pixels, converted from 2dp, applied on all four sides of each cover thumbnail.
     */
    public int padding = DisplayUtils.dp2px(2.0F);
    public CoverSelectionListener listener;
    /**
     * Cover thumbnail currently highlighted on page 0; it stays null until the first selection and
     * is replaced by each later one.
     */
    public ImageView selected;

    public CoverPagerAdapter(List<CoverParamEntity.CoverItemBean> bases, CoverSelectionListener listener) {
        this.bases = bases;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Page count is fixed at two whatever the list sizes: the cover page and the sticker
        // template page.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        // instantiateItem returns the page's root view itself as the key object, so an identity
        // check is enough.
        return v == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        CustomHorizontalScrollView rv = new CustomHorizontalScrollView(context);
        LinearLayout rvContent = new LinearLayout(context);
        rvContent.setPadding(DisplayUtils.dp2px(15.0F), 0, 0, 0);
        rvContent.setOrientation(LinearLayout.HORIZONTAL);
        rv.addView(rvContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Position 1 builds the sticker page; every other position builds the cover page.
        if (position == 1) {
            CameraResourceConfigEntity config = SessionUtils.getConfig().getAppConfig().stickerResource;
            // Without a sticker resource config the page is still added, but it stays empty.
            if (config != null) {
                for (StickerParam item : config.getCoverEdit()) {
                    View v1 = DisplayUtils.inflate(R.layout.layout_cover_sticker_item);
                    ImageHolderBinding binding = DataBindingUtil.bind(v1);
                    if (binding == null) {
                        continue;
                    }
                    LinearLayout.LayoutParams rv2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    rv2Params.rightMargin = DisplayUtils.dp2px(12.0F);
                    ImageLoader.displayImage(item.getPreviewIcon(), binding.imageView, null);
                    rvContent.addView(v1, rv2Params);
                    ViewUtils.setOnClick(v1, v -> onFlowerCoverClicked(item));
                }
            }
        } else {
            LinearLayout.LayoutParams rv1Params1 = new LinearLayout.LayoutParams(DisplayUtils.dp2px(61.0F), DisplayUtils.dp2px(80.0F));
            rv1Params1.rightMargin = DisplayUtils.dp2px(10.0F);
            for (int i = 0; i < bases.size(); i++) {
                CoverParamEntity.CoverItemBean item = bases.get(i);
                RelativeTextBinding binding = DataBindingUtil.bind(DisplayUtils.inflate(R.layout.item_filter_select));
                if (binding == null) {
                    continue;
                }
                ImageView cover = new ImageView(ViewUtils.appContext);
                cover.setPadding(padding, padding, padding, padding);
                ImageLoader.loadCircleBitmap(6, cover, item.getPreviewIcon());
                rvContent.addView(cover, rv1Params1);
                // A tap reports the item, clears the previous highlight and gives this thumbnail a
                // canary yellow rounded background, so at most one cover shows as selected.
                ViewUtils.setOnClick(cover, v -> {
                    ((CoverPanel.SelectionHandler) listener).onCoverSelected(item);
                    if (selected != null)
                        selected.setBackground(null);
                    selected = cover;
                    selected.setBackground(DisplayUtils.createShapeDrawable(R.color.canary_yellow, R.color.canary_yellow, DisplayUtils.dp2px(2.0F), DisplayUtils.dp2px(6.0F)));
                });
                // The first cover is selected in code each time this page is built, which also
                // fires onCoverSelected; an empty list selects nothing.
                if (i == 0) {
                    cover.callOnClick();
                }
            }
        }
        container.addView(rv);
        return rv;
    }


    /**
     * Marks the template as a flower sticker and adds it to the cover panel's sticker area, with
     * onCoverEditChanged as the change callback. It then replaces that area's listener with a new
     * CoverStickerClickListener bound to the same panel.
     */
    public void onFlowerCoverClicked(StickerParam param) {
        param.setType(StickerParam.StickerType.FLOWER);
        CoverPanel panel = ((CoverPanel.SelectionHandler) listener).coverPanel;
        panel.binding.stickerPanel.addStickerInternal(param, true, CoverPanel::onCoverEditChanged);
        panel.binding.stickerPanel.listener = new CoverStickerClickListener(panel);
    }
}
