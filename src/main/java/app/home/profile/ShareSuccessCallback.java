/*
 * Opens the shared mood-feed page after the share request succeeds. It builds the URL from the
 * session H5 domain, the shareId in the response data and the number of entries in
 * ProfileShareModifyTitleActivity.selectedFeeds. It then starts CommonWebViewActivity with an
 * empty second argument and the share parameters given at construction.
 */
package app.home.profile;

import com.pelrotia.zhiqiu.business.home.entity.ShareFeedsResultEntity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileShareModifyTitleActivity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.common.misc.SessionUtils;
import app.net.config.callback.ResponseCallback;

public class ShareSuccessCallback extends ResponseCallback {

    public final ProfileShareModifyTitleActivity activity;
    public final GotoBean.PrmBean bean;

    public ShareSuccessCallback(ProfileShareModifyTitleActivity activity, GotoBean.PrmBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSucceed(Object entity) {
        ResponseData responseData = (ResponseData) entity;
        // For example, shareId 17 with three selected feeds gives the domain followed by
        // genz/moodFeed?shareId=17&len=3.
        String url = SessionUtils.getH5Domain2() + "genz/moodFeed?shareId=" +
                ((ShareFeedsResultEntity) responseData.getData()).getShareId()
                + "&len=" + ProfileShareModifyTitleActivity.selectedFeeds.size();
        CommonWebViewActivity.start(url, "", this.bean);
    }

}
