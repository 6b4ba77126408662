/*
 * Pager adapter for the multi-image editor. Each page inflates a sticker-edit layout, measures its
 * image in a main-thread post, sizes the image view to fit the container, and attaches text and
 * flower sticker panels plus tags taken from the presenter's per-index crop params. Non-GIF pages
 * decode a bitmap asynchronously, and PageBitmapCallback then adds the page's filter panel to
 * filterPanels and its size to itemSizes. Every panel map is keyed by page position and is shared
 * with PageBitmapCallback. loadWhenReady lets a caller wait until each non-GIF page has its filter
 * panel.
 */
package app.crop.pager;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropImagePresenter;

import app.camera.resource.CameraResourceLoader;
import app.core.SingleCallback;
import app.crop.editor.FlowerStickerPanel;
import app.crop.editor.SkinBeautyPanel;
import app.crop.editor.TextStickerPanel;
import app.databinding2.StickerEditBinding;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import app.common.util.AppUtils;
import app.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class CropImagePagerAdapter extends PagerAdapter {

  /**
   * Image paths in page order; both the page count and each page's source come from here.
   */
  public String[] imagePaths;
  /**
   * Binding of the page that is currently primary, rebound on every setPrimaryItem call.
   */
  public StickerEditBinding currentBinding;
  /**
   * 选择文字的视图适配器
   */
  public HashMap<Integer, TextStickerPanel> textPanels = new HashMap<>();

  public HashMap<Integer, FlowerStickerPanel> drawPanels = new HashMap<>();

  /**
   * 图片美化，包括滤镜
   */
  public HashMap<Integer, SkinBeautyPanel> filterPanels = new HashMap<>();
  /**
   * 图片在ViewPage中的显示宽高
   */
  public HashMap<Integer, ItemSize> itemSizes = new HashMap<>();

  /**
   * Callback parked by loadWhenReady until enough filter panels exist; set back to null once it is
   * scheduled.
   */
  public SingleCallback<Void> loadCallback;
  /**
   * Filter list loaded once, when the adapter is created; PageBitmapCallback throws if it is null.
   */
  public List<MMPresetFilter> presetFilters = CameraResourceLoader.getFilters2(false);

  /**
   * Must be assigned before pages are bound, because bindItemView and PageBitmapCallback both read
   * per-index crop params from it.
   */
  public CropImagePresenter presenter;

  public CropImagePagerAdapter(String[] imagePaths) {
    this.imagePaths = imagePaths;
  }

  /**
   * Fires callback once every page whose path is not a GIF has a panel in filterPanels;
   * otherwise keeps it as loadCallback so PageBitmapCallback can retry.
   */
  public void loadWhenReady(SingleCallback<Void> callback) {

    // A null callback returns early without clearing a loadCallback that is already pending.
    if (callback == null) {
      return;
    }

    int size = filterPanels.size();
    int count = imagePaths.length;

    // GIF pages never get a filter panel, so they are subtracted from the required count.
    int exist = 0;
    for (String path : imagePaths) {
      if (AppUtils.isGif(path)) {
        exist++;
      }
    }

    // Example: 5 paths, 2 of them GIFs; the callback fires once filterPanels holds 3
    // panels.
    if (size >= (count - exist) ) {

      Callable<Integer> integerCallable = () -> 0;

      Consumer<Integer> consumer = integer -> callback.accept(null);
      // The emitted value is thrown away; the observable only delivers one event 200 ms later on
      // the main thread, where the callback runs with null.
      Observable.<Integer>create(emitter -> ViewUtils.emitCallable(integerCallable, emitter))
          .delay(200L, TimeUnit.MILLISECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Throwable::printStackTrace);

      // Once this is cleared, later calls from PageBitmapCallback pass null and return early, so
      // the callback fires only once.
      loadCallback = null;
    } else {
      loadCallback = callback;
    }

  }

  public TextStickerPanel getTextPanel(int index) {
    return textPanels.get(index);
  }

  /**
   * Reads filterPanels: it returns the page's SkinBeautyPanel, or null until that page's bitmap
   * has been processed.
   */
  public SkinBeautyPanel getDrawPanel(int index) {
    return filterPanels.get(index);
  }

  /**
   * Reads drawPanels: it returns the page's FlowerStickerPanel.
   */
  public FlowerStickerPanel getFilterPanel(int index) {
    return drawPanels.get(index);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Only the view is removed; map entries stay until the position is instantiated or bound
    // again.
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return imagePaths.length;
  }

  public void bindItemView(StickerEditBinding binding, int position, ViewGroup container, String path, View convertView, Size imageSize) {
    int imgWidth = imageSize.getWidth();
    int imgHeight = imageSize.getHeight();

    TextStickerPanel textPanel = new TextStickerPanel();
    textPanel.bind(binding.stickerContainer, binding.container,
        presenter.getImageCropParamsByIndex(position).getTextStickerParams());
    // Each page's text panel also gets the presenter's shared normal text panel.
    textPanel.textPanel = presenter.getMomentTextNormalPanel();
    textPanels.put(position, textPanel);

    FlowerStickerPanel drawPanel = new FlowerStickerPanel();
    drawPanel.bind(binding.stickerContainer, binding.container,
        presenter.getImageCropParamsByIndex(position).getImageStickerParams());

    drawPanels.put(position, drawPanel);

    int maxWidth = AppUtils.getScreenWidth();

    // This fits the image to the container. With a 1080x720 container (ratio 1.5), a 4000x2000
    // image (ratio 2.0) is wider, so its width becomes the screen width and its height 1080/2.0 =
    // 540. A 1000x2000 image (ratio 0.5) instead gets height 720 and width 360.
    float imageRatio = imgWidth / (float) imgHeight;

    float containerRatio = container.getWidth() / ((float) container.getHeight());

    if (imageRatio > containerRatio) {
      binding.icon.getLayoutParams().width = maxWidth;
      binding.icon.getLayoutParams().height = (int) (container.getWidth() / imageRatio);
    } else {
      binding.icon.getLayoutParams().height = container.getHeight();
      binding.icon.getLayoutParams().width = (int) (container.getHeight() * imageRatio);
    }

    binding.icon.requestLayout();

    // The sticker container takes the computed image bounds, not the page size.
    binding.container.getLayoutParams().width = binding.icon.getLayoutParams().width;
    binding.container.getLayoutParams().height = binding.icon.getLayoutParams().height;

    // GIFs are loaded directly as animations and skip the bitmap and filter path, so they never
    // add entries to filterPanels or itemSizes.
    if (AppUtils.isGif(new File(path).getAbsolutePath())) {

      ImageLoader.loadGif(ViewUtils.appContext, path, binding.icon);

    } else {

      PageBitmapCallback callback = new PageBitmapCallback(this, position, binding, path, convertView);
      // Pages after index 5 request half-size bitmaps. For example, a 4000x3000 image at position
      // 6 is requested at 2000x1500, while positions 0 to 5 use full size.
      int reqWidth = position <= 5 ? imgWidth : (imgWidth / 2);
      int reqHeight = position > 5 ? (imgHeight / 2) : (imgHeight);
      ImageLoader.loadBitmapAsync(path, callback, reqWidth, reqHeight);

    }

    // The tags group gets the same layout params object as the image view, so it has the same
    // size.
    binding.tagsGroup.setLayoutParams(binding.icon.getLayoutParams());

    // Deleting a tag in the view also removes it from the presenter's tag list for this page.
    binding.tagsGroup.setTagDeleteCallBack(tag ->
        presenter.getImageCropParamsByIndex(position).getTagParam().remove(tag));

    // Each stored tag gets the displayed image size as its parent size before it is added to the
    // view.
    for (TagBean item : presenter.getImageCropParamsByIndex(position).getTagParam()) {
      item.setParentWidth(binding.icon.getLayoutParams().width);
      item.setParentHeight(binding.icon.getLayoutParams().height);
      binding.tagsGroup.addTag(item);
    }

    // 添加到父容器里
    container.addView(convertView);

  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.setPrimaryItem(container, position, object);
    currentBinding = DataBindingUtil.bind((View) object);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, which
    // rebuilds their panels.
    return POSITION_NONE;
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, final int position) {

    int height = this.filterPanels.size();
    // A stale filter panel for this position is dropped, so that filterPanels counts only pages
    // processed since they were recreated, which is the count loadWhenReady relies on.
    SkinBeautyPanel drawPanel = this.filterPanels.get(position);

    if (drawPanel != null) {
      this.filterPanels.remove(position);
    }

    View convertView = AppUtils.inflateView(R.layout.sticker_edit_panel);

    final StickerEditBinding binding = DataBindingUtil.bind(convertView);

    if (binding != null) {

      // Binding is deferred to a main-thread post, so the returned view stays empty and outside
      // the container until the runnable runs. imagePaths is read at that later time.
      Runnable runnable = () -> {

        final String path = imagePaths[position];
        ViewUtils.measureImage(path, size -> bindItemView(binding, position, container, path, convertView, size));

      };

      ThreadUtils.mainHandler.post(runnable);
    }

    return convertView;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  /**
   * Every branch ends in notifyDataSetChanged. When the lengths match, paths must hold no null
   * elements, or equals throws.
   */
  public void updateImagePaths(String[] paths) {

    if (paths.length != imagePaths.length) {
      this.imagePaths = paths;
      notifyDataSetChanged();
      return;
    }

    boolean containsAll = true;

    for (int j = 0; j < imagePaths.length; ++j) {
      if (!paths[j].equals(imagePaths[j])) {
        containsAll = false;
        break;
      }
    }

    if (!containsAll) {
      this.imagePaths = paths;
      notifyDataSetChanged();
      return;
    }

    for (Map.Entry<Integer, FlowerStickerPanel> item : drawPanels.entrySet()) {
      if (item.getValue().isEnabled()) {
        notifyDataSetChanged();
        return;
      }
    }
    notifyDataSetChanged();

  }

  /**
   * Displayed width and height of a page's image, recorded by PageBitmapCallback; two instances
   * are equal when both fields match.
   */
  public static class ItemSize {

    public int width, height;

    public ItemSize(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof ItemSize)) {
        return false;
      }
      final ItemSize other = (ItemSize) o;
      if (other == null) {
        throw new NullPointerException();
      }
      if (this.width != other.width) {
        return false;
      }
      return this.height == other.height;
    }

    @Override
    public int hashCode() {
      // For width 2 and height 3: (1*59+2)*59+3 = 3602.
      final int PRIME = 59;
      int result = 1;
      result = (result * PRIME) + this.width;
      result = (result * PRIME) + this.height;
      return result;
    }

    @Override
    public String toString() {
      return "SelectViewPagerAdapter.CacheBean(width=" +
          this.width +
          ", height=" +
          this.height +
          ")";
    }

  }

}
