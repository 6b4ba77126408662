/*
 * Shows a full-screen, swipeable preview of the images in one album so the user can pick or unpick
 * them, then hands the choice back to the caller. startPreview packs the album, the path to open
 * at, the current selection and a SelectImageParam into extras. onCreate starts the album query
 * and builds the pager, and onAlbumMediaLoad fills the pager and jumps to the opened image. The
 * presenter owns the selection list that every button, refreshSelectState and the thumbnail strip
 * read and change, while currentPosition tracks the shown page. Back returns that list as JSON
 * through finishWithResult, while the title button posts a send event instead.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.im.entity.SendImageListMessageEvent;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.AlbumPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.zhihu.matisse.internal.entity.Album;

import app.core.common.view.adapter.ImagePagerAdapter;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.ImagePreviewBinding;
import app.common.misc.MediaInfoUtils;
import publish.callback.MediaPreviewView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import java.util.Collections;
import java.util.List;

public class AlbumPreviewActivity extends BaseMVPActivity<AlbumPreviewPresenter, ImagePreviewBinding> implements MediaPreviewView, AlbumMediaCollection.AlbumMediaCallbacks, OnFragmentInteractionListener {

    /**
     * Extra keys; EXTRA_KEY_SELECT_DATA_LIST and EXTRA_KEY_NOTIFY_CLOSE_PAGE are also the keys of
     * the result Intent built in finishWithResult, so the caller reads the result under the same
     * names.
     */
    private static final String EXTRA_KEY_ALBUM_FOLDER = "key_album_folder";
    private static final String EXTRA_KEY_SELECT_ITEM_PATH = "key_select_item_path";
    private static final String EXTRA_KEY_SELECT_DATA_LIST = "key_select_data_list";
    private static final String EXTRA_KEY_SELECT_IMAGE_PARAM = "key_select_image_param";
    private static final String EXTRA_KEY_NOTIFY_CLOSE_PAGE = "key_notify_close_page";
    /**
     * Request code this screen is started with for a result; the caller's result handling has to
     * match it.
     */
    private static final int REQUEST_PREVIEW = 20009;

    /**
     * Read from JSON in onCreate; refreshSelectState and the visibility checks treat null as
     * having no parameters.
     */
    public SelectImageParam imageParam;
    /**
     * Set up and asked to load in onCreate, and released in onDestroy; its loaded cursor comes
     * back through onAlbumMediaLoad.
     */
    public AlbumMediaCollection matisseDelegate = new AlbumMediaCollection();
    public ImagePagerAdapter pagerAdapter;

    /**
     * The selected list and the param travel as JSON strings and the album as a Parcelable, and
     * the screen is started for a result with REQUEST_PREVIEW.
     */
    public static void startPreview(FragmentActivity context, Album albumFolder, String selectItemPath, List<ItemMedia> selectedPhoto, SelectImageParam imageParam) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_KEY_ALBUM_FOLDER, albumFolder);
        args.putString(EXTRA_KEY_SELECT_ITEM_PATH, selectItemPath);
        args.putString(EXTRA_KEY_SELECT_DATA_LIST, GsonUtils.toJson(selectedPhoto));
        args.putString(EXTRA_KEY_SELECT_IMAGE_PARAM, GsonUtils.toJson(imageParam));
        ViewUtils.startActivity(context, args, AlbumPreviewActivity.class, REQUEST_PREVIEW);
    }

    /**
     * Every image of the album in pager order; it stays null until onAlbumMediaLoad runs, which is
     * why refreshSelectState and showMedia return early on an empty list.
     */
    public List<ItemMedia> mediaList;

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        String selectItemPath = getIntent().getStringExtra(EXTRA_KEY_SELECT_ITEM_PATH);
        // The presenter turns the cursor rows into ItemMedia; the same list backs both the pager
        // pages and every position lookup.
        mediaList = presenter.getAllPhotoDataList(cursor);
        pagerAdapter.items.addAll(mediaList);
        pagerAdapter.notifyDataSetChanged();

        // indexOf relies on ItemMedia.equals, so an item built only from the opened path must
        // compare equal to the loaded one; if none does, index is -1.
        int index = mediaList.indexOf(
                new ItemMedia(selectItemPath)
        );
        // Setting the pager to the page it already shows does not fire onPageSelected, so when the
        // opened image is the first one its select state is refreshed here directly.
        if (index == 0) {
            refreshSelectState(0, presenter.getSelectDataList());
        }
        binding.previewPager.setCurrentItem(index, false);
    }

    /**
     * Returns the presenter's selection as JSON, plus a flag telling the caller whether to close
     * its own page: true from the title button, false from back and from a publish-append pick.
     */
    public final void finishWithResult( boolean notifyClosePage) {
        Intent result = new Intent();
        result.putExtra(EXTRA_KEY_SELECT_DATA_LIST, GsonUtils.toJson(presenter.getSelectDataList()));
        result.putExtra(EXTRA_KEY_NOTIFY_CLOSE_PAGE, notifyClosePage);
        setResult(RESULT_OK, result);
        ViewUtils.finishActivity(this);
    }

    /**
     * Sets the controls for the image at index. An unselected image shows the select button, a
     * selected one shows its number instead, and the thumbnail strip is shown only while something
     * is selected.
     */
    public final void refreshSelectState(int index, List<ItemMedia> selectedList) {
        if (ViewUtils.isEmpty(mediaList)) {
            return;
        }
        ItemMedia itemMedia = this.mediaList.get(index);
        // A negative result means the image is not in selectedList.
        int selectIndex = presenter.getItemInSelectDataListPosition(itemMedia, selectedList);
        binding.selectButton.setVisibility(selectIndex >= 0 ? View.GONE : View.VISIBLE);
        int indexVisibility = selectIndex >= 0 ? View.VISIBLE : View.GONE;
        binding.countText.setVisibility(indexVisibility);
        VdsAgent.onSetViewVisibility(binding.countText, indexVisibility);

        // Numbers continue after images already picked before this preview: with selectIndex 2 and
        // 3 images picked earlier, the badge reads 2 + 1 + 3 = 6.
        int selectedImageCount = imageParam == null ? 0 : imageParam.getSelectedImageCount();
        binding.countText.setText(selectIndex >= 0 ? String.valueOf(selectIndex + 1 + selectedImageCount) : "");

        int listVisibility = ViewUtils.isEmpty(selectedList) ? View.GONE : View.VISIBLE;
        binding.thumbnailList.setVisibility(listVisibility);
        VdsAgent.onSetViewVisibility(binding.thumbnailList, listVisibility);
    }

    @Override
    public void refreshPreview() {
        // Redraws the controls for the page the user is on, using currentPosition rather than a
        // passed index.
        refreshSelectState(currentPosition , presenter.getSelectDataList());
    }

    @Override
    public void onClick() {
        // Each call flips the bottom bar between VISIBLE and INVISIBLE, so the bar keeps its space
        // in the layout while hidden.
        int visibility = binding.bottomBar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        binding.bottomBar.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.bottomBar, visibility);
    }

    @Override
    public void onBackPressed() {
        // Back returns the selection but does not ask the caller to close.
        finishWithResult(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album album = getIntent().getParcelableExtra(EXTRA_KEY_ALBUM_FOLDER);
        // The delegate is set up before load. Its result arrives through onAlbumMediaLoad, which
        // fills pagerAdapter and reads the selection list, both of which are prepared further down
        // this method.
        matisseDelegate.onCreate(this, this);
        // Only images are queried.
        matisseDelegate.load(album, false, MimeType.ofImage(), this);
        imageParam = GsonUtils.fromJson(getIntent().getStringExtra(EXTRA_KEY_SELECT_IMAGE_PARAM), SelectImageParam.class);
        // When the preview was opened to append to a publish, the select container is hidden.
        int selectLayoutVisibility = imageParam != null && imageParam.isFromPublishAppend() ?
                View.GONE : View.VISIBLE;
        binding.previewContainer.setVisibility(selectLayoutVisibility);
        VdsAgent.onSetViewVisibility(binding.previewContainer, selectLayoutVisibility);
        // Fills the presenter's selection from the intent; all later reads go through
        // getSelectDataList.
        presenter.initSelectDataList(getIntent());
        int listVisibility = ViewUtils.isEmpty(presenter.getSelectDataList()) ? View.GONE : View.VISIBLE;
        binding.thumbnailList.setVisibility(listVisibility);
        VdsAgent.onSetViewVisibility(binding.thumbnailList, listVisibility);

        presenter.initSelectPhotoInRecyclerView(
                binding.thumbnailList,
                presenter.getSelectDataList()
        );

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        binding.previewPager.setAdapter(pagerAdapter);
        // Keeps currentPosition in step with the shown page, since the click handlers below read
        // it to find the current image.
        binding.previewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                refreshSelectState(position, presenter.getSelectDataList());
            }
        });

        ViewUtils.setClickListener(binding.backButton, v -> onBackPressed());

        // The count badge is visible only for a selected image, so tapping it removes the current
        // image from both the list and the thumbnail strip.
        ViewUtils.setClickListener(binding.countText, v -> {
            if (ViewUtils.isEmpty(presenter.getSelectDataList())) {
                return;
            }
            ItemMedia itemMedia = mediaList.get(currentPosition);
            int index = presenter.getItemInSelectDataListPosition(itemMedia, presenter.getSelectDataList());
            // The index is looked up before removing; it is at least 0 whenever the badge is
            // showing.
            presenter.getSelectDataList().remove(index);
            presenter.removeItemItemSelectPhoto(itemMedia);
            refreshSelectState(currentPosition, presenter.getSelectDataList());
        });


        ViewUtils.setClickListener(binding.selectButton, v -> {
            ItemMedia itemMedia = mediaList.get(currentPosition);
            // An image reported as missing cannot be selected.
            if (MediaInfoUtils.checkMediaMissing(itemMedia)) {
                return;
            }
            // Once the list holds exactly the maximum, further picks are refused with a toast
            // naming that maximum.
            if (presenter.getSelectDataList().size() == imageParam.getMaxCanSelectCount()) {
                ToastUtils.show(ViewUtils.formatString(R.string.can_not_select_bottom, imageParam.getMaxCanSelectCount()));
                return;
            }

            presenter.getSelectDataList().add(itemMedia);
            presenter.appendItemSelectPhoto(itemMedia);
            refreshSelectState(currentPosition, presenter.getSelectDataList());
            // Scrolls the strip so the newly appended thumbnail, now last, comes into view.
            binding.thumbnailList.scrollToPosition(presenter.getSelectDataList().size() - 1);

            // In publish-append mode a single pick ends the preview at once.
            if (imageParam != null && imageParam.isFromPublishAppend()) {
                finishWithResult(false);
            }
        });

        // The title reads as a puzzle action when selecting for a puzzle, and as send otherwise.
        binding.titleText.setText(ViewUtils.getString(imageParam != null && imageParam.isFromSelectPuzzle() ? R.string.watermark_preset_compose_photos : R.string.text_send_square));
        ViewUtils.setClickListener(binding.titleText, view -> {
            String selectItemPath = getIntent().getStringExtra(EXTRA_KEY_SELECT_ITEM_PATH);
            // With nothing selected, the image the preview was opened on is sent alone.
            List<ItemMedia> selectItemList = ViewUtils.isEmpty(presenter.getSelectDataList()) ?
                    Collections.singletonList(new ItemMedia(selectItemPath)) :
                    presenter.getSelectDataList();

            // A puzzle needs at least two images, so with one image a message is shown and nothing
            // is posted.
            if (imageParam.isFromSelectPuzzle() && selectItemList.size() <= 1) {
                ToastUtils.show("请最少选择两张进行拼图");
                return;
            }

            SendImageListMessageEvent event = new SendImageListMessageEvent(selectItemList, imageParam.isOriginSelect());
            // The event goes out on a channel keyed by the event class's simple name, so listeners
            // must observe that same key.
            LiveEventBus.get(SendImageListMessageEvent.class.getSimpleName(), SendImageListMessageEvent.class).post(event);
            // For a puzzle the screen stays open after posting; otherwise it closes and asks the
            // caller to close too.
            if (imageParam.isFromSelectPuzzle()) {
                return;
            }
            finishWithResult(true);
        });

    }


    @Override
    public void onAlbumMediaReset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the album query started in onCreate.
        matisseDelegate.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview;
    }

    @Override
    public int statusBarColor() {
        return R.color.black;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void showMedia(ItemMedia itemMedia) {
        if (ViewUtils.isEmpty(mediaList)) {
            return;
        }
        // Animates to the page holding itemMedia, found through ItemMedia.equals as in
        // onAlbumMediaLoad.
        binding.previewPager.setCurrentItem(mediaList.indexOf(itemMedia), true);
    }

    /**
     * Page shown in the pager, written only by the page-change listener; it starts at 0.
     */
    public int currentPosition;

}
