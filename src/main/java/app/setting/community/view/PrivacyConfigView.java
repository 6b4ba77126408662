/*
 * Page view contract that displays a loaded privacy configuration entity.
 */
package app.setting.community.view;

import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;

import app.list.presenter.PageView;

public interface PrivacyConfigView extends PageView {

    void showPrivacyConfig(PrivacyConfigEntity entity);
}
