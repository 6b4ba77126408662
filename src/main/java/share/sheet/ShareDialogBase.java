/*
 * Builds and shows the share bottom sheet used by every subclass. showShareDialog checks the
 * entity and its activity and requires an installed channel. It then binds the common share
 * layout, shows it as a bottom dialog sized to the display, and fills one row with installed
 * channels and another with the entity's custom cells. It also places an optional preview view in
 * the container. Subclasses override needsImageCapture to hold back custom cell taps until an
 * image is ready.
 */
package share.sheet;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.common.R;

import app.client.core.share.ShareChannel;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.databinding2.StudyShareCardBinding;

import java.util.Collections;
import java.util.List;

public abstract class ShareDialogBase {

    /**
     * Builds one tappable cell, a centred 11sp label with its icon above it; both channel cells
     * and custom cells use it.
     */
    public final TextView createChannelItem(int drawableRes, String text) {
        TextView textView = new TextView(ViewUtils.appContext);
        textView.setTextColor(ViewUtils.getColor(R.color.color_170));
        textView.setTextSize(11f);
        textView.setPadding(AppUtils.dp2px(10), 0, AppUtils.dp2px(10), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawables(null, ViewUtils.getDrawable(drawableRes), null, null);
        textView.setCompoundDrawablePadding(AppUtils.dp2px(8));
        textView.setText(text);
        return textView;
    }

    /**
     * True as soon as any listed channel is installed; an empty list gives false.
     */
    public boolean hasShareableChannel(ShareDataEntity shareDataEntity) {
        for (ShareChannel channel : shareDataEntity.getCanBeSharedChannels()) {
            if (channel.isInstalled()) {
                return true;
            }
        }
        return false;
    }

    public void showShareDialog(ShareDataEntity shareDataEntity, View view) {
        // Returns without showing anything if the entity is null, or if its activity is gone or
        // finishing.
        if (shareDataEntity == null) return;
        FragmentActivity activity = (FragmentActivity) shareDataEntity.getActivityReference().get();
        if (activity == null || activity.isFinishing()) return;
        // 页面是否能分享
        if (!hasShareableChannel(shareDataEntity)) {
            ToastUtils.show("没有可分享的渠道");
            return;
        }
        View contentView = AppUtils.inflate(R.layout.layout_common_share_view);
        StudyShareCardBinding shareCardBinding = DataBindingUtil.bind(contentView);
        // If the layout cannot be bound, no dialog is created.
        if (shareCardBinding == null) return;

        BottomDialog dialog = new BottomDialog(activity, R.style.BottomDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The dialog is shown only when it has a window; its rows are filled afterwards on the
        // content view that is already set.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width and height both take the display's pixel size, while bottom gravity keeps the
            // content at the foot of the window.
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
            window.setAttributes(layoutParams);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }

        shareCardBinding.rightLayout.removeAllViews();
        // 可以被分享的渠道
        for (final ShareChannel channel : shareDataEntity.getCanBeSharedChannels()) {
            if (!channel.isInstalled()) {
                continue;
            }
            if (Collections.emptyList().contains(channel)) {
                continue;
            }

            TextView textView = createChannelItem(channel.getIconRes(), channel.getChannelText());
            ViewUtils.setOnClick(textView, v -> {
                dialog.dismiss();
                // The chosen channel is stored on the entity before shareToChannel runs, so the
                // share call can read it.
                shareDataEntity.setShareChannel(channel);
                AppUtils.shareToChannel(activity, channel, shareDataEntity);
            });
            shareCardBinding.rightLayout.addView(textView);
        }

        List<ShareBottomCellType> shareBottomCellTypes = shareDataEntity.getShareBottomCellTypes();
        // With no custom cells, the centre row is hidden and a spacer is shown in its place; each
        // visibility change is also reported to VdsAgent.
        if (ViewUtils.isEmpty(shareBottomCellTypes)) {
            shareCardBinding.centerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareCardBinding.centerLayout, View.GONE);
            shareCardBinding.spacer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareCardBinding.spacer, View.VISIBLE);
        } else {
            shareCardBinding.spacer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareCardBinding.spacer, View.GONE);
            shareCardBinding.centerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareCardBinding.centerLayout, View.VISIBLE);
            shareCardBinding.leftLayout.removeAllViews();
            // 自定义的渠道
            for (final ShareBottomCellType bottomCellType : shareBottomCellTypes) {
                TextView textView = createChannelItem(bottomCellType.getIconRes(), bottomCellType.getText());
                ViewUtils.setOnClick(textView, v -> {
                    // 如果分享需要生成图片，等待生成分享才能点击下载
                    if (needsImageCapture(shareDataEntity)) {
                        return;
                    }
                    dialog.dismiss();
                    // After dismissing, both itemClick overloads run in this order, and the second
                    // is also given the tapped cell.
                    bottomCellType.itemClick(activity, shareDataEntity);
                    bottomCellType.itemClick(activity, shareDataEntity, textView);
                });
                shareCardBinding.leftLayout.addView(textView);
            }
        }

        // A null view leaves the layout's own container content in place.
        if (view != null) {
            shareCardBinding.container.removeAllViews();
            shareCardBinding.container.addView(view);
        }
        // Tapping the container, including any preview inside it, dismisses the dialog.
        ViewUtils.setOnClick(shareCardBinding.container, new DismissListener(dialog));
    }

    /**
     * The base class never blocks custom cells; subclasses return true while their share image is
     * still pending.
     */
    public boolean needsImageCapture(ShareDataEntity entity) {
        return false;
    }
}
