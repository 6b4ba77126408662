/*
 * Avatar cropping presenter that adds nothing to the shared draft logic of CropBasePresenter.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import app.list.presenter.PageView;

public class CropAvatarPresenter extends CropBasePresenter<PageView> {
}
