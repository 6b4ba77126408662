/*
 * Hosts the image-picking screen: it loads the album list through an AlbumCollection, then builds
 * a SelectImageAlbumFragment around the first album, the album cursor and the SelectImageParam
 * decoded from the launch extras. Callers open it with start, from the application context, or
 * with startForResult; both pass the param as JSON under "key_select_image_param". A result from
 * the preview page with request code 20009 either closes this page or pushes the returned
 * selection back into the fragment. Leaving with back also removes the fragment's selected items
 * from the current draft.
 */
package com.pelrotia.zhiqiu.common.preview;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.zhihu.matisse.internal.entity.Album;

import app.media.picker.ItemMediaListType;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import com.zhihu.matisse.internal.model.AlbumCollection;

import java.util.List;

public class SelectImageAlbumActivity extends BaseActivity implements AlbumCollection.AlbumCallbacks {

    public AlbumCollection albumCollection = new AlbumCollection();

    public SelectImageAlbumFragment albumFragment;

    /**
     * 打开图片选择页面
     */
    public static void start(SelectImageParam param) {
        // The param is carried as a JSON string and is decoded again in onAlbumLoad each time a
        // fragment is built.
        Bundle bundle = new Bundle();
        bundle.putString("key_select_image_param", GsonUtils.toJson(param));
        ViewUtils.startActivity(ViewUtils.appContext, bundle, SelectImageAlbumActivity.class);
    }

    public static void startForResult(FragmentActivity activity, SelectImageParam param, int requestCode) {
        // Same extras as start, but launched from the given activity with requestCode so that a
        // result can come back to it.
        Bundle bundle = new Bundle();
        bundle.putString("key_select_image_param", GsonUtils.toJson(param));
        ViewUtils.startActivity(activity, bundle, SelectImageAlbumActivity.class, requestCode);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The collection is bound to this activity before its state is restored and albums are
        // loaded; loaded albums come back through the AlbumCallbacks methods below.
        albumCollection.onCreate(this, this);
        // Pairs with onSaveInstanceState, which stores mCurrentSelection under
        // "state_current_selection".
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.loadAlbums();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The collection is released after the activity's own teardown.
        albumCollection.onDestroy();
    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        // The cursor's first row becomes the album shown first, while the whole cursor goes to the
        // fragment for its folder list.
        cursor.moveToPosition(0);
        Album album = Album.valueOf(cursor);
        // A new fragment is added on every load callback in place of any fragment already in the
        // container, and albumFragment always refers to the latest one.
        albumFragment = new SelectImageAlbumFragment();
        albumFragment.album = album;
        albumFragment.albumCursor = cursor;
        albumFragment.selectParam = GsonUtils.fromJson(getIntent().getStringExtra("key_select_image_param"), SelectImageParam.class);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removing whatever already sits in container 2131362558 keeps a single album fragment
        // when albums are reported again.
        Fragment existing = getSupportFragmentManager().findFragmentById(2131362558);
        if (existing != null) {
            transaction.remove(existing);
        }
        FragmentTransaction addTransaction = transaction.add(2131362558, albumFragment);
        // VdsAgent is told of the add, with the same transaction, container and fragment, before
        // the commit.
        VdsAgent.onFragmentTransactionAdd(transaction, 2131362558, albumFragment, addTransaction);
        addTransaction.commit();
    }

    @Override
    public void startLoadData() {

    }

    @Override
    public int getLayoutId() {
        return 2131558503;
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 20009 with an Intent is handled; other results, including ones without
        // data, end after the super call.
        if (requestCode != 20009 || data == null) {
            return;
        }
        // A true "key_notify_close_page" closes this picker too; otherwise the returned list
        // replaces the fragment's selection.
        boolean closePage = data.getBooleanExtra("key_notify_close_page", false);
        if (closePage) {

            ViewUtils.finishPage(this);
        } else {
            if (albumFragment != null) {
                // The list is decoded from "key_select_data_list" and may be null, so nonNullList
                // is applied before it is stored and counted.
                List<ItemMedia> list = GsonUtils.fromJsonList(data.getStringExtra("key_select_data_list"), new ItemMediaListType(albumFragment).getType());
                albumFragment.presenter.updateSelectNumberDataForUI();
                albumFragment.presenter.setSelectList(ViewUtils.nonNullList(list));
                // The confirm controls are restyled for the returned count, e.g. 2 images show the
                // label followed by " 2".
                albumFragment.setProgress(ViewUtils.nonNullList(list).size());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key read back by albumCollection.onRestoreInstanceState in onCreate.
        outState.putInt("state_current_selection", albumCollection.mCurrentSelection);
    }

    @Override
    public void onBackPressed() {
        // Drafts are cleaned after the default back handling has run.
        super.onBackPressed();
        if (albumFragment != null) {
            albumFragment.deleteSelectedDrafts();
        }

    }
}
