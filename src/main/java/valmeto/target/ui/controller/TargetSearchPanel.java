/*
 * Wires an input panel for creating a new target from a text field, an icon row, a send button and
 * an optional tip view. bindSearchInput installs focus, keyboard, text, editor and click
 * listeners, then starts a request whose callback fills the icon row. Picking an icon stores it in
 * selectedIcon, which the send handler uses as the new target's icon. panelShowing is shared
 * between onIconClick and the keyboard listener, so hiding the keyboard to open the icon panel
 * does not also collapse the suggestion layout.
 */
package valmeto.target.ui.controller;

import app.valmeto.ValmeToHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.api.TargetIconListApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity.ItemTarget;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.publish.ui.AudioRecordHelper;
import app.tomato.callback.TargetIconListCallback;
import app.core.SingleCallback;
import app.ui.input.TextChangeWatcher;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.refresh.ListDividerDecoration;
import app.keyboard.KeyboardLayoutListener;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.databinding2.EditorBinding;
import app.list.ModelAdapter;
import app.common.util.AppUtils;

public class TargetSearchPanel {

    /**
     * Starts as an empty icon rather than null, so the text watcher can call getIcon before the
     * icon list has loaded.
     */
    public TargetIconListEntity.ItemTargetIcon selectedIcon = new TargetIconListEntity.ItemTargetIcon();
    /**
     * Set when the icon panel opens and cleared the next time the keyboard shows. While it is set,
     * onKeyboardHidden leaves the tip and the suggestion layout visible.
     */
    public boolean panelShowing = false;

    public void onIconClick(EditorBinding binding, View v) {
        // Raised before the keyboard is hidden so that the hidden callback already sees it; the
        // panel itself becomes visible only after 200 ms.
        panelShowing = true;
        SoftInputUtil.hideKeyboard(binding.editText);
        ThreadUtils.postDelayedWithDelay(() -> binding.frameLayout.setVisibility(View.VISIBLE), 200);
        AudioRecordHelper.instance.showSuggestionGrid(binding.frameLayout, binding.editText);
    }


    /**
     * Requests focus and shows suggestionLayout at once. Each call creates a new
     * KeyboardLayoutListener and adds another text watcher, but the spacing decoration is added
     * only once per RecyclerView.
     */
    public void bindSearchInput(EditorBinding binding, FrameLayout suggestionLayout, View tipView, SingleCallback<ItemTarget> onSelect) {
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
            SoftInputUtil.showKeyboard(binding.editText);
        });

        MentionEditText editText = binding.editText;
        editText.requestFocus();
        suggestionLayout.setVisibility(View.VISIBLE);
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(editText);
        keyboardLayoutListener.listeners.add(new KeyboardLayoutListener.KeyboardListener() {

            @Override
            public void onKeyboardShown(int height) {
                // Lifts the suggestion layout above the keyboard by setting its bottom margin to
                // the keyboard height, and closes the icon panel.
                adjustKeyboardShown(suggestionLayout, height);
                binding.frameLayout.setVisibility(View.GONE);
                panelShowing = false;
            }

            @Override
            public void onKeyboardHidden() {
                // If the keyboard went away because the icon panel opened, the tip and suggestions
                // stay visible. In every case the margin is reset to 0.
                if (!panelShowing) {
                    if (tipView != null) {
                        tipView.setVisibility(View.GONE);
                    }
                    suggestionLayout.setVisibility(View.GONE);
                }
                adjustKeyboardShown(suggestionLayout, 0);
            }
        });

        editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon preview is visible only while there is text, and it reloads
                // selectedIcon's image on every change.
                if (TextUtils.isEmpty(editText.getInputText())) {
                    binding.emojiImage.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadWithOptions(selectedIcon.getIcon(), binding.emojiImage, false);
                    binding.emojiImage.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Send, Done, or an Enter key-down all go through the send button's click handler, so
            // both paths share its checks; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                binding.sendText.performClick();
                return true;
            }
            return false;
        });

        if (tipView != null) {
            ViewUtils.setClickListener(tipView, v -> {
                tipView.setVisibility(View.GONE);
                suggestionLayout.setVisibility(View.GONE);
                SoftInputUtil.hideKeyboard(v);
            });
        }

        ViewUtils.setClickListener(binding.imageView, v -> onIconClick(binding, v));

        ViewUtils.setClickListener(binding.sendText, v -> {
            final String title = editText.getInputText();
            if (selectedIcon == null) {
                return;
            }
            // Blank or whitespace-only titles show a hint toast instead of creating a target.
            if (TextUtils.isEmpty(title.trim())) {
                ToastUtils.show(R.string.target_search_hint);
                return;
            }
            // On success the new target goes to onSelect, then the field is cleared and the
            // keyboard hidden. A null result does nothing and leaves the text in place.
            ValmeToHelper.addTarget(title, selectedIcon.getIconId(), target -> {
                if (target == null) return;

                // -- 自动选中
                if (onSelect != null) {
                    onSelect.accept(target);
                }

                editText.clear();
                SoftInputUtil.hideKeyboard(editText);
            });
        });


        RecyclerView recyclerView = binding.recyclerView;
        // A pick replaces selectedIcon and loads its image into the preview without changing the
        // preview's visibility.
        SingleCallback<TargetIconListEntity.ItemTargetIcon> iconSelectCallback = item -> {
            this.selectedIcon = item;
            ImageLoader.loadWithOptions(item.getIcon(), binding.emojiImage, false);
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(ViewUtils.appContext, LinearLayoutManager.HORIZONTAL, false));
        ModelAdapter adapter = new ModelAdapter();
        recyclerView.setItemAnimator(null);
        // The guard keeps a rebound RecyclerView from stacking extra spacing decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(0, DisplayUtils.dp(10)));
        }
        recyclerView.setAdapter(adapter);

        // ----- 网络请求 ----
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new TargetIconListApi());
        request.execute(new TargetIconListCallback(recyclerView, adapter, iconSelectCallback));
    }

    /**
     * The cast throws ClassCastException unless the layout's params are MarginLayoutParams. A
     * height of 0 removes the offset.
     */
    public void adjustKeyboardShown(FrameLayout layout, int height) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.bottomMargin = height;
        layout.setLayoutParams(layoutParams);
    }
}
