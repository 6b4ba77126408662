/*
 * Shows a panel of cover candidates built from a list of image paths and passes the chosen cover
 * on to cropping. A caller opens it through start, which packs the paths into the intent. onCreate
 * reads them back, links the text panel into the cover panel and hands the paths over with two
 * callbacks: the first raises a loading dialog and the second receives the resulting path.
 */
package com.pelrotia.zhiqiu.business.crop.cover_select;

import android.app.Activity;
import android.os.Bundle;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.SelectMomentPresenter;

import app.databinding2.CoverEditPanelBinding;
import app.list.presenter.PageView;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CoverEditorActivity extends BaseMVPActivity<SelectMomentPresenter, CoverEditPanelBinding> implements PageView {

    /**
     * The list must be an ArrayList at runtime, because it is cast to one to fit the bundle. The
     * activity is started with request code 9001.
     */
    public static void start(Activity activity, List<String> imagePaths) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_IMAGE_PATH", (ArrayList<String>) imagePaths);
        ViewUtils.startActivity(activity, bundle, CoverEditorActivity.class, 9001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover_editor;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> imagePaths = getIntent().getStringArrayListExtra("KEY_IMAGE_PATH");
        // With a null or empty list the cover panel is never configured and no callbacks are
        // registered.
        if (!ViewUtils.isEmptyList(imagePaths)) {
            binding.coverPanel.setTextEditPanel(binding.normalTextPanel);
            binding.coverPanel.showCovers(imagePaths, false, false, view -> {
                showLoadingProgressDialog();
            }, path -> {
                // The loading dialog raised by the first callback is closed here whatever the
                // outcome, so it cannot stay on screen after a null result.
                dismissLoadingDialog();
                if (path == null) {
                    finish();
                    return;
                }
                CropImageActivity.launchWithInsertPath(path);
            });
        }
    }
}
