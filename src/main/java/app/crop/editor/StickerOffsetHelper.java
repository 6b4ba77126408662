/*
 * Holds sticker-related views and computes centring offsets from the sticker container's position
 * and size.
 */
package app.crop.editor;

import android.view.View;

import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;

import app.text.style.StickerParam;

import java.util.List;

public class StickerOffsetHelper {
    public List<StickerParam> stickers;
    public StickerLayout layout;
    public StickerContainerView stickerContainer;
    public MomentTextNormalPanel textPanel;
    public View view;

    /**
     * Adds the container's x to its width, subtracts offset, halves and truncates: x 0, width
     * 1080, offset 200 gives 440.
     */
    public int centerXOffset(int offset) {
        return (int) ((stickerContainer.getX() + stickerContainer.getWidth() - offset) / 2f);
    }

    /**
     * The same calculation on the vertical axis, using y and height.
     */
    public int centerYOffset(int offset) {
        return (int) ((stickerContainer.getY() + stickerContainer.getHeight() - offset) / 2f);
    }
}
