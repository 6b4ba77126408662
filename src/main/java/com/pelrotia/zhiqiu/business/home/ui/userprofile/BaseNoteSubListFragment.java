/*
 * Abstract list fragment for a profile's note sub-list. It keeps the profile uid across
 * recreation, hands the subclass's recycler view to a presenter that it can create on demand, and
 * passes the presenter's paging callbacks (finish load-more, stop refresh) on to that view. The
 * uid is read back in onCreate from the state written by onSaveInstanceState. An empty uid gets an
 * empty-state item with a body and a tap action that opens the publisher chooser; a non-empty uid
 * gets only the message. Profile and follow updates are forwarded to UserProfileViewHelper.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.tools.activity.PublisherSelectActivity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import ui.profile.UserProfileView;
import ui.profile.UserProfileViewHelper;
import app.ui.feed.items.TextBlockItem;
import app.client.core.common.util.CommonUtils;

public abstract class BaseNoteSubListFragment<P extends BaseProfileNoteSubListPagePresenter<?>, Binding extends ViewDataBinding>
        extends BaseMVPFragment<P, Binding>
        implements UserProfileView {

    /**
     * Profile owner id. Null or empty selects the publish-prompt empty state, and getUid reports
     * it as an empty string.
     */
    public String uid;

    @Override
    public TextBlockItem getEmptyModel() {
        // Both branches share the margin and subheading; only the empty-uid branch adds body text
        // and a click action that launches the publisher chooser.
        if (CommonUtils.isEmpty(uid)) {
            TextBlockItem model = new TextBlockItem();
            model.bottomMargin = 20;
            model.subheading = "今天还没发布生活笔记\n记录下今天的心情和状态吧";
            model.body = getString(2131886362);
            model.clickAction = view -> PublisherSelectActivity.launch();
            return model;
        } else {
            TextBlockItem model = new TextBlockItem();
            model.bottomMargin = 20;
            model.subheading = "今天还没发布生活笔记\n记录下今天的心情和状态吧";
            return model;
        }
    }

    @Override
    public String getUid() {
        // Turns null into an empty string, so callers never receive null.
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a non-empty saved uid replaces the field, so a uid assigned before onCreate
        // survives when the saved value is missing or empty.
        if (savedInstanceState != null) {
            String newUid = savedInstanceState.getString("uid");
            if (!TextUtils.isEmpty(newUid)) {
                uid = newUid;
            }
        }
    }

    @Override
    public void onInflated(View root, Bundle savedInstanceState) {
        // Unlike refresh, this does not create the presenter on demand; presenter must already be
        // non-null here.
        this.presenter.initRecyclerView(getRecyclerView());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same "uid" key that onCreate reads back.
        outState.putString("uid", uid);
    }

    @Override
    public void refresh() {
        // Creates the presenter on demand, so a refresh issued while presenter is still null still
        // works.
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        this.presenter.refresh();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // With no recycler view, the paging callbacks are ignored rather than dereferencing null.
        if (getRecyclerView() == null) {
            return;
        }
        // Ends the current load-more state before deciding whether further pages may be requested.
        getRecyclerView().finishLoadMore();
        getRecyclerView().setCanLoadMore(canLoadMore);
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // After the base load setup, it requests the first load with argument 0.
        this.presenter.loadData(0);
    }

    @Override
    public void stopRefresh() {
        if (getRecyclerView() == null) {
            return;
        }
        getRecyclerView().setRefreshing(false);
    }

    public abstract CommonRecyclerView getRecyclerView();

    public abstract P createPresenter();

    @Override
    public void setFollowed(boolean isFollowed) {
        UserProfileViewHelper.setRefreshing(this, isFollowed);
    }

    @Override
    public void showUserProfile(ItemUserProfilePageEntity entity) {
        UserProfileViewHelper.showProfile(this, entity);
    }
}
