/*
 * A full-screen panel that previews the given images arranged in a chosen cover layout and saves
 * the composed result as a JPEG. initView inflates and binds the layout, wires the two buttons and
 * the title bar, and sizes the preview container to a 3:4 box. showCovers stores the callbacks and
 * builds a pager whose selection callback lays out one masked image slot per layout entry inside
 * coverContainer. The confirm button draws coverFrame into a bitmap, saves it asynchronously and
 * passes the path to savePathCallback. It then drops the adapter so the next showCovers builds a
 * new one.
 */
package com.pelrotia.zhiqiu.business.crop.widget.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;
import com.pelrotia.zhiqiu.business.crop.api.CoverParamEntity;
import com.pelrotia.zhiqiu.business.crop.widget.mask.MaskableFrameLayout;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;

import app.camera.resource.CameraResourceLoader;
import app.cache.CacheManager;
import app.core.SingleCallback;
import app.crop.cover.CoverPagerAdapter;
import app.crop.cover.CoverSelectionListener;
import app.databinding2.EditorMainBindingBase;
import app.image.ImageLoader;
import app.text.style.StickerParam;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

import java.util.List;

public class CoverPanel extends FrameLayout implements TitleBarListener {

    public EditorMainBindingBase binding;
    public SingleCallback<String> savePathCallback;
    public SingleCallback<Void> confirmCallback;
    public CoverPagerAdapter coverAdapter;

    public MomentTextNormalPanel textEditPanel;
    public StickerLayout stickerLayout;

    /**
     * When set, either button hides the panel after handling the click.
     */
    public boolean hideAfterClick;

    public void setTextEditPanel(MomentTextNormalPanel textEditPanel) {
        this.textEditPanel = textEditPanel;
    }

    public CoverPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoverPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CoverPanel(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View root = ViewUtils.inflate(R.layout.moment_crop_cover_layout);
        binding = DataBindingUtil.bind(root);
        // If binding fails, the inflated root is never added, so the panel stays empty.
        if (binding == null) {
            return;
        }

        AppUtils.bindClick(binding.leftButton, view -> {
            onLeftClick(view);
        });
        AppUtils.bindClick(binding.rightButton, view -> {
            onRightClick(view);
        });
        binding.titleBar.setTitleBarListener(this);

        // 计算封面预览容器的宽高
        int targetHeight = ViewUtils.getScreenHeight() - ViewUtils.dpToPx(300);
        int targetWidth = ViewUtils.getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.previewContainer.getLayoutParams();
        float ratio = targetHeight / (float) targetWidth;
        // Fits a 3:4 box into the space left after 300dp. For 1080x2400 at density 3, the space is
        // 1080x1500, ratio 1.39, so the box is 1080x1440. For 1080x2000, the space is 1080x1100,
        // giving 825x1100.
        if (ratio > 4f / 3f) {
            // 上下留白
            lp.width = targetWidth;
            lp.height = (int) (targetWidth / 3f * 4f);
        } else {
            lp.height = targetHeight;
            lp.width = (int) (targetHeight / 4f * 3f);
        }
        binding.previewContainer.setLayoutParams(lp);
        addView(root);
    }

    /**
     * The callbacks and hide flag are replaced on every call. When items is null, nothing is
     * shown. When an adapter already exists, the panel is only made visible again and keeps the
     * images of the call that built it.
     */
    public void showCovers(List<String> imagePaths, boolean auto, boolean hide, SingleCallback<Void> back, SingleCallback<String> callback) {
        savePathCallback = callback;
        confirmCallback = back;
        hideAfterClick = hide;
        List<CoverParamEntity.CoverItemBean> items = CameraResourceLoader.getCoverItems(imagePaths.size());
        if (items == null) {
            return;
        }
        setVisibility(VISIBLE);
        if (coverAdapter != null) {
            return;
        }
        coverAdapter = new CoverPagerAdapter(items, new SelectionHandler(this) {
            @Override
            public void onCoverSelected(CoverParamEntity.CoverItemBean coverItemBean) {
                List<CoverParamEntity.LayoutBean> layouts = coverItemBean.getLayout();
                int realWidth = binding.previewContainer.getLayoutParams().width;
                int realHeight = binding.previewContainer.getLayoutParams().height;
                // Shrinks the preview box to a width-to-height ratio of 0.7517241. For a 1080x1440
                // box, maxRatio 0.75 is below it, so the height becomes (int)(1080 / 0.7517241) =
                // 1436.
                float maxRatio = realWidth / (float) realHeight;
                float ratio = 0.7517241f;
                if (maxRatio > ratio) {
                    realWidth = (int) (realHeight * ratio);
                } else {
                    realHeight = (int) (realWidth / ratio);
                }
                binding.coverContainer.getLayoutParams().width = realWidth;
                binding.coverContainer.getLayoutParams().height = realHeight;
                binding.coverFrame.getLayoutParams().width = realWidth;
                binding.coverFrame.getLayoutParams().height = realHeight;
                // Slots from the previous selection are removed first, so switching covers
                // replaces the preview instead of stacking slots.
                binding.coverContainer.removeAllViews();
                for (int i = 0; i < layouts.size(); i++) {
                    CoverParamEntity.LayoutBean layoutBean = layouts.get(i);
                    MaskableFrameLayout itemLayout = new MaskableFrameLayout(getContext());
                    // Layout entry i takes image i, so the layout count must not exceed
                    // imagePaths.size().
                    String imgPath = imagePaths.get(i);
                    // 加载实际图片
                    ImageView iv = new ImageView(itemLayout.getContext());
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.displayImage(imgPath, iv, null);
                    itemLayout.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // DST_IN keeps the image only where the mask is opaque, so each slot takes the
                    // shape of its mask once it loads.
                    itemLayout.setPorterDuffXferMode(PorterDuff.Mode.DST_IN);
                    String maskUrl = layouts.get(i).getMask();
                    if (!TextUtils.isEmpty(maskUrl)) {
                        // The mask is loaded off the calling thread and applied in the callback;
                        // the slot shows the unmasked image until then.
                        AppUtils.callAsync(() -> ImageLoader.loadBitmapSync(maskUrl, Integer.MIN_VALUE, Integer.MIN_VALUE), (SingleCallback<Bitmap>) bitmap -> applyMask(itemLayout, bitmap));
                    }
                    // 设置切片位置和大小
                    RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams((int) Math.ceil(realWidth * layoutBean.getPercentW()), (int) Math.ceil(realHeight * layoutBean.getPercentH()));
                    // Slot size is rounded up and its offset rounded down, so neighbouring slots
                    // overlap rather than leave a gap; with width 1080, percentX 0.25 and percentW
                    // 0.5 give margin 270 and width 540.
                    rParams.leftMargin = (int) (realWidth * layoutBean.getPercentX());
                    rParams.topMargin = (int) (realHeight * layoutBean.getPercentY());
                    binding.coverContainer.addView(itemLayout, rParams);
                }
                // The border image is added after all slots, so it is drawn over them at full
                // cover size.
                if (!TextUtils.isEmpty(coverItemBean.getBordermask())) {
                    ImageView iv = new ImageView(getContext());
                    ImageLoader.displayImage(coverItemBean.getBordermask(), iv, null);
                    binding.coverContainer.addView(iv, new FrameLayout.LayoutParams(realWidth, realHeight));
                }
                binding.coverContainer.requestLayout();
                binding.coverFrame.requestLayout();
            }
        });
        binding.coverPager.setAdapter(coverAdapter);
        String[] titles = new String[]{AppUtils.getString(R.string.editor_push_main_cover_setting_btn), AppUtils.getString(R.string.editor_push_main_cover_text_title)};
        binding.tabLayout.setViewPager(binding.coverPager, titles);

        // The first flower sticker is applied automatically only when auto is set and the sticker
        // panel is still empty. A missing config or an empty sticker list ends the method here,
        // after the pager is already set.
        if (AppUtils.isEmpty(binding.stickerPanel.stickers)) {
            CameraResourceConfigEntity config = CacheManager.Holder.INSTANCE.getAppConfigCache().stickerResource;
            if (config == null) {
                return;
            }
            List<StickerParam> flowers = config.getCoverEdit();
            if (AppUtils.isEmpty(flowers)) {
                return;
            }
            if (auto) {
                coverAdapter.onFlowerCoverClicked(flowers.get(0));
            }
        }
    }

    public void applyMask(MaskableFrameLayout itemLayout, Bitmap bitmap) {
        itemLayout.setMask(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Needs stickerLayout to be set. Flower stickers take the text as is and also store it in
     * their param; other types restyle it with effectType.
     */
    public void updateStickerText(String defaultText, String currentText, int effectType) {
        if (stickerLayout.getParam().getType() == StickerParam.StickerType.FLOWER) {
            stickerLayout.textView.setCurrentText(currentText);
            stickerLayout.textView.setText(currentText);
            stickerLayout.getParam().setText(currentText);
        } else {
            stickerLayout.textView.applyTextStyle(defaultText, currentText, effectType);
            stickerLayout.textView.setTextAndColor(currentText, effectType);
        }

    }

    @Override
    public void onLeftClick(View v) {
        if (hideAfterClick) {
            setVisibility(GONE);
        }
        // Reports null to the path callback without a null check, so showCovers must have run
        // before this button is used.
        savePathCallback.accept(null);
    }

    @Override
    public void onRightClick(View v) {
        // The selection is cleared before coverFrame is drawn into the bitmap.
        binding.stickerPanel.clearSelection();
        if (confirmCallback != null) {
            confirmCallback.accept(null);
        }
        if (savePathCallback != null) {
            // The capture runs on the calling thread at coverFrame's measured size; only the file
            // save runs through callAsync, named from the current time in ms plus "cover.jpg".
            Bitmap bmp = AppUtils.viewToBitmap(binding.coverFrame, binding.coverFrame.getMeasuredWidth(), binding.coverFrame.getMeasuredHeight());
            AppUtils.callAsync(() -> AppUtils.saveBitmap(bmp, System.currentTimeMillis() + "cover" + ".jpg"), path -> {
                savePathCallback.accept(path);
            });
        }
        // Forces the next showCovers call to build a new adapter with its own images.
        coverAdapter = null;
        if (hideAfterClick) {
            setVisibility(GONE);
        }
    }

    /** The cover pager's listener: knows its panel and is told the chosen cover layout. */
    public abstract static class SelectionHandler implements CoverSelectionListener {
        public final CoverPanel coverPanel;

        public SelectionHandler(CoverPanel coverPanel) {
            this.coverPanel = coverPanel;
        }

        public abstract void onCoverSelected(CoverParamEntity.CoverItemBean coverItemBean);
    }

    public static void onCoverEditChanged(StickerParam param) {
    }

    @Override
    public void onTitleClick(View view) {
        // Delegates title clicks to the shared title-bar handler with this panel as the listener.
        TitleBarActions.handleTitleClick(this, view);
    }
}
