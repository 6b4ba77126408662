/*
 * Binds the editable mood card in the publish preview and drives the tool popup that sits above
 * the keyboard. bindData loads the draft by the card's draft id, fills the card, and lists the
 * configured mood backgrounds horizontally. It also attaches watchers that cap the mood text and
 * the description and save the draft on each change. When either edit field gains focus, the item
 * records it, collapses an expanded panel, may slide the panel up and opens the popup positioned
 * from the keyboard height. panelState (0 collapsed, 1 expanded), keyboardHeight and panelHeight
 * are shared with KeyboardHeightListener, which updates the two heights.
 */
package app.publish.editor;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.publish.ui.AudioRecordHelper;
import app.publish.ui.MoodCardBinder;
import app.core.SingleCallback;
import app.databinding2.IncludedRecyclerBinding;
import app.databinding2.ImageFrameCaptionBinding;
import app.keyboard.KeyboardLayoutListener;
import app.recycler.ListItem;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.ui.input.TextChangeWatcher;
import app.ui.refresh.ListDividerDecoration;
import app.client.core.common.util.CommonUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.tools.activity.TodayMoodSelectActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodCardData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class MoodCardItem extends BasePresenterModel<MoodPublishPreviewPresenter,
        MoodCardItem.MoodCardHolder> {
    /**
     * Decides whether the background list is shown, and is passed on to the card binder.
     */
    public final boolean visible;
    public final View panelView;
    public final MoodCardData moodCard;

    /**
     * Kept across binds. bindData clears and refills it, so it only holds the current backgrounds.
     */
    public final ModelAdapter moodBgAdapter = new ModelAdapter();
    /**
     * The same instance is reused across binds, so the remove-then-add pair in bindData never
     * stacks extra spacing.
     */
    public final ListDividerDecoration spaceItemDecoration =
            new ListDividerDecoration(0, ViewUtils.dp2px(15.0F));
    /**
     * Non-null only while a popup built by showToolPopup exists. dismissPopupForState nulls it
     * after dismissing.
     */
    public PopupWindow toolPopup;

    /**
     * Looked up again on each bind and may be null. The click handlers and text watchers check it
     * before use.
     */
    public ItemPreparePublishData item;

    /**
     * Only the expand button sets 1. Focus changes and the collapse button set it back to 0.
     */
    public int panelState = 0;
    /**
     * Set to the title field at bind time and then to whichever field gains focus.
     * FocusRequestCallback refocuses it after the slide animation.
     */
    public MentionEditText focusedEditText;
    public ImageFrameCaptionBinding toolPanelBinding;
    public int keyboardHeight;
    public int panelHeight;
    /**
     * Each watcher is held so that the previous one can be removed before a new one is added on
     * rebind. Without this, every bind would stack another watcher and save the draft once more
     * per keystroke.
     */
    private TextChangeWatcher contentWatcher;
    private TextChangeWatcher titleWatcher;

    public MoodCardItem(boolean visibility, View panel, MoodCardData card) {
        this.visible = visibility;
        this.panelView = panel;

        this.moodCard = card;
    }

    @Override
    @NonNull
    public ViewHolderCreator<MoodCardHolder> getViewHolderCreator() {
        return MoodCardHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_mood_feed_card;
    }

    @Override
    public void bindData(@NonNull MoodCardHolder holder) {
        // The draft is reloaded on each bind so that the edits below write into the current cached
        // object.
        item = presenter.getDraftFeedDataProvider().findDraft(moodCard.draftId);
        ItemMoodData info = moodCard.moodInfo;

        IncludedRecyclerBinding binding = holder.binding;
        binding.contentRecycler.setVisibility(visible ? View.VISIBLE : View.GONE);

        // With no item animator, the notifyItemChanged calls in updateSelectedBackground redraw
        // rows without change animations.
        binding.contentRecycler.setItemAnimator(null);
        binding.contentRecycler.removeItemDecoration(spaceItemDecoration);
        binding.contentRecycler.addItemDecoration(spaceItemDecoration);
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(CommonUtils.appContext,
                LinearLayoutManager.HORIZONTAL, false));
        binding.contentRecycler.setAdapter(moodBgAdapter);

        MoodCardBinder.INSTANCE.bindMoodCard(binding.includedHolder, visible, moodCard);

        CommonUtils.setClickListener(binding.includedHolder.deleteImage, v -> {
            if (item != null) {
                TodayMoodSelectActivity.launchWithDraft(true, item.getId());
            }
        });

        // Removing the photo clears the draft's media map and the card picture, saves, and then
        // rebinds the whole card. Once the picture is empty, animatePanelOffset no longer slides
        // the panel.
        CommonUtils.setClickListener(binding.includedHolder.addImage, v -> {
            binding.includedHolder.shadowLayout.setVisibility(View.GONE);

            if (item != null) {
                item.setMediaMap(new LinkedHashMap<>());
                presenter.getDraftFeedDataProvider().save();
            }

            moodCard.picture = "";
            bindData(holder);
        });

        binding.includedHolder.photoImage.loadImageMatchingHeight(info.getMoodBackground(),
                binding.includedHolder.photoContainer);

        SingleCallback<ItemMoodBgData> selectCall = i -> applyMoodBackground(info, binding, i);
        // The list is rebuilt from the settings on each bind. The entry whose mood background
        // equals the card's current one starts out selected.
        moodBgAdapter.clearModels();

        List<ItemMoodBgData> bgList = SessionUtils.getConfig().getSettings().moodBackgrounds;
        if (!CommonUtils.isEmpty(bgList)) {
            for (int i = 0; i < bgList.size(); i++) {
                ItemMoodBgData data = bgList.get(i);

                boolean isSelected = TextUtils.equals(data.getMoodBackground(),
                        moodCard.moodInfo.getMoodBackground());
                MoodBackgroundItem item = new MoodBackgroundItem(isSelected, data);
                // A tap first applies and saves the background, then moves the selection mark to
                // it.
                item.clickListener = moodBg -> {
                    if (selectCall != null) {
                        selectCall.accept(moodBg);
                    }

                    updateSelectedBackground(moodBg);
                };

                // Models are appended one at a time, each with an insert notice at the previous
                // size, so the third background is inserted at index 2.
                int size = moodBgAdapter.models.size();
                moodBgAdapter.models.add(item);
                moodBgAdapter.notifyItemInserted(size);
            }
        }

        // Removing the old watcher before adding the new one keeps exactly one watcher per field
        // across rebinds.
        binding.includedHolder.contentEdit.removeTextChangedListener(contentWatcher);
        contentWatcher = new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moodText = s.toString();

                // Text longer than 8 characters is cut to the first 8 and written back. The cursor
                // is then placed at the end and a toast reports the limit. Writing the text back
                // fires this watcher again with the trimmed value, which passes the check and
                // saves.
                if (s.length() > 8) {
                    moodText = s.toString().substring(0, 8);
                    binding.includedHolder.contentEdit.setText(moodText);
                    binding.includedHolder.contentEdit.setSelection(moodText.length());
                    ToastUtils.showToast(2131887001, 8);
                }

                // Every change, trimmed or not, is written into the mood info, and the draft is
                // saved at once.
                info.setMoodText(moodText);
                if (item != null) {
                    item.setMoodInfo(info);
                }
                presenter.getDraftFeedDataProvider().save();
            }
        };
        binding.includedHolder.contentEdit.addTextChangedListener(contentWatcher);

        binding.includedHolder.titleEdit.removeTextChangedListener(titleWatcher);
        titleWatcher = new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String desc = s.toString();

                // Same rule as the mood text with a 50 character limit, so pasting 60 characters
                // keeps the first 50.
                if (s.length() > 50) {
                    desc = s.toString().substring(0, 50);
                    binding.includedHolder.titleEdit.setText(desc);
                    binding.includedHolder.titleEdit.setSelection(desc.length());
                    ToastUtils.showToast(2131887000, 50);
                }

                moodCard.moodDesc = desc;
                if (item != null) {
                    item.setDesc(desc);
                }
                presenter.getDraftFeedDataProvider().save();
            }
        };
        binding.includedHolder.titleEdit.addTextChangedListener(titleWatcher);

        // The title field is the default target for refocusing and suggestions until the content
        // field gains focus.
        this.focusedEditText = binding.includedHolder.titleEdit;

        // Keyboard show and hide events reach KeyboardHeightListener, which records the heights
        // and opens or closes the popup.
        KeyboardLayoutListener layoutListener =
                new KeyboardLayoutListener(focusedEditText);
        layoutListener.listeners.add(new KeyboardHeightListener(this, binding));

        // Gaining focus first collapses an expanded panel. That dismisses the popup, so
        // showToolPopup builds a fresh one at the current keyboard height. The handler then tries
        // to slide the panel up.
        binding.includedHolder.titleEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }

            focusedEditText = binding.includedHolder.titleEdit;

            if (panelState != 0 && toolPopup != null && toolPopup.isShowing()) {
                panelState = 0;
                dismissPopupForState(panelState);
                updatePanelHeight(toolPanelBinding, panelState, 0L);
            }

            animatePanelOffset(panelView, false);
            showToolPopup(keyboardHeight, panelView, binding.includedHolder.legacySpaceView);
        });

        binding.includedHolder.contentEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }

            focusedEditText = binding.includedHolder.contentEdit;

            if (panelState != 0 && toolPopup != null && toolPopup.isShowing()) {
                panelState = 0;
                dismissPopupForState(panelState);
                updatePanelHeight(toolPanelBinding, panelState, 0L);
            }

            animatePanelOffset(panelView, false);
            showToolPopup(keyboardHeight, panelView, binding.includedHolder.legacySpaceView);

            // Only the content field shows the spacer. It is made visible after showToolPopup,
            // which hides it. Tapping the spacer hides the keyboard and, 100 ms later, shows it
            // for the title field.
            binding.includedHolder.legacySpaceView.setVisibility(View.VISIBLE);
            CommonUtils.setClickListener(binding.includedHolder.legacySpaceView, v1 -> {
                SoftInputUtil.hideKeyboard(binding.includedHolder.legacySpaceView);

                ThreadUtils.postDelayedWithDelay(() -> SoftInputUtil.showKeyboard(binding.includedHolder.titleEdit), 100L);
            });
        });
    }

    /**
     * Copies the chosen background's image and colours into the mood info. Divider lines are
     * painted transparent when their colour is empty, and an empty border colour falls back to
     * black.
     */
    public void applyMoodBackground(ItemMoodData info, IncludedRecyclerBinding binding,
                                    ItemMoodBgData moodBg) {
        info.setMoodBackground(moodBg.getMoodBackground());
        info.setBorderColor(moodBg.getBorderColor());

        info.setWeekLineColor(moodBg.getWeekLineColor());
        binding.includedHolder.topDividerView.setBackgroundColor(TextUtils.isEmpty(info.getWeekLineColor()) ?
                CommonUtils.getColor(R.color.transparent) :
                ViewUtils.parseColor(info.getWeekLineColor()));

        info.setYearLineColor(moodBg.getYearLineColor());
        binding.includedHolder.bottomDividerView.setBackgroundColor(TextUtils.isEmpty(info.getYearLineColor()) ?
                CommonUtils.getColor(R.color.transparent) :
                ViewUtils.parseColor(info.getYearLineColor()));

        int borderColor = TextUtils.isEmpty(info.getBorderColor()) ? CommonUtils.getColor(R.color.black) :
                ViewUtils.parseColor(info.getBorderColor());
        binding.includedHolder.photoImage.setRadius(12.0F);
        binding.includedHolder.photoImage.setStrokeColor(borderColor);
        binding.includedHolder.photoImage.setStrokeWidth(1.5F);

        // The updated info goes into the draft and is saved right away, before the new background
        // image is loaded.
        item.setMoodInfo(info);
        presenter.getDraftFeedDataProvider().save();

        binding.includedHolder.photoImage.loadImageMatchingHeight(info.getMoodBackground(),
                binding.includedHolder.photoContainer);
    }

    /**
     * Clears the mark on each marked row, then marks every row whose button background equals the
     * chosen one. Rows are matched by button background, while the initial mark in bindData uses
     * the mood background.
     */
    public final void updateSelectedBackground(ItemMoodBgData bg) {
        for (int i = 0; i < moodBgAdapter.getItemCount(); i++) {
            ListItem item = moodBgAdapter.getModel(i);
            if (!(item instanceof MoodBackgroundItem)) {
                continue;
            }

            MoodBackgroundItem model = (MoodBackgroundItem) item;
            if (model.visible) {
                model.visible = false;
                moodBgAdapter.notifyItemChanged(i);
            }

            if (TextUtils.equals(model.data.getButtonBackground(), bg.getButtonBackground())) {
                model.visible = true;
                moodBgAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The popup is anchored at the bottom and lifted by the navigation bar height plus panelH
     * minus the status bar height, for example 120 + 800 - 60 = 860 px. A new popup is built only
     * when none is showing. The anchor spacer is hidden either way.
     */
    public final void showToolPopup(int panelH, View panel, Space anchor) {
        int yOffset = ViewUtils.getNavigationBarHeight() + panelH
                - ViewUtils.getStatusBarHeight(CommonUtils.appContext);
        int xOffset = ViewUtils.getScreenWidth() / 2;

        if (toolPopup == null || !toolPopup.isShowing()) {
            View popupView = ViewUtils.inflate(R.layout.layout_mood_publish_keyboard_view);
            // The binding field is replaced even when the popup is then not created.
            toolPanelBinding = DataBindingUtil.bind(popupView);

            FragmentActivity activity = CommonUtils.getCurrentActivity();
            // No popup is created when binding fails or the current activity is missing or
            // finishing.
            if (toolPanelBinding != null && activity != null && !activity.isFinishing()) {
                // Sizes the container for the current panelState before the popup is shown.
                updatePanelHeight(toolPanelBinding, panelState, 0L);
                toolPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                toolPopup.setTouchable(true);
                toolPopup.setOutsideTouchable(false);
                // A non-focusable popup with INPUT_METHOD_NEEDED leaves focus on the edit field
                // and lets the popup work alongside the keyboard.
                toolPopup.setFocusable(false);
                toolPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                toolPopup.showAtLocation(panel, Gravity.BOTTOM, xOffset, yOffset);
                CommonUtils.setClickListener(toolPanelBinding.rightImage, v -> {
                    // Expanding is ignored when the panel is already expanded. Otherwise the
                    // resize is scheduled with a 100 ms delay.
                    if (panelState == 1) {
                        return;
                    }

                    panelState = 1;
                    updatePanelHeight(toolPanelBinding, panelState, 100L);
                });

                // Collapses the panel, dismisses the popup and hides the keyboard.
                CommonUtils.setClickListener(toolPanelBinding.titleText, v -> {
                    panelState = 0;
                    dismissPopupForState(panelState);
                    SoftInputUtil.hideKeyboard(panel);
                });

                CommonUtils.setClickListener(toolPanelBinding.leftImage, v -> {
                    SelectImageParam param = SelectImageParam.builder()
                            .maxCanSelectCount(1)
                            .simpleStyle(true)
                            .build();
                    // Opens the image picker limited to one image. The result returns to the
                    // current activity under request code 30008.
                    SelectImageAlbumActivity.startForResult(activity, param, 30008);
                });
            }
        }

        anchor.setVisibility(View.GONE);
    }

    // State 1 expands the panel to the keyboard height, state 0 collapses it.
    public final void updatePanelHeight(ImageFrameCaptionBinding toolPanel, int state, long delayed) {
        // Without a popup binding there is no container to resize.
        if (toolPanel == null) {
            return;
        }

        // The keyboard hides when expanding. The expanded panel takes its place at the same height.
        if (state == 1) {
            SoftInputUtil.hideKeyboard(panelView);
        }

        // State 0 sets the container height to 0 and state 1 sets it to panelHeight, so an 830 px
        // keyboard gives an 830 px expanded panel.
        ThreadUtils.postDelayedWithDelay(() -> {
            ViewGroup.LayoutParams params = toolPanel.container.getLayoutParams();
            params.height = state == 0 ? 0 : panelHeight;
            toolPanel.container.setLayoutParams(params);
        }, delayed);

        if (state != 1) {
            return;
        }

        // Expanding resets the panel's top margin to 0 so that animatePanelOffset, which only
        // starts from a zero margin, can slide the panel again.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) panelView.getLayoutParams();
        layoutParams.topMargin = 0;
        panelView.setLayoutParams(layoutParams);

        AudioRecordHelper.instance.showSuggestionGrid(toolPanel.container,
                focusedEditText);
        // force skips the focus check. It is also passed as skipFocus, so the field is not
        // refocused and the keyboard stays hidden.
        animatePanelOffset(panelView, true);
    }

    public final void animatePanelOffset(View panel, boolean force) {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) panel.getLayoutParams();
        // The slide only starts from rest: a non-zero margin means the panel is already shifted,
        // and the card must have a picture.
        if (layoutParams.topMargin != 0) {
            return;
        }

        if (TextUtils.isEmpty(moodCard.picture)) {
            return;
        }

        if (!focusedEditText.hasFocus() && !force) {
            return;
        }

        // The animation is posted through the field. It moves the top margin from 0 to -150 dp
        // over 150 ms, lifting the panel, and then runs FocusRequestCallback.
        focusedEditText.post(() -> {
            ViewUtils.startValueAnimator(0, -ViewUtils.dp2px(150.0F), 150,
                    (ValueAnimator.AnimatorUpdateListener) valueAnimator -> {
                        layoutParams.topMargin = (int) valueAnimator.getAnimatedValue();
                        panel.setLayoutParams(layoutParams);
                    }).addListener(new app.common.misc.AnimatorCallbackAdapter(new FocusRequestCallback(this, force)));
        });
    }

    /**
     * Only state 0 dismisses, so an expanded popup stays up while the keyboard hides.
     */
    public void dismissPopupForState(int state) {
        if (state != 0) {
            return;
        }

        if (toolPopup != null && toolPopup.isShowing()) {
            toolPopup.dismiss();
            toolPopup = null;
        }
    }

    public static class MoodCardHolder extends BaseViewHolder<IncludedRecyclerBinding> {
        public MoodCardHolder(View itemView) {
            super(itemView);
        }
    }
}
