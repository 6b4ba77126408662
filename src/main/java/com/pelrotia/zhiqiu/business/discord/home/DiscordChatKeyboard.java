/*
 * A full-screen popup that serves as the chat input for a Discord channel page. It holds text with
 * @-mention tags, an emoji panel and a horizontal preview of picked images or video. The
 * constructor inflates and binds the layout. Only if binding succeeds does it wire a
 * PanelSwitchHelper, which moves between the soft keyboard and the emoji panel and dismisses the
 * popup when neither is shown. The public entry points update the UI from a shared
 * SendDiscordImData and then show the popup with the keyboard raised. Send passes that data to the
 * presenter, then resets the data, the input, the preview list and the comment draft.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.SendDiscordImData;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordIMPagePresenter;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.AtFriendTag;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.list.ModelAdapter;
import app.im.chat.session.ChatInputHelper;
import app.core.SingleCallback;
import app.emoji.EmojiManager;
import app.ui.feed.items.MediaItemCell;
import app.ui.feed.items.StringIconCell;
import app.ui.refresh.ListDividerDecoration;
import app.ui.input.NoopTransferListener;
import app.ui.input.TextChangeWatcher;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.PanelChatBaseBinding;
import app.cache.entity.PublishDraftCache;
import app.recycler.ListItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DiscordChatKeyboard extends PopupWindow {

    /**
     * Null when the inflated view is not a data-binding layout; every public entry point checks it
     * before touching views.
     */
    public final PanelChatBaseBinding binding;
    /**
     * Holds only MediaItemCell previews of selected media. The emoji grid builds its own separate
     * adapter.
     */
    public final ModelAdapter adapter = new ModelAdapter();
    /**
     * Built once in init. It stays null when binding failed, so showKeyboard and dismiss check it
     * first.
     */
    public PanelSwitchHelper panelSwitchHelper;
    /**
     * Filled by appendAtList. On every text change a copy is passed to buildTextWithAt to turn the
     * raw input into the content that gets sent.
     */
    public List<SimpleUserInfo> atUserList = new ArrayList<>();

    public DiscordChatKeyboard(FragmentActivity activity, HomeDiscordIMPagePresenter presenter, SendDiscordImData sendImData) {
        super(activity);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = AppUtils.inflate(R.layout.layout_discord_chat_keyboard);
        binding = DataBindingUtil.bind(view);
        // Without a binding the popup gets no content view and init is skipped, so every later
        // call returns early.
        if (binding == null) {
            return;
        }
        setContentView(view);
        this.init(activity, presenter, sendImData);
    }

    private void init(@NonNull FragmentActivity activity, @NonNull HomeDiscordIMPagePresenter presenter, @NonNull SendDiscordImData sendImData) {
        // The shared draft cache tracks attached media keys. A new COMMENT draft is started here,
        // and again after each send, so isHasVideo reads only this message's media.
        PublishDraftCache cache = SessionUtils.getConfig().getDraftCache();
        cache.createDraft(PublishType.COMMENT);

        // Guards against wiring the helper twice.
        if (panelSwitchHelper == null) {
            PanelSwitchHelper.Builder panelBuilder = new PanelSwitchHelper.Builder(activity.getWindow(), getContentView());
            NoopTransferListener noopTransferListener = new NoopTransferListener(){
                @Override
                public void onNone() {
                    // Fires when neither the keyboard nor any panel is showing, which closes the
                    // whole popup. It still passes through the overridden dismiss.
                    DiscordChatKeyboard.this.dismiss();
                }

                @Override
                public void onPanelSizeChange(IPanelView panel, boolean visible, int height, int previousHeight, int currentHeight, int defHeight) {
                    if (panel instanceof PanelView) {
                        // The emoji grid is rebuilt on each size change of the emoji panel;
                        // bindEmojiUI replaces the adapter every time.
                        if (((PanelView) panel).getId() == R.id.panel_emoji) {
                            bindEmojiUI();
                        }
                    }
                }

                @Override
                public void onKeyboard() {
                    // While the keyboard is up, image and video buttons are greyed out if the
                    // draft already holds a video.
                    boolean isHasVideo = isHasVideo(cache) ;
                    updateMediaButtonEnable(!isHasVideo);
                }
            };
            panelBuilder.addPanelChangeListener(noopTransferListener);
            // Keyboard show/hide state is forwarded to the presenter as well.
            OnKeyboardStateListener keyboardStateListener = presenter::onKeyboardStateChanged;
            panelBuilder.addKeyboardStateListener(keyboardStateListener);
            panelSwitchHelper = panelBuilder.build();
        }

        ImageView emojiButton = getContentView().findViewById(R.id.emoji_button);
        TextView hintTextView = getContentView().findViewById(R.id.search_at_friend_name);
        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        // Tapping the hint text acts exactly like tapping send.
        ViewUtils.setClickListener(hintTextView, v -> binding.sendButton.performClick());

        ViewUtils.setClickListener(binding.sendButton, v -> {
            // Nothing is sent when there is neither text nor any image.
            if (TextUtils.isEmpty(sendImData.getContent()) && ViewUtils.isNullOrEmpty(sendImData.getImages())) {
                return;
            }
            // Stops the send if any preview cell has no upload result. That check also swaps
            // uploaded media guids for their upload results.
            if (!handleMediaDataStatusBeforeSubmit(sendImData)) {
                return;
            }
            presenter.handleSendChatMessage(sendImData);
            // The presenter receives the data before it is reset; afterwards the input, the
            // previews and the draft are cleared for the next message.
            sendImData.reset();
            binding.inputView.clear();
            adapter.clearModels();
            cache.createDraft(PublishType.COMMENT);
        });

        ViewUtils.setClickListener(binding.searchButton, v -> {
            SearchActivity.openDiscordMemberSearchForResult(activity, presenter.getDiscordId());
        });
        // One listener serves both buttons; the second argument is true only when the video button
        // was tapped.
        ViewUtils.setClickListeners(Arrays.asList(binding.imageButton, binding.videoButton), v -> {
            MediaSelectContainerActivity.startWithType(PublishType.COMMENT, v == binding.videoButton);
        });
        binding.inputView.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Content is rebuilt from the whole text on every change, with mention tags
                // resolved against the current @ list. The send button hides when the result is
                // empty.
                StringBuilder result = ViewUtils.buildTextWithAt(s.toString(), ViewUtils.copyOf(atUserList));
                sendImData.setContent(result.toString());
                binding.sendButton.setVisibility(TextUtils.isEmpty(result.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // The large extra layout space makes off-screen preview cells lay out ahead of scrolling.
        binding.mediaPreviewRecycler.setLayoutManager(new LinearLayoutManager(ViewUtils.appContext, RecyclerView.HORIZONTAL, false){
            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                return AppUtils.dp(1080.0f);
            }
        });
        // Without an item animator, inserted and removed previews appear and vanish at once.
        binding.mediaPreviewRecycler.setItemAnimator(null);
        binding.mediaPreviewRecycler.setAdapter(adapter);
    }

    private void updateMediaButtonEnable(boolean enable) {
        binding.imageButton.setEnabled(enable);
        binding.imageButton.setAlpha(enable ? 1.0f : .5f);
        binding.videoButton.setEnabled(enable);
        binding.videoButton.setAlpha(enable ? 1.0f : .5f);
    }

    private void bindEmojiUI() {
        // A new adapter is made on every call, so repeated panel size changes never duplicate
        // emoji cells.
        ModelAdapter adapter = new ModelAdapter();
        RecyclerView emojiList = binding.panelView.findViewById(R.id.rv_emoji_section);
        emojiList.setItemAnimator(null);
        // The count check keeps repeated calls from stacking the 18dp spacing decoration.
        if (emojiList.getItemDecorationCount() == 0) {
            emojiList.addItemDecoration(new ListDividerDecoration(RecyclerView.VERTICAL, AppUtils.dp(18f)));
        }
        emojiList.setLayoutManager(new GridLayoutManager(ViewUtils.appContext, 6));
        emojiList.setAdapter(adapter);
        MentionEditText editText = binding.inputView;
        List<String> emojis = EmojiManager.Holder.instance.getEmojiList(false);
        for (String text : emojis) {
            if (TextUtils.isEmpty(text)) continue;
            StringIconCell model = new StringIconCell(false, text);
            model.callback = sequence -> {
                // With the cursor at the end the emoji is appended; otherwise it is inserted at
                // the selection end. For example, in "ab" with the cursor after "a", the emoji
                // lands between "a" and "b".
                if (editText.getSelectionEnd() == editText.getInputText().length()) {
                    editText.append(sequence);
                } else {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.insert(editText.getSelectionEnd(), sequence);
                    }
                }
            };
            // Each cell is announced at its own index, the size before adding.
            int size = adapter.models.size();
            adapter.models.add(model);
            adapter.notifyItemInserted(size);
        }
    }

    /**
     * True as soon as any media key in the draft is a video guid; false for an empty map.
     */
    private boolean isHasVideo(PublishDraftCache cache) {
        for (MediaKey key : cache.getMediaKeyMap().keySet()) {
            if (AppUtils.isVideoGuid(key.getKey())) {
                return true;
            }
        }
        return false;
    }

    public void showKeyboardWithReply(SendDiscordImData data) {
        if (binding == null) {
            return;
        }
        // A null reply hides the hint; otherwise it reads label, nickname, ": ", then the reply
        // content.
        updateReplyHint(data.getReplyInfo());
        showAfterDelay();
    }

    private void updateReplyHint(ItemFullMessageData replyInfo) {
        if (binding == null) {
            return;
        }
        binding.replyHint.setVisibility(replyInfo == null ? View.GONE : View.VISIBLE);
        if (replyInfo != null) {
            binding.replyHint.setText(MessageFormat.format("{0}{1}: {2}", ViewUtils.getString(R.string.chat_reply), replyInfo.getUserInfo().getNickName(), AppUtils.getReplyContent(replyInfo)));
        }
    }

    public void insertAtFriend(SendDiscordImData sendImData) {
        if (binding == null) {
            return;
        }
        // Inserts one formatted tag per user in the data's @ list. It does not add to atUserList;
        // appendAtList does that separately.
        updateAtFriendUI(sendImData.getAtUserList());
        showAfterDelay();
    }

    /**
     * Duplicates are kept; the same user added twice appears twice.
     */
    public void appendAtList(SimpleUserInfo userInfo) {
        atUserList.add(userInfo);
    }

    private void updateAtFriendUI(List<SimpleUserInfo> userList) {
        if (ViewUtils.isNullOrEmpty(userList) || binding == null) {
            return;
        }
        for (SimpleUserInfo item : userList) {
            AtFriendTag tag = new AtFriendTag(item.getNickName());
            binding.inputView.insertFormatted(tag);
        }
    }

    public void handleSelectMedia(SendDiscordImData sendImData) {
        if (binding == null) {
            return;
        }
        // The preview row shows only when there are images. Send shows when there are images or
        // typed text.
        boolean isNullData = ViewUtils.isNullOrEmpty(sendImData.getImages());
        binding.mediaPreviewRecycler.setVisibility(isNullData ? View.GONE : View.VISIBLE);
        binding.sendButton.setVisibility(isNullData && TextUtils.isEmpty(binding.inputView.getInputText()) ? View.GONE : View.VISIBLE);
        // Media already previewed under the same guid are skipped, so calling this again with a
        // growing list adds only new cells.
        for (ItemCommonFeedEntity.ItemMedia media : sendImData.getImages()) {
            if (isRepeatMediaModel(media)) {
                continue;
            }
            if (AppUtils.isVideoMedia(media)) {
                updateMediaButtonEnable(false);
            }
            // Each cell's callback removes its guid from the send data and from the draft.
            bindItemMediaAndUpload(media, guid -> handleDeleteItemMedia(sendImData, guid));
        }
        // After adding, cells whose guid is no longer in the data's image list are dropped.
        checkAndRemoveInvalidModel(sendImData.getImages());
        showAfterDelay();
    }

    /**
     * Removes every image with this guid, since duplicates are not stopped here. It then deletes
     * the media from the valid draft and saves the cache. Buttons are re-enabled only once no
     * video key remains.
     */
    private void handleDeleteItemMedia(SendDiscordImData sendImData, String guid) {
        Iterator<ItemCommonFeedEntity.ItemMedia> iterator = sendImData.getImages().iterator();
        while (iterator.hasNext()) {
            ItemCommonFeedEntity.ItemMedia next = iterator.next();
            if (TextUtils.equals(next.getGuid(), guid)) {
                iterator.remove();
            }
        }
        PublishDraftCache cache = SessionUtils.getConfig().getDraftCache();
        ItemPreparePublishData findValidDraft = cache.findValidDraft();
        findValidDraft.deleteItemMedia(guid);
        cache.save();
        if (!isHasVideo(cache)) {
            updateMediaButtonEnable(true);
        }
    }

    private void bindItemMediaAndUpload(ItemCommonFeedEntity.ItemMedia media, SingleCallback<String> callback) {
        MediaItemCell model = new MediaItemCell(true, media);
        // The cell triggers this callback, and onUploadResult then runs the deletion callback and
        // drops the cell.
        model.actionCallback = mediaItem -> {
            onUploadResult(callback, mediaItem);
        };
        int size = adapter.models.size();
        adapter.models.add(model);
        adapter.notifyItemInserted(size);
    }

    private boolean handleMediaDataStatusBeforeSubmit(SendDiscordImData sendImData) {
        // With no images or no preview cells there is nothing to check, so sending is allowed.
        if (sendImData == null || ViewUtils.isNullOrEmpty(sendImData.getImages()) || adapter.getItemCount() == 0) {
            return true;
        }
        // Starts as success. A single cell with no upload result turns it to failure, and the last
        // such cell decides the media type shown in the toast.
        Pair<ItemMedia.MediaType, Boolean> result = new Pair<>(ItemMedia.MediaType.NONE, true);
        for (ItemCommonFeedEntity.ItemMedia media : sendImData.getImages()) {
            for (ListItem model : adapter.models) {
                if (model instanceof MediaItemCell) {
                    MediaItemCell item = (MediaItemCell) model;
                    // an empty result means this media has not been uploaded
                    if (TextUtils.isEmpty(item.pendingText)) {
                        ItemMedia.MediaType type = ItemMedia.MediaType.NONE;
                        if (AppUtils.isVideoGuid(item.media.getGuid())) {
                            type = ItemMedia.MediaType.VIDEO;
                        } else if (AppUtils.isGifExt(item.media.getExt())) {
                            type = ItemMedia.MediaType.GIF;
                        } else {
                            type = ItemMedia.MediaType.PICTURE;
                        }
                        result = new Pair<>(type, false);
                    } else {
                        // Example: if an image's guid matches a cell whose pendingText is "x", the
                        // image's guid becomes "x" before sending.
                        if (TextUtils.equals(media.getGuid(), item.media.getGuid())) {
                            media.setGuid(item.pendingText);
                        }
                    }
                }
            }
        }
        if (!result.second) {
            // Video failures get the video wording; GIF and picture failures share the image
            // wording.
            ToastUtils.show(ViewUtils.formatString(R.string.img_upload_failed_hint,
                    ViewUtils.getString(result.first == ItemMedia.MediaType.VIDEO ? R.string.video_upload_failed : R.string.img_upload_failed)));
        }
        return result.second;
    }

    /**
     * Matches by guid only; an empty adapter returns false at once.
     */
    private boolean isRepeatMediaModel(ItemCommonFeedEntity.ItemMedia media) {
        if (adapter.getItemCount() == 0) {
            return false;
        }
        for (ListItem model : adapter.models) {
            if (model instanceof MediaItemCell) {
                MediaItemCell item = (MediaItemCell) model;
                if (TextUtils.equals(media.getGuid(), item.media.getGuid())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void checkAndRemoveInvalidModel(List<ItemCommonFeedEntity.ItemMedia> itemMedia) {
        // Removal goes through the iterator so the model list can shrink while being scanned.
        Iterator<ListItem> iterator = adapter.models.iterator();
        while (iterator.hasNext()) {
            ListItem model = iterator.next();
            if (model instanceof MediaItemCell) {
                MediaItemCell item = (MediaItemCell) model;
                if (!containsList(item.media, itemMedia)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Scans a copy of the list and keeps going after a match; the result is true if any guid
     * matches.
     */
    private boolean containsList(ItemCommonFeedEntity.ItemMedia media, List<ItemCommonFeedEntity.ItemMedia> itemMedia) {
        boolean isContains = false;
        for (ItemCommonFeedEntity.ItemMedia item : ViewUtils.copyOf(itemMedia)) {
            if (TextUtils.equals(item.getGuid(), media.getGuid())) {
                isContains = true;
            }
        }
        return isContains;
    }

    private void hideMediaPreviewRecyclerView() {
        if (binding == null) {
            return;
        }
        binding.mediaPreviewRecycler.setVisibility(View.GONE);
        // With the previews hidden, send stays visible only when there is typed text.
        binding.sendButton.setVisibility(TextUtils.isEmpty(binding.inputView.getInputText()) ? View.GONE : View.VISIBLE);
    }

    public void onUploadResult(SingleCallback<String> callback, MediaItemCell item) {
        if (callback != null) {
            // For cells from handleSelectMedia this callback removes the guid from the send data
            // and the draft. The cell is then removed, and the row hides once it is empty.
            callback.accept(item.media.getGuid());
        }
        adapter.removeModel(item);
        if (adapter.getItemCount() == 0) {
            hideMediaPreviewRecyclerView();
        }
    }

    public void onEmojiButtonClick(View v) {
        // The emoji button only focuses the input through the shared chat input helper.
        ChatInputHelper.Holder.INSTANCE.focusInput(binding.inputView);
    }

    private void showAfterDelay() {
        if (this.binding == null) {
            return;
        }
        View contentView =  this.binding.getRoot();
        // The popup is anchored on its own root at (0,0) and fills the screen, then the panel
        // helper switches to the keyboard.
        this.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        showKeyboard();
    }

    public void showKeyboard() {
        if (this.panelSwitchHelper != null) {
            this.panelSwitchHelper.toKeyboardState(false);
        }
    }

    @Override
    public void dismiss() {
        // When the panel switcher consumes the back event, the popup stays open; otherwise it
        // closes normally.
        if (panelSwitchHelper != null && panelSwitchHelper.hookSystemBackByPanelSwitcher()) {
            return;
        }
        super.dismiss();
    }
}
