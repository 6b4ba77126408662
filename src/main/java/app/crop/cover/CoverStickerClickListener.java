/*
 * Handles taps and drag events for stickers in the cover panel. A tap on an editable StickerLayout
 * makes it the panel's current sticker and opens the panel's text editor, preloaded with its text,
 * style and color. Drag, lock, visibility and child changes are passed to DragHelper, keyed by
 * this listener.
 */
package app.crop.cover;

import android.graphics.Color;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;

import app.drag.DragHelper;
import app.drag.DragTransform;
import app.text.style.StickerParam;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public class CoverStickerClickListener implements
        DragTransform.DragListener {
    public final CoverPanel panel;

    public CoverStickerClickListener(CoverPanel panel) {
        this.panel = panel;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v instanceof StickerLayout) {
            StickerLayout sticker = (StickerLayout) v;
            // A sticker that is not editable only shows a toast; the panel's current sticker and
            // editor are left as they were.
            if (!sticker.getParam().isEditable()) {
                ToastUtils.show(2131887361);
                return;
            }
            panel.stickerLayout = sticker;
            String text = sticker.getText();
            StickerParam param = sticker.getParam();
            // Edits made in the text editor are routed to the panel's updateStickerText.
            panel.textEditPanel.setChangeTextListener(panel::updateStickerText);
            panel.textEditPanel.setText(text);
            panel.textEditPanel.setVisibility(View.VISIBLE);
            panel.textEditPanel.show(ViewUtils.getCurrentActivity(), param);
            // The sticker's text color string is parsed to a color int to preselect the swatch;
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
            panel.textEditPanel.setCheckedIndex(Color.parseColor(param.getTextColor()));
        }
    }

    @Override
    public void onLockChanged(boolean isLock) {
        DragHelper.setLocked(this, isLock);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        DragHelper.setVisible(this, visible);
    }

    @Override
    public void onChildChanged(View v) {
        DragHelper.attach(this, v);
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
}
