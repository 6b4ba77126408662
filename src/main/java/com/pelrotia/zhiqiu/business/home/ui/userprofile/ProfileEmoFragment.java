/*
 * Profile tab that lists emo entries through ProfileEmoPagePresenter and has a cover image that
 * opens EmoPublishActivity. It listens on the "key_upload_note_update" bus key and refreshes its
 * presenter whenever postNoteUpdateEvent posts there. Other screens can therefore ask for a reload
 * without holding a reference to this fragment.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.databinding2.ImageRecyclerBinding3;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;

public class ProfileEmoFragment extends BaseProfileListFragment {

    @Override
    public String title() {
        return ViewUtils.getString(2131886275);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_emo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observed with this fragment as lifecycle owner, so the observer is removed on destroy;
        // each event triggers a full refresh.
        LiveEventBus.get("key_upload_note_update", Object.class).observe(this, o -> ((ProfileEmoPagePresenter) presenter).refresh());
    }

    public static void postNoteUpdateEvent() {
        // The payload is a bare Object; to observers, only the arrival matters.
        LiveEventBus.get("key_upload_note_update", Object.class).post(new Object());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding exists only after super has inflated the view, so the cover click listener is
        // attached here rather than in onCreate.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.setClickListener(((ImageRecyclerBinding3) binding).coverImage, view1 -> EmoPublishActivity.launch());
        return view;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        // Same message whether or not uid is set, and there is no click action.
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131886836);
        return model;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // The raw base type requires casting binding to this layout's binding class.
        return ((ImageRecyclerBinding3) binding).listView;
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        ProfileEmoPagePresenter emoPresenter = new ProfileEmoPagePresenter();
        // Initialised with this view and the fragment lifecycle before the base class uses it.
        emoPresenter.init(this, getLifecycle());
        return emoPresenter;
    }

}
