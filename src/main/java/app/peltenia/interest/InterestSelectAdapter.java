/*
 * Drag-flow adapter for interest labels in which every item is drawn in one checked or unchecked
 * state, fixed at construction. onBindData stores each bound item as the view's tag, and getData
 * reads it back from that tag.
 */
package app.peltenia.interest;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLeverTwoButton;

import com.heaven7.android.dragflowlayout.DragAdapter;

public final class InterestSelectAdapter extends DragAdapter {

    public final boolean checked;

    public InterestSelectAdapter(boolean checked) {
        super();
        this.checked = checked;
    }

    @NonNull
    @Override
    public Object getData(View view) {
        return (InterestEntity.ItemInterestBean) view.getTag();
    }

    @Override
    public void onBindData(View convertView, int position, Object mInfoObj) {

        InterestEntity.ItemInterestBean item = (InterestEntity.ItemInterestBean) mInfoObj;
        InterestLeverTwoButton button = convertView.findViewById(R.id.buttonLeft);

        button.setText(item.getName());

        // The same flag applies to every position, so no per-item selection is kept by this
        // adapter.
        button.setState(checked);

        convertView.setTag(item);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_list_paper_label_two_level_one;
    }
}
