/*
 * Drives the multi-image editing screen for a draft, keeping three arrays indexed by page in step:
 * inputUri holds the draft's source files, selectInputUri the latest edited version of each page,
 * and outputUri the crop destination files. initData must run before initView, because initView
 * reads inputUri's length and index. showSelectBar builds the tool row, whose callbacks switch
 * between the crop panel, the frame panel, the overlay tools, the cover picker and the puzzle
 * album. Crop and frame results record the page's parameters with storeLast, replace that page's
 * selectInputUri entry and return to the tool row. gotoPublish saves every page's overlays one by
 * one, then publish writes the results into the draft; a delayed runnable publishes anyway if
 * saving stalls.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.IndexEventBean;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;

import app.crop.edit.ImageCropParams;
import app.crop.pager.CropImagePagerAdapter;
import app.crop.editor.CropPanel;
import app.crop.editor.EditPanel;
import app.crop.editor.CropPagerPanel;
import app.crop.editor.CropTool;
import app.crop.editor.FlowerStickerPanel;
import app.crop.editor.FilterBeautyController;
import app.crop.editor.StickerOffsetHelper;
import app.crop.callback.CropPanelProvider;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.image.ImageLoader;
import app.image.ImageUrlResolver;
import app.core.BiCallback;
import g.n0.b.q.tag.TagBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CropImagePresenter extends CropBasePresenter<CropPanelProvider> {
    public ViewPager viewPager;

    public Uri[] inputUri;// 原图

    public Uri[] outputUri;

    public Uri[] selectInputUri;// 最新编辑图

    public CropPagerPanel selectBar;
    public EditPanel frameBar;
    public CropPanel cropBar;
    public TitleBar titleBar;

    public int currentIndex;
    public int viewPagerIndex;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * A key naming a local file is returned unchanged; only otherwise is the string built through the image
     * loader's resolver.
     */
    private String getRealPath(MediaKey media) {
        if (FileUtils.isNotEmptyText(media.getKey())) {
            return media.getKey();
        }

        ImageUrlResolver resolver = ImageLoader.urlResolver;
        return resolver.buildUrl(media.getKey(), resolver.cacheStrategy(false));
    }


    public int getOperateIndex() {
        // Clamps the pager position to the last valid array index, so a pager with more pages than
        // inputUri entries still maps to an image: with 3 images and the pager on item 3, the
        // result is 2.
        return (viewPager.getCurrentItem() >= inputUri.length) ? inputUri.length - 1 : viewPager.getCurrentItem();
    }

    public void onCropResult(UCropActivity.CropResult resultEvent) {
        // Runs before the array entry is replaced, so the parameters are keyed by the page's
        // source path rather than by the crop output.
        storeLast();
        selectInputUri[getOperateIndex()] = resultEvent.uri;
        ImageCropParams params = getCurrentImageOperateParams();
        params.setFrameColor(0);
        params.setXInFrame(0);
        params.setYInFrame(0);
        // A new crop replaces the image that the page's filter and sticker parameters were set
        // against, so they are cleared for this page.
        clearFilterAndStickerParam(getOperateIndex());
        showSelectBar(resultEvent.uri);
        frameBar.onImageChanged(getOperateIndex(), resultEvent.uri);
        // The frame values are zeroed again after showSelectBar and frameBar.onImageChanged, so
        // they end at zero whatever those calls set.
        ImageCropParams params2 = getCurrentImageOperateParams();
        params2.setFrameColor(0);
        params2.setXInFrame(0);
        params2.setYInFrame(0);
    }

    /**
     * Paths of local files become file Uris; anything else goes through Uri.parse.
     */
    private Uri getUriByPath(String path) {
        if (FileUtils.isNotEmptyText(path)) {
            return Uri.fromFile(new File(path));
        } else {
            return Uri.parse(path);
        }
    }


    private void showSelectBar(Uri inputUri) {
        // The frame panel's back action passes null; the current page's latest edit is then shown
        // instead.
        if (inputUri == null) {
            inputUri = selectInputUri[getOperateIndex()];
        }
        // The list and its click callbacks are rebuilt on every call, so each callback refers to
        // this presenter's current state.
        List<CropTool> tools = new ArrayList<>(Arrays.asList(
                // 裁剪
                CropTool.CROP.setClickCallback(v -> {
                    showCropBar();
                }),
                // 框架
                CropTool.FRAME.setClickCallback(v -> {
                    showFrameBar(FrameType.BG);
                }),
                // 滤镜美颜
                CropTool.FILTER.setClickCallback(v -> {
                    // The title bar stays hidden while the filter panel is open and is restored
                    // only from the panel's completion callback.
                    hideTitleBar();
                    selectBar.applyFilter(view.getFilterPanel(), aVoid -> {
                        showTitleBar();
                    });
                }),

                // 添加话题
                CropTool.TAG.setClickCallback(this::onTagClicked),
                // 添加贴花
                CropTool.STICKER.setClickCallback(v -> {
                    selectBar.addFlowerSticker();
                }),
                // 添加字幕
                CropTool.TEXT.setClickCallback(v -> {
                    selectBar.addTextSticker();
                })
        ));
        // The cover tool is offered only for more than one image or when images are being appended
        // through selectImageParam.
        if (selectInputUri.length > 1 || isAppend()) {
            view.getCoverPanel().setTextEditPanel(getMomentTextNormalPanel());
            // 封面
            tools.add(CropTool.COVER.setClickCallback(v -> {
                // The first callback shows the loading dialog once a cover is picked. The second
                // writes the new cover into the draft and calls update(), which rebuilds the pager
                // from the draft data before the dialog is dismissed.
                view.getCoverPanel().showCovers(getLastUriListNotContainsCover(draftId, selectImageParam),
                        true, true, picked -> {
                            if (view != null) {
                                view.showLoadingProgressDialog();
                            }
                        }, newCoverPath -> {
                            if (newCoverPath == null) {
                                return;
                            }
                            if (view != null) {
                                getDraftFeedDataProvider().replaceCover(draftId, newCoverPath);
                                update();
                                ThreadUtils.postDelayed(() -> view.dismissLoadingDialog());
                            }
                        });
            }));
        }


        // 拼图
        tools.add(CropTool.PUZZLE.setClickCallback(v -> {
            // No album is opened when the draft reports it is full; a toast is shown instead.
            if (draftFeedDataProvider.findDraft(draftId).isFull()) {
                ToastUtils.show("已经达到图片个数上限～");
                return;
            }
            // The album opens in puzzle mode, allows up to 20 selections and is started with
            // request code 1001.
            SelectImageParam param = SelectImageParam.builder()
                    .fromSelectPuzzle(true)
                    .maxCanSelectCount(20)
                    .build();
            SelectImageAlbumActivity.startForResult(view.getCurrentActivity(), param, 1001);
        }));

        // 旋转
        tools.add(CropTool.ROTATE.setClickCallback(v -> showFrameBar(FrameType.ROTATE)));


        selectBar.showImageTools(inputUri, tools);

        // Both edit panels are hidden and their cleared flags reset here. gotoPublish reads those
        // flags to decide whether a press closes a panel or publishes.
        cropBar.hideCropViews();
        frameBar.cleared = false;
        frameBar.root.setVisibility(View.GONE);

        showTitleBar();
    }

    private void storeLast() {
        // Records the current page's source path as its last operate path and stores the
        // parameters in the map under that path, so later lookups by source path find them.
        ImageCropParams params = getCurrentImageOperateParams();
        params.setLastOperatePath(inputUri[getOperateIndex()].getPath());
        this.params.put(params.getLastOperatePath(), params);
    }

    private void showCropBar() {
        // applyPageEdit hands back a path for the current page, and that path becomes the crop
        // source. Cancelling returns to the tool row with the page's latest edit; a result goes to
        // onCropResult.
        selectBar.applyPageEdit(getOperateIndex(), (aVoid, newPath) -> {
            selectBar.hide();
            frameBar.hidePanel();
            hideTitleBar();
            // While the page has no recorded transform, its source entry is moved to the latest
            // edit, so the next storeLast keys by that file.
            if (!getCurrentImageOperateParams().isTransformed())
                inputUri[getOperateIndex()] = selectInputUri[getOperateIndex()];
            cropBar.initCrop(getUriByPath(newPath),
                    outputUri[getOperateIndex()],
                    v1 -> showSelectBar(selectInputUri[getOperateIndex()]), result -> onCropResult(result));

        });
    }

    public enum FrameType {
        BG,
        RATIO,
        ROTATE,
    }

    private void showFrameBar(FrameType type) {
        selectBar.cleared = false;
        // Hides the pager, the crop views and the title so that only the frame panel is visible.
        selectBar.viewPager.setVisibility(View.GONE);
        cropBar.hideCropViews();
        hideTitleBar();
        // Uses the same rule as showCropBar, but gated by the background-transform flag: until one
        // is recorded, the frame panel starts from the latest edit.
        if (!getCurrentImageOperateParams().isBgTransformed()) {
            inputUri[getOperateIndex()] = selectInputUri[getOperateIndex()];
        }
        frameBar.setup(type,
                getOperateIndex(),
                inputUri[getOperateIndex()],
                v -> showSelectBar(null), bitmap -> onFrameBitmapReady(bitmap));

    }

    private boolean isAppend() {
        return selectImageParam != null && !ViewUtils.isEmpty(selectImageParam.getAppendImageList());
    }

    public void onFrameBitmapReady(Bitmap bitmap) {
        storeLast();
        // The bitmap is saved under a millisecond-timestamp file name, and that file becomes the
        // page's latest edit.
        String path = ViewUtils.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
        selectInputUri[getOperateIndex()] = Uri.fromFile(new File(path));
        showSelectBar(selectInputUri[getOperateIndex()]);
        // Rotation and scale are zeroed after the tool row is shown, because they applied to the
        // image that the frame bitmap has now replaced.
        ImageCropParams params = getCurrentImageOperateParams();
        params.setRotate(0);
        params.setScale(0);// 之前选择的旋转和缩放清空
    }


    @Override
    public void initData() {
        // Returns early on an empty list, which leaves all three arrays unset.
        List<MediaKey> datas = getLastUriDataList(draftId, selectImageParam);

        if (ViewUtils.isEmpty(datas)) {
            return;
        }
        // All three arrays are sized to the draft's image count, so entry i in each refers to the
        // same page.
        inputUri = new Uri[datas.size()];
        selectInputUri = new Uri[datas.size()];
        outputUri = new Uri[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            inputUri[i] = Uri.fromFile(new File(datas.get(i).getKey()));
            // Each page gets its own crop output file, named with its index and a timestamp. If
            // creating the file fails, the exception is only printed and the Uri is still stored.
            File output = new File(FileUtils.getUploadDir(), i + "avatar" + System.currentTimeMillis() + ".jpg");
            if (!output.exists()) {
                try {
                    output.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            outputUri[i] = Uri.fromFile(output);
        }
        // Latest-edit entries come from a separate list. If that list is shorter than datas, the
        // remaining selectInputUri entries stay null.
        List<MediaKey> selectDatas = getNotEditImageDataListForSelect(draftId, selectImageParam);
        for (int i = 0; i < selectDatas.size(); i++) {
            selectInputUri[i] = Uri.parse(getRealPath(selectDatas.get(i)));
        }
    }

    public void initView(TitleBar barView, ViewPager pager) {
        titleBar = barView;
        viewPager = pager;
        List<MediaKey> datas = getNotEditImageDataListForSelect(draftId, selectImageParam);
        List<String> paths = new ArrayList<>();
        for (MediaKey data : datas) {
            paths.add(getRealPath(data));
        }
        // The pager panel is fetched from the view only once and is reused by later calls from
        // update().
        if (selectBar == null) {
            selectBar = view.getPagerPanel();
        }
        String[] pathArray = paths.toArray(new String[0]);
        selectBar.paths = pathArray;
        CropImagePagerAdapter editState = selectBar.editState;
        // The adapter is created on the first call; later calls only swap its paths, so the
        // existing page objects are kept.
        if (editState == null) {
            CropImagePagerAdapter adapter = new CropImagePagerAdapter(pathArray);
            selectBar.editState = adapter;
            adapter.presenter = selectBar.presenter;
            selectBar.viewPager.setAdapter(adapter);
            selectBar.editState.presenter = selectBar.presenter;
        } else {
            editState.updateImagePaths(pathArray);
        }
        // The limit equals the page count, so ViewPager keeps every page alive and per-page edit
        // state is not dropped when the user swipes.
        selectBar.viewPager.setOffscreenPageLimit(pathArray.length);
        String indexs = "1/" + inputUri.length;
        barView.titleView.setText(indexs);
        // A nonzero viewPagerIndex, set by onReceiveIndexEvent, wins for one call and is then
        // reset. For example, index 2 of 4 images shows "3/4". Otherwise currentIndex is restored.
        if (viewPagerIndex != 0) {
            pager.setCurrentItem(viewPagerIndex);
            changeCropImageParams(draftId, viewPagerIndex, selectImageParam);
            String indexs1 = (viewPagerIndex + 1) + "/" + selectInputUri.length;
            barView.titleView.setText(indexs1);
            viewPagerIndex = 0;
        } else {
            pager.setCurrentItem(currentIndex);
            changeCropImageParams(draftId, currentIndex, selectImageParam);
            String indexs1 = (currentIndex + 1) + "/" + selectInputUri.length;
            barView.titleView.setText(indexs1);
        }
        cropBar = view.getCropPanel();
        frameBar = view.getEditPanel();
        selectBar.setPresenter(this);
        cropBar.setPresenter(this);
        frameBar.setPresenter(this);
        Uri first = inputUri[getOperateIndex()];
        frameBar.onImageChanged(0, first);
        // Removing the previous listener keeps repeated initView calls from update() from stacking
        // listeners.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String indexs = (position + 1) + "/" + inputUri.length;
                barView.titleView.setText(indexs);
                // The Uri is read through getOperateIndex, which uses the pager's current item
                // clamped to the array, not the position argument.
                Uri inputUri = CropImagePresenter.this.inputUri[getOperateIndex()];
                if (view != null) {
                    view.setVideoFrame(position, inputUri);
                }
                // 切换到同一页时重置框架选择
                if (frameBar.imageIndex == position) {
                    frameBar.backgroundColor = 0;
                }
                // The frame panel follows the selected page, so a frame opened next applies to
                // that page's source image.
                frameBar.imageIndex = position;
                frameBar.sourceUri = inputUri;
                changeCropImageParams(draftId, position, selectImageParam);
                currentIndex = position;
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Before any page change the video frame is set for the current page, using the same Uri
        // that was passed to frameBar.onImageChanged.
        view.setVideoFrame(getOperateIndex(), first);
        showSelectBar(selectInputUri[getOperateIndex()]);
        // Marks the draft as being in the crop-edit step.
        getDraftFeedDataProvider().setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.CROP_EDIT);
    }

    private void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    private void hideTitleBar() {
        titleBar.setVisibility(View.INVISIBLE);
    }


    public MomentTextNormalPanel getMomentTextNormalPanel() {
        return view.getNormalTextPanel();
    }

    public MomentTextFlowerPanel getFlowerStickerPanel() {
        return view.getFlowerTextPanel();
    }

    /**
     * A page counts as edited if its draw panel is enabled, it holds at least one text sticker, or
     * beauty processing has been applied. The index must be valid for all three adapter lists.
     */
    public boolean currentHasEdit(int index) {
        CropImagePagerAdapter editState = selectBar.editState;
        return editState.drawPanels.get(index).isEnabled() ||
                // 输入字幕数判断
                (editState.textPanels.get(index).stickerContainer.stickers.size() > 0) ||
                // 滤镜美颜磨皮判断
                !editState.filterPanels.get(index).noBeautyApplied;
    }

    public void onReceiveIndexEvent(IndexEventBean event) {
        // The index is also stored so that the next initView, for example after update(), restores
        // this page instead of currentIndex.
        viewPager.setCurrentItem(event.getIndex());
        viewPagerIndex = event.getIndex();
        String indexs = (viewPagerIndex + 1) + "/" + event.totalSize;
        titleBar.titleView.setText(indexs);
    }

    public void insert(String path) {
        // Empty or null paths are ignored before the draft is touched.
        if (TextUtils.isEmpty(path)){
            return;
        }
        draftFeedDataProvider.toggleMedia(new ItemMedia(path), draftId);
        selectBar.bindData(path);
        // The jump to the new last page is posted, so it runs after bindData has had a chance to
        // update the adapter's count.
        ThreadUtils.postDelayed(() -> {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null){
                viewPager.setCurrentItem(adapter.getCount() -1);
            }

        });
    }

    @Override
    public void destroy() {
        super.destroy();
        selectBar.destroy();
    }

    public void onStop() {
        // Cancels crop animations and hides every overlay panel of the visible page, so none
        // remains open when the screen stops.
        CropImageView cropImageView = cropBar.cropImageView;
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
        StickerOffsetHelper textEditor = selectBar.editState.getTextPanel(selectBar.viewPager.getCurrentItem());
        if (textEditor != null) {
            MomentTextNormalPanel textPanel = textEditor.textPanel;
            if (textPanel != null) {
                textPanel.setVisibility(View.GONE);
            }
        }
        FlowerStickerPanel stickerPanel = selectBar.editState.getFilterPanel(selectBar.viewPager.getCurrentItem());
        if (stickerPanel != null) {
            stickerPanel.hidePanel();
        }
        FilterBeautyController filterController = selectBar.editState.getDrawPanel(selectBar.viewPager.getCurrentItem());
        if (filterController != null) {
            filterController.hidePanel();
        }
    }


    public void onTagClicked(View v) {
        // Only one tag is allowed: if the panel already has one, a tip toast is shown and the
        // search is not opened.
        if (selectBar.hasTagAdded()) {
            ToastUtils.show(ViewUtils.getString(R.string.stickers_tag_tips, 5));
            return;
        }
        SearchActivity.openTagSearchForResult(ViewUtils.getTopActivity());
    }

    public void onTagSelected(TagBean tagBean) {
        selectBar.addTag(tagBean);
    }


    public void gotoPublish() {
        // While the crop or frame panel is open, the first press only closes it; publishing needs
        // a further press.
        if (cropBar.cleared) {
            cropBar.hideCropViews();
            return;
        }
        if (frameBar.cleared) {
            frameBar.hidePanel();
            return;
        }
        // A press while loading is shown is ignored, so saving cannot start twice.
        if (view.isShowLoading()) return;
        view.showLoadingProgressDialog();
        timeoutPublished = false;
        // Starts the timeout runnable before the saving chain, so a chain that never reaches the
        // last page still ends in a publish.
        ThreadUtils.postDelayedWithDelay(runnable, 10000);
        selectBar.editState.loadWhenReady(this::commitEditsAndPublish);
    }

    public void update() {
        // Resets to the first page, reloads the draft's parameters and rebuilds the pager, title
        // and listeners.
        viewPagerIndex = 0;
        viewPager.setCurrentItem(0);
        initParams(draftId, selectImageParam);
        initView(titleBar, viewPager);
    }

    public String uriToString(Uri uri) {
        // The Uri's path is used when FileUtils accepts it; otherwise the full Uri string is
        // returned.
        if (FileUtils.isNotEmptyText(uri.getPath())) {
            return uri.getPath();
        } else {
            return uri.toString();
        }
    }

    public void commitEditsAndPublish(Void avoid) {
        // 逐页保存编辑结果，最后一页完成后发布
        BiCallback<Integer, String> callback = (integer, path) -> {
            storeLast(integer);
            selectInputUri[integer] = getUriByPath(path);
            if (integer >= selectInputUri.length - 1 && !timeoutPublished) {
                ThreadUtils.removeCallbacks(runnable);
                view.dismissLoadingDialog();
                publish(draftId);
            }
        };
        // Saving starts at page 0; notifyAndContinue receives the callback together with each
        // page's result.
        if (selectBar.paths.length > 0) {
            selectBar.applyPageEdit(0, (index, path) -> selectBar.notifyAndContinue(callback, 0, index, path));
        }
    }

    private void publish(long draftId) {
        // Appended images are merged into the draft before the media list is read, so the loop
        // below sees the merged list.
        handleAppendNewImageToDraftData(draftId, selectImageParam);
        List<MediaKey> normalImages = getNotEditOrigImageDataList(draftId, selectImageParam);
        MediaKey[] datas = normalImages.toArray(new MediaKey[0]);
        // Entry i of the list is paired with selectInputUri[i]. The edited file replaces the media
        // when its path passes the check; otherwise the original key is kept. The current
        // parameters are passed with each update.
        for (int i = 0; i < datas.length; i++) {
            String input = FileUtils.isNotEmptyText(selectInputUri[i].getPath()) ? uriToString(selectInputUri[i]) : datas[i].getKey();
            getDraftFeedDataProvider().updateMedia(draftId, datas[i].getKey(), getParams(), input);
        }

        ItemPreparePublishData preparePublishData = getDraftFeedDataProvider().findDraft(draftId);
        // Community drafts go to the community preview and always close this screen. Other drafts
        // go to the notes preview and close it only when selectImageParam is set.
        if(preparePublishData.getPublishType() == PublishType.COMMUNITY){
            CommunityPublishPreviewActivity.startWithDraft(draftId ,new ItemCommunityDataEntity(preparePublishData.getCommunityId(),preparePublishData.getCommunityName()));
            ViewUtils.finishActivity(view.getCurrentActivity());
        } else{
            NotesPublishPreviewActivity.openNotesDraft(draftId);
            if (selectImageParam != null) {
                ViewUtils.finishActivity(view.getCurrentActivity());
            }
        }

    }

    private void storeLast(int index) {
        ImageCropParams params = getImageCropParamsByIndex(index);
        // Behaves like the no-argument version but for any page index, falling back to the Uri's
        // last path segment when its path fails the check.
        if (FileUtils.isNotEmptyText(inputUri[index].getPath())) {
            params.setLastOperatePath(inputUri[index].getPath());
        } else {
            params.setLastOperatePath(inputUri[index].getLastPathSegment());
        }
        this.params.put(params.getLastOperatePath(), params);
    }

    /**
     * Set by the timeout runnable, so a page callback that arrives late does not publish a second
     * time.
     */
    private boolean timeoutPublished;

    // 超时兜底：关闭加载框并直接发布
    public Runnable runnable = () -> {
        // Runs after the delay given in gotoPublish unless the last page's callback removes it
        // first; it then closes the dialog and publishes whatever has been saved so far.
        timeoutPublished = true;
        view.dismissLoadingDialog();
        publish(draftId);
    };

}
