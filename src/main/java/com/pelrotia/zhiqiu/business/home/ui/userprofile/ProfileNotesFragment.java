/*
 * Lists a profile's notes in one recycler view through a notes presenter. When isUidEmpty() holds,
 * onCreate subscribes to note-upload, feed-delete and feed-edit events on LiveEventBus and hands
 * each to that presenter. notifyNoteUpdate is the static way to post the upload event.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileNotesPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.activity.PublisherSelectActivity;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerPageBinding2;

public class ProfileNotesFragment extends BaseProfileListFragment {

    /**
     * Posts a bare object on the upload key. Observers use only the signal, ignoring the payload,
     * so both this fragment and ProfileFeelingNotesFragment reload on it.
     */
    public static void notifyNoteUpdate() {
        LiveEventBus
                .get("key_upload_note_update", Object.class)
                .post(new Object());
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886524);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_notes;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return ((RecyclerPageBinding2) binding).recyclerView;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // With isUidEmpty() true, the empty state adds body text and opens PublisherSelectActivity
        // on tap; otherwise it shows only a subheading.
        if (isUidEmpty()) {
            TextBlockItem model = new TextBlockItem();
            model.subheading = getString(2131886585);
            model.body = getString(2131886362);
            model.clickAction = v -> PublisherSelectActivity.launch();
            return model;
        }
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131887029);
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each observer casts presenter when the event arrives, so presenter must be a
        // ProfileNotesPagePresenter by then. The lifecycle owner removes the observers on destroy.
        if (isUidEmpty()) {
            LiveEventBus
                    .get("key_upload_note_update", Object.class)
                    .observe(this, entity -> ((ProfileNotesPagePresenter) presenter).refresh());
            LiveEventBus
                    .get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                    .observe(this, event -> ((ProfileNotesPagePresenter) presenter).deleteItemTargetFeed(event.getFeedId()));
            LiveEventBus
                    .get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                    .observe(this, entity -> ((ProfileNotesPagePresenter) presenter).updateTargetFeedInfo(entity));
        }
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        ProfileNotesPagePresenter presenter = new ProfileNotesPagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}
