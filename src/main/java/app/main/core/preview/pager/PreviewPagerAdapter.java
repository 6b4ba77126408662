/*
 * Supplies a pager with one photo fragment for each entry in items, building each page's bean from
 * that item when the page is requested. Callers fill items directly, and the count always equals
 * the list size, so changes show only after notifyDataSetChanged.
 */
package app.main.core.preview.pager;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of full-screen photo pages, one per local media item in items.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    public final List<ItemMedia> items = new ArrayList<>();

    public PreviewPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to the resumed state; neighbouring pages stay merely
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ItemMedia media = items.get(position);
        // The numeric mediaId is converted with String.valueOf, so 42 becomes "42"; the bounds are
        // a new, empty Rect.
        PhotoPreviewBean bean = new PhotoPreviewBean(String.valueOf(media.mediaId), media.mediaPath, new Rect());
        return BasePhotoFragment.newInstance(bean, false);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
