/*
 * Enumerates the bottom operation buttons of a live room. Each constant owns one LiveOperateView,
 * built while the enum initialises from its icon and label. The click handler is attached later
 * through setClickCallback. The setters update the stored icon or label and push it straight into
 * that same view, so every caller shares one view per constant.
 */
package app.live.operate;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.widget.LiveOperateView;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

public enum LiveOperateType {

    /**
     * Labels are resolved once, when the enum class loads, and kept in textState; later string
     * lookups do not refresh them.
     */
    MASK(R.drawable.icon_bottom_mask, ViewUtils.getString(R.string.string_mask)),
    VIDEO(R.drawable.icon_bottom_video, ViewUtils.getString(R.string.string_video)),
    AUDIO(R.drawable.icon_bottom_mute_audio, ViewUtils.getString(R.string.string_close_audio)),
    MEMBER(R.drawable.icon_member, ViewUtils.getString(R.string.string_user_detail_title)),
    MESSAGE(R.drawable.icon_bottom_message, ViewUtils.getString(R.string.fa_xiao_xi)),;

    public LiveOperateView view;
    public int imageResId;
    public String textState;

    public SingleCallback<View> callback;

    LiveOperateType(int imageResId, String textState) {
        this.imageResId = imageResId;
        this.textState = textState;

        // The callback field is still null here, so this first bind passes null; the real handler
        // is bound later by setClickCallback.
        generateView();
    }

    public LiveOperateView generateView() {
        this.view = new LiveOperateView(ViewUtils.appContext);
        this.view.setImageAndText(imageResId, textState);
        TextView textView = this.view.textView;
        textView.setVisibility(View.VISIBLE);
        // Reports the visibility change made just above to VdsAgent as well.
        VdsAgent.onSetViewVisibility(textView, View.VISIBLE);

        ViewUtils.bindClick(this.view, this.callback);

        return this.view;
    }

    public LiveOperateType setClickCallback(SingleCallback<View> callback) {
        if (view == null) {
            return this;
        }

        this.callback = callback;
        ViewUtils.bindClick(this.view, this.callback);
        return this;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;

        view.setImageAndText(imageResId, textState);
    }

    public void setRedPoint(int pointResId) {
        view.setRedPoint(pointResId);
    }

    public void setText(String textState) {
        this.textState = textState;

        view.set(textState);
    }
}
