/*
 * Finishes a non-GIF page once its bitmap has been decoded. It builds an image processor with the
 * adapter's preset filters and the page's saved filter parameters, and wraps it in a
 * SkinBeautyPanel controller. It then places a GL texture view, sized like the image view, on the
 * overlay. It registers the panel in the adapter's filterPanels and re-runs any pending
 * loadWhenReady check. Finally it tags the page view with the processor, the preview view and the
 * overlay under resource ids.
 */
package app.crop.pager;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.pelrotia.zhiqiu.R;

import app.beauty2.FilterParam;
import app.core.SingleCallback;
import app.crop.editor.FilterBeautyController;
import app.crop.editor.SkinBeautyPanel;
import app.databinding2.StickerEditBinding;
import app.editor.ImageProcessor;
import app.editor.ImageProcessorImpl;
import app.editor.metrics.EditorMetrics;
import app.ui.util.ViewUtils;

import java.util.List;

import project.android.imageprocessing.FastImageGLTextureView;

public class PageBitmapCallback implements SingleCallback<Bitmap> {

  public final CropImagePagerAdapter adapter;

  public final int index;

  public final StickerEditBinding binding;

  public final View itemView;

  public final String imagePath;

  public PageBitmapCallback(CropImagePagerAdapter adapter, int index, StickerEditBinding binding, String path, View itemView) {
    this.adapter = adapter;
    this.index = index;
    this.binding = binding;
    imagePath = path;
    this.itemView = itemView;
  }


  @Override
  public void accept(Bitmap bitmap) {
    // With a null bitmap, this page never gets a filter panel, so a pending loadWhenReady callback
    // cannot reach its count through this page.
    if (bitmap == null) {
      return;
    }
    EditorMetrics.mark(3);
    ImageProcessorImpl proc = new ImageProcessorImpl();
    // The timestamp in milliseconds and the page index keep each output path distinct, e.g.
    // "<imageDir>/1700000000000_0.jpg".
    String path = ViewUtils.getImageDir() + "/" + System.currentTimeMillis() + "_" + index + ".jpg";

    List<MMPresetFilter> presetFilters = adapter.presetFilters;

    if (presetFilters == null) {
      throw new RuntimeException("滤镜列表不可设置为空");
    } else {
      proc.setPresetFilters(presetFilters);
    }

    FilterParam params = adapter.presenter.getImageCropParamsByIndex(index)
        .getFilterParam();

    // The controller is created as a SkinBeautyPanel, which is why it can be cast back when it is
    // stored in filterPanels.
    FilterBeautyController<ImageProcessor> controller = new SkinBeautyPanel();
    controller.init(params, binding.label, proc);

    FastImageGLTextureView mainView = new FastImageGLTextureView(ViewUtils.appContext);
    // Records the displayed size that bindItemView set on the image view's layout params.
    adapter.itemSizes.put(index, new CropImagePagerAdapter.ItemSize(binding.icon.getLayoutParams().width, binding.icon.getLayoutParams().height));
    proc.initialize(ViewUtils.getAppContext(), bitmap, mainView, path);
    RelativeLayout.LayoutParams masterLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    masterLayoutParams.width = binding.icon.getLayoutParams().width;
    masterLayoutParams.height = binding.icon.getLayoutParams().height;

    masterLayoutParams.addRule(13);

    binding.overlay.addView(mainView, masterLayoutParams);
    controller.loadState();

    // The panel is registered before the check, so this page counts toward the ready total.
    // Passing loadCallback re-checks a parked callback and does nothing when none is pending.
    adapter.filterPanels.put(index, (SkinBeautyPanel) controller);
    adapter.loadWhenReady(adapter.loadCallback);

    // These tags let other code fetch this page's processor, preview and overlay from the page
    // view alone.
    itemView.setTag(R.id.image_camera_processor, proc);
    itemView.setTag(R.id.image_preview, mainView);
    itemView.setTag(R.id.sticker_overlay, binding.overlay);
  }


}
