/*
 * Post-registration guide page that hosts an image-picking fragment. When storage permission is
 * already held, it loads device albums and, once the cursor arrives, swaps in a fragment for the
 * first album. Without the permission it adds a fragment with no album at once. Leaving by back or
 * by either title bar button opens the main screen, flagged as coming from registration.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.fragment.GuideSelectImageFragment;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.GuideAfterRegisterPresenter;
import com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment;
import com.zhihu.matisse.internal.entity.Album;

import app.common.util.AppUtils;
import app.list.presenter.PageView;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.FrameTitleBarBinding2;
import com.zhihu.matisse.internal.model.AlbumCollection;

public class GuideAfterRegisterActivity extends BaseMVPActivity<GuideAfterRegisterPresenter, FrameTitleBarBinding2> implements PageView, AlbumCollection.AlbumCallbacks {

    /**
     * Tied to the activity's lifecycle: it is set up in onCreate, its selection is saved in
     * onSaveInstanceState, and it is released in onDestroy.
     */
    public final AlbumCollection albumHelper = new AlbumCollection();

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void startLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_after_register_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The album query runs only when the permission is already held. No permission request is
        // made here.
        if (com.hjq.permissions.XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            albumHelper.onCreate(this, this);
            albumHelper.onRestoreInstanceState(savedInstanceState);
            albumHelper.loadAlbums();
        } else {

            BaseAlbumFragment fragment = new GuideSelectImageFragment();
            // A null album is what the fragment gets when albums cannot be read.
            fragment.album = null;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, fragment)
                    .commit();
        }

        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        // Only the first album row is used, and the cursor is moved onto it before Album reads its
        // columns.
        cursor.moveToPosition(0);

        Album album = Album.valueOf(cursor);

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        BaseAlbumFragment fragment = new GuideSelectImageFragment();
        fragment.album = album;
        // Uses replace rather than add, so a repeated load or the earlier no-album fragment leaves
        // only one fragment in the frame.
        tran.replace(R.id.frame, fragment);
        tran.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        albumHelper.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the helper's current selection in the saved state, which onCreate later hands to
        // the helper's onRestoreInstanceState.
        outState.putInt("state_current_selection", albumHelper.mCurrentSelection);
    }

    @Override
    public void onBackPressed() {
        // Finishes through super first, then starts the main screen with key_enter_after_register
        // set to true. Because both title buttons route here, every one of these exits leads to
        // the main screen.
        super.onBackPressed();
        final Intent intent = AppUtils.getMainIntent(true);
        intent.putExtra("key_enter_after_register", true);
        ViewUtils.startActivityWithIntent(ViewUtils.appContext, intent);
    }

    public static void launch(){
        ViewUtils.startActivity(GuideAfterRegisterActivity.class);
    }
}
