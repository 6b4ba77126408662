/*
 * Bottom tool panel tied to a view pager of images: paths is the page list, and editState holds
 * each page's size, text panel and filter panel. Export walks the pages in order. processPageAt
 * calls applyPageEdit, whose callback reaches notifyAndContinue, which reports the page and only
 * then starts the next index, so pages finish one at a time. The remaining methods route text,
 * filter, flower sticker and tag actions to the current pager page. paths and editState must be
 * set before export, showImageTools or those actions.
 */
package app.crop.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropImagePresenter;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.widget.CustomNotInterceptTouchEventViewPager;

import app.core.BiCallback;
import app.core.SingleCallback;
import app.crop.pager.CropImagePagerAdapter;
import app.editor.ImageProcessor;
import app.recycler.RecyclerViewHolder;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;

import java.util.List;

import tv.danmaku.ijk.media.player.R;

// 底部功能面板: 包含裁剪，滤镜，文字等各种功能。放置于底部.
public class CropPagerPanel extends BaseCropPanel<CropImagePresenter, CropPagerPanel.PanelHolder> {
    public CropImagePagerAdapter editState;
    public String[] paths; // 要遍历编辑的图片列表
    public CustomNotInterceptTouchEventViewPager viewPager;

    public CropPagerPanel(CropImagePresenter presenter, FrameLayout container, CustomNotInterceptTouchEventViewPager viewPager) {
        super(container);
        this.presenter = presenter;
        this.container = container;
        this.viewPager = viewPager;
    }

    public void hide() {
        cleared = false;
        viewPager.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewPager, View.GONE);
    }

    // 按顺序遍历图片编辑列表，保存到文件后，异步回传
    public void processPageAt(int index, BiCallback<Integer, String> callback) {
        // Ends the chain: with three paths, pages 0, 1 and 2 are reported, and the call for index
        // 3 returns without any final signal.
        if (index >= paths.length) {
            return;
        }
        applyPageEdit(index, (integer, s) -> notifyAndContinue(callback, index, integer, s));
    }

    // 回传当前页结果，然后处理下一页
    public void notifyAndContinue(BiCallback<Integer, String> callback, int index, Integer integer, String imagePath) {
        // The page is reported before the next one starts. Pages without edits call back
        // synchronously, so a run of them nests one call deeper per page.
        callback.accept(integer, imagePath);
        processPageAt(index + 1, callback);
    }

    // 单个page页，执行编辑并回调 (如果尚未编辑，则直接回调源文件)
    public void applyPageEdit(int index, BiCallback<Integer, String> callback) {
        // path为空，或者没有编辑过 (文本贴纸，滤镜), 则应用原始文件地址
        if (ViewUtils.isBlank(paths[index]) || !presenter.currentHasEdit(index)) {
            // This runs before applyPageEdit returns.
            callback.accept(index, paths[index]);
            return;
        }

        CropImagePagerAdapter.ItemSize size = editState.itemSizes.get(index);
        StickerOffsetHelper textPanel = editState.textPanels.get(index);
        // 导出文件前，需去掉所有边框
        textPanel.stickerContainer.clearSelection();
        // Empty stickers are also dropped before the view is drawn.
        textPanel.stickerContainer.removeEmptyStickers();

        View textPanelView = editState.textPanels.get(index).view;
        int newW = size.width, newH = size.height;
        int oldW = textPanelView.getWidth(), oldH = textPanelView.getHeight();
        Bitmap textBitmap = null;
        // The bitmap uses the page's stored item size, not the view's size, and the view is drawn
        // unscaled at the origin. If any size is zero, textBitmap stays null and is passed on as
        // null.
        if (oldW > 0 && oldH > 0 && newW > 0 && newH > 0) {
            textBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            // CLEAR mode ignores the color and leaves every pixel transparent.
            canvas.drawColor(0xffffffff, PorterDuff.Mode.CLEAR);
            canvas.translate(0,0);
            textPanelView.draw(canvas);
            canvas.setBitmap(null);
        }

        // 检查是否有应用滤镜.
        FilterBeautyController<ImageProcessor> filterPanel = editState.filterPanels.get(index);
        // When the processor reports ready, the original path is reported, posted to the main
        // thread rather than delivered synchronously.
        if (filterPanel.processor.isReady()) {
            ThreadUtils.mainHandler.post(() -> callback.accept(index, paths[index]));
            return;
        }

        // This is installed before applyBitmap, so it is in place for whatever result that call
        // produces.
        filterPanel.processor.setCallback(new ImageProcessor.Callback() {
            @Override
            public void onPageResult(BiCallback<Integer, String> result, int page) {
                // Goes to this method's callback, so the export goes on to the next page.
                callback.accept(index, paths[index]);
            }
        });
        filterPanel.processor.applyBitmap(textBitmap, null, size.width, size.height);
    }

    // 展示图片工具面板，这里面可以执行裁剪，文字编辑等各种操作
    public void showImageTools(Uri filePath, List<CropTool> editTools) {
        // The panel view and holder are rebuilt on every call.
        super.removeViews();
        holder = new PanelHolder(inflateView());

        viewPager.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewPager, View.VISIBLE);
        int pos = viewPager.getCurrentItem();
        // When filePath differs, the current page's image is replaced in both editState.imagePaths
        // and paths, and the pages are refreshed. This is skipped when paths is empty or the pager
        // position lies beyond imagePaths.
        if (paths.length != 0 && pos < editState.imagePaths.length && !editState.imagePaths[pos].equals(filePath.getPath())) {
            editState.imagePaths[pos] = presenter.uriToString(filePath);
            paths[pos] = presenter.uriToString(filePath);
            editState.notifyDataSetChanged();
        }

        holder.container.removeAllViews();
        // Each generateView builds a fresh control view, so tool views are not reused between
        // calls.
        for (CropTool tool : editTools) {
            holder.container.addView(tool.generateView());
        }
    }

    // 添加一个文字贴片
    public void addTextSticker() {
        TextStickerPanel textPanel = editState.getTextPanel(viewPager.getCurrentItem());
        textPanel.showTextEditor("", null, true);
    }

    // 应用一个镜头级滤镜
    public void applyFilter(FilterAndBeautyPanel filterPanel, SingleCallback<Void> callback) {
        SkinBeautyPanel pagerPanel = editState.getDrawPanel(viewPager.getCurrentItem());
        pagerPanel.showPanelInternal(false, filterPanel, true, paths[viewPager.getCurrentItem()], callback, null);
    }

    // 添加一个花朵贴片
    public void addFlowerSticker() {
        FlowerStickerPanel flowerPanel = editState.getFilterPanel(viewPager.getCurrentItem());
        flowerPanel.showFlowerPanel(presenter.getFlowerStickerPanel());
    }

    // 追加一张图片页
    public void bindData(String path) {
        // The list grows by copying, e.g. [a, b] plus c becomes [a, b, c]. The adapter gets its
        // own array copy, so later changes to paths do not reach it.
        String[] newPaths = java.util.Arrays.copyOf(paths, paths.length + 1);
        newPaths[paths.length] = path;
        paths = newPaths;
        if (editState != null) {
            editState.updateImagePaths(newPaths.clone());
        }
    }

    // 当前页最多 5 个标签
    public boolean hasTagAdded() {
        // True once the limit is reached: four tags give false, five give true.
        return presenter.getCurrentImageOperateParams().getTagParam().size() >= 5;
    }

    // 给当前页加一个标签
    public void addTag(TagBean tag) {
        if (tag == null) {
            return;
        }
        // The tag is appended without checking the five-tag limit or duplicates.
        presenter.getCurrentImageOperateParams().getTagParam().add(tag);
        if (editState != null) {
            editState.notifyDataSetChanged();
        }
    }

    // 关闭各页的编辑面板
    public void destroy() {
        // Does nothing until editState exists.
        if (editState == null) {
            return;
        }
        for (FilterBeautyController<ImageProcessor> panel : editState.filterPanels.values()) {
            panel.hidePanel();
        }
        for (FlowerStickerPanel panel : editState.drawPanels.values()) {
            panel.hidePanel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucrop_and_frame_control;
    }

    /**
     * Holds the row that showImageTools fills with one view per tool.
     */
    public static class PanelHolder extends RecyclerViewHolder {
        public LinearLayout container;

        public PanelHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.parent);
        }
    }
}
