/*
 * A full-height bottom sheet that lists the grade options from the app config and lets the user
 * pick one. initView inflates one row per GradeEntity and stores the entity as the row's tag. The
 * visible check image in each row is the only selection state: updateGradeSelection writes it and
 * getSelectedGrade reads it. Confirm disables the rows and sends the selected value under fieldKey
 * through the presenter. On success, the session user and account cache take the new grade, and
 * the listener gets the entity.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.momocv.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.entity.GradeEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.cache.CacheManager;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.ImageRelativeTextBinding;
import app.databinding2.LinearTitleBarBinding2;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;

import java.util.List;

public class SetRoleDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, LinearTitleBarBinding2> implements ThirdPartyAuthView, TitleBarListener {
    /**
     * The presenter sends the grade under this key. The caller must set it before confirm.
     */
    public String fieldKey;

    public SingleCallback<GradeEntity> listener;

    /**
     * Shows the check on each row whose tag value equals grade and hides it on all others. A grade
     * that matches no row, including null, clears every check. Every child must carry a
     * GradeEntity tag and an image view, as the rows built in initView do.
     */
    public final void updateGradeSelection(String grade) {
        int childCount = binding.rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = binding.rootLayout.getChildAt(i);
            ImageView imageView = itemView.findViewById(R.id.image);
            GradeEntity currentGrade = (GradeEntity) itemView.getTag();
            if (currentGrade.getValue().equals(grade)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_grade_modify;
    }

    @Override
    public int getPeekHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setTitleBarListener(this);
        List<GradeEntity> gradeConfig = SessionUtils.getConfig().getAppConfigCache().getAppConfig().getGradeConfig();
        // When the config list is empty or missing, initView returns early and the layout keeps
        // its own children.
        if (CommonUtils.isEmpty(gradeConfig))
            return;

        // Clears the layout so the container holds only generated rows, because every child's tag
        // is later cast to GradeEntity.
        binding.rootLayout.removeAllViews();

        for (final GradeEntity item : gradeConfig) {
            View itemView = ViewUtils.inflate(R.layout.item_grade_modify);
            ImageRelativeTextBinding itemBinding = DataBindingUtil.bind(itemView);
            // A row that fails to bind is skipped before it is added, so every added child has a
            // tag.
            if (itemBinding == null) {
                continue;
            }
            itemBinding.textView.setText(item.getLabel());
            itemView.setTag(item);
            binding.rootLayout.addView(itemView);
            // item is final per iteration, so each row's click selects its own grade.
            itemView.setOnClickListener(v -> updateGradeSelection(item.getValue()));
        }

        // Preselects the stored grade. If the stored value is missing from the config, no row is
        // checked and confirm closes without a request.
        updateGradeSelection(SessionUtils.getUserInfo().getGrade());
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // The rows are disabled so the check cannot move while the request runs, because onSuccess
        // reads the selection from the rows again.
        int childCount = binding.rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = binding.rootLayout.getChildAt(i);
            itemView.setEnabled(false);
        }

        GradeEntity selectedGrade = getSelectedGrade();
        // When no check is visible, the sheet closes without sending anything.
        if (selectedGrade == null) {
            this.hide();
            return;
        }

        presenter.set(fieldKey, selectedGrade.getValue());
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onSuccess() {
        // The selection is read again from the rows. If none is checked, the sheet closes without
        // touching the session user.
        GradeEntity selectedGrade = getSelectedGrade();
        if (selectedGrade == null) {
            this.hide();
            return;
        }

        this.hide();
        SessionUtils.getUserInfo().setGrade(selectedGrade.getValue());

        // 存储数据到缓存中
        CacheManager.Holder.INSTANCE.getAccountCache().updateUserInfo(SessionUtils.getUserInfo());

        if (listener != null) {
            // The listener gets the entity read from the rows once more. With the rows disabled,
            // this is the grade that was sent.
            listener.accept(getSelectedGrade());
        }
    }

    /**
     * Returns the tag of the first row whose check is visible, or null when none is. When two rows
     * share a value, both can be checked, and the earlier row wins.
     */
    public final GradeEntity getSelectedGrade() {
        int childCount = binding.rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = binding.rootLayout.getChildAt(i);
            ImageView imageView = itemView.findViewById(R.id.image);
            if (imageView.getVisibility() == View.VISIBLE) {
                GradeEntity currentGrade = (GradeEntity) itemView.getTag();
                return currentGrade;
            }
        }
        return null;
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActions.onTitleClick(this, view);
    }
}
