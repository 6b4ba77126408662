/*
 * Marker base for community settings preference pages; it adds no members to
 * BasePreferenceFragment.
 */
package com.pelrotia.zhiqiu.business.setting.fragment.community;

import com.pelrotia.zhiqiu.business.setting.fragment.BasePreferenceFragment;

import app.list.presenter.BasePresenter;

public abstract class CommunityBaseFragment<P extends BasePresenter> extends BasePreferenceFragment<P> {
}
