/*
 * Binds tag entities into a drag flow layout using layout_tag_add. Each view shows the tag's name
 * and type icon, stores its entity as the view tag, and routes clicks to the given listener or to
 * the tag type's own launch action.
 */
package app.common.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.ItemTagEntity;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import com.heaven7.android.dragflowlayout.DragAdapter;

public final class TagViewAdapter extends DragAdapter {
    /**
     * Only the first entry is used, as the background of the tag row; a null or empty array keeps
     * the layout's own background.
     */
    public final int[] backgrounds;
    public final SingleCallback listener;

    public TagViewAdapter(int[] backgrounds, SingleCallback listener) {
        this.backgrounds = backgrounds;
        this.listener = listener;
    }

    @Override
    @NonNull
    public Object getData(View convertView) {
        // Reads back the entity stored by onBindData, so it returns null for a view that was never
        // bound.
        return (ItemTagEntity) convertView.getTag();
    }

    @Override
    public void onBindData(View convertView, int position, final Object item) {
        final ItemTagEntity subType = (ItemTagEntity) item;
        convertView.setTag(subType);
        //View转型
        LinearLayout mAddTagLayout = convertView.findViewById(R.id.addTagLayout);
        if (backgrounds != null && backgrounds.length > 0) {
            mAddTagLayout.setBackgroundResource(backgrounds[0]);
        }
        TextView mTagName = convertView.findViewById(R.id.tagName);
        ImageView mTagIcon = convertView.findViewById(R.id.tagIcon);
        //给转型后的View填充数据
        mTagName.setText(subType.getShowName());
        mTagIcon.setImageResource(subType.getTagType().tagIcon);
        // 点击事件
        ViewUtils.setOnClick(convertView, v -> {
            if (SessionUtils.isLoggedIn()) {
                return;
            }
            // A non-null listener takes the click in place of the tag type's launch action.
            if (listener != null) {
                listener.accept(subType);
            } else {
                subType.getTagType().launch(subType);
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        //自定义的布局文件
        return R.layout.layout_tag_add;
    }


}
