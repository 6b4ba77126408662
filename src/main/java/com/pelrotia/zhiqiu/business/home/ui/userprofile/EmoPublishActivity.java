/*
 * Editor screen for composing an emo text post. Each non-blank edit is saved as a draft keyed by
 * the session uid in the shared PublishDraftCache; that draft is what publish sends and what
 * reopening the screen restores. onCreate wires the title bar, the text watcher and a keyboard
 * listener that lifts the toolbar, then loads any draft into the editor. Back with draft text
 * shows a three-option bottom sheet; back without it finishes and clears the draft. The
 * ProfileStateView callbacks are forwarded to helpers.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;

import app.databinding2.MentionEditorBinding;
import app.databinding2.ThreeTextBinding;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.keyboard.KeyboardLayoutListener;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;
import app.ui.input.TextChangeWatcher;
import app.client.core.common.util.CommonUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import ui.profile.ProfilePageHelper;
import ui.profile.ProfileMessageHelper;
import ui.profile.ProfileStateView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class EmoPublishActivity extends BaseMVPActivity<ProfileEmoPagePresenter, MentionEditorBinding> implements ProfileStateView {

    public static void launch() {
        ViewUtils.startActivity(EmoPublishActivity.class);
    }

    /**
     * Session-wide draft store. emoDrafts maps each uid to one emo draft and may be null until the
     * first save.
     */
    public PublishDraftCache draftCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emo_publish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before the watcher and the setText below run, because both read or
        // write it.
        draftCache = SessionUtils.getInstance().getDraftCache();

        ViewUtils.setClickListener(binding.titleBar.getLeftView(), view -> onBackPressed());

        ViewUtils.setClickListener(binding.titleText, this::onPublishClick);

        binding.editor.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Whitespace-only input is wiped. The resulting setText("") fires this watcher
                // again and takes the empty branch, which resets the counter and removes the
                // draft.
                if (content.length() > 0 && TextUtils.isEmpty(content.trim())) {
                    binding.editor.setText("");
                } else {
                    if (TextUtils.isEmpty(content)) {
                        updateCountView(0);
                        draftCache.removeEmoDraft(SessionUtils.getUid2());
                    } else {
                        // Any other content replaces the stored draft with a freshly built entity.
                        saveDraftText(content);
                    }
                }
            }
        });

        KeyboardLayoutListener listener = new KeyboardLayoutListener(binding.editor);
        // Pushes the toolbar up by the keyboard height so it stays above the soft input, and sets
        // the margin back to 0 when the keyboard hides.
        KeyboardLayoutListener.KeyboardListener mKeyboardListener = new KeyboardLayoutListener.KeyboardListener() {
            @Override  // 键盘显示
            public void onKeyboardShown(int keyboardHeight) {
                LinearLayout.LayoutParams toolbarLayoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
                toolbarLayoutParams.bottomMargin = keyboardHeight;
                binding.toolbar.setLayoutParams(toolbarLayoutParams);
            }

            @Override  // 键盘隐藏
            public void onKeyboardHidden() {
                LinearLayout.LayoutParams toolbarLayoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
                toolbarLayoutParams.bottomMargin = 0;
                binding.toolbar.setLayoutParams(toolbarLayoutParams);
            }
        };
        listener.listeners.add(mKeyboardListener);

        ItemEmoEntity emoEntity = getDraftEntity();
        // Restoring goes through the watcher. A restored draft is saved again with a new id and
        // timestamp and updates the counter; with no draft, the empty text resets the counter to
        // 0/500 and removes the draft.
        binding.editor.setText(emoEntity == null ? "" : emoEntity.getContent());

        if (emoEntity != null) {
            ThreadUtils.postDelayedWithDelay(() -> {
                SoftInputUtil.showKeyboard(binding.editor);
            }, 200L);
        } else {
            SoftInputUtil.hideKeyboard(binding.editor);
        }
    }

    /**
     * Returns null when the map is missing or empty, or has no entry for the session uid.
     */
    public final ItemEmoEntity getDraftEntity() {
        Map<String, ItemEmoEntity> drafts = draftCache.emoDrafts;
        if (ViewUtils.isEmpty(drafts)) return null;
        ItemEmoEntity emoEntity = drafts.get(SessionUtils.getUid2());
        return emoEntity;
    }

    /**
     * Publishes only a stored, non-empty draft for the session uid. The editor text itself is not
     * read, so publishing depends on the watcher having saved it.
     */
    public void onPublishClick(View view){
        Map<String, ItemEmoEntity> drafts = draftCache.emoDrafts;
        if (ViewUtils.isEmpty(drafts)) return;
        ItemEmoEntity emoEntity = drafts.get(SessionUtils.getUid2());
        if (emoEntity == null || TextUtils.isEmpty(emoEntity.getContent())) return;
        presenter.handlePublishEmoData(emoEntity);
    }

    /**
     * Example: 120 characters shows "120/500" in color_205. 500 or more switches the hint to
     * blood_orange. 0 greys the publish label and swaps its background resource.
     */
    public final void updateCountView(int count) {
        binding.hintText.setText(String.format(Locale.CHINA, "%d/%d", count, 500));
        binding.hintText.setTextColor(ViewUtils.getColor(count >= 500 ? R.color.blood_orange : R.color.color_205));
        binding.titleText.setTextColor(ViewUtils.getColor(count == 0 ? R.color.color_150 : R.color.black));
        binding.titleText.setBackgroundResource(count == 0 ? 2131231309 : 2131231284);
    }

    @Override
    public void onBackPressed() {
        // No draft or empty content means nothing to keep, so it finishes and clears the draft
        // without asking.
        ItemEmoEntity draftEntity = getDraftEntity();
        if (draftEntity == null || TextUtils.isEmpty(draftEntity.getContent())) {
            ViewUtils.finishActivity(this);
            draftCache.removeEmoDraft(SessionUtils.getUid2());
            return;
        }
        // Otherwise a bottom sheet offers three options: the first only closes the sheet, the
        // second leaves and keeps the draft, and the third leaves and deletes it.
        View childView = CommonUtils.inflateLayout(R.layout.layout_publish_edit_back_action_sheet_dialog);
        ThreeTextBinding childBinding = DataBindingUtil.bind(childView);
        // If binding the sheet layout yields null, back does nothing.
        if (childBinding != null) {
            BottomDialog bottomDialog = BottomDialog.createAndShow(this, childView);
            ViewUtils.setClickListener(childBinding.firstText, v -> bottomDialog.dismiss());
            ViewUtils.setClickListener(childBinding.secondText, v -> {
                bottomDialog.dismiss();
                ViewUtils.finishActivity(this);
            });
            ViewUtils.setClickListener(childBinding.thirdText, v -> {
                bottomDialog.dismiss();
                ViewUtils.finishActivity(this);
                draftCache.removeEmoDraft(SessionUtils.getUid2());
            });
        }
    }

    /**
     * These state-view callbacks hold no logic of their own; they forward to ProfilePageHelper or
     * ProfileMessageHelper.
     */
    @Override
    public boolean isRefreshing() {
        return ProfilePageHelper.isLoading(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        ProfilePageHelper.setLoading(this, canLoadMore);
    }

    @Override
    public void stopRefresh() {
        ProfilePageHelper.refreshPage(this);
    }

    @Override
    public TextBlockItem getLoadingInfo() {
        return ProfileMessageHelper.createLoadingInfo(this);
    }
    @Override
    public String getUid() {
        return ProfilePageHelper.getPageTitle(this);
    }

    /**
     * Builds a new entity on every change, with a random UUID as id and the time in whole seconds,
     * and persists the cache at once.
     */
    private void saveDraftText(String content) {
        updateCountView(content.length());
        ItemEmoEntity emoEntity = new ItemEmoEntity();
        emoEntity.setContent(content);
        emoEntity.setEmoId(UUID.randomUUID().toString());
        emoEntity.setTime(System.currentTimeMillis()/1000L);
        emoEntity.setUid(SessionUtils.getUid2());
        emoEntity.setValidDraft(true);
        PublishDraftCache cache = draftCache;
        String currentUid = SessionUtils.getUid2();
        // Creates the map on first use, since emoDrafts can be null before any draft is stored.
        if (cache.emoDrafts == null) {
            cache.emoDrafts = new HashMap<>();
        }
        cache.emoDrafts.put(currentUid, emoEntity);
        cache.save();
    }

}
