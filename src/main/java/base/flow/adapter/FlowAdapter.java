package base.flow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrotia.zhiqiu.business.im.entity.IMToolBox;

import app.ui.util.ViewUtils;

import java.util.List;

/**
 * Adapter of an AutoFlowLayout grid of tool entries: each cell is an icon above a label, and a tap
 * on a cell is reported through {@link #onItemClick}. Entries that are {@link IMToolBox} values
 * show their icon and text; any other entry shows its text only.
 */
public abstract class FlowAdapter<T> extends com.example.library.FlowAdapter<T> {

    public FlowAdapter(List<T> list) {
        super(list);
    }

    public abstract void onItemClick(T item, View view);

    @Override
    public View getView(int position) {
        final T item = getItem(position);
        Context context = ViewUtils.appContext;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ViewUtils.dp2px(10);
        cell.setPadding(0, padding, 0, padding);

        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(Color.parseColor("#666666"));
        label.setGravity(Gravity.CENTER);
        if (item instanceof IMToolBox) {
            IMToolBox tool = (IMToolBox) item;
            ImageView icon = new ImageView(context);
            icon.setImageResource(tool.icon);
            int size = ViewUtils.dp2px(56);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            label.setText(tool.text);
        } else {
            label.setText(String.valueOf(item));
        }
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = ViewUtils.dp2px(6);
        cell.addView(label, labelParams);
        cell.setOnClickListener(v -> onItemClick(item, v));
        return cell;
    }
}
