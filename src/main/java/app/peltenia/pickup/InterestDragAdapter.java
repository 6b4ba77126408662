/*
 * Drag-flow adapter that renders the interest labels of a paper ball cell by setting each button's
 * text. The bound label is kept on the view's tag so that getData can return it. Unlike
 * InterestSelectAdapter, it leaves the button's checked state untouched.
 */
package app.peltenia.pickup;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLeverTwoButton;

import com.heaven7.android.dragflowlayout.DragAdapter;

public class InterestDragAdapter extends DragAdapter {

    public InterestDragAdapter(PaperBallItemBinder binder) {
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

        // getData reads this tag back, so it has to be set on every bind, including binds of
        // recycled views.
        convertView.setTag(item);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_list_paper_label_two_level_one;
    }
}
