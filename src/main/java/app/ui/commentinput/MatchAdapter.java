/*
 * Wheel picker adapter over match entries that shows each entry's description; any other value,
 * including null, displays as an empty string.
 */
package app.ui.commentinput;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class MatchAdapter extends ArrayWheelAdapter<MatchLimitEntity.MatchBean> {

    public MatchAdapter(List<MatchLimitEntity.MatchBean> mData) {
        super(mData);
    }

    @Override
    public Object getItem(int pos) {
        Object item = super.getItem(pos);
        return item instanceof MatchLimitEntity.MatchBean ? ((MatchLimitEntity.MatchBean) item).getDesc() : "";
    }
}
