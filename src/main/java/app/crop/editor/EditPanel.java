/*
 * Runs the frame editor: setup decodes the image with its longer side at 1280, picks colors,
 * inflates the panel and opens one of three tabs. Tab 0 shows color swatches that set the preview
 * background, tab 1 shows ratio items that resize the preview and rescale the image into it, and
 * tab 2 turns the image view by 90 degrees. Confirming writes the color and ratio index into the
 * presenter's params and hands a snapshot of the preview container to onSave. backgroundColor,
 * colorPalette and the params decide whether setup rebuilds the palette and which color is shown
 * first.
 */
package app.crop.editor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropBasePresenter;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropImagePresenter;
import com.yalantis.ucrop.view.TrsImageView;

import app.core.SingleCallback;
import app.crop.edit.ImageCropParams;
import app.media.save.ScaleRatio;
import app.ui.util.ViewUtils;
import app.util.UiUtils;
import app.support.tools.outline.OutlineSupport;
import app.recycler.RecyclerViewHolder;

import java.util.Arrays;

public class EditPanel extends BaseCropPanel<CropBasePresenter<?>, EditPanel.EditViewHolder> {

    /**
     * Order matters: selectedRatio and the params' frameRatioIndex are positions in this array,
     * and ratioItems has the same length.
     */
    public final ScaleRatio[] ratios = {ScaleRatio.SCALE_ORIGIN, ScaleRatio.SCALE_3X4,
            ScaleRatio.SCALE_1X1, ScaleRatio.SCALE_4X3};
    /**
     * Static, so it is shared by all instances. setup rebuilds it from the base colors plus the
     * image's extracted colors every time backgroundColor is 0.
     */
    public static int[] colorPalette = {Color.BLACK, 0xff464646, 0xfff74d40, 0xff00d1a7,
            0xffbba01f, 0xfffae100, 0xffdcfd5d};
    /**
     * Copied at class load, before setup reassigns colorPalette, so each rebuild starts from the
     * seven base colors rather than from a previous merge.
     */
    private static final int[] BASE_PALETTE = colorPalette.clone();

    public ViewGroup root;
    public RelativeLayout previewContainer;
    public TrsImageView rotateImageView;
    /**
     * Colors chosen for the current image by UiUtils.pickColors; entry 0 is the preview color
     * setup applies and may be replaced by the stored frame color.
     */
    public int[] filterColors;

    public int imageIndex;
    /**
     * Current preview color; 0 makes the next setup rebuild the palette. Black is 0xff000000, not
     * 0, so picking it does not trigger a rebuild.
     */
    public int backgroundColor;
    public int selectedTab;
    /**
     * Index into ratios; setup restores it from the params and saveResult stores it back.
     */
    public int selectedRatio;
    public Bitmap sourceBitmap;
    public Uri sourceUri;
    public SingleCallback<Bitmap> onSave;

    public EditPanel(final FrameLayout container,
            final ViewGroup root,
            final RelativeLayout previewContainer,
            final TrsImageView rotateImageView) {
        super(container);
        this.root = root;
        this.previewContainer = previewContainer;
        this.rotateImageView = rotateImageView;
    }

    @SuppressLint("InflateParams")
    public final void addColorSwatches(final LinearLayout container, final int[] colors) {
        for (int color : colors) {
            View colorView = LayoutInflater.from(this.container.getContext())
                    .inflate(R.layout.item_color_box, null);
            colorView.setBackground(
                    UiUtils.createStrokeDrawable(color, ViewUtils.getColor(R.color.gray_lighter), UiUtils.dp2px(1)));
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(UiUtils.dp2px(34), UiUtils.dp2px(34));
            params.rightMargin = UiUtils.dp2px(6);
            container.addView(colorView, params);
            colorView.setTag(color);
            ViewUtils.setOnClick(colorView, colorClickListener);
        }
    }

    /**
     * Reads the color from the view's tag, so it only works on swatches built by addColorSwatches.
     */
    public SingleCallback<View> colorClickListener = v -> {
        Integer color = (Integer) v.getTag();
        setPreviewColor(color);
    };

    /**
     * The snapshot is screen-wide and as tall as the preview currently is, so it follows the last
     * ratio applied; onSave must have been set by setup.
     */
    public void saveResult() {
        presenter.getCurrentImageOperateParams().frameColor = backgroundColor;
        presenter.getCurrentImageOperateParams().frameRatioIndex = selectedRatio;
        onSave.accept(ViewUtils.captureView(previewContainer,
                UiUtils.getScreenWidth(), previewContainer.getHeight()));
    }

    /**
     * The snapshot saveResult hands to onSave, taken without writing the color and ratio into the
     * params.
     */
    public Bitmap getResultBitmap() {
        return ViewUtils.captureView(previewContainer, UiUtils.getScreenWidth(), previewContainer.getHeight());
    }

    /**
     * Hides the whole editor root without removing the inflated panel; cleared goes back to false.
     */
    public void hidePanel() {
        cleared = false;
        root.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(root, View.GONE);
    }

    /**
     * Sizes the preview to the ratio at full screen width, then scales the source to fit with a
     * 56dp margin on each axis and offsets it by padding. Example: screen width 1080, ratio 3:4,
     * 56dp = 168px: height 1080/0.75 = 1440, box 912x1272; a 1280x960 source takes min(0.7125,
     * 1.325) = 0.7125. Requires sourceBitmap, which setup leaves null when decoding fails.
     */
    public final void applyRatio(final int index) {
        ScaleRatio ratio = ratios[index];
        float ratioArea = (float) ratio.getWidth() / ratio.getHeight();
        int newHeight = (int) (UiUtils.getScreenWidth() / ratioArea);
        RelativeLayout.LayoutParams paramsBg =
                (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();
        paramsBg.height = newHeight;
        previewContainer.setLayoutParams(paramsBg);
        float wx = UiUtils.getScreenWidth() - UiUtils.dp2px(56);
        float sax = newHeight - UiUtils.dp2px(56);
        Matrix matrix = new Matrix();
        float scale = Math.min(wx / sourceBitmap.getWidth(), sax / sourceBitmap.getHeight());
        matrix.postScale(scale, scale, sourceBitmap.getWidth() / 2f, sourceBitmap.getHeight() / 2f);
        int px =
                (int) OutlineSupport.centerOffset(sourceBitmap.getWidth(), scale, UiUtils.getScreenWidth(), 2);
        int py = (int) OutlineSupport.centerOffset(scale, sourceBitmap.getHeight(), newHeight, 2);
        rotateImageView.setPadding(px, py, 0, 0);
        // The matrix only scales, so the copy is about 912x684 in the example above, and
        // sourceBitmap itself stays unscaled for later ratios.
        Bitmap bitmap =
                Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), matrix,
                        false);
        rotateImageView.setImageBitmap(bitmap);
    }

    /**
     * Filled only when showTab builds the ratio tab; selectRatio reads every slot, so it must not
     * run before that tab has been shown once.
     */
    public RatioItemHolder[] ratioItems = new RatioItemHolder[4];

    public static class RatioItemHolder {
        public View itemView;
        public TextView label;
        public ScaleRatio ratio;

        public RatioItemHolder(final View itemView, final TextView label, final ScaleRatio ratio) {
            this.itemView = itemView;
            this.label = label;
            this.ratio = ratio;
        }
    }

    /**
     * Highlights the chosen item's label and unselects the other three, then resizes the preview;
     * selectedRatio is set first so saveResult stores the same index.
     */
    public final void selectRatio(int index) {
        selectedRatio = index;
        for (int i = 0; i < ratioItems.length; i++) {
            ratioItems[i].label.setBackground(
                    i == index ? ratioItems[i].ratio.getSelectDrawable()
                            : ratioItems[i].ratio.getUnSelectDrawable());
        }
        applyRatio(index);
    }

    /**
     * Keeps backgroundColor in step with what the preview shows, which is the value saveResult
     * stores as frameColor.
     */
    public final void setPreviewColor(int color) {
        previewContainer.setBackgroundColor(color);
        backgroundColor = color;
    }

    /**
     * Rebuilds the option area for the given tab on every call, discarding the previous tab's
     * views; the chosen tab label turns black and the others gray.
     */
    public final void showTab(final int index) {
        selectedTab = index;
        holder.tabOneText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.tabOneText, View.VISIBLE);
        holder.tabTwoText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.tabTwoText, View.VISIBLE);
        holder.tabThreeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.tabThreeText, View.VISIBLE);
        holder.tabOneText.setTextColor(ViewUtils.getColor(index == 0 ? R.color.black : R.color.gray));
        holder.tabTwoText.setTextColor(ViewUtils.getColor(index == 1 ? R.color.black : R.color.gray));
        holder.tabThreeText.setTextColor(ViewUtils.getColor(index == 2 ? R.color.black : R.color.gray));
        holder.optionContainer.removeAllViews();

        // Any index other than 0 or 1 builds the rotate tab.
        if(this.selectedTab == 0) {
            View filterChooseContainer =
                    LayoutInflater.from(this.container.getContext())
                    .inflate(R.layout.view_filter_choose, holder.optionContainer, true);
            // Two rows: the colors picked for this image, then the full palette.
            addColorSwatches((LinearLayout) filterChooseContainer.findViewById(R.id.apo), filterColors);
            addColorSwatches((LinearLayout) filterChooseContainer.findViewById(R.id.app), colorPalette);
        } else if(this.selectedTab == 1) {
            View ratioContainer =
                    LayoutInflater.from(this.container.getContext())
                    .inflate(R.layout.view_ratio_choose, holder.optionContainer, true);
            ViewGroup ratioLayout = ratioContainer.findViewById(R.id.fsd);

            // Each item is weighted equally across the row, and its label box is shaped like the
            // ratio: 53x64dp for 3:4, 64x53dp for 4:3, and 64x64dp when no case matches.
            for (int i = 0; i < ratios.length; i++) {
                final ScaleRatio ratio = ratios[i];
                View ratioItemView = LayoutInflater.from(this.container.getContext()).inflate(R.layout.rv_filter_item, null);
                TextView label = ratioItemView.findViewById(R.id.fxa);
                label.setText(ratio.getTitle());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                ratioItemView.setPadding(0, UiUtils.dp2px(25), 0, 0);
                ratioItemView.setLayoutParams(params);

                // The holders are rebuilt on each visit, so selectRatio touches the views
                // currently shown.
                ratioItems[i] = new RatioItemHolder(ratioItemView, label, ratios[i]);
                ratioItemView.setTag(i);
                ratioItemView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    Integer ratioIndex = (Integer) v.getTag();
                    selectRatio(ratioIndex);
                });
                float ratioArea = (float) ratio.getWidth() / ratio.getHeight();
                int imageWidth = 64;
                int imageHeight = 64;
                // floatEquals is used because the ratio is a float quotient, such as 3/4 computed
                // in float.
                if (ViewUtils.floatEquals(ratioArea, 0.75f)) {
                    imageWidth = 53;
                    imageHeight = 64;
                } else if (ViewUtils.floatEquals(ratioArea, 4f / 3f)) {
                    imageWidth = 64;
                    imageHeight = 53;
                } else if (ViewUtils.floatEquals(ratioArea, 1f)) {
                    imageWidth = 64;
                    imageHeight = 64;
                } else if (ViewUtils.floatEquals(ratioArea, 9f / 16f)) {
                    imageWidth = 53;
                    imageHeight = 80;
                } else if (ViewUtils.floatEquals(ratioArea, 16f / 9f)) {
                    imageWidth = 80;
                    imageHeight = 53;
                }
                label.getLayoutParams().width = UiUtils.dp2px(imageWidth);
                label.getLayoutParams().height = UiUtils.dp2px(imageHeight);
                label.requestLayout();
            }

            for (RatioItemHolder ratioItem : ratioItems) {
                ratioLayout.addView(ratioItem.itemView);
            }

            // Re-highlights the stored ratio and resizes the preview for it.
            selectRatio(selectedRatio);
        } else {
            View rotateContainer =
                    LayoutInflater.from(this.container.getContext())
                            .inflate(R.layout.view_rotate_choose, holder.optionContainer, true);
            ViewUtils.setOnClick(rotateContainer.findViewById(R.id.la), v -> {
                // Only the view is turned; the bitmap and params are left unchanged, and the turn
                // survives tab switches because this view is not rebuilt.
                rotateImageView.setRotation(rotateImageView.getRotation() - 90f);
            });
            ViewUtils.setOnClick(rotateContainer.findViewById(R.id.lb), v -> {
                rotateImageView.setRotation(rotateImageView.getRotation() + 90f);
            });
        }
        // Runs for every tab, so switching tabs also rescales the image to the current ratio.
        applyRatio(selectedRatio);
    }

    /**
     * Clears backgroundColor only when the new index equals the stored one, which makes the next
     * setup rebuild the palette; the index and URI are replaced either way.
     */
    public void onImageChanged(final int index, final Uri uri) {
        if (imageIndex == index) {
            backgroundColor = 0;
        }
        imageIndex = index;
        sourceUri = uri;
    }

    /**
     * Requires the presenter to be set, since its current params supply the ratio and the stored
     * frame color.
     */
    public void setup(final CropImagePresenter.FrameType selectTab,
            final int imageIndex,
            final Uri sourceUri,
            final SingleCallback<View> close,
            final SingleCallback<Bitmap> saveSucceed) {
        this.imageIndex = imageIndex;
        this.sourceUri = sourceUri;
        sourceBitmap = ViewUtils.decodeBitmap(sourceUri);
        if (sourceBitmap != null) {
            // The longer side becomes 1280: a 4000x3000 image gets scale 3.125 and becomes
            // 1280x960, while smaller images are enlarged the same way.
            int newWidth = Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight());
            float scale = newWidth / 1280f;
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() / scale),
                    (int) (sourceBitmap.getHeight() / scale), false);
        }
        ImageCropParams params = presenter.getCurrentImageOperateParams();
        if (params != null) {
            selectedRatio = presenter.getCurrentImageOperateParams().frameRatioIndex;
        }

        // Runs only while no color is set; the merged palette goes into the static field, so other
        // instances and the color tab see it too.
        if (backgroundColor == 0 && sourceBitmap != null) {
            // Append the colors extracted from the image to the shared palette
            int[] extracted = UiUtils.extractColors(sourceBitmap, 30);
            int[] merged = Arrays.copyOf(BASE_PALETTE, BASE_PALETTE.length + extracted.length);
            System.arraycopy(extracted, 0, merged, BASE_PALETTE.length, extracted.length);
            colorPalette = merged;
            // These picks and the preview color are set again below from colorPalette, which now
            // holds the same merged array.
            filterColors = UiUtils.pickColors(sourceBitmap, merged);
            if(params != null && params.frameColor != 0) {
                filterColors[0] = params.frameColor;
            }
            setPreviewColor(filterColors[0]);
        }

        // Without a bitmap the image is shown straight from the URI, and the panel is neither
        // inflated nor shown.
        if (sourceBitmap == null) {
            rotateImageView.setImageURI(sourceUri);
            return;
        }

        // Picks from whatever the static palette holds, merged above or left by an earlier setup;
        // a stored non-zero frame color takes entry 0.
        filterColors = UiUtils.pickColors(sourceBitmap, colorPalette);
        if (params != null && params.frameColor != 0) {
            filterColors[0] = presenter.getCurrentImageOperateParams().frameColor;
        }
        setPreviewColor(filterColors[0]);
        // The frame type's ordinal picks the tab, so its order must match tabs 0, 1 and 2.
        selectedTab = selectTab.ordinal();
        // Cleared before inflating so a repeated setup does not stack layouts; holder must exist
        // before showTab, which uses it.
        removeViews();
        onSave = saveSucceed;
        holder = new EditViewHolder(inflateView());
        root.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(root, View.VISIBLE);
        showTab(selectedTab);
        ViewUtils.setOnClick(holder.tabOneText, v -> showTab(0));
        ViewUtils.setOnClick(holder.tabTwoText, v -> showTab(1));
        ViewUtils.setOnClick(holder.tabThreeText, v -> showTab(2));
        ViewUtils.setOnClick(holder.cancelButton, close);
        ViewUtils.setOnClick(holder.confirmButton, v -> saveResult());
    }

    @Override
    public int getLayoutId() {
        return R.layout.panel_filter_editor;
    }

    /**
     * Tab labels and the option area that showTab fills; setup wires the buttons.
     */
    public static class EditViewHolder extends RecyclerViewHolder {
        public ImageView cancelButton;
        public ImageView confirmButton;
        public TextView tabOneText;
        public TextView tabTwoText;
        public TextView tabThreeText;
        public LinearLayout optionContainer;

        public EditViewHolder(View parent) {
            super(parent);
            cancelButton = parent.findViewById(R.id.fja);
            confirmButton = parent.findViewById(R.id.fjd);
            tabOneText = parent.findViewById(R.id.fui);
            tabTwoText = parent.findViewById(R.id.fwx);
            tabThreeText = parent.findViewById(R.id.fxu);
            optionContainer = parent.findViewById(R.id.fqn);
        }
    }
}
