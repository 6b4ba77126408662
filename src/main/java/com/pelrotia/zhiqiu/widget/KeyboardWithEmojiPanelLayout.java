/*
 * Combines a message input, an emoji grid and a switchable bottom panel, and keeps them in step
 * with the soft keyboard through the kpswitch utilities. The constructor inflates the subclass
 * layout and fills a six-column emoji grid whose cells insert text at the cursor. bindPanel must
 * then be called with the host activity; it attaches the keyboard and panel listeners and routes
 * Enter, IME send/done and button clicks into sendMessage. panelState is written by both the
 * keyboard listener and the panel-switch listener, and hidePanel resets it. Subclasses supply the
 * layout, which must contain every looked-up id, and choose the emoji mode.
 */
package com.pelrotia.zhiqiu.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.ViewUtil;

import app.ui.input.TextChangeWatcher;
import app.ui.feed.items.StringIconCell;
import app.ui.refresh.ListDividerDecoration;
import app.main.core.common.widget.view.helper.ViewHelper;
import app.ui.util.ViewUtils;
import app.emoji.EmojiManager;
import app.list.ModelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class KeyboardWithEmojiPanelLayout extends LinearLayout {
	public View panelRoot;

	public FrameLayout emojiButtonContainer;
	public FrameLayout extraButtonContainer;

	public MentionEditText inputEditText;
	public ImageView emojiButton, extraButton;

	public RecyclerView emojiRecyclerView;

	public LargerSizeTextView sendButton;
	public TextView secondaryTextView;

	/**
	 * Stored by bindPanel; hidePanel resets panelState and reports the visibility change only
	 * while this is non-null.
	 */
	public SendListener sendListener;
	/**
	 * Receives onTextChanged from the internal watcher; when a send button exists, it is called
	 * only for non-blank text.
	 */
	public TextWatcher userTextWatcher;
	/**
	 * Consulted first in dispatchKeyEvent; a true result consumes the event.
	 */
	public KeyEventInterceptor<KeyEvent, Boolean> keyEventInterceptor;
	// 面板与键盘的切换状态，4 表示都已收起
	public int panelState = 4;


	public KeyboardWithEmojiPanelLayout(Context context) {
		this(context, null);
	}

	public KeyboardWithEmojiPanelLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KeyboardWithEmojiPanelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// getLayoutResId and isStickerMode run here, during super construction and before subclass
		// field initializers, so they must not depend on subclass instance fields. The layout is
		// inflated straight into this view.
		View root = LayoutInflater.from(context).inflate(getLayoutResId(), this);
		setOrientation(LinearLayout.VERTICAL);
		panelRoot = root.findViewById(R.id.panel_root);
		emojiButtonContainer = root.findViewById(R.id.other_emoji_container);
		extraButtonContainer = root.findViewById(R.id.other_extra_container);

		inputEditText = root.findViewById(R.id.et_input_message);
		emojiButton = root.findViewById(R.id.other_emoji_image);
		extraButton = root.findViewById(R.id.other_extra_image);
		emojiRecyclerView = root.findViewById(R.id.emotion_recycler);
		sendButton = root.findViewById(R.id.send_button);
		secondaryTextView = root.findViewById(R.id.btn_send_secondary);
		// The emoji list and every cell receive whatever isStickerMode() returns as their mode
		// flag.
		boolean isTextEmoji = isStickerMode();
		final ModelAdapter adapter = new ModelAdapter();
		emojiRecyclerView.setItemAnimator(null);
		emojiRecyclerView.addItemDecoration(new ListDividerDecoration(1, ViewUtils.dp(18)));
		emojiRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
		emojiRecyclerView.setAdapter(adapter);


		List<String> emojis = EmojiManager.Holder.instance.getEmojiList(isTextEmoji);
		for (String emoji : emojis) {
			// Empty entries are dropped so they take no grid cell.
			if (TextUtils.isEmpty(emoji)) {
				continue;
			}

			StringIconCell cell = new StringIconCell(isTextEmoji, emoji);
			// A tapped cell inserts its string at the cursor. When isStickerMode() returned true
			// it goes through insertEmoji, which re-renders emoji spans. Otherwise the string is
			// plain text, appended when the cursor is at the end and inserted at getSelectionEnd()
			// otherwise.
			cell.callback = iconString -> {

				if (isTextEmoji) {
					insertEmoji(iconString);
				} else {
					if (getSelectionEnd() == getInputText().length()) {
						inputEditText.append(iconString);
					} else {
						Editable editable = inputEditText.getText();
						if (editable != null) {
							editable.insert(getSelectionEnd(), iconString);
						}
					}
				}
			};
			// The size before adding is the position reported to notifyItemInserted.
			int size = adapter.models.size();
			adapter.models.add(cell);
			adapter.notifyItemInserted(size);
		}
	}

	public abstract boolean isStickerMode();

	/**
	 * Rebuilds the whole input with emoji spans at 20dp, then restores the cursor. At the end, the
	 * current text is first passed through ViewHelper.toPlainText and then text is appended. In
	 * the middle, the raw text is split at the cursor. Example: "ab|cd" at position 2 with "[x]"
	 * gives "ab[x]cd", with the cursor at 2 + 3 = 5.
	 */
	public void insertEmoji(String text) {
		int position = getSelectionEnd();
		String inputText = getInputText();
		if (position == inputText.length()) {
			inputText = String.format("%s%s", ViewHelper.toPlainText(inputEditText.getText().toString()), text);
			inputEditText.setText(EmojiManager.Holder.instance.buildEmojiString(inputText, ViewUtils.dp(20)));
			inputEditText.setSelection(getInputText().length());
		} else {
			String text1 = inputText.substring(0, position);
			String text2 = inputText.substring(position);
			text1 += text;
			text1 += text2;
			inputEditText.setText(EmojiManager.Holder.instance.buildEmojiString(text1, ViewUtils.dp(20)));
			inputEditText.setSelection(position + text.length());
		}
	}

	/**
	 * Hides both the panel and the keyboard and restores the emoji icon. panelState returns to 4,
	 * and listeners hear false, only when a SendListener is bound.
	 */
	public void hidePanel() {
		panelRoot.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(panelRoot, View.GONE);
		setEmojiIconState(false);
		KeyboardUtil.hideKeyboard(panelRoot);
		if (sendListener != null) {
			panelState = 4;
			sendListener.onPanelVisibilityChanged(false);
		}
	}

	/**
	 * intercept must not return null, because its Boolean result is unboxed in this condition.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (keyEventInterceptor != null && keyEventInterceptor.intercept(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public MentionEditText getEditInputMessage() {
		return inputEditText;
	}

	public String getInputText() {
		Editable editable = inputEditText.getText();
		return editable == null ? "" : editable.toString();
	}

	public View getPanelRoot() {
		return panelRoot;
	}

	public int getSelectionEnd() {
		return inputEditText.getSelectionEnd();
	}

	/**
	 * Subclasses override this to block sending; sendMessage checks it before reading any text.
	 */
	public boolean canSend() {
		return true;
	}

	/**
	 * The text is read before the panel is hidden, delivered through onTextSend and then onSend,
	 * and only then cleared. Clearing fires the text watcher, which hides the send button for the
	 * now blank input. A null Editable throws NullPointerException through requireNonNull.
	 */
	public final void sendMessage(SendListener listener, boolean hidePanel) {
		if (listener == null || !canSend()) {
			return;
		}
		String msg = Objects.requireNonNull(inputEditText.getText()).toString();
		if (hidePanel) {
			hidePanel();
		}
		listener.onTextSend(msg);
		listener.onSend();
		inputEditText.setText("");
	}

	public void setInputFocus(boolean focus) {
		if (focus) {
			inputEditText.requestFocus();
			inputEditText.setFocusable(true);
			inputEditText.setFocusableInTouchMode(true);
		} else {
			inputEditText.clearFocus();
		}
	}

	public void setEmojiIconState(boolean selected) {
		emojiButton.setImageResource(R.mipmap.icon_emoji);
	}

	/**
	 * Call once per view, after construction. panelRoot must implement IPanelHeightTarget or the
	 * cast throws ClassCastException. The hidePanel argument applies to every send path set up
	 * here.
	 */
	public void bindPanel(Activity activity, SendListener sendListener, boolean hidePanel) {
		this.sendListener = sendListener;
		final IPanelHeightTarget panel = (IPanelHeightTarget) panelRoot;
		// Keyboard shown: states 1 and 2 become 3 silently, and 4 becomes 3 with a true report
		// only if sendListener is non-null; other states stay as they are. Keyboard hidden: 0
		// becomes 2, while 2 or 3 become 4 with a false report.
		KeyboardUtil.OnKeyboardShowingListener listener = visible -> {
			if (visible) {
				switch (panelState) {
					case 1:
					case 2:
						panelState = 3;
						break;
					case 4:
						if (sendListener != null) {
							sendListener.onPanelVisibilityChanged(true);
							panelState = 3;
						}
						break;
				}
				setEmojiIconState(false);
			} else {
				switch (panelState) {
					case 0:
						panelState = 2;
						break;
					case 3:
					case 2:
						panelState = 4;
						if (sendListener != null) {
							sendListener.onPanelVisibilityChanged(false);
						}
						break;
				}
			}
		};

		ViewGroup contentView = activity.findViewById(android.R.id.content);
		boolean hasNavigationBar = ViewUtil.isFullScreen(activity);
		boolean fullScreen = ViewUtil.isTranslucentStatus(activity);
		// The activity's content view must already have a child, because its first child is
		// dereferenced here.
		boolean fitChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows();
		Display display = activity.getWindowManager().getDefaultDisplay();
		//计算屏幕高度
		Point realSize = new Point();
		display.getSize(realSize);
		int height = realSize.y;
		// Each call adds another global layout listener (KeyboardUtil.attach, the same flags as
		// above) and nothing here removes it, so bind once per view.
		KeyboardUtil.attach(activity, panel, listener);
		KPSwitchConflictUtil.SubPanelAndTrigger[] items;
		// With both extra views present, the emoji and extra buttons each switch their own
		// container inside the panel; otherwise only the emoji pair is registered.
		if (extraButton != null && extraButtonContainer != null) {
			items = new KPSwitchConflictUtil.SubPanelAndTrigger[]{new KPSwitchConflictUtil.SubPanelAndTrigger(emojiButtonContainer, emojiButton),
					new KPSwitchConflictUtil.SubPanelAndTrigger(extraButtonContainer, extraButton)};
		} else {
			items = new KPSwitchConflictUtil.SubPanelAndTrigger[]{new KPSwitchConflictUtil.SubPanelAndTrigger(emojiButtonContainer, emojiButton)};
		}

		View panelView = panelRoot;
		View focusView = inputEditText;
		// A trigger tap writes 0 when visible is true and 1 otherwise, and reports true to the
		// listener in both cases; the keyboard listener then advances these states.
		KPSwitchConflictUtil.SwitchClickListener switchListener = (view, visible) -> {
			panelState = !visible ? 1 : 0;
			setEmojiIconState(visible);
			if (sendListener != null) {
				sendListener.onPanelVisibilityChanged(true);
			}
		};
		// Each trigger switches its sub panel; with a placeholder-handled window the focus view's
		// touch also shows the keyboard.
		KPSwitchConflictUtil.attach(panelView, focusView, switchListener, items);

		// Hardware Enter on key down sends the message, and returning true consumes the key.
		inputEditText.setOnKeyListener((view, keyCode, event) -> {
			if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
				sendMessage(sendListener, hidePanel);
				return true;
			}
			return false;
		});

		// Soft keyboards report send or done as an action id, or Enter as a key event; the event
		// can be null for plain IME actions, hence the null check.
		inputEditText.setOnEditorActionListener((view, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
				sendMessage(sendListener, hidePanel);
				return true;
			}
			if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
					&& event.getAction() == KeyEvent.ACTION_DOWN)) {
				sendMessage(sendListener, hidePanel);
				return true;
			}
			return false;
		});

		// With no send button, the user watcher sees every change. Otherwise the send button is
		// shown only for text that is non-blank after trimming, and the user watcher hears only
		// about non-blank text; typing three spaces, for example, keeps the button hidden.
		inputEditText.addTextChangedListener(new TextChangeWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (KeyboardWithEmojiPanelLayout.this.sendButton == null) {
					if (userTextWatcher != null) {
						userTextWatcher.onTextChanged(s, start, before, count);
					}
					return;
				}
				Editable editable = inputEditText.getText();
				boolean blank = TextUtils.isEmpty(s.toString().trim()) && editable != null && TextUtils.isEmpty(editable.toString().trim());
				setSendButtonVisible(!blank);
				if (!blank && userTextWatcher != null) {
					userTextWatcher.onTextChanged(s, start, before, count);
				}
			}
		});

		// The send button and the secondary text view, where present, both send with the same
		// hidePanel choice.
		List<View> buttons = new ArrayList<>();
		if (this.sendButton != null) {
			buttons.add(this.sendButton);
		}
		if (this.secondaryTextView != null) {
			buttons.add(this.secondaryTextView);
		}
		ViewHelper.setClickListeners(buttons, v -> sendMessage(sendListener, hidePanel));
	}

	public void setDispatchKeyEvent(KeyEventInterceptor<KeyEvent, Boolean> interceptor) {
		this.keyEventInterceptor = interceptor;
	}

	public void setInputHint(String hint) {
		inputEditText.setHint(hint);
	}

	public void setInputHintTextColor(int resId) {
		inputEditText.setHintTextColor(ViewHelper.getColor(resId));
	}

	public abstract int getLayoutResId();

	public void setCommentAuthor(CommentAuthor commentAuthor) {
	}

	/**
	 * Does nothing when the layout has no send button; VdsAgent is told the same visibility as the
	 * view.
	 */
	public void setSendButtonVisible(boolean visible) {
		if (sendButton == null) {
			return;
		}
		sendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		VdsAgent.onSetViewVisibility(sendButton, visible ? View.VISIBLE : View.GONE);
	}

	public interface SendListener {
		void onTextSend(String text);

		void onSend();

		void onPanelVisibilityChanged(boolean visible);
	}

	public interface KeyEventInterceptor<T, R> extends io.reactivex.functions.Function {
		R intercept(T value);
	}
}
