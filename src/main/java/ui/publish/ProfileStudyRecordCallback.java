/*
 * Handles a study record list response for a profile page. On a refresh it clears the list and
 * stops the refresh indicator. It may then add a summary card with a spacer, and it hands the list
 * data and timestamp to the presenter. A null response or null data changes nothing.
 */
package ui.publish;

import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileStudyRecordPresenter;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.ui.feed.items.ItemSpacerCell;
import app.net.config.callback.ResponseCallback;
import app.client.core.common.util.CommonUtils;
import app.home.cell.StudyRecordSummaryCell;
import ui.profile.ProfilePageView;
import app.list.ModelAdapter;

public class ProfileStudyRecordCallback extends ResponseCallback {
    public final ProfileStudyRecordPresenter presenter;
    /**
     * Passed to presenter.isRefresh to decide whether this response starts a new list.
     */
    public final String studyRecordId;
    public final StudyRecordInfoEntity entity;

    public ProfileStudyRecordCallback(ProfileStudyRecordPresenter presenter, String studyRecordId, StudyRecordInfoEntity entity) {
        this.presenter = presenter;
        this.studyRecordId = studyRecordId;
        this.entity = entity;
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData resp = (ResponseData) result;
        if (resp != null && resp.getData() != null) {
            // Clearing before the card is added keeps the summary at the top of a refreshed list.
            if (presenter.isRefresh(studyRecordId)) {
                presenter.adapter.clearModels();
                ((ProfilePageView) presenter.view).stopRefresh();
            }
            // Added whenever an entity was given, whether or not this is a refresh. The card's
            // owner flag comes from comparing the page uid with the current user, with a null uid
            // treated as empty.
            if (entity != null && presenter.view != null) {
                StudyRecordSummaryCell model = new StudyRecordSummaryCell(entity, CommonUtils.isCurrentUser(CommonUtils.orEmpty(((ProfilePageView) presenter.view).getUid())));
                model.hideGoal = true;
                presenter.adapter.addModel(model.setPresenter(new HomeStudyRoomPresenter()));
                ModelAdapter adapter = presenter.adapter;
                ItemSpacerCell spacer = new ItemSpacerCell();
                // A 10 dp gap placed after the summary card.
                spacer.heightDp = 10;
                int size = adapter.models.size();
                adapter.models.add(spacer);
                adapter.notifyItemInserted(size);
            }
            presenter.bindStudyRecordListModels(presenter.isRefresh(studyRecordId), (StudyRecordListEntity) resp.getData(), resp.getTimestamp());
        }
    }
}
