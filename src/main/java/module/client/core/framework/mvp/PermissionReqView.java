package module.client.core.framework.mvp;

import app.list.presenter.PageView;

/**
 * View of the permission request screen shown after registering.
 */
public interface PermissionReqView extends PageView {
}
