/*
 * Fills the footer binding with share-record data once a response arrives, shown for the
 * AFTER_STUDY tab type.
 */
package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.databinding2.ContainedFooterBinding;
import app.net.config.callback.ResponseCallback;

public final class ShareRecordCallback extends ResponseCallback {
    public final ContainedFooterBinding binding;

    public ShareRecordCallback(ContainedFooterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onSucceed(Object response) {
        // The response is cast unchecked. A null response, missing data or a null binding leaves
        // the footer untouched.
        ResponseData<StudyRecordShareEntity> out = ((ResponseData<StudyRecordShareEntity>) response);
        if (out != null && out.getData() != null) {
            if (binding == null) return;
            StudyRecordShareEntity data = out.getData();
            // The response timestamp is copied onto the data before display.
            data.setRequestTime(out.getTimestamp());
            AppUtils.showShareRecord(binding, ChartTabType.AFTER_STUDY, data);
        }
    }
}
