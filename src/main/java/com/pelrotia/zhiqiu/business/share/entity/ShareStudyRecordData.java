/*
 * Pairs with STUDY_RECORD and renders its share picture from a caller-supplied view through the
 * inherited handleCreateSharePicture. getId() returns null because this data has no id.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.SingleCallback;

public class ShareStudyRecordData extends ShareDataEntity {


    public ShareStudyRecordData(FragmentActivity fragmentActivity) {
        super(fragmentActivity, ShareDataType.STUDY_RECORD);
    }

    @Override
    public void initLocalImageUrl(View view, SingleCallback<String> callback) {
        handleCreateSharePicture(false, view, 18, true,callback);
    }

    @Override
    public String getId() {
        return null;
    }
}
