/*
 * Manages one page's flower stickers, keeping the StickerContainerView and the stickers list in
 * step. bind restores saved stickers. showFlowerPanel takes the picker, installs a listener for
 * this page, shows it with a 200ms animation and fills it from the app config when it is empty. A
 * pick adds a sticker and hides the picker again, and hidePanel plays the exit animation while the
 * picker is showing.
 */
package app.crop.editor;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;

import app.common.misc.SessionUtils;
import app.list.ModelAdapter;
import app.text.style.RecommendUserItem;
import app.text.style.StickerParam;
import app.util.UiUtils;
import app.ui.util.ViewUtils;

import java.util.List;

// 添加花朵贴片: 显示面板，点击后添加贴片并自动隐藏面板
@SuppressLint("StaticFieldLeak")
public class FlowerStickerPanel extends StickerOffsetHelper {
    /**
     * The picker last passed to showFlowerPanel; it is null until then, which makes hidePanel do
     * nothing.
     */
    public MomentTextFlowerPanel flowerPanel;

    public boolean isEnabled() {
        return !UiUtils.isEmpty(stickerContainer.stickers);
    }

    public void hidePanel() {
        if (flowerPanel == null) {
            return;
        }

        // A picker that is already gone is left alone. clearAnimation stops a running entrance
        // before the exit starts.
        if (flowerPanel.getVisibility() != View.GONE) {
            flowerPanel.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(UiUtils.appContext, 2130772021);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            flowerPanel.startAnimation(animation);
            flowerPanel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flowerPanel, View.GONE);
        }
    }

    public void bind(StickerContainerView stickerContainer, View moduleView, List<StickerParam> stickerParams) {
        this.stickerContainer = stickerContainer;
        this.view = moduleView;
        this.stickers = stickerParams;

        // Each saved sticker gets a removal callback that deletes it from stickerParams, so the
        // list keeps mirroring the container. clearSelection then leaves no sticker selected.
        for (StickerParam param : stickerParams) {
            stickerContainer.addSticker(param, stickerParams::remove);
        }
        stickerContainer.clearSelection();
    }

    public void showFlowerPanel(MomentTextFlowerPanel flowerStickerPanel) {
        this.flowerPanel = flowerStickerPanel;
        // The listener is replaced on every call, so picks go to whichever page opened the picker
        // last.
        flowerStickerPanel.setOnStickerPanelListener(new MomentTextFlowerPanel.StickerPanelListener() {
            @Override
            public void onStickerSelected(int position, StickerParam item) {
                // Offsets come from centerXOffset and centerYOffset with 100dp and 28dp. The
                // FLOWER type makes TextStickerPanel edit the sticker as plain text.
                item.setTransX(centerXOffset(ViewUtils.dpToPx(100)));
                item.setTransY(centerYOffset(ViewUtils.dpToPx(28)));
                item.setType(StickerParam.StickerType.FLOWER);

                stickers.add(item);
                // On removal, both the passed param and the picked item are taken out of stickers.
                stickerContainer.addStickerInternal(item, true, param -> {
                    stickers.remove(param);
                    stickers.remove(item);
                });
                hidePanel();
            }

            @Override
            public void onRequestHideKeyboard() {
                hidePanel();
            }
        });
        // The entrance animation runs only when the picker was not already visible, so repeated
        // calls do not restart it.
        boolean wasHidden = flowerStickerPanel.getVisibility() != View.VISIBLE;
        flowerStickerPanel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flowerStickerPanel, View.VISIBLE);

        if (wasHidden) {
            flowerStickerPanel.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(UiUtils.appContext, 2130772020);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            flowerStickerPanel.startAnimation(animation);
            flowerStickerPanel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flowerStickerPanel, View.VISIBLE);
        }

        // The picker is filled only while its adapter is empty. A null stickerResource leaves it
        // empty, and the next call tries again. Each entry is wrapped in a RecommendUserItem with
        // its own insert notice.
        if (flowerStickerPanel.adapter.getItemCount() <= 0) {
            CameraResourceConfigEntity entity = SessionUtils.getConfig().getAppConfig().stickerResource;
            if (entity != null) {
                List<StickerParam> data = entity.getTextEdit();
                flowerStickerPanel.items.clear();
                flowerStickerPanel.items.addAll(data);
                for (StickerParam item : flowerStickerPanel.items) {
                    ModelAdapter adapter = flowerStickerPanel.adapter;
                    RecommendUserItem model = new RecommendUserItem(item);
                    int size = adapter.models.size();
                    adapter.models.add(model);
                    adapter.notifyItemInserted(size);
                }
            }
        }
    }
}
