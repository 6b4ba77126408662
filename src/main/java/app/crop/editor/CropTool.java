package app.crop.editor;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.widget.crop.CropControlView;

import app.core.SingleCallback;
import app.util.UiUtils;

/**
 * Each constant builds one control view while the enum is loaded, so UiUtils.appContext is read at
 * that point. generateView replaces view on every call.
 */
public enum CropTool {
    CROP(2131689589, UiUtils.getString(2131886794)),
    FRAME(2131689626, UiUtils.getString(2131887373)),
    FILTER(2131689621, UiUtils.getString(2131886850)),
    FILTER_RECORDER(2131689622, UiUtils.getString(2131886850)),
    TAG(2131689872, UiUtils.getString(2131887233)),
    STICKER(2131689849, UiUtils.getString(2131887209)),
    TEXT(2131689889, UiUtils.getString(2131887244)),
    BACKGROUND(2131689626, UiUtils.getString(2131886664)),
    COVER(2131689583, UiUtils.getString(2131887071)),
    PUZZLE(2131689767, "添加拼图"),
    ROTATE(2131689870, "旋转");

    public int imageResId;
    public String text;
    public CropControlView view;
    public SingleCallback<View> callback;

    CropTool(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
        generateView();
    }

    public View generateView() {
        return generateView(true);
    }

    public CropTool setClickCallback(SingleCallback<View> callback) {
        // Click binding only targets the latest generated view.
        if (view == null) {
            return this;
        }
        this.callback = callback;
        UiUtils.bindClick(view, callback);
        return this;
    }

    public View generateView(boolean visible) {
        view = new CropControlView(UiUtils.appContext);
        view.imageView.setImageResource(imageResId);
        view.textView.setText(text);
        TextView textView = view.textView;
        int visibility = visible ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(textView, visibility);
        // Rebinds the stored callback, so views recreated later keep the click handler set through
        // setClickCallback.
        UiUtils.bindClick(view, callback);
        return view;
    }
}
