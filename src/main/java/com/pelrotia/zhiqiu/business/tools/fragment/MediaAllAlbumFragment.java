/*
 * Screen that lists the albums returned by the album loader and shows the chosen album in four
 * tabs: all media, photos, videos and GIFs. startLoadData requests the album list. onAlbumLoad
 * fills the drop-down pop-up and builds the tabs for the first album, and picking another album
 * rebuilds them through switchAlbum. tabFragments and tabTitles are parallel lists that are always
 * rebuilt together. draftId and selectListener are copied into each tab it creates, so they must
 * be set before the albums load.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;
import com.pelrotia.zhiqiu.widget.RecyclerPopWindow;
import com.zhihu.matisse.internal.entity.Album;

import app.publish.editor.AlbumItem;
import publish.callback.PublishToolView;
import app.core.BiCallback;
import app.aspect.PermissionRequired;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.main.core.common.util.AnimUtils;
import app.util.ThreadUtils;
import app.databinding2.TabPagerBinding6;
import app.core.common.view.adapter.TabPagerAdapter;
import com.zhihu.matisse.internal.model.AlbumCollection;
import app.helper.DialogManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MediaAllAlbumFragment extends BaseMVPFragment<MediaSelectPresenter, TabPagerBinding6> implements PublishToolView, AlbumCollection.AlbumCallbacks {

    /**
     * Drop-down holding one AlbumItem per loaded album; its adapter is filled in onAlbumLoad.
     */
    public RecyclerPopWindow popWindow;
    /**
     * Album list loader: it is set up and restored in onCreate, started in startLoadData and
     * destroyed in onDestroy, and its current selection is saved in onSaveInstanceState.
     */
    public AlbumCollection selectionHelper = new AlbumCollection();
    /**
     * Index-aligned with tabFragments: 0 all, 1 photo, 2 video, 3 GIF.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Passed to the all, photo and GIF tabs in bindAlbumTabs.
     */
    public BiCallback<ItemMedia, Boolean> selectListener;
    /**
     * Copied into this screen's presenter and into every tab; must be set before onCreate.
     */
    public long draftId;
    /**
     * 初始选中视频tab
     */
    public boolean startAtSecondTab;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_media_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setDraftId(draftId);
        // Registers this fragment as the album callback before restoring what onSaveInstanceState
        // stored.
        selectionHelper.onCreate(getActivity(), this);
        selectionHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectionHelper.onDestroy();
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        popWindow = new RecyclerPopWindow(getContext());
        // Lets the newly selected tab refresh its state; the default refreshes picture selection,
        // and the video tab rechecks its mask.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseFragment fragment = tabFragments.get(position);
                if (fragment instanceof BaseAlbumFragment) {
                    ((BaseAlbumFragment) fragment).onPageChange();
                }
            }
        });
        // With a limit of 3, all four tab pages stay created while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(presenter.getFolderAdapter());

        ViewUtils.setClickListener(binding.leftIcon, v -> {
            ItemPreparePublishData publishData = presenter.getDraftFeedDataProvider().getPublishData();
            // Comment publishing goes through the discard check; every other publish type closes
            // the activity at once.
            if (publishData.getPublishType() == PublishType.COMMENT) {
                showDiscardDialog(publishData);
            } else {
                ViewUtils.finishActivity(getActivity());
            }
        });

        ViewUtils.setClickListener(binding.headerLayout, v -> {
            // Taps while the pop-up is open are ignored; opening it turns the arrow from 0 to 180
            // degrees.
            if (!popWindow.isShowing()) {
                popWindow.showAsDropDown(binding.contentFrame);
                Animation animation1 = AnimUtils.rotate(0.f, 180.f);
                binding.rightIcon.startAnimation(animation1);
            }
        });

        // On dismiss, the arrow turns from 180 to 360 degrees after 100 ms, which brings it back
        // to its starting orientation.
        popWindow.setOnDismissListener(() -> ThreadUtils.postDelayedWithDelay(() -> {
            Animation animation2 = AnimUtils.rotate(180.f, 360.f);
            binding.rightIcon.startAnimation(animation2);
        }, 100L));
    }

    public final void showDiscardDialog(ItemPreparePublishData publishData) {
        // When media are picked, a non-cancelable confirm dialog appears; confirming replaces the
        // media map with an empty one and then closes. With no media, the activity closes at once.
        if (ViewUtils.isNotEmpty(publishData.getMediaMap())) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(getActivity(), BasicAlertDialog.DialogStyle.NORMAL);
            builder.setMessage(2131886872);
            builder.cancelable = false;
            BasicAlertDialog.AlertBuilder buttonBuilder = builder.setNegativeText(R.string.text_cancel);
            buttonBuilder.setPositiveText(R.string.text_confirm);
            buttonBuilder.positiveListener = (dialog, index) -> {
                publishData.setMediaMap(new LinkedHashMap<>());
                dialog.dismiss();
                ViewUtils.finishActivity(getActivity());
            };
            DialogManager.showDialog(buttonBuilder);
        } else {
            ViewUtils.finishActivity(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int currentTab = binding.tabLayout.getCurrentTab();
        // The range check covers the time before albums load, when tabFragments is empty.
        if (currentTab >= 0 && currentTab < tabFragments.size()) {
            BaseAlbumFragment albumFragment = (BaseAlbumFragment) tabFragments.get(currentTab);
            MediaSelectPresenter albumPresenter = (MediaSelectPresenter) albumFragment.getPresenter();
            if (albumPresenter != null) {
                // Clears media on the current tab's presenter each time this screen resumes.
                albumPresenter.clearMediaWhenTriggerBackPressed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state_current_selection", selectionHelper.mCurrentSelection);
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // The album list comes back through onAlbumLoad.
        selectionHelper.loadAlbums();
    }

    // 读取相册需要存储权限，由权限切面在执行前检查
    @Override
    @PermissionRequired({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onAlbumLoad(Cursor cursor) {
        // Each row becomes an AlbumItem appended to the pop-up list, and the insert is announced
        // at the old size; for example, with 2 items present, the new one goes in at index 2.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            Album album = Album.valueOf(cursor);
            AlbumItem albumItem = new AlbumItem(getContext(), album);
            // Choosing an item in the pop-up calls switchAlbum with its album.
            albumItem.albumClickListener = this::switchAlbum;
            int size = popWindow.adapter.items.size();
            popWindow.adapter.items.add(albumItem);
            popWindow.adapter.notifyItemInserted(size);
        }
        // The first row's album becomes the initial tab set.
        cursor.moveToPosition(0);
        bindAlbumTabs(Album.valueOf(cursor));
        // The tab strip is attached after bindAlbumTabs has filled the titles, and it selects the
        // same index that bindAlbumTabs chose.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toArray(new String[0]));
        binding.tabLayout.onPageSelected(startAtSecondTab ? 2 : 0);
    }

    @Override
    public void onAlbumReset() {

    }

    public void switchAlbum(Album album) {
        // Hides this screen's own list view, then rebuilds the tabs for the chosen album.
        binding.recyclerView.setVisibility(View.GONE);
        // bindAlbumTabs resets the pager to 0 or 2, so the current page is saved here and restored
        // without animation; for example, the GIF tab at 3 stays selected after switching.
        int currentItem = binding.viewPager.getCurrentItem();
        bindAlbumTabs(album);
        binding.viewPager.setCurrentItem(currentItem, false);
        popWindow.dismiss();
    }

    public final void bindAlbumTabs(Album album) {
        binding.titleText.setText(album.getDisplayName(getContext()));
        // Both lists are cleared and refilled in the same order, so titles keep matching their
        // fragments.
        tabFragments.clear();
        tabTitles.clear();

        // Each tab gets album and draftId before the adapter sees it, because BaseAlbumFragment
        // passes draftId to its presenter in onCreate and loads the album in startLoadData.
        BaseAlbumFragment<?, ?> allFragment = new AlbumAllFragment();
        allFragment.album = album;
        allFragment.selectListener = selectListener;
        allFragment.draftId = draftId;
        tabFragments.add(allFragment);
        tabTitles.add(getString(2131886636));

        BaseAlbumFragment<?, ?> photoFragment = new AlbumSinglePhotoFragment();
        photoFragment.album = album;
        photoFragment.selectListener = selectListener;
        photoFragment.draftId = draftId;
        tabFragments.add(photoFragment);
        tabTitles.add(getString(2131887083));

        BaseAlbumFragment<?, ?> videoFragment = new AlbumSingleVideoFragment();
        videoFragment.album = album;
        videoFragment.draftId = draftId;
        tabFragments.add(videoFragment);
        tabTitles.add(getString(2131887311));

        BaseAlbumFragment<?, ?> gifFragment = new AlbumSingleGifFragment();
        gifFragment.album = album;
        gifFragment.draftId = draftId;
        tabFragments.add(gifFragment);
        gifFragment.selectListener = selectListener;
        tabTitles.add(ViewUtils.getString(2131886968));

        // Each call replaces the old adapter with a new one over the refreshed lists.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        binding.viewPager.setCanScroll(true);
        binding.viewPager.setAdapter(adapter);
        // Starts on the video tab (index 2) when startAtSecondTab is set, otherwise on the
        // all-media tab.
        binding.viewPager.setCurrentItem(startAtSecondTab ? 2 : 0);
    }

    /**
     * Static entry point that passes a cursor of albums to the given fragment's onAlbumLoad.
     */
    public static void populateAlbums(MediaAllAlbumFragment fragment, Cursor cursor) {
        fragment.onAlbumLoad(cursor);
    }
}
