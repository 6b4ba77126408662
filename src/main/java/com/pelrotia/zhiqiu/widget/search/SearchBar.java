/*
 * Search input with a cancel button that turns keyboard search actions, cancel taps and keyboard
 * open or close changes into listener calls. The constructor wires a SearchBarTextWatcher and an
 * editor action handler to the edit text. It also registers a SearchBarVisibilityListener, built
 * with this bar, on a KeyboardLayoutListener. The cancel button's visibility follows type: setType
 * shows it only for SHOW and hides it otherwise, while under AUTO updateKeyboardState shows it
 * only while the keyboard is open.
 */
package com.pelrotia.zhiqiu.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;

import shared.app.core.ui.util.KeyboardUtils;

import app.search.ui.SearchLauncher;
import app.core.SingleCallback;
import app.keyboard.KeyboardLayoutListener;
import g.n0.b.q.search.SearchBarListener;
import g.n0.b.q.search.SearchBarTextWatcher;
import g.n0.b.q.search.SearchBarVisibilityListener;

/**
 * 搜索条
 */

public class SearchBar extends FrameLayout {

    public boolean realTime;

    public EditText editText;
    public TextView cancelButton;


    public SearchLauncher.SearchButtonType type;

    public SearchBarListener searchStateListener;

    public SingleCallback<Boolean> keyboardStateCallback;

    public SearchBar(Context context) {
        this(context, null, 0);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.widget_search_bar, this, true);


        editText = inflate.findViewById(R.id.et_search_title);
        cancelButton = inflate.findViewById(R.id.tv_cancel);

        editText.addTextChangedListener(new SearchBarTextWatcher(this));
        editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action is consumed by returning true; other actions
            // return false so default handling continues. The keyboard is hidden only when a
            // listener received the query.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchStateListener != null) {
                    searchStateListener.onSearch(v.getText().toString());
                    // 收起键盘
                    KeyboardUtils.hideKeyboard(editText);
                }
                return true;
            }
            return false;
        });

        cancelButton.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (searchStateListener != null) {
                if (editText.getText() != null) {

                    // onCancel receives no text; the listener reads the key itself if it needs it.
                    searchStateListener.onCancel();
                }
            }
        });
        // The keyboard listener is built on the edit text and kept alive only through that wiring,
        // since no field refers to it.
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(editText);
        SearchBarVisibilityListener visibilityListener = new SearchBarVisibilityListener(this);
        keyboardLayoutListener.listeners.add(visibilityListener);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 即时搜索
     */
    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    /**
     * 设置初始数据
     */
    public void setSearchText(String text) {

        if (editText == null) {
            return;
        }

        // 填充数据
        editText.setText(text);
        // Moves the cursor to the end of the new text, then drops focus. For example, after
        // setting "cat" the cursor sits at index 3.
        editText.setSelection(editText.getText().toString().length());
        editText.clearFocus();
    }


    /**
     * @return 获取搜索key
     */
    public String getSearchKey() {
        String trim = "";
        // The text is returned as typed, surrounding spaces included, or an empty string when the
        // view or its text is null.
        if (editText != null && editText.getText() != null) {
            trim = editText.getText().toString();
        }
        return trim;
    }

    /**
     * 设置列表状态改变后搜索条变化
     */
    public void setType(SearchLauncher.SearchButtonType type) {
        this.type = type;
        // Only SHOW makes the button visible here. AUTO starts hidden until the keyboard opens,
        // and any other value stays hidden.
        int visibility = this.type == SearchLauncher.SearchButtonType.SHOW ? View.VISIBLE : View.GONE;
        cancelButton.setVisibility(visibility);
        // The visibility change is also reported to the GrowingIO agent.
        VdsAgent.onSetViewVisibility(cancelButton, visibility);
    }

    public void updateKeyboardState(boolean open) {

        // Outside AUTO the keyboard state leaves the button alone, but the callback below still
        // fires.
        if (type == SearchLauncher.SearchButtonType.AUTO) {
            // 自动隐藏状态，键盘控制显示与隐藏
            int visibility = open ? View.VISIBLE : View.GONE;
            cancelButton.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(cancelButton, visibility);
        }

        if (keyboardStateCallback != null) {
            keyboardStateCallback.accept(open);
        }
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void setKeyboardStateChangedCallback(SingleCallback<Boolean> callback) {
        this.keyboardStateCallback = callback;
    }


    /**
     * 设置提示语
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }


    /**
     * Holds a single listener; with none set, search and cancel do nothing and the keyboard is not
     * hidden on search.
     */
    public void setOnSearchStateChangeListener(SearchBarListener listener) {
        this.searchStateListener = listener;
    }
}
