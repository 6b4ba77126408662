/*
 * Fills the publish preview card of a draft with its address, the addresses the presenter offers
 * for the picture location, the mood and the topics. All of these are read from, and written back
 * to, the ItemPreparePublishData that the presenter returns for its current draft id. bindData
 * keeps the holder's binding in a field, because later taps on address chips, the mood sheet and
 * topic removal update the views through it instead of rebinding. With no presenter attached, only
 * the address row is hidden and nothing else is bound.
 */
package app.publish.editor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodSelectParams;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTagEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.publish.ui.MoodCardBinder;
import app.core.SingleCallback;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.client.main.databinding.PublishToolPreviewBinding;
import app.databinding2.TwoLabelBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.Iterator;
import java.util.List;

public class PublishToolPreviewItem extends BasePresenterModel<PublishToolPreviewPresenter, PublishToolPreviewItem.PreviewViewHolder> {
    
    /**
     * Set on every bind. showAddress returns early while it is null, and the other methods that
     * use it expect bindData to have run first.
     */
    public PublishToolPreviewBinding binding;
    
    
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        this.binding = viewHolder.binding;
        
        PublishToolPreviewPresenter presenter = this.presenter;
        // Without a presenter there is no draft to read, so the address row is hidden and binding
        // stops. Each visibility change here and below is also reported to VdsAgent.
        if (presenter == null) {
            binding.addressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.addressContainer, View.GONE);
            return;
        }
        // The draft is found by the presenter's current draft id. Its stored address is a JSON
        // string decoded here, and showAddress ignores a null entity.
        ItemPreparePublishData data = presenter.getItemDataById(presenter.getDraftId());
//        显示定位相关
        AddressInfoEntity addressInfoEntity = GsonUtils.fromJson(data.getAddressInfo(), AddressInfoEntity.class);
        showAddress(addressInfoEntity);
        refreshTopics(data);
        
        if (presenter == null) {
            binding.addressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.addressContainer, View.GONE);
        } else {
            // Chips from an earlier bind are removed first, otherwise each rebind would append
            // another set.
            binding.addressContainer.removeAllViews();
            presenter.getOutsideAddressInfoData(data.getPictureLocation(),
                    it -> {
                        // The container is shown only when addresses come back. Chips are added in
                        // order with a 5dp Space between neighbours, so three addresses give chip,
                        // space, chip, space, chip.
                        boolean isEmpty = ViewUtils.isEmpty(it);
                        binding.addressContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.addressContainer, isEmpty ? View.GONE : View.VISIBLE);
                        
                        for (int i = 0; i < it.size(); i++) {
                            AddressInfoEntity addressInfoEntity1 = it.get(i);
                            binding.addressContainer.addView(createAddressView(binding.addressText, addressInfoEntity1, data));
                            if (i != it.size() - 1) {
                                Space space = new Space(binding.addressContainer.getContext());
                                space.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dpToPx(5.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
                                binding.addressContainer.addView(space);
                            }
                        }
                    }
            );
        }
        
//        显示选择的情绪
        ItemMoodData moodData = data.getMoodInfo();
        // A missing mood clears the text and hides the icon, and the icon image is loaded only
        // when a mood exists.
        binding.moodText.setText(moodData == null ? "" : moodData.getName());
        binding.moodIcon.setVisibility(moodData == null ? View.GONE : View.VISIBLE);
        if (moodData != null) {
            ImageLoader.displayImage(moodData.getIcon(), binding.moodIcon, null);
        }
        ViewUtils.setOnClick(binding.moodButton, this::showMoodDialog);
        
        ViewUtils.setOnClick(binding.addressSearchView, new LocationPermissionListener(this));

        // The topic list is read at tap time, so removals made since bind count. With two topics
        // the topic search screen is started for a result; with three or more a toast is shown
        // instead.
        ViewUtils.setOnClick(binding.topicAddButton, v -> {
            List<ItemTopicEntity> topics = ViewUtils.nonNullList(data.getTopics());
            if (topics.size() >= 3) {
                ToastUtils.show(R.string.can_only_add_three_topics);
            } else {
                Activity activity = ViewUtils.getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    SearchTopicActivity.launchForResult(activity);
                }
            }
        });
    }
    
    /**
     * Builds one tappable address chip with fixed text size, colour, background and 12dp by 5dp
     * padding. Tapping it stores that address as JSON on the draft, puts its name in the given
     * text view and adds the locate icon to binding.addressText. In bindData both are the same
     * view, so this is the same change showAddress makes.
     */
    public final TextView createAddressView(TextView text, AddressInfoEntity addressInfoEntity1, ItemPreparePublishData data) {
        TextView textView = new TextView(ViewUtils.appContext);
        textView.setText(addressInfoEntity1.getName());
        textView.setTextSize(13.0F);
        textView.setTextColor(ViewUtils.getColor(R.color.color_242424));
        textView.setBackgroundResource(R.drawable.bg_grey_round_fill5);
        textView.setPadding(CommonUtils.dpToPx(12.0F), CommonUtils.dpToPx(5.0F), CommonUtils.dpToPx(12.0F), CommonUtils.dpToPx(5.0F));
        ViewUtils.setOnClick(textView, v -> {
            // Each chip's lambda captures its own entity, so the address saved is the one this
            // chip was built for.
            data.setAddressInfo(GsonUtils.toJson(addressInfoEntity1));
            text.setText(addressInfoEntity1.getName());
            Drawable drawable = ViewUtils.getDrawable(R.drawable.ic_locate);
            // The drawable's bounds are set to its intrinsic size, so the icon shows at full size.
            binding.addressText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        });
        return textView;
    }
    
    /**
     * Opens a bottom sheet for choosing the draft's mood, and expects presenter and binding to be
     * set by an earlier bind. The clear button shows only when the draft already has a mood.
     * Choosing a mood and clearing it both go through updateMood. The selector is placed into
     * layout_container only when MoodCardBinder.fetchMoodConfig hands back its config.
     */
    public void showMoodDialog(View view) {
        FragmentActivity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) return;

        // Captured in locals so the sheet's callbacks update the binding and presenter that were
        // current when the sheet opened.
        PublishToolPreviewBinding binding = this.binding;
        PublishToolPreviewPresenter presenter = this.presenter;
        ItemPreparePublishData data = presenter.getItemDataById(presenter.getDraftId());

        BottomSheetDialog moodDialog = new BottomSheetDialog(activity, R.style.TransparentBottomSheetStyle);
        View contentView = CommonUtils.inflate(activity, R.layout.dialog_select_mood);
        moodDialog.setContentView(contentView);
        moodDialog.setCanceledOnTouchOutside(true);
        FrameLayout container = (FrameLayout) contentView.findViewById(R.id.layout_container);
        TextView clearMoodButton = contentView.findViewById(R.id.clear_mood_btn);
        clearMoodButton.setVisibility(data.getMoodInfo() != null ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(clearMoodButton, data.getMoodInfo() != null ? View.VISIBLE : View.GONE);
        ViewUtils.setOnClick(clearMoodButton, v -> updateMood(binding, moodDialog, null));

//        显示选择情绪的view
        SingleCallback<ItemMoodData> selectCallback = i -> updateMood(binding, moodDialog, i);
        MoodSelectParams params = MoodSelectParams.builder()
                .activity(activity)
                .container(container)
                .showCloseButton(false)
                .clickItemCallback(selectCallback)
                .build();
        MoodCardBinder.INSTANCE.fetchMoodConfig(it -> MoodCardBinder.INSTANCE.showMoodSelector(params, it));

        // For example, on a 2000px screen at 3x density the peek height is 2000 − 60 = 1940px, so
        // the collapsed sheet covers almost the whole screen.
        int peekHeight = CommonUtils.getScreenHeight() - CommonUtils.dpToPx(20.0F);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView. That is why this runs after it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
        // Any exception from show is printed and swallowed, and the sheet is then simply not
        // shown.
        try {
            moodDialog.show();
            VdsAgent.showDialog(moodDialog);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
    
    /**
     * Stores moodInfo on the draft when the draft exists, and a null moodInfo clears the mood. It
     * then closes the sheet and updates the mood text and icon whether or not anything was saved.
     */
    public final void updateMood(PublishToolPreviewBinding binding, BottomSheetDialog moodDialog, ItemMoodData moodInfo) {
        PublishToolPreviewPresenter presenter = this.presenter;
        ItemPreparePublishData data = presenter.getItemDataById(presenter.getDraftId());
        if (data != null) {
            data.setMoodInfo(moodInfo);
        }
        moodDialog.dismiss();
        binding.moodText.setText(moodInfo == null ? "" : moodInfo.getName());
        binding.moodIcon.setVisibility(moodInfo == null ? View.GONE : View.VISIBLE);
        if (moodInfo != null) {
            ImageLoader.displayImage(moodInfo.getIcon(), binding.moodIcon, null);
        }
    }
    
    /**
     * Does nothing for a null address or before the first bind, leaving whatever the view already
     * shows.
     */
    public final void showAddress(AddressInfoEntity addressInfoEntity) {
        if (addressInfoEntity == null || binding == null) return;
        binding.addressText.setText(addressInfoEntity.getName());
        Drawable drawable = ViewUtils.getDrawable(R.drawable.ic_locate);
        binding.addressText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    //    显示选择的话题
    public final void refreshTopics(ItemPreparePublishData data) {
        binding.topicContainer.setVisibility(ViewUtils.isEmpty(data.getTopics()) ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.topicContainer, ViewUtils.isEmpty(data.getTopics()) ? View.GONE : View.VISIBLE);

        binding.topicDivider.setVisibility(ViewUtils.isEmpty(data.getTopics()) ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.topicDivider, ViewUtils.isEmpty(data.getTopics()) ? View.GONE : View.VISIBLE);
        if (ViewUtils.isEmpty(data.getTopics())) {
            return;
        }
        
        ItemCommonFeedEntity entity = new ItemCommonFeedEntity();
        entity.setTopic(data.getTopics());
        CommonUtils.bindTopicView(closeTopic -> removeTopic(data, closeTopic), binding.topicContainer, entity, 2131231305);
    }
    
    /**
     * Asks in a bottom dialog before dropping a topic. The left label only dismisses. The right
     * label dismisses, removes the matching draft topics and redraws the row. With no usable
     * activity, or a layout that cannot be bound, no dialog is shown.
     */
    public void removeTopic(ItemPreparePublishData data, ItemTagEntity closeTopic) {
        Activity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) return;


        View view = CommonUtils.inflateLayout(R.layout.dialog_topic_delete);
        TwoLabelBinding dataBinding = DataBindingUtil.bind(view);
        if (dataBinding == null) {
            return;
        }
        
        BottomDialog dialogHelper = BottomDialog.createAndShow(activity, view);
        ViewUtils.setOnClick(dataBinding.leftText, new DialogDismisser(dialogHelper));
        ViewUtils.setOnClick(dataBinding.rightText, v -> {
            dialogHelper.dismiss();
            // Removing through the iterator allows deletion while walking the list. Every name
            // match goes, so closing A on the list A, B, A leaves only B. A closed topic without
            // topic info is compared against the empty string.
            Iterator<ItemTopicEntity> iterator = data.getTopics().iterator();
            while (iterator.hasNext()) {
                BaseDetailEntity topicInfo = closeTopic.getTopicInfo();
                String name = topicInfo == null ? "" : topicInfo.getName();
                ItemTopicEntity next = iterator.next();
                if (TextUtils.equals(next.getName(), name)) {
                    iterator.remove();
                }
            }
            refreshTopics(data);
        });

    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.item_tool_preview;
    }
    
    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<PreviewViewHolder> getViewHolderCreator() {
        return PreviewViewHolder::new;
    }
    
    /**
     * Holder typed to PublishToolPreviewBinding; bindData casts to it and keeps its binding.
     */
    public static class PreviewViewHolder extends BaseViewHolder<PublishToolPreviewBinding> {
        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
