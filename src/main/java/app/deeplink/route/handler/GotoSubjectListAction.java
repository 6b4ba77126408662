/*
 * Handles the goto_subject_list deep link by opening the operation activities list filtered to the
 * subject type.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.business.notify.ui.OperationActivitiesListActivity;

public class GotoSubjectListAction extends UriHostRouteHandler {

    public GotoSubjectListAction() {
        super("goto_subject_list");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        // The uri and request are ignored, so any parameters on this link have no effect.
        OperationActivitiesListActivity.launch(OperationActivitySessionEntity.Type.SUBJECT);
    }

}
