/*
 * Manages one page's text stickers and opens the text editor for them. bind restores saved
 * stickers that have text and installs clickListener. A click on an editable sticker stores it in
 * layout and calls showTextEditor, which with isCreate first adds a new white sticker. The
 * editor's change listener writes into whatever layout holds at that moment, so layout must point
 * at the edited sticker first.
 */
package app.crop.editor;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;

import app.drag.DragHelper;
import app.drag.DragTransform;
import app.text.style.StickerParam;
import app.util.UiUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

import java.util.List;

// 添加文字贴片: 点击可编辑的贴片后打开文字编辑面板
public class TextStickerPanel extends StickerOffsetHelper {

    public DragTransform.DragListener clickListener = new DragTransform.DragListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (!(view instanceof StickerLayout)) {
                return;
            }

            StickerLayout stickerLayout = (StickerLayout) view;
            // Non-editable stickers only show a toast and are not opened.
            if (!stickerLayout.getParam().isEditable()) {
                ToastUtils.show(2131887362);
                return;
            }

            layout = stickerLayout;
            String text = layout.getText();
            showTextEditor(text, layout.getParam(), false);
        }

        @Override
        public void onLockChanged(boolean locked) {
            // The lock, visibility, child and drag events are passed to DragHelper with this
            // listener as the first argument.
            DragHelper.setLocked(this, locked);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            DragHelper.setVisible(this, visible);
        }

        @Override
        public void onChildChanged(View child) {
            DragHelper.attach(this, child);
        }

        @Override
        public void onDragStart() {
            DragHelper.startDrag(this);
        }

        @Override
        public void onDragEnd() {
            DragHelper.detach(this);
        }

        @Override
        public void onDragCancel() {
            DragHelper.endDrag(this);
        }
    };

    public void bind(StickerContainerView stickerContainer, View moduleView, List<StickerParam> stickerParams) {
        this.stickerContainer = stickerContainer;
        this.view = moduleView;
        this.stickers = stickerParams;

        for (StickerParam param : stickerParams) {
            // Params without text are skipped, so they stay in stickerParams but get no view.
            if (TextUtils.isEmpty(param.getText())) {
                continue;
            }
            stickerContainer.addStickerInternal(param, false, stickerParams::remove);
        }
        stickerContainer.listener = clickListener;
    }

    public void addTextSticker() {
        showTextEditor("", null, true);
    }

    // 更改文字内容
    public void showTextEditor(String text, StickerParam param, boolean isCreate) {
        // The listener is replaced on every call. FLOWER stickers take the new text as plain text
        // and also store it in their param, while other stickers get text styling and the font.
        textPanel.setChangeTextListener((preText, newText, fontId) -> {
            // 图钉花只支持纯文字
            if (layout.getParam().getType() == StickerParam.StickerType.FLOWER) {
                layout.textView.setCurrentText(newText);
                layout.textView.setText(newText);
                layout.getParam().setText(newText);
                return;
            }

            layout.textView.applyTextStyle(preText, newText, fontId);
            layout.textView.setTextAndColor(newText, fontId);
            // A fontId of -99 removes the sticker view from the container.
            if (fontId == -99) {
                stickerContainer.removeView(layout);
            }
        });

        // With isCreate, the passed param is ignored. A new editable param with white text and
        // offsets from 100dp and 28dp is added to stickers and the container, and layout points at
        // it so edits reach it. Without isCreate, param must be non-null.
        if (isCreate) {
            param = StickerParam.builder().editable(true).build();
            param.setText(text);
            param.setTextColor("#FFFFFFFF");
            param.setTransX(centerXOffset(ViewUtils.dpToPx(100)));
            param.setTransY(centerYOffset(ViewUtils.dpToPx(28)));

            stickers.add(param);
            layout = stickerContainer.addStickerInternal(param, false, stickers::remove);
        }
        textPanel.setText(text);
        textPanel.setVisibility(View.VISIBLE);
        textPanel.show(UiUtils.getCurrentActivity(), param);
        // Non-flower stickers preselect their own text color, which Color.parseColor must be able
        // to read, e.g. #FFFFFFFF. Flower stickers always preselect white.
        if (param.getType() != StickerParam.StickerType.FLOWER) {
            textPanel.setCheckedIndex(Color.parseColor(param.getTextColor()));
        } else {
            textPanel.setCheckedIndex(Color.parseColor("#FFFFFFFF"));
        }
    }
}
