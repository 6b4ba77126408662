package app.peltenia.pickup;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLeverTwoButton;

import g.u.a.a.d_2;

/**
 * Display-only label adapter: sets the label text and tags the view with its item, with no checked
 * state.
 */
public class InterestDragAdapter extends d_2 {

    public InterestDragAdapter(PaperBallItemBinder binder) {
    }

    @NonNull
    @Override
    public Object a(View view) {
        Object obj = view.getTag();
        return (InterestEntity.ItemInterestBean) obj;
    }

    @Override
    public void c(View convertView, int position, Object mInfoObj) {

        InterestEntity.ItemInterestBean item = (InterestEntity.ItemInterestBean) mInfoObj;
        InterestLeverTwoButton button = convertView.findViewById(R.id.buttonLeft);

        button.setText(item.getName());

        // a(View) depends on this tag being set during binding.
        convertView.setTag(item);
    }

    @Override
    public int b() {
        return R.layout.item_list_paper_label_two_level_one;
    }
}
