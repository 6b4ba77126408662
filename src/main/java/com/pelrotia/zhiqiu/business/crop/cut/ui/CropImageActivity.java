/*
 * Hosts a paged image editor for a publishing draft. It hands the binding's crop, edit, filter,
 * cover, text and pager panels to CropImagePresenter through CropPanelProvider. The static
 * launchers pass a draft id, an index event or an insert path. onCreate subscribes to LiveEventBus
 * events and reads its extras once. onResume re-reads the selection parameter, reinitialises the
 * presenter and pager on every resume, then applies a page position, index and insert path that it
 * clears after one use. Back and title-bar actions defer to the presenter.
 */
package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cover_select.CoverEditorActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropImagePresenter;
import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.im.entity.SendImageListMessageEvent;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.IndexEventBean;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.event.InsertPathEventBean;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;

import app.crop.editor.CropPagerPanel;
import app.crop.editor.CropPanel;
import app.crop.editor.EditPanel;
import app.crop.callback.CropPanelProvider;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.CropPageBinding;
import app.common.misc.SessionUtils;
import app.cache.CacheManager;
import g.n0.b.q.tag.TagBean;

public class CropImageActivity extends BaseMVPActivity<CropImagePresenter, CropPageBinding> implements CropPanelProvider, TitleBarListener {
    /**
     * Starts this editor for the draft, then opens NotesPublishPreviewActivity for the same draft
     * id, both from the application context.
     */
    public static void launchDraftPreview(long draftId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_item_draft_id", draftId);
        ViewUtils.startActivity(ViewUtils.appContext, bundle, CropImageActivity.class);
        NotesPublishPreviewActivity.openNotesDraft(draftId);
    }

    /**
     * The event travels as JSON under KEY_INDEX; onCreate parses it and onResume forwards it once
     * if its index is above 0.
     */
    public static void launchWithIndex(IndexEventBean indexEventBean) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INDEX", GsonUtils.toJson(indexEventBean));
        ViewUtils.startActivity(ViewUtils.appContext, bundle, CropImageActivity.class);
    }

    /**
     * count is the number of media the draft held before appending. Each appended item is saved to
     * the prepare cache under the draft id. KEY_SIZE_BEFORE is written only if the list is
     * non-empty. For example, with 3 existing media and 2 appended, onResume moves the pager to
     * index 3. No select-image param is put in the intent, so onResume takes the draft id from
     * key_item_draft_id.
     */
    public static void launchWithImages(SelectImageParam selectImageParam) {
        long count = SessionUtils.getConfig().getDraftManager().findDraft(selectImageParam.getDraftId()).getMediaMap().size();
        Bundle bundle = new Bundle();
        for (ItemMedia media : selectImageParam.getAppendImageList()) {
            ItemMedia copy = media;
            CacheManager cacheManager = CacheManager.Holder.INSTANCE;
            cacheManager.getPrepareCache().saveMedia(copy, selectImageParam.getDraftId());
            bundle.putLong("KEY_SIZE_BEFORE", count);
        }
        bundle.putLong("key_item_draft_id", selectImageParam.getDraftId());
        ViewUtils.startActivity(ViewUtils.appContext, bundle, CropImageActivity.class);
    }

    /**
     * The path is posted on LiveEventBus rather than put in the intent; the InsertPathEventBean
     * observer registered in onCreate passes it to presenter.insert.
     */
    public static void launchWithInsertPath(String insertPath) {
        LiveEventBus.get(InsertPathEventBean.class.getName(), InsertPathEventBean.class).post(new InsertPathEventBean(insertPath));
        ViewUtils.openActivity(CropImageActivity.class);
    }

    public static void launch() {
        ViewUtils.openActivity(CropImageActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_page;
    }

    @Override
    public int statusBarColor() {
        return R.color.dark_black;
    }

    /**
     * selectImageParam is re-parsed on each onResume; indexEvent and sizeBefore are applied once
     * and then cleared.
     */
    public SelectImageParam selectImageParam;
    public IndexEventBean indexEvent;
    public long sizeBefore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setStatusBarDarkFont(this, statusBarDarkFont());
        // The observers are bound to this activity's lifecycle, and each forwards its event to the
        // presenter or to CoverEditorActivity.
        LiveEventBus.get(IndexEventBean.class.getName(), IndexEventBean.class).observe(this, (IndexEventBean indexEventBean) -> presenter.onReceiveIndexEvent(indexEventBean));
        sizeBefore = getIntent().getLongExtra("KEY_SIZE_BEFORE", 0);
        LiveEventBus.get(SendImageListMessageEvent.class.getSimpleName(), SendImageListMessageEvent.class).observe(this, (SendImageListMessageEvent listMessageEvent) -> {
            CoverEditorActivity.start(CropImageActivity.this, listMessageEvent.getSelectList());
        });
        indexEvent = GsonUtils.fromJson(getIntent().getStringExtra("KEY_INDEX"), IndexEventBean.class);
        LiveEventBus.get(InsertPathEventBean.class.getName(), InsertPathEventBean.class).observe(this, (InsertPathEventBean bean) -> {
            String insertPath;
            // Events with an empty path are ignored.
            if (!TextUtils.isEmpty(bean.getInsertPath())) {
                insertPath = bean.getInsertPath();
                presenter.insert(insertPath);
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        presenter.gotoPublish();
    }

    public void onFloatingButtonClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, only that data exists. For 1001 the "key_data" JSON becomes a
        // TagBean; for 9001 the returned path is inserted.
        if (data == null) {
            return;
        }
        if (requestCode == 1001) {
            String json = data.getStringExtra("key_data");
            presenter.onTagSelected(GsonUtils.fromJson(json, TagBean.class));
        } else if (requestCode == 9001) {
            presenter.insert(data.getStringExtra("KEY_RESPONSE_PATH"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        selectImageParam = GsonUtils.fromJson(getIntent().getStringExtra("key_select_image_param"), SelectImageParam.class);

        ItemPreparePublishData data = presenter.getDraftFeedDataProvider().getPublishData();
        // The draft id comes from selectImageParam if present, else from the key_item_draft_id
        // extra, else from the presenter's publish data id, else 0.
        long draftId = selectImageParam != null ? selectImageParam.getDraftId() : getIntent().getLongExtra("key_item_draft_id", data == null ? 0 : data.getId());

        presenter.initParams(draftId, selectImageParam);
        binding.titleBar.setTitleBarListener(this);
        presenter.initView(binding.titleBar, binding.viewPager);

        // sizeBefore is reset so that later resumes, for example after returning from a child
        // screen, do not jump back to that page.
        if (sizeBefore != 0) {
            binding.viewPager.setCurrentItem((int) sizeBefore);
            sizeBefore = 0;
        }
        if (indexEvent != null && indexEvent.getIndex() > 0) {
            presenter.onReceiveIndexEvent(indexEvent);
            indexEvent = null;
        }

        // Overwriting the extra with an empty string means the path is inserted only on the first
        // resume.
        String insertPath = getIntent().getStringExtra("KEY_INSERT");
        if (!TextUtils.isEmpty(insertPath)) {
            getIntent().putExtra("KEY_INSERT", "");
            presenter.insert(insertPath);
        }

    }

    @Override
    public void setVideoFrame(int position, Uri uri) {
        TextView largeTextView = binding.largeTextView;
        int visibility;
        // largeTextView becomes VISIBLE (0) only when the URI string ends in ".gif"; the check is
        // case-sensitive, so ".GIF" gives GONE (8).
        if (uri.toString().endsWith(".gif")) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        largeTextView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(largeTextView, visibility);
    }

    @Override
    public MomentTextFlowerPanel getFlowerTextPanel() {
        return binding.textFlowerPanel;
    }

    /**
     * getCropPanel, getEditPanel and getPagerPanel build a new wrapper over the same views on each
     * call.
     */
    @Override
    public CropPanel getCropPanel() {
        return new CropPanel(binding.frameContainer, binding.cropView);
    }

    @Override
    public FilterAndBeautyPanel getFilterPanel() {
        return binding.filterPanel;
    }

    @Override
    public CoverPanel getCoverPanel() {
        return binding.coverPanel;
    }

    @Override
    public EditPanel getEditPanel() {
        return new EditPanel(binding.frameContainer, binding.relativeBottom, binding.relativeTop, binding.trsImageView);
    }

    @Override
    public CropPagerPanel getPagerPanel() {
        return new CropPagerPanel(presenter, binding.frameContainer, binding.viewPager);
    }

    @Override
    public MomentTextNormalPanel getNormalTextPanel() {
        return binding.textNormalPanel;
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The draft is reset and the screen closed when a select-image param is present, or when
        // the presenter needs no confirmation dialog. Otherwise nothing happens here, and super is
        // never called.
        if (selectImageParam != null || !presenter.shouldShowActionDialogTip(this)) {
            presenter.resetDraftInPosition();
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        // presenter.onStop runs after the base class has handled the stop.
        super.onStop();
        presenter.onStop();
    }

}
