/*
 * Right-hand twin of RankOutsideAvatarCallback. It takes the same rank response and the same
 * first-three slice, but fills binding.rightFrame, so the two callbacks together populate both
 * frames of one binding.
 */
package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.RankOutsideAvatarEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.databinding2.FramePairBinding;
import ui.avatar.layout.AvatarLayoutUtils;

import java.util.List;

public class RankOutsideAvatarSecondaryCallback extends ResponseCallback {

    public final RankSection presenter;
    public final FramePairBinding binding;

    public RankOutsideAvatarSecondaryCallback(RankSection presenter, FramePairBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData data = (ResponseData) result;
        // Returns early on a null response or payload, leaving the right frame as it was.
        if (data == null || data.getData() == null) return;
        List<SimpleUserInfo> list = ((RankOutsideAvatarEntity) data.getData()).getList();
        AvatarLayoutUtils.fillAvatars(binding.rightFrame, 31, ViewUtils.subList(list, 0, 3));
    }
}
