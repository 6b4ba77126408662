/*
 * Names four profile tabs and finds where a given tab sits in a pager adapter's fragment array,
 * matching each constant to one fragment class by instanceof.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseProfileListFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileCommunityFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileEmoFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileMarkFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNotesFragment;

import app.home.profile.ProfilePagerAdapter;

/**
 * 名称: 个人详情tab类型
 *
 */
public enum ProfileTabType {
    NOTES_TAB, COMMUNITY_TAB, TALKIE_TAB, MARK_TAB;

    /**
     * The result depends only on the argument, not on the constant this is called on. It is the
     * index of the first fragment matching profileTabType, or -1 when the adapter is null, its
     * array is null or empty, or nothing matches.
     */
    public int getTabIndex(ProfilePagerAdapter adapter, ProfileTabType profileTabType) {
        if (adapter == null)
            return -1;
        BaseProfileListFragment[] fragmentLists = adapter.fragments;
        if (fragmentLists != null && fragmentLists.length != 0) {
        } else {
            return -1;
        }
        // Example: for fragments [notes, emo] and TALKIE_TAB, index 0 fails every branch and index
        // 1 is a ProfileEmoFragment, so 1 is returned. Subclasses of a fragment class also match.
        for (int i = 0; i < fragmentLists.length; i++) {
            // A null element fails every instanceof test and is skipped rather than throwing.
            BaseProfileListFragment baseProfileListFragment = fragmentLists[i];
            if ((profileTabType == NOTES_TAB) && baseProfileListFragment instanceof ProfileNotesFragment) {
                return i;
            } else if ((profileTabType == COMMUNITY_TAB) && baseProfileListFragment instanceof ProfileCommunityFragment) {
                return i;
            } else if ((profileTabType == TALKIE_TAB) && baseProfileListFragment instanceof ProfileEmoFragment) {
                return i;
            } else if ((profileTabType == MARK_TAB) && baseProfileListFragment instanceof ProfileMarkFragment) {
                return i;
            }
        }
        return -1;
    }
}
