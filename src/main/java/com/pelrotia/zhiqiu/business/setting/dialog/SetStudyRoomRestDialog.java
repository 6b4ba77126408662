/*
 * Shows a full-height bottom sheet with a non-cyclic wheel of rest lengths from 15 to 180 minutes
 * in steps of 15. Scrolling the wheel updates selectedMinutes. Tapping the title text dismisses
 * the sheet and hands that value to restCallback. Tapping the other text view dismisses it and
 * opens TomatoTaskActivity, and the title bar's right button only dismisses.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;

import app.core.SingleCallback;
import app.util.UiUtils;
import app.databinding2.WheelPickerBinding;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class SetStudyRoomRestDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, WheelPickerBinding> {
    /**
     * Starts at 60 to match the wheel's initial index 3, because the list reads 15, 30, 45, 60; it
     * changes only when the wheel reports a selection.
     */
    public int selectedMinutes=60;
    public SingleCallback<Integer> restCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.wheel_picker;
    }

    @Override
    public int getPeekHeight() {
        // The sheet is the screen height less 140 dp, plus the status bar height.
        int panelHeight = UiUtils.getScreenHeight() - UiUtils.dpToPx(140);
        return panelHeight + UiUtils.getStatusBarHeight();
    }

    @Override
    public boolean draggable() {
        return false;
    }

    @Override
    public void initView() {
        binding.wheelView.setCyclic(false);
        ArrayList<Integer> items = new ArrayList<>();
        SessionUtils.isDisabled();
        for (int i = 15; i <= 180; i+=15) {
            items.add(i);
        }
        binding.wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        binding.wheelView.setOnItemSelectedListener(index -> selectedMinutes=items.get(index));
        binding.wheelView.setCurrentItem(3);

        ViewUtils.setClickListener(binding.textView, v -> {
            dismiss();
            TomatoTaskActivity.launch();
        });

        ViewUtils.setClickListener(binding.titleText, v -> {
            // With no callback set, the tap does nothing and the sheet stays open.
            if (restCallback !=null) {
                dismiss();
                restCallback.accept(selectedMinutes);
            }
        });
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(View v) {
                dismiss();
            }
        });
    }
}
