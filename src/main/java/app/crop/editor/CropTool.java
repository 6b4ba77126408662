/*
 * Lists the editing tools of the bottom panel, each with an icon, a label and a CropControlView.
 * The constructor already builds a view, so UiUtils.appContext must be set before the enum is
 * first used. setClickCallback stores the callback and binds it to the current view. Each later
 * generateView call builds a new view and binds the stored callback again.
 */
package app.crop.editor;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.crop.CropControlView;

import app.core.SingleCallback;
import app.util.UiUtils;

public enum CropTool {
    CROP(R.mipmap.icon_crop, UiUtils.getString(2131886794)),
    FRAME(R.mipmap.icon_frame, UiUtils.getString(2131887373)),
    FILTER(R.mipmap.icon_filter, UiUtils.getString(2131886850)),
    FILTER_RECORDER(R.mipmap.icon_filter_record, UiUtils.getString(2131886850)),
    TAG(R.mipmap.icon_tag, UiUtils.getString(2131887233)),
    STICKER(R.mipmap.icon_sticker, UiUtils.getString(2131887209)),
    TEXT(R.mipmap.icon_text_sticker, UiUtils.getString(2131887244)),
    BACKGROUND(R.mipmap.icon_frame, UiUtils.getString(2131886664)),
    COVER(R.mipmap.icon_cover, UiUtils.getString(2131887071)),
    PUZZLE(R.mipmap.icon_puzzle, "添加拼图"),
    ROTATE(R.mipmap.icon_tab_rotate, "旋转");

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
        if (view == null) {
            return this;
        }
        this.callback = callback;
        UiUtils.bindClick(view, callback);
        return this;
    }

    /**
     * The view field is replaced on every call, so an earlier setClickCallback reaches only views
     * built afterwards through the stored callback. Passing false hides only the label.
     */
    public View generateView(boolean visible) {
        view = new CropControlView(UiUtils.appContext);
        view.imageView.setImageResource(imageResId);
        view.textView.setText(text);
        TextView textView = view.textView;
        int visibility = visible ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(textView, visibility);
        UiUtils.bindClick(view, callback);
        return view;
    }
}
