/*
 * Lists the images of one album and lets the user pick a set of them, with the selected list kept
 * in SelectImageAlbumPresenter. The host activity fills album, albumCursor and selectParam before
 * adding the fragment; onInflated then builds the folder pop-up from albumCursor and wires each
 * control. Which controls appear depends on selectParam: IM mode shows the original-image toggle,
 * puzzle and publish-append modes show commentCount, and simple style returns one path to the
 * caller. Selections leave as a SendImageListMessageEvent on LiveEventBus, as a list handed to
 * CropImageActivity, or through the preview page.
 */
package com.pelrotia.zhiqiu.common.preview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.im.entity.SendImageListMessageEvent;
import com.pelrotia.zhiqiu.business.tools.activity.AlbumPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.mvp.presenter.SelectImageAlbumPresenter;
import com.pelrotia.zhiqiu.widget.RecyclerPopWindow;
import com.zhihu.matisse.internal.entity.Album;

import app.publish.editor.AlbumItem;
import publish.callback.PublishToolView;
import app.ui.util.ViewUtils;
import app.main.core.common.util.AnimUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.databinding2.FeedDetailBinding2;
import app.list.ModelAdapter;
import app.common.misc.SessionUtils;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;

import java.util.List;
import java.util.Set;

public class SelectImageAlbumFragment extends BaseAlbumFragment<SelectImageAlbumPresenter, FeedDetailBinding2> implements PublishToolView {

    public RecyclerPopWindow folderPopWindow;
    public Cursor albumCursor;

    public SelectImageParam selectParam;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_image_album;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        return MimeType.ofImage();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.replyList;
    }

    /**
     * Restyles the confirm controls for the selection size: for 3 images shareCount reads the
     * string resource plus " 3" in black on the first background, while 0 shows the bare string in
     * black_20 on the other one.
     */
    public void setProgress(int selectSize) {
        binding.shareCount.setText(selectSize > 0 ? ViewUtils.getString(2131887181) + " " + selectSize : ViewUtils.getString(2131887181));
        binding.shareCount.setTextColor(ViewUtils.getColor(selectSize > 0 ? R.color.black : R.color.black_20));
        binding.shareCount.setBackgroundResource(selectSize > 0 ? 2131231284 : 2131231315);

        binding.timeText.setTextColor(ViewUtils.getColor(selectSize > 0 ? R.color.black : R.color.black_20));
        // commentCount shows only with a non-empty selection in puzzle or publish-append mode, and
        // never when selectParam is null.
        int nextVisibility = selectSize > 0 && selectParam != null && (selectParam.isFromSelectPuzzle() || selectParam.isFromPublishAppend()) ? View.VISIBLE : View.GONE;
        binding.commentCount.setVisibility(nextVisibility);
        VdsAgent.onSetViewVisibility(binding.commentCount, nextVisibility);
    }

    /**
     * Switches to an album picked in the folder list: the title is set, the list and pop-up are
     * hidden, the current media are cleared, and the media loader restarts for the new album.
     */
    public void selectAlbum(Album album) {
        binding.likeCount.setText(album.getDisplayName(getActivity()));
        binding.listView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.listView, View.GONE);
        folderPopWindow.dismiss();
        presenter.getAdapter().clear();
        this.album = album;
        AlbumMediaCollection mediaCollection = loaderHelper;
        Set<MimeType> mimeTypes = MimeType.ofImage();
        // mCallbacks is pointed at this fragment before the restart so the new album's media reach
        // it.
        mediaCollection.mCallbacks = this;
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_album", album);
        bundle.putBoolean("args_enable_capture", false);
        // The image MIME set is passed as JSON under "args_enable_single".
        bundle.putString("args_enable_single", GsonUtils.toJson(mimeTypes));
        mediaCollection.mLoaderManager.restartLoader(2, bundle, mediaCollection);
    }

    /**
     * Opens the preview on the first selected item; with nothing selected the click does nothing.
     */
    public void previewSelected(View view) {
        List<ItemMedia> selectedItems = presenter.getSelectList();
        if (ViewUtils.isEmpty(selectedItems)) {
            return;
        }
        String currentSelectPath = selectedItems.get(0).getMediaPath();
        //预览
        AlbumPreviewActivity.startPreview(getActivity(), album, currentSelectPath, presenter.getSelectList(), selectParam);
    }

    @Override
    public void showMessage(String selectPath) {

        // 简易模式，直接返回图片地址
        if (selectParam != null && selectParam.isSimpleStyle()) {
            Intent intent = new Intent();
            intent.putExtra("key_select_item_picture", selectPath);
            getCurrentActivity().setResult(Activity.RESULT_OK, intent);
            ViewUtils.finishPage(getCurrentActivity());
            return;
        }

        // The presenter check comes after the simple-style branch, which does not use it.
        if(presenter == null) return;
        AlbumPreviewActivity.startPreview(getActivity(), album, selectPath, presenter.getSelectList(), selectParam);
    }

    @Override
    public void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        folderPopWindow = new RecyclerPopWindow(getContext());
        binding.listView.setItemAnimator(null);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(presenter.getFolderAdapter());

        // actionLayout is hidden in puzzle, publish-append and simple modes, and shown when
        // selectParam is null.
        int actionVisibility = selectParam != null && (selectParam.isFromSelectPuzzle() || selectParam.isFromPublishAppend() || selectParam.isSimpleStyle()) ? View.GONE : View.VISIBLE;
        binding.actionLayout.setVisibility(actionVisibility);
        VdsAgent.onSetViewVisibility(binding.actionLayout, actionVisibility);
        // Outside IM mode the footer is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        int footerVisibility = selectParam != null && selectParam.isFromIM() ? View.VISIBLE : View.INVISIBLE;
        binding.footerLayout.setVisibility(footerVisibility);
        VdsAgent.onSetViewVisibility(binding.footerLayout, footerVisibility);

        presenter.setSelectImageParam(selectParam);

        // 原图
        ViewUtils.setOnClick(binding.footerLayout, v -> {
            // The toggle state lives in shareIcon's selected flag and is copied into selectParam's
            // original flag, which the confirm button sends with its event.
            binding.shareIcon.setSelected(!binding.shareIcon.isSelected());
            binding.shareIcon.setImageResource(binding.shareIcon.isSelected() ? R.mipmap.icon_select_tag : R.mipmap.icon_select_normal_black);
            if (selectParam != null) {
                selectParam.setOriginSelect(binding.shareIcon.isSelected());
            }
        });

        ViewUtils.setOnClick(binding.likeIcon, v -> {
            // Closing the page also removes the selected items from the draft, as back does in the
            // activity.
            ViewUtils.finishPage(getActivity());
            deleteSelectedDrafts();
        });


        ViewUtils.setOnClick(binding.topLayout, v -> {
            // The pop-up opens only when hidden, turning the arrow from 0 to 180 degrees; the
            // dismiss listener turns it from 180 to 360, back to rest, 100 ms later.
            if (!folderPopWindow.isShowing()) {
                folderPopWindow.showAsDropDown(binding.coverLayout);
                VdsAgent.showAsDropDown(folderPopWindow, binding.coverLayout);
                binding.commentIcon.startAnimation(AnimUtils.rotateAnimation(0.0F, 180.0F));
            }
        });

        //文件夹切换按钮
        folderPopWindow.setOnDismissListener(() -> ThreadUtils.postDelayedWithDelay(() -> binding.commentIcon.startAnimation(AnimUtils.rotateAnimation(180.0F, 360.0F)), 100L));

        //数据更新
        if (albumCursor != null && folderPopWindow != null) {
            // Each cursor row becomes an AlbumItem whose click calls selectAlbum; it is appended
            // to the pop-up adapter.
            for (int i = 0; i < albumCursor.getCount(); i++) {
                albumCursor.moveToPosition(i);
                Album pItem = Album.valueOf(albumCursor);
                AlbumItem albumItem = new AlbumItem(getContext(), pItem);
                albumItem.albumClickListener = album -> selectAlbum(album);
                ModelAdapter folderAdapter = folderPopWindow.adapter;
                // The size before the add is the new item's position, e.g. 0 for the first folder.
                int size = folderAdapter.models.size();
                folderAdapter.models.add(albumItem);
                folderAdapter.notifyItemInserted(size);
            }
        }

        // 确定
        ViewUtils.setOnClick(binding.shareCount, v -> {
            List<ItemMedia> selectedItems = presenter.getSelectList();
            if (ViewUtils.isEmpty(selectedItems)) {
                return;
            }

            // The event carries the selection and the original-image flag under the class-name
            // key, and then this page closes.
            LiveEventBus.get(SendImageListMessageEvent.class.getSimpleName(), SendImageListMessageEvent.class).post(new SendImageListMessageEvent(selectedItems, selectParam.isOriginSelect()));
            ViewUtils.finishPage(getActivity());
        });

        //预览
        ViewUtils.setOnClick(binding.timeText, v -> previewSelected(v));

        ViewUtils.setOnClick(binding.commentCount, v -> {
            List<ItemMedia> selectedItems = presenter.getSelectList();
            // This control needs a selectParam and a non-empty selection before doing anything.
            if (selectParam == null) return;
            if (ViewUtils.isEmpty(selectedItems)) {
                return;
            }
            if (selectParam.isFromSelectPuzzle()) {
                // Puzzle mode needs two or more images: with one picked a toast is shown and
                // nothing is sent; otherwise the event is posted without finishing the page.
                if (selectedItems.size() <= 1) {
                    ToastUtils.show("请最少选择两张进行拼图");
                    return;
                }
                LiveEventBus.get(SendImageListMessageEvent.class.getSimpleName(), SendImageListMessageEvent.class).post(new SendImageListMessageEvent(selectedItems, selectParam.isOriginSelect()));
            } else {
                // Publish-append mode stores the selection in selectParam and hands the param to
                // CropImageActivity.
                selectParam.setAppendImageList(selectedItems);
                CropImageActivity.launchWithImages(selectParam);
            }
        });
    }

    /**
     * Removes each selected path from the draft named by selectParam's draft id; it returns early
     * with no param, presenter, selection or stored draft.
     */
    public void deleteSelectedDrafts() {
        if (selectParam == null || presenter == null) return;
        List<ItemMedia> selectedItems = presenter.getSelectList();
        if (ViewUtils.isEmpty(selectedItems)) {
            return;
        }

        ItemPreparePublishData data = SessionUtils.getConfig().getDraftManager().getDraft(selectParam.getDraftId());
        if (data == null) {
            return;
        }
        for (ItemMedia itemMedia : selectedItems) {
            // Null items and items with an empty path are skipped.
            if (itemMedia != null && !TextUtils.isEmpty(itemMedia.getMediaPath())) {
                data.deleteItemMedia(itemMedia.getMediaPath());
            }
        }
    }
}
