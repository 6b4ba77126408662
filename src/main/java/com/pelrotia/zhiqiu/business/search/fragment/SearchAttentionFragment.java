/*
 * User search tab over a follow list: with no keyword it shows the interest-person list, and with
 * a keyword it loads search results. The user id comes from getUid, and the empty placeholder and
 * the getProfile item both use a minimum height of 100.
 */
package com.pelrotia.zhiqiu.business.search.fragment;

import app.common.misc.SessionUtils;
import app.databinding2.RecyclerListBinding5;
import app.search.view.UserSearchView;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchUserAttentionPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.util.text.StringUtils;

public class SearchAttentionFragment extends BaseSearchFragment<SearchUserAttentionPresenter, RecyclerListBinding5> implements UserSearchView {

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_list5;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }


    /**
     * Without searchConfig the session uid from SessionUtils.getUid2 is used; otherwise
     * searchConfig.userId (the launcher's key_user_id).
     */
    @Override
    public String getUid() {
        return searchConfig == null ? SessionUtils.getUid2() : searchConfig.userId;
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // Loads the interest-person list after the base load has started.
        presenter.loadInterestPersonData();

    }

    /**
     * Cases: show true with "" clears the data; show true with "ann" loads from 0; show false with
     * "" reloads interest persons; show false with "ann" only stores the keyword.
     */
    @Override
    public void onSearch(boolean show, String keyword) {
        this.keyword = keyword;
        if (show) {
            if (StringUtils.isEmpty(keyword)) {
                presenter.clearData();
            } else {
                presenter.loadSearchData(0);
            }
        } else if (StringUtils.isEmpty(keyword)) {
            presenter.loadInterestPersonData();
        }
    }

    @Override
    public void setKeyword2(String keyword) {
        this.keyword = keyword;
        // setKeyword2 can run before the presenter exists; the keyword is still kept.
        if (presenter == null) {
            return;
        }
        if (StringUtils.isEmpty(keyword)) {
            // An empty keyword clears the data rather than reloading interest persons, unlike
            // onSearch with show false.
            presenter.clearData();
        } else {
            presenter.loadSearchData(0);
        }
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(R.string.search_no_user_text);
        model.minHeight = 100;
        return model;
    }

    @Override
    public TextBlockItem getProfile() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(R.string.search_attention_title);
        model.minHeight = 100;
        return model;
    }
}
