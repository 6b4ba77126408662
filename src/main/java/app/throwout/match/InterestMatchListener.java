/*
 * Declares the callbacks for a match list item: it renders interest items and receives accept,
 * reject and skip events, each carrying the affected MatchBean.
 */
package app.throwout.match;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;

import app.itemview.ItemRenderer;

public interface InterestMatchListener extends ItemRenderer<InterestEntity.ItemInterestBean> {
    void onMatchAccepted(MatchLimitEntity.MatchBean itemMatch);

    void onMatchRejected(MatchLimitEntity.MatchBean itemMatch);

    void onMatchSkipped(MatchLimitEntity.MatchBean itemMatch);
}
