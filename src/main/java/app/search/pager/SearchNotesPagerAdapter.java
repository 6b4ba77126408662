/*
 * Fragment pager over a fixed list of note-search sub-fragments, whose count, pages and titles all
 * come from that list. applyMediaType pushes a media type's ext value into every fragment and then
 * has each fragment's presenter call loadSearchData(0). A null list gives a count of 0.
 */
package app.search.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.business.search.fragment.SearchNotesSubFragment;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchNotesSubPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.ui.util.ViewUtils;

import java.util.List;

public class SearchNotesPagerAdapter extends FragmentPagerAdapter {
    public List<SearchNotesSubFragment> fragments;

    public SearchNotesPagerAdapter(@NonNull FragmentManager fm, List<SearchNotesSubFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Returns at once on a null or empty list. Each fragment's presenter must be a
     * SearchNotesSubPresenter, or the cast throws.
     */
    public void applyMediaType(ItemMedia.MediaType ext) {
        if (ViewUtils.isEmpty(fragments)) return;
        for (SearchNotesSubFragment fragment : fragments) {
            fragment.extra = ext.getExt();
            ((SearchNotesSubPresenter) fragment.presenter).loadSearchData(0);
        }
    }

    @Override
    public int getCount() {
        return ViewUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ViewUtils.safeList(fragments).get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title field of the fragment at that position in the list.
        return fragments.get(position).title;
    }
}
