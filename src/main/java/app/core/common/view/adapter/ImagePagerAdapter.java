package app.core.common.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.fragment.ItemAlbumPreviewFragment;

import app.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over album media: one {@link ItemAlbumPreviewFragment} per entry of
 * {@link #items}, which gets the media as JSON under "key_item_media_data". Callers fill items and
 * call notifyDataSetChanged.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public final List<ItemMedia> items = new ArrayList<>();

    public ImagePagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ItemAlbumPreviewFragment fragment = new ItemAlbumPreviewFragment();
        Bundle args = new Bundle();
        args.putString("key_item_media_data", GsonUtils.toJson(items.get(position)));
        fragment.setArguments(args);
        return fragment;
    }
}
