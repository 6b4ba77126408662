/*
 * Lets the user set the tomato task's duration, its rest length and whether a round starts by
 * itself after rest. initView reads the task bean from the session config, replaces zero duration
 * or rest values with AppConfig defaults, saves the bean, and fills both rows and the switch from
 * it. Tapping a row opens showTimePicker. The confirmed value updates the row text and goes to
 * durationListener for duration, or to AppConfig.setRestMinutes for rest. Toggling the switch
 * writes the flag back to the session config store.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.view.View;

import com.contrarywind.view.WheelView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.tomato.timer.TomatoTaskBean;
import app.cache.CacheManager;
import app.cache.entity.TomatoTaskStore;
import app.common.misc.SessionUtils;
import app.core.AppConfig;
import app.core.SingleCallback;
import app.util.UiUtils;
import app.databinding2.ContainedSwitchTitleBinding;
import app.helper.DialogManager;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SetValmeToDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, ContainedSwitchTitleBinding> {


    public SingleCallback<Integer> durationListener;

    @Override
    public int getLayoutResId() {
        return R.layout.contained_switch_title;
    }

    @Override
    public int getPeekHeight() {
        int panelHeight = UiUtils.dpToPx(360);
        return panelHeight + UiUtils.getStatusBarHeight();
    }

    @Override
    public void initView() {

        TomatoTaskStore tomatoTaskStore = SessionUtils.getConfig().getTomatoTaskStore();
        TomatoTaskBean tomatoTaskBean = tomatoTaskStore.taskData;

        // Zero means unset here, and the defaults are written into the bean at once, so later
        // reads, including showTimePicker, see non-zero values.
        long restMillis = tomatoTaskBean.getFullTime() == 0 ? AppConfig.requestTimeoutMillis : tomatoTaskBean.getFullTime();
        int minutes = tomatoTaskBean.getRestDuration() == 0 ? AppConfig.pollIntervalMillis : tomatoTaskBean.getRestDuration();
        tomatoTaskBean.setFullTime(restMillis);
        tomatoTaskBean.setRestDuration(minutes);

        // The same bean is assigned into the CacheManager store and saved before anything is
        // shown.
        TomatoTaskStore tomatoTaskStore1 = CacheManager.instance.getTomatoTaskStore();
        tomatoTaskStore1.taskData=tomatoTaskBean;
        tomatoTaskStore1.save();

        // Both subtitles show the stored value divided by 60, while the picker callbacks below
        // show the picked value as is.
        binding.includedSecond.subtitleText.setText(ViewUtils.getFormattedString(R.string.minute_format,restMillis/60));
        binding.includedSecond.titleText.setText(ViewUtils.getString(R.string.tomato_task_set_duration));


        binding.includedFirst.subtitleText.setText(ViewUtils.getFormattedString(R.string.minute_format,minutes/60));
        binding.includedFirst.titleText.setText(ViewUtils.getString(R.string.of_rest));

        binding.switchToggle.setChecked(tomatoTaskBean.isAutoBeginAfterRestFinish());

        ViewUtils.setClickListener(binding.includedSecond.getRoot(), v -> {
            showTimePicker(TimerOption.DURATION, i -> {
                binding.includedSecond.subtitleText.setText(ViewUtils.getFormattedString(R.string.minute_format,i));

                // The listener is optional; without it, only the row text changes.
                if (durationListener != null) {
                    durationListener.accept(i);

                }
            });
        });

        ViewUtils.setClickListener(binding.includedFirst.getRoot(), v -> {
            showTimePicker(TimerOption.REST, i -> {
                binding.includedFirst.subtitleText.setText(ViewUtils.getFormattedString(R.string.minute_format,i));
                AppConfig.setRestMinutes(i);
            });
        });

        // This changes the bean captured by initView, which still holds the defaults filled in
        // above, and saves it into the session config store.
        binding.switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tomatoTaskBean.setAutoBeginAfterRestFinish(isChecked);
            TomatoTaskStore tomatoTaskStore2 = SessionUtils.getConfig().getTomatoTaskStore();
            tomatoTaskStore2.taskData=tomatoTaskBean;
            tomatoTaskStore2.save();
        });

    }

    /**
     * Builds a wheel for the option, preselects the entry equal to the stored value divided by 60,
     * and passes the chosen number to callback when OK is pressed.
     */
    public final void showTimePicker(TimerOption timerOption,SingleCallback<Integer> callback) {
        List<String> items = new ArrayList<>();

        TomatoTaskBean tomatoTaskBean = SessionUtils.getConfig().getTomatoTaskStore().taskData;
        int minutes;
        if (timerOption==TimerOption.DURATION) {
             minutes= (int) tomatoTaskBean.getFullTime();
        } else {
            minutes= tomatoTaskBean.getRestDuration();
        }
        // Kept in an AtomicInteger so that both listener lambdas can update and read it; if the
        // user never scrolls, OK returns this starting value.
        AtomicInteger selectedHour=new AtomicInteger(minutes/60);

        View inflateView = UiUtils.inflateView(R.layout.wheel_picker4tomato_choose_time);
        LargerSizeTextView textTV = inflateView.findViewById(R.id.title_tv);
        textTV.setText(timerOption.title);
        WheelView wheelView = inflateView.findViewById(R.id.wheel_view);

        wheelView.setCyclic(false);

        // There is one label per integer in the inclusive range, each being the number followed by
        // the hour_unit text: 5 to 180 gives 176 items, and 1 to 30 gives 30.
        for (int i = timerOption.minValue; i <= timerOption.maxValue; i++) {
            items.add(i + ViewUtils.getString(R.string.hour_unit));
        }

        wheelView.setAdapter(new ArrayWheelAdapter<>(items));

        wheelView.setOnItemSelectedListener(index -> {
            String currentItem = items.get(index);
            // Removing the unit text and parsing the leading integer turns the label back into its
            // number, so selectedHour holds a value, not an index.
            String replace = currentItem.replace(ViewUtils.getString(R.string.hour_unit), "");
            int hours = ViewUtils.parseLeadingInt(replace);
            selectedHour.set(hours);
        });

        // n counts the range values before the first one equal to selectedHour, which gives its
        // wheel index. For REST with a stored 300, selectedHour is 5 and n is 4. With no match, n
        // ends equal to the item count.
        int n = 0;
        for (int i = timerOption.minValue; i <= timerOption.maxValue; i++) {
            if (i != selectedHour.get()) {
                ++n;
            } else {
                break;
            }
        }

        wheelView.setCurrentItem(n);

        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(getActivity(), BasicAlertDialog.DialogStyle.CUSTOM);
        builder.setCustomView(inflateView).setHorizontalMargin(37)
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.dialog_btn_positive_ok)
                .setPositiveListener((dialog, btnIndex) -> {
                    dialog.dismiss();
                    callback.accept(selectedHour.get());

                });
        DialogManager.show(builder);
    }

    /**
     * Each option carries the wheel's inclusive range and the picker title; the titles are looked
     * up once, when the enum is first initialized.
     */
    public enum TimerOption{
        DURATION(5,180,ViewUtils.getString(R.string.tomato_task_set_duration)),
        REST(1,30,ViewUtils.getString(R.string.of_rest));

        public int minValue;
        public int maxValue;
        public String title;

        TimerOption(int minValue, int maxValue, String title) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.title = title;
        }
    }
}
