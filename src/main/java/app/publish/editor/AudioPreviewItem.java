/*
 * Binds the post-editor list item: a mention-capable description field plus a bottom popup toolbar
 * that opens an @-friend picker, an audio record panel or a suggestion grid. panelMode records
 * which panel is open; updatePanel and showPopupAt read it, and the focus and click handlers
 * change it. A finished recording takes the text field's place as a playback bar, and is written
 * into the current draft through the presenter. bindData sets binding, which nearly every other
 * method dereferences, so it must run first; only focusEditorAfterDelay, showSpacer and reposition
 * check for null.
 */
package app.publish.editor;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.databinding2.FrameImageBinding2;
import app.databinding2.MentionInputBinding5;
import app.databinding2.SvgaGiftBinding;
import app.keyboard.KeyboardLayoutListener;
import app.list.presenter.BasePresenterModel;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.publish.ui.AudioRecordHelper;
import app.util.UiUtils;
import app.util.FileUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import media.audio.EventDispatcher;

public class AudioPreviewItem extends BasePresenterModel<PublishToolPreviewPresenter, AudioPreviewItem.AudioPreviewHolder> {

    /**
     * Keeps its text watcher so that a rebind can detach the previous one before loading new draft
     * text.
     */
    public static class AudioPreviewHolder extends BaseViewHolder<MentionInputBinding5> {
        TextWatcher descWatcher;
        public AudioPreviewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set in bindData and null until then.
     */
    public MentionInputBinding5 binding;
    public View rootView;
    /**
     * Created by showPopupAt and nulled by dismissPopup(0), so a null or hidden window lets the
     * next showPopupAt build a fresh one.
     */
    public PopupWindow popupWindow;
    /**
     * Binding of the popup's content, replaced every time showPopupAt builds a new popup.
     */
    public FrameImageBinding2 panelBinding;
    public PublishType publishType;
    /**
     * Read by the focus handler as the popup's height offset; panelHeight is the frame height that
     * updatePanel gives any non-zero mode.
     */
    public int keyboardHeight;
    public int panelHeight;
    // 0: no panel, 1: audio record panel, 2: suggestion panel
    public int panelMode = 0;
    /**
     * While true, losing focus in COMMUNITY mode does not move the popup back to the bottom.
     */
    public boolean ignoreFocusLoss;
    /**
     * Receives the popup's computed y offset, but only in COMMUNITY mode.
     */
    public SingleCallback<Integer> offsetCallback;
    /**
     * A single shared instance, so bindAudioMedia can remove and re-add it without registering
     * duplicates.
     */
    public final Runnable playbackEndListener = this::restartAnimation;

    public AudioPreviewItem(View view, PublishType publishType) {
        rootView = view;
        this.publishType = publishType;
    }

    /**
     * The keyboard hides at once and the new panel content is added at once, but the frame's
     * height changes only after the delay. Mode 0 collapses the frame to 0 and leaves its children
     * in place. For example, mode 1 with a 100 ms delay shows the record panel immediately and
     * grows the frame 100 ms later.
     */
    public final void updatePanel(FrameImageBinding2 frameImageBinding2, int mode, long delay) {
        if (frameImageBinding2 == null) {
            return;
        }
        SoftInputUtil.hideKeyboard(rootView);
        ThreadUtils.postDelayedWithDelay(() -> {
            ViewGroup.LayoutParams layoutParams = frameImageBinding2.frameLayout.getLayoutParams();
            layoutParams.height = mode == 0 ? 0 : panelHeight;
            frameImageBinding2.frameLayout.setLayoutParams(layoutParams);
        }, delay);
        if (mode == 1) {
            showRecordPanel(frameImageBinding2.frameLayout);
        }
        if (mode == 2) {
            AudioRecordHelper.instance.showSuggestionGrid(frameImageBinding2.frameLayout, binding.mentionEditText);
        }
    }

    /**
     * Ignored while recording is blocked; otherwise the panel mode resets to 0 before the picker
     * activity launches.
     */
    public void onAtFriendClick(FragmentActivity fragmentActivity, View view) {
        if (AudioRecordHelper.instance.isRecordingBlocked()) {
            return;
        }
        panelMode = 0;
        CommonAtFriendActivity.launch(fragmentActivity);
    }

    /**
     * Acts only for NOTES when the editor has focus. After layout, it animates the view's top
     * margin from 0 down to minus the larger of dp(55)+dp(125) and dp(150), which is dp(180), over
     * 150 ms, and requests the keyboard on every frame.
     */
    public final void liftEditor(View view, MentionEditText mentionEditText) {
        if (!mentionEditText.hasFocus()) {
            return;
        }
        if (publishType != PublishType.NOTES) {
            return;
        }
        mentionEditText.post(() -> {
            int drawerToggleSize = -Math.max(ViewUtils.dp2px(55f) + ViewUtils.dp2px(125f), ViewUtils.dp2px(150f));
            ViewUtils.animateInt(0, drawerToggleSize, 150, valueAnimator -> {
                int topMargin = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = topMargin;
                view.setLayoutParams(params);
                SoftInputUtil.showKeyboard(mentionEditText);
            }, new EditorFocusHelper(this, mentionEditText));
        });
    }

    /**
     * The panel's children are replaced on every call. Without the RECORD_AUDIO permission, only a
     * guidance view with a close button is shown.
     */
    public final void showRecordPanel(FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        boolean hasMicPermission = ViewUtils.hasPermission("android.permission.RECORD_AUDIO");
        if (!hasMicPermission) {
            View permissionView = ViewUtils.inflate(R.layout.audio_guide_permission);
            UiUtils.setClickListener(permissionView.findViewById(R.id.iv_close), AudioRecordHelper::showIntroTip);
            frameLayout.addView(permissionView);
            return;
        }
        View view = ViewUtils.inflate(R.layout.audio_guide_text);
        SvgaGiftBinding giftBinding = DataBindingUtil.bind(view);
        // bind returns null if the layout carries no data binding; in that case nothing is added
        // to the frame.
        if (giftBinding == null) {
            return;
        }
        giftBinding.durationText.setText(UiUtils.formatString(R.string.media_duration, 0));
        AudioRecordHelper.instance.loadSvgaAnimation(giftBinding.svgaView, "audio_animation_in_record.svga");
        UiUtils.setClickListener(giftBinding.recordButton, recordView -> {
            AudioRecordHelper.instance.startRecord(giftBinding, recordView);
        });

        // Tapping either the recording layout or the confirm button stops the recording; its
        // result arrives through the callback below.
        UiUtils.setClickListeners(Arrays.asList(giftBinding.recordingLayout, giftBinding.confirmButton), stopView -> {
            AudioRecordHelper.instance.stopRecord(giftBinding, msg -> {
                // A null result, a non-positive duration or an empty guid counts as a failed
                // recording, so the text editor is restored and focused instead.
                if (msg == null || msg.getDuration() <= 0 || !FileUtils.isNotEmptyText(msg.getGuid())) {
                    binding.toolbarBinding.leftPanel.setVisibility(View.GONE);
                    binding.mentionEditText.setVisibility(View.VISIBLE);
                    binding.mentionEditText.requestFocus();
                    return;
                }
                // The popup is closed only when the editor has lost focus.
                if (!binding.mentionEditText.hasFocus()) {
                    panelMode = 0;
                    dismissPopup(0);
                }
                binding.mentionEditText.setVisibility(View.GONE);
                binding.toolbarBinding.leftPanel.setVisibility(View.VISIBLE);
                binding.toolbarBinding.spacer.setVisibility(View.VISIBLE);
                AudioPreviewItem.this.bindAudioMedia(msg);
                // The draft's audio list becomes exactly this one clip, and the data provider is
                // told so the draft's observers refresh.
                PublishToolPreviewPresenter previewPresenter = (PublishToolPreviewPresenter) presenter;
                ItemPreparePublishData itemPreparePublishData = previewPresenter.getItemDataById(previewPresenter.getDraftId());
                if (itemPreparePublishData != null) {
                    itemPreparePublishData.setAudios(Collections.singletonList(msg));
                }
                ((PublishToolPreviewPresenter) presenter).getDraftFeedDataProvider().notifyChanged();
            }, stopView);
        });
        frameLayout.addView(view);
    }

    /**
     * Reapplies the remembered panelMode with no delay, then reopens the keyboard.
     */
    public void restorePanel(MentionEditText mentionEditText) {
        updatePanel(panelBinding, panelMode, 0);
        SoftInputUtil.showKeyboard(mentionEditText);
    }

    /**
     * Tapping again while the record panel is open (mode 1) just returns focus to the editor. A
     * draft that already has text cannot record, because audio and text share one slot, just as
     * bindData hides the editor whenever audio exists.
     */
    public void onRecordClick(ItemPreparePublishData itemPreparePublishData, View view) {
        if (AudioRecordHelper.instance.isRecordingBlocked()) {
            return;
        }
        if (panelMode == 1) {
            binding.mentionEditText.requestFocus();
            return;
        }
        boolean hasDesc = !TextUtils.isEmpty(itemPreparePublishData.getDesc());
        if (hasDesc) {
            ToastUtils.show(R.string.tip_document_text_content);
            return;
        }
        panelMode = 1;
        // Hides the value text and swaps in the recording icon before the panel opens 100 ms
        // later.
        panelBinding.valueText.setVisibility(View.GONE);
        panelBinding.imageTwo.setImageResource(R.drawable.audio_popup_ic_recording);
        updatePanel(panelBinding, panelMode, 100);
    }

    /**
     * Shows the clip's duration and the bar animation. The avatar button discards the clip, and
     * the right panel plays it.
     */
    public final void bindAudioMedia(ItemCommonFeedEntity.ItemMedia itemMedia) {
        binding.toolbarBinding.nameText.setText(UiUtils.formatString(R.string.media_duration, itemMedia.getDuration()));
        AudioRecordHelper.instance.loadSvgaAnimation(binding.toolbarBinding.animation, "audio_animation_in_bar.svga");
        UiUtils.setClickListener(binding.toolbarBinding.avatar, view -> {
            EventDispatcher.getInstance().stop();
            binding.toolbarBinding.leftPanel.setVisibility(View.GONE);
            binding.mentionEditText.setVisibility(View.VISIBLE);
            // The guid is used here as a local file path. After the file is deleted, the draft's
            // audio list is emptied.
            FileUtils.deleteFile(new File(itemMedia.getGuid()));
            PublishToolPreviewPresenter presenter = (PublishToolPreviewPresenter) this.presenter;
            ItemPreparePublishData itemPreparePublishData = presenter.getItemDataById(presenter.getDraftId());
            if (itemPreparePublishData != null) {
                itemPreparePublishData.setAudios(new ArrayList<>());
            }
            ((PublishToolPreviewPresenter) presenter).getDraftFeedDataProvider().notifyChanged();
        });
        UiUtils.setClickListener(binding.toolbarBinding.rightPanel, view -> playAudio(itemMedia, view));
        // One playback-end callback per item: a rebind or a new recording does not add another.
        EventDispatcher.getInstance().listeners.remove(playbackEndListener);
        EventDispatcher.getInstance().listeners.add(playbackEndListener);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder recyclerViewHolder) {
        // Keeps this holder's binding for the other methods, which all read the field.
        AudioPreviewHolder audioPreviewHolder = (AudioPreviewHolder) recyclerViewHolder;
        binding = audioPreviewHolder.binding;
        int hintResId = (publishType == PublishType.COMMUNITY ? R.string.community_publish_say_something_hint : R.string.notes_publish_say_something_hint);
        binding.mentionEditText.setHint(UiUtils.getString(hintResId));
        View rv = rootView;
        MentionEditText mentionEditText = binding.mentionEditText;
        Space spacer = binding.spacer;

        // Two keyboard layout listeners are built on the editor at each bind, one carrying the
        // show handler and one carrying the hide handler.
        KeyboardLayoutListener showListener = new KeyboardLayoutListener(mentionEditText);
        showListener.listeners.add(new KeyboardShowListener(this, mentionEditText, rv, spacer));

        KeyboardLayoutListener hideListener = new KeyboardLayoutListener(mentionEditText);
        hideListener.listeners.add(new KeyboardHideListener(this, rv, mentionEditText));

        // On focus, any open panel is closed first: mode goes to 0, the popup is dismissed and the
        // frame collapses. The editor then lifts and the popup reopens at the keyboard height. On
        // focus loss, only COMMUNITY items move the popup back to offset 0.
        mentionEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // dismissPopup(0) nulls popupWindow, so the showPopupAt call below builds a new
                // popup with panelMode 0.
                if (panelMode != 0 && popupWindow != null && popupWindow.isShowing()) {
                    panelMode = 0;
                    dismissPopup(0);
                    updatePanel(panelBinding, panelMode, 0);
                }
                liftEditor(rv, mentionEditText);
                showPopupAt(keyboardHeight, rv, binding.spacer);
                return;
            }
            if (publishType == PublishType.COMMUNITY && !ignoreFocusLoss) {
                showPopupAt(0, rv, binding.spacer);
            }
        });
        PublishToolPreviewPresenter presenter = this.presenter;
        ItemPreparePublishData itemPreparePublishData = presenter.getItemDataById(presenter.getDraftId());
        // The old watcher is removed and the new one is added only after setText, so loading the
        // draft's text fires neither watcher.
        if (audioPreviewHolder.descWatcher != null) {
            binding.mentionEditText.removeTextChangedListener(audioPreviewHolder.descWatcher);
        }
        binding.mentionEditText.setText(AppUtils.formatText(itemPreparePublishData.getDesc()));
        audioPreviewHolder.descWatcher = new DescTextWatcher(this, itemPreparePublishData);
        binding.mentionEditText.addTextChangedListener(audioPreviewHolder.descWatcher);
        if (publishType == PublishType.NOTES) {
            binding.mentionEditText.setOnTouchEventDelegate(new MentionCallback(this));
        }
        ViewGroup.LayoutParams layoutParams = binding.mentionEditText.getLayoutParams();
        // NOTES items get a fixed 175 dp editor height; other types keep the layout's own height.
        if (publishType == PublishType.NOTES) {
            layoutParams.height = ViewUtils.dp2px(175f);
        }
        binding.mentionEditText.setLayoutParams(layoutParams);
        // The spacer shows only for COMMUNITY drafts that already carry media.
        binding.spacer.setVisibility(publishType == PublishType.COMMUNITY && !UiUtils.isMapEmpty(itemPreparePublishData.getMediaMap()) ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams spacerParams = binding.spacer.getLayoutParams();
        // The height is the screen height minus 349 dp and the status bar. For example, at density
        // 3 with a 2400 px screen and a 72 px status bar, that gives 2400 − 1047 − 72 = 1281 px.
        spacerParams.height = ViewUtils.getScreenHeight() - ViewUtils.dp2px(349f) - ViewUtils.getStatusBarHeight(UiUtils.appContext);
        binding.spacer.setLayoutParams(spacerParams);
        UiUtils.setClickListener(binding.spacer, view -> {
            binding.mentionEditText.requestFocus();
            SoftInputUtil.showKeyboard(binding.mentionEditText);
        });
        // When the draft has audio, the playback bar replaces the editor and is bound to the first
        // clip.
        boolean hasAudioForBar = !UiUtils.isListEmpty(itemPreparePublishData.getAudios());
        binding.toolbarBinding.leftPanel.setVisibility(hasAudioForBar ? View.VISIBLE : View.GONE);
        binding.mentionEditText.setVisibility(hasAudioForBar ? View.GONE : View.VISIBLE);
        binding.toolbarBinding.spacer.setVisibility(hasAudioForBar ? View.VISIBLE : View.GONE);
        if (hasAudioForBar) {
            bindAudioMedia(itemPreparePublishData.getAudios().get(0));
        }
        // The tip toast appears only while the right panel is visible.
        UiUtils.setClickListener(binding.toolbarBinding.leftPanel, view -> {
            final boolean gone = binding.toolbarBinding.rightPanel.getVisibility() != View.VISIBLE;
            if (!gone) {
                ToastUtils.show(R.string.audio_tap_to_play);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_am_am_input;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<AudioPreviewHolder> getViewHolderCreator() {
        return AudioPreviewHolder::new;
    }

    /**
     * Any non-zero mode leaves the popup open.
     */
    public void dismissPopup(int mode) {
        if (mode != 0) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Any current playback and the bar animation are stopped first. When FileUtils.isNotEmptyText
     * accepts the guid, it is played directly. Otherwise the guid is translated into a feed audio
     * URL and downloaded, and playback and animation start in the download callback.
     */
    public void playAudio(ItemCommonFeedEntity.ItemMedia itemMedia, View view) {
        EventDispatcher.getInstance().stop();
        binding.toolbarBinding.animation.stopAnimation(binding.toolbarBinding.animation.getClearsAfterStop());
        if (FileUtils.isNotEmptyText(itemMedia.getGuid())) {
            binding.toolbarBinding.animation.startAnimation();
            EventDispatcher.getInstance().play(itemMedia.getGuid());
        } else {
            ViewUtils.download(SessionUtils.translateWith(itemMedia.getGuid(), BucketType.FEED, MediaFormat2.AUDIO), feedUrl -> {
                binding.toolbarBinding.animation.startAnimation();
                EventDispatcher.getInstance().play(feedUrl);
            });
        }
    }

    /**
     * Opens the suggestion grid (mode 2). Unlike recording, this is not blocked when the draft
     * already has text.
     */
    public void onMediaSelectClick(View view) {
        if (AudioRecordHelper.instance.isRecordingBlocked()) {
            return;
        }
        panelMode = 2;
        panelBinding.valueText.setVisibility(View.GONE);
        updatePanel(panelBinding, panelMode, 100);
    }

    /**
     * Posted to the main handler so that the view is touched on the main thread, whichever thread
     * calls this.
     */
    public void restartAnimation() {
        ThreadUtils.mainHandler.post(() -> {
            binding.toolbarBinding.animation.stopAnimation();
        });
    }

    /** Moves focus to the description editor 100 ms later; does nothing before binding. */
    public void focusEditorAfterDelay() {
        if (binding == null) {
            return;
        }
        ThreadUtils.postDelayedWithDelay(() -> binding.mentionEditText.requestFocus(), 100);
    }

    /**
     * This replaces the spacer tap handler set in bindData: the keyboard is hidden, and focus
     * returns to the editor 100 ms later.
     */
    public void showSpacer() {
        if (binding == null) {
            return;
        }
        binding.spacer.setVisibility(View.VISIBLE);
        UiUtils.setClickListener(binding.spacer, view -> {
            SoftInputUtil.hideKeyboard(binding.spacer);
            ThreadUtils.postDelayedWithDelay(() -> binding.mentionEditText.requestFocus(), 100);
        });
    }

    /**
     * y is height − status bar + navigation bar. For example, 800 − 72 + 126 = 854 px from the
     * bottom, and x is half the screen width. A popup is built only when none is showing and the
     * type is not COMMUNITY, so COMMUNITY items get just the offset callback.
     */
    public final void showPopupAt(int height, View rv, Space spacer) {
        int popupBottom = height - ViewUtils.getStatusBarHeight(UiUtils.appContext);
        int y = popupBottom + ViewUtils.getNavigationBarHeight();
        int x = ViewUtils.getScreenWidth() / 2;
        boolean skipPopup = popupWindow != null && popupWindow.isShowing();
        if (!skipPopup && publishType != PublishType.COMMUNITY) {
            View popupRoot = ViewUtils.inflate(R.layout.layout_am_am_input_audio);
            panelBinding = DataBindingUtil.bind(popupRoot);
            FragmentActivity activity = UiUtils.getTopActivity();
            // No window is shown for a missing or finishing activity, since adding one there can
            // fail.
            if (panelBinding != null && activity != null && !activity.isFinishing()) {
                updatePanel(panelBinding, panelMode, 0);
                popupWindow = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                // The popup is not focusable, so the editor keeps input focus, and
                // INPUT_METHOD_NEEDED lets the popup coexist with the keyboard.
                popupWindow.setFocusable(false);
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.showAtLocation(rv, Gravity.BOTTOM, x, y);
                UiUtils.setClickListener(panelBinding.imageOne, view -> onAtFriendClick(activity, view));
                UiUtils.setClickListener(panelBinding.imageThree, this::onMediaSelectClick);
                PublishToolPreviewPresenter presenter = this.presenter;
                ItemPreparePublishData itemPreparePublishData = presenter.getItemDataById(presenter.getDraftId());
                ItemMedia itemMedia = itemPreparePublishData.getFirstItemMedia();
                // The record button is hidden when the draft's first media item is a video.
                panelBinding.imageTwo.setVisibility(itemMedia.getMediaType() == ItemMedia.MediaType.VIDEO ? View.GONE : View.VISIBLE);
                UiUtils.setClickListener(panelBinding.imageTwo, view -> onRecordClick(itemPreparePublishData, view));
                // Tapping the value text resets the mode and hides the keyboard.
                UiUtils.setClickListener(panelBinding.valueText, view -> {
                    panelMode = 0;
                    SoftInputUtil.hideKeyboard(rv);
                });
            }
        }
        // The spacer passed in is always hidden first. For COMMUNITY with a callback,
        // binding.spacer is shown again only when height is 0.
        spacer.setVisibility(View.GONE);
        if (offsetCallback != null && publishType == PublishType.COMMUNITY) {
            offsetCallback.accept(y);
            binding.spacer.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses offset 0. In COMMUNITY mode with a callback set, this also shows binding.spacer again.
     */
    public void reposition() {
        if (binding == null) {
            return;
        }
        showPopupAt(0, rootView, binding.spacer);
    }
}
