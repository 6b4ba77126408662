/*
 * Bottom-anchored dialog for typing a comment or reply, with a 200-character input, a seven-column
 * emoji grid that appends emoji to the text, and a send button. showWithData must run before the
 * text watcher or dismissAndSync fire, because both use sendData. showWithData fills sendData from
 * the draft in the shared cacheData, or else builds a new one through CommentSubmitter. Sending
 * merges the text with the @ users held in cacheData, hands it to CommentSubmitter and reports a
 * dispatched request through sendCallback. Closing keeps or clears the draft and then notifies
 * listener.
 */
package app.comment.ui;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.BaseItemCommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.CacheInputContentData;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.common.entity.AtFriendTag;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.comment.ui.CommentInputController.CommentReplyRequest;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.databinding2.PanelLayoutBinding;
import app.emoji.EmojiManager;
import app.list.ModelAdapter;
import app.ui.util.ViewUtils;
import app.ui.feed.items.StringIconCell;
import app.ui.input.NoopTransferListener;
import com.effective.android.panel.PanelSwitchHelper;
import app.ui.refresh.ListDividerDecoration;
import app.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 评论输入框 Dialog
 */
public class CommentInputDialog extends AppCompatDialog implements DialogInterface.OnKeyListener {

    public PanelLayoutBinding binding;
    public WeakReference<FragmentActivity> activityRef;
    public PanelSwitchHelper popupHelper;
    public CommentInputListener listener;
    /**
     * The comment being edited; CommentInputTextWatcher copies every text change into it.
     */
    public SendCommentData sendData;
    public CommentSubmitter submitter;
    public SingleCallback<SendCommentData> sendCallback;
    /**
     * Shared with the caller, so a draft and its @ user list can outlive this dialog instance.
     */
    public CacheInputContentData cacheData;
    public MentionEditText inputEdit;

    public CommentInputDialog(FragmentActivity context, CacheInputContentData cacheData, int theme) {
        super(context, theme);
        this.cacheData = cacheData;
        this.activityRef = new WeakReference<>(context);
        submitter = new CommentSubmitter(context);
        //创建父布局
        View panel = app.ui.util.ViewUtils.inflateLayout(R.layout.panel_layout);
        //绑定父布局
        setContentView(panel);
        binding = Objects.requireNonNull(DataBindingUtil.bind(panel));
        inputEdit = binding.panelBar.inputEditText;
        // Input is capped at 200 characters; CommentInputTextWatcher shows its limit toast once
        // the length reaches this cap.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.panelBar.emojiImage.setSelected(false);
        setOnKeyListener(this);
        //设置对话框的宽高
        PanelLayoutBinding bind = binding;
        Window window = getWindow();
        // Window size, soft-input mode, the text watcher and both click handlers are set up only
        // when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            //设置全屏
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            setCancelable(true);
            // With a match-parent window, ADJUST_RESIZE shrinks the window when the keyboard
            // opens, so the bottom-gravity bar stays above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputEdit.addTextChangedListener(new CommentInputTextWatcher(this, bind));
            // Order matters: submit while sendData still holds the text, then clear the draft,
            // then close with dismiss=true so dismissAndSync does not write the sent comment back
            // into the cache.
            ViewUtils.setOnClick(bind.panelBar.sendImage, v -> {
                submitComment();
                this.cacheData.reset();
                dismissAndSync(true);
            });


            // The emoji image calls listener.onAtFriendClick and stays selected; that selected
            // flag makes dismissAndSync keep a draft even when the text is empty.
            ViewUtils.setOnClick(bind.panelBar.emojiImage, (v) -> {
                if (listener != null) {
                    listener.onAtFriendClick();
                }
                bind.panelBar.emojiImage.setSelected(true);
            });


        }
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.expandRv);
        View expandSep = binding.getRoot().findViewById(R.id.expandSep);
        expandSep.setVisibility(View.GONE);
        ModelAdapter adapter = new ModelAdapter();
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ListDividerDecoration(1, app.ui.util.ViewUtils.dp2px(18.0F)));
        // Seven emoji per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.setAdapter(adapter);
        List<String> emojiList = EmojiManager.Holder.instance.getEmojiList(false);
        for (String s : emojiList) {
            // Blank entries are skipped so no empty cell appears in the grid.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            StringIconCell iconCell = new StringIconCell(false, s);
            // A tap appends the cell's string at the end of the input, which fires the text
            // watcher just like typed text.
            iconCell.callback = v -> binding.panelBar.inputEditText.append(v);
            adapter.addModel(iconCell);
        }
    }

    /**
     * Draft rule: with no text and the emoji image not selected, the cached draft is cleared.
     * Otherwise, only when dismiss is false (closed without sending) is sendData stored as the
     * draft. listener.onInputDismiss runs before the dialog closes, so it sees the updated cache.
     * sendData must already be set.
     */
    public void dismissAndSync(boolean dismiss) {
        if (TextUtils.isEmpty(sendData.getContent()) && !binding.panelBar.emojiImage.isSelected()) {
            cacheData.reset();
        } else if (!dismiss) {
            cacheData.setItemSendComment(sendData);
        }
        if (this.listener != null) {
            this.listener.onInputDismiss();
        }
        super.dismiss();
    }


    private void submitComment() {
        if (sendData == null || submitter == null) {
            return;
        }
        // The content is replaced by the text merged with the cached @ users, so the request
        // carries the mentions.
        StringBuilder textAndAtMsg = AppUtils.buildTextWithAt(sendData.getContent(), cacheData.getAtUserList());
        sendData.setContent(textAndAtMsg.toString());
        // submit returns true as soon as a request is dispatched, not when the server answers, so
        // sendCallback fires before the result is known.
        if (submitter.submit(sendData, false)) {
            if (sendCallback != null) {
                sendCallback.accept(sendData);
            }
        }
    }

    /**
     * Inserts one formatted @ tag per user, by nickname and in list order; a null or empty list
     * changes nothing.
     */
    public void insertAtFriends(List<SimpleUserInfo> atFriendPageResult) {
        if (inputEdit != null && !ViewUtils.isEmpty(atFriendPageResult)) {
            for (SimpleUserInfo value : atFriendPageResult) {
                inputEdit.insertFormatted(new AtFriendTag(value.getNickName()));
            }
        }
    }

    /**
     * onAtFriendClick fires from the emoji image click, and onInputDismiss fires from
     * dismissAndSync just before closing.
     */
    public interface CommentInputListener {
        void onAtFriendClick();

        // 输入框关闭时回调
        void onInputDismiss();
    }

    /**
     * Clicks the sendTv view inside the panel layout; popupHelper must already be built.
     */
    public void triggerSend() {
        popupHelper.mPanelSwitchLayout.findViewById(R.id.sendTv).performClick();
    }

    public void showWithData(CommentReplyRequest request, boolean at) {
        try {
            // The panel helper is built once per dialog, on the first show, against the activity
            // window and this dialog's root. Its onNone callback closes the dialog through
            // dismissAndSync(false), which keeps a non-empty draft.
            if (this.popupHelper == null) {
                PanelSwitchHelper.Builder helper = new PanelSwitchHelper.Builder(this.activityRef.get().getWindow(), this.binding.getRoot());
                helper.addPanelChangeListener(new NoopTransferListener() {
                    @Override
                    public void onNone() {
                        dismissAndSync(false);
                    }
                });
                this.popupHelper = helper.build();
            }
            if (at) {
                // With at set, the sendTv click fires 100 ms later, after the helper exists;
                // otherwise the input only takes focus.
                ThreadUtils.postDelayedWithDelay(this::triggerSend, 100L);
            } else {
                this.inputEdit.requestFocus();
            }
            // sendData is assigned before setText(""), so the text watcher, which writes into
            // host.sendData, updates the new object rather than an old or null one.
            boolean cached = this.cacheData.getItemSendComment() != null;
            this.sendData = cached ? this.cacheData.getItemSendComment() :
                    this.submitter.createSendData(request.feed.getFeedId(), request.replyInfo, request.beReplyCid, request.beReplyReplyId);
            if (!cached) {
                this.inputEdit.setText("");
            }
            // The hint names the replied-to author, or uses the new-comment text when the reply
            // target has no author. Without reply info the hint is left unchanged.
            this.sendData.setPosition(request.position);
            BaseItemCommentEntity be = this.sendData.getReplyInfo();
            if (be != null) {
                CommentAuthor author = be.getAuthor();
                String hit = author == null ? ViewUtils.getString(R.string.released_a_new_comment) : ViewUtils.getString(R.string.replaying) +
                        " @" + author.getNickName() + ":";
                this.inputEdit.setHint(hit);
            }
            super.show();
        } catch (Exception e) {
            // A failure before super.show() is printed and swallowed, so the dialog stays unshown
            // without crashing the caller.
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of Back is handled here. When the panel helper consumes it, the dialog
        // stays open. Every other case returns false, so default handling applies, which cancels
        // the dialog because it is cancelable.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 点击返回按钮，首先隐藏键盘
                PanelSwitchHelper helper = this.popupHelper;
                if (helper != null && (helper.hookSystemBackByPanelSwitcher())) {
                    return true;
                }
            }
        }
        return false;
    }
}
