/*
 * Drives an inline plan input panel and its calendar dialog around one shared ItemTogetherPlan
 * held in plan. bindEditor fills the panel from plan and wires the keyboard, text, enter-key and
 * click listeners, then opens showCalendarDialog either when the date text is tapped or by itself
 * when the plan asks for it. The dialog and its two pickers write the chosen days, hour and repeat
 * type straight into plan, and confirming runs a callback that calls bindEditor again. Sending
 * checks the name and days, after which savePlan creates or modifies the plan on the server and
 * resets it on success.
 */
package app.im.plan;

import static android.view.KeyEvent.ACTION_DOWN;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
import static android.view.inputmethod.EditorInfo.IME_ACTION_SEND;
import static java.util.Calendar.DAY_OF_MONTH;

import static app.ui.util.ViewUtils.getDrawable;
import static app.ui.util.ViewUtils.getString;
import static app.ui.util.ViewUtils.isEmpty;
import static app.ui.util.ViewUtils.lifecycleOwner;
import static app.ui.util.ViewUtils.nonNullList;
import static app.ui.util.ViewUtils.nonNullText;
import static app.ui.util.ViewUtils.parseIntOrNull;
import static app.ui.util.ViewUtils.setClickCallback;
import static app.ui.util.ViewUtils.inflate;
import static app.util.SoftInputUtil.hideKeyboard;
import static app.util.SoftInputUtil.showKeyboard;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.necer.calendar.BaseCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.TogetherPlansActivity;
import com.pelrotia.zhiqiu.business.im.api.ModifyItemPlanApi;
import com.pelrotia.zhiqiu.business.im.api.SubmitItemPlanApi;
import com.pelrotia.zhiqiu.business.im.entity.ItemTogetherPlan;
import com.pelrotia.zhiqiu.business.im.entity.ModifyItemPlan;
import com.pelrotia.zhiqiu.business.im.entity.RepeatType;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.core.SingleCallback;
import app.databinding2.CalendarPageBinding;
import app.databinding2.CommentInputBinding;
import app.keyboard.KeyboardLayoutListener;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.request.RequestCall;
import app.net.config.callback.ResponseCallback;
import app.ui.dialog.BasicAlertDialog.AlertBuilder;
import app.ui.dialog.BasicAlertDialog.DialogStyle;
import app.ui.input.TextChangeWatcher;
import app.util.DateUtils2;
import app.util.DateUtils3;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * 管理与协调各种与编辑视口及相互作用
 *
 */
public class TogetherPlanEditor {

    /**
     * Plan being edited, read and changed by every method here; bindEditor returns at once while
     * it is null. Selected days are stored as epoch seconds, so each one is multiplied by 1000
     * before use as milliseconds.
     */
    public ItemTogetherPlan plan;

    /**
     * The callback is kept for savePlan and is also passed into the calendar reopen callbacks, so
     * it reaches savePlan on every later rebind too.
     */
    public void bindEditor(final FragmentActivity activity,
                           final CommentInputBinding binding,
                           final View contentView,
                           final SingleCallback<Void> callback) {
        if (plan == null) return;

        final MentionEditText editText = binding.commentEditText;
        editText.setText(nonNullText(plan.getName()));

        final List<Long> days = plan.getSelectDays();
        final boolean alreadySelectedDays = !isEmpty(plan.getSelectDays());
        final boolean emptyList = isEmpty(days);
        // The first day is shown as a formatted date; when there are no days it becomes an empty
        // string.
        final String firstSelectedDate = emptyList ? "" : DateUtils2.formatDateCn(days.get(0) * 1000);

        // With more than one day the date text shows a range "first - last". If both days are in
        // the same month, only the last day of the month and the app_day string follow the dash;
        // otherwise the month number, app_month, the day and app_day follow it.
        if (nonNullList(days).size() > 1) {
            final Calendar nth = Calendar.getInstance();
            final long time = days.get(days.size() - 1) * 1000;
            nth.setTime(new Date(time));

            binding.commentSendText.setText(String.format(Locale.CHINA, "%s - %s",
                    firstSelectedDate,
                    DateUtils3.isSameMonth(days.get(0) * 1000, time)
                            ? nth.get(DAY_OF_MONTH) + getString(R.string.app_day)
                            : new LocalDate(time).getMonthOfYear() + getString(R.string.app_month) + nth.get(DAY_OF_MONTH) + getString(R.string.app_day)));
        } else {
            // With one day or none, the text shows the first date followed by the hour and its
            // unit when a specific time is set, and is empty when no day is selected.
            final Integer specificTime = plan.getSpecificTime();
            int simpleHour = specificTime == null ? 0 : specificTime;

            final String sendText = ((plan.getSpecificTime() == null) ? "" : simpleHour + getString(R.string.text_hour_with_unit));
            binding.commentSendText.setText(!alreadySelectedDays || isEmpty(days) ? "" : firstSelectedDate + " " + sendText);
        }

        // The blue calendar icon marks a plan that already has days selected.
        final Drawable icon = getDrawable(alreadySelectedDays ? R.drawable.ic_together_calendar_blue : R.drawable.ic_together_calendar);
        binding.commentSendText.setCompoundDrawables(icon, null, null, null);

        // When the field gains focus, the content view is shown and the keyboard is requested 50
        // ms later, after the visibility change, instead of right away.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) return;

            contentView.setVisibility(VISIBLE);
            ThreadUtils.postDelayedWithDelay(() -> showKeyboard(editText), 50);
        });

        // Requesting focus after the listener is installed lets that listener show the content
        // view and the keyboard; if the field already had focus, no focus change happens and the
        // listener does not fire.
        editText.requestFocus();
        binding.getRoot().setVisibility(VISIBLE);
        // 键盘监听工具
        KeyboardLayoutListener listener = new KeyboardLayoutListener(editText);
        // While the keyboard is shown, the panel's bottom margin equals the keyboard height so it
        // sits above the keyboard. When the keyboard hides, both views are hidden and the margin
        // goes back to 0.
        listener.listeners.add(new KeyboardLayoutListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                bindMarginX(binding.getRoot(), keyboardHeight);
            }

            @Override
            public void onKeyboardHidden() {

                binding.getRoot().setVisibility(GONE);
                contentView.setVisibility(GONE);
                bindMarginX(binding.getRoot(), 0);
            }
        });
        // 输入框文本监听器
        editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is copied into the plan name, so the send check always sees the
                // current text.
                plan.setName(s.toString());
            }
        });
        // 回车监听器
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The IME Send and Done actions and a hardware Enter key-down all go through the send
            // button's click, so the checks run in one place. Returning true consumes the event.
            switch (actionId) {
                case IME_ACTION_SEND:
                case IME_ACTION_DONE:

                    binding.commentCountText.performClick();
                    return true;
            }
            if (event != null && KEYCODE_ENTER == event.getKeyCode() && event.getAction() == ACTION_DOWN) {

                binding.commentCountText.performClick();
                return true;
            }

            return false;
        });
        // 隐藏视口的监听器
        setClickCallback(contentView, view -> dismissPanel(binding, contentView, view));
        // 点击日历弹出日历滑动框
        setClickCallback(binding.commentSendText, view -> {
            // The panel is closed first by clicking the content view. The calendar opens 100 ms
            // later with a ShowEditorCallback, which rebinds this editor when the dialog is
            // confirmed.
            contentView.performClick();
            ThreadUtils.postDelayedWithDelay(() -> showCalendarDialog(activity, new ShowEditorCallback(this, activity, binding, contentView, callback)), 100);
        });
        // 发送监听器
        setClickCallback(binding.commentCountText, view -> {
            // A name and at least one day are required; otherwise a toast is shown and nothing is
            // sent. savePlan returns before the response arrives, so the editor hides right away.
            if (TextUtils.isEmpty(plan.getName())) {
                ToastUtils.show("计划名称不能为空");
                return;
            }
            if (isEmpty(plan.getSelectDays())) {
                ToastUtils.show("日期不能为空");
                return;
            }
            savePlan(activity, plan, callback);
            hideEditor(binding, contentView);
        });

        // The auto-show flag is cleared before the dialog opens. Otherwise the bindEditor call
        // made on confirm would find it still set and open the calendar again.
        ThreadUtils.postDelayedWithDelay(() -> {
            if (plan.isAutoShowCalendar()) {
                plan.setAutoShowCalendar(false);
                contentView.performClick();
                ThreadUtils.postDelayedWithDelay(() -> showCalendarDialog(activity, new ShowEditorAutoCallback(this, activity, binding, contentView, callback)), 100);
            }
        }, 100);
    }

    /**
     * The root's layout params must be MarginLayoutParams for this cast. Setting them again makes
     * the new bottom margin take effect.
     */
    protected void bindMarginX(View root, int bottomMargin) {
        final MarginLayoutParams params = (MarginLayoutParams) root.getLayoutParams();
        params.bottomMargin = bottomMargin;
        root.setLayoutParams(params);
    }

    /**
     * Hides the content view and the panel and dismisses the keyboard.
     */
    public final void hideEditor(CommentInputBinding binding, View contentView) {
        contentView.setVisibility(GONE);
        binding.getRoot().setVisibility(GONE);
        hideKeyboard(contentView);
    }

    /**
     * Performs the same steps as hideEditor but is not final, so subclasses can change how a tap
     * outside closes the panel.
     */
    public void dismissPanel(CommentInputBinding binding, View contentView, View view) {
        contentView.setVisibility(GONE);
        binding.getRoot().setVisibility(GONE);
        hideKeyboard(contentView);
    }

    /**
     * Each call inflates a fresh dialog layout and returns quietly if binding fails. With more
     * than one day, the switch is turned on (range mode), the time row is hidden and every day is
     * checked. Otherwise single mode checks either today or the first day.
     */
    public final void showCalendarDialog(final FragmentActivity activity, final SingleCallback<Void> callback) {
        // 加载界面资源
        final View contentView = inflate(R.layout.calendar_page_layout);
        final CalendarPageBinding binding = DataBindingUtil.bind(contentView);
        if (binding == null) return;

        binding.headerInclude.labelText.setText(R.string.im_together_calendar_dialog_title_whole_day);
        binding.secondInclude.titleText.setText(R.string.im_together_calendar_dialog_top_title);
        binding.bottomInclude.titleText.setText(R.string.im_together_calendar_dialog_bottom_title);

        final SwitchCompat switchView = binding.headerInclude.switchView;

        final List<Long> days = plan.getSelectDays();
        if (nonNullList(days).size() > 1) {
            // The switch is toggled here before its change listener is installed below, so this
            // first toggle does not run plan.reset().
            binding.headerInclude.switchView.toggle();
            binding.secondInclude.getRoot().setVisibility(GONE);
            binding.calendar.setCheckMode(com.necer.enumeration.CheckModel.MULTIPLE_RANGE);
            binding.calendar.getTotalCheckedDateList().clear();
            for (Long day : days) {
                binding.calendar.getTotalCheckedDateList().add(new LocalDate(day * 1000));
            }
        } else {
            binding.secondInclude.getRoot().setVisibility(VISIBLE);
            binding.calendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);
            binding.calendar.getTotalCheckedDateList().clear();
            if (isEmpty(days)) {
                // With no days, today is only checked on screen; plan's days are not written here.
                binding.calendar.getTotalCheckedDateList().add(LocalDate.now());
                binding.secondInclude.subtitleText.setText(R.string.app_none);
            } else {
                binding.calendar.getTotalCheckedDateList().add(new LocalDate(days.get(0) * 1000));
                final Integer time = plan.getSpecificTime();
                int simpleHour = time == null ? 0 : time;

                // This subtitle is overwritten by refreshDisplay just below, which shows app_none
                // when the plan has no specific time.
                binding.secondInclude.subtitleText.setText(String.format(Locale.CHINA, "%d%s", simpleHour, getString(R.string.text_hour_with_unit)));
            }
        }

        binding.calendar.notifyCalendar();
        refreshDisplay(binding);
        // Both range and single selection changes go through onCalendarChanged, which copies the
        // checked dates into plan. The listeners are set after the checked list is filled.
        binding.calendar.setOnCalendarMultipleChangedListener((calendar, year, month, currentSelectCtg, totalSelectSingleList, totalSelectMultipleList) -> onCalendarChanged(binding, calendar, month));
        binding.calendar.setOnCalendarChangedListener((calendar, year, month, localDate, type) -> onCalendarChanged(binding, calendar, month));
        // Tapping the month label moves the calendar to today; the header containers page the
        // calendar, and the title unchecks the switch.
        setClickCallback(binding.subtitleText, view -> binding.calendar.toToday());
        setClickCallback(binding.rightContainer, new PrevMonthAction(binding));
        setClickCallback(binding.leftContainer, new ClearCalendarAction(binding));
        setClickCallback(binding.titleText, new UncheckSwitchAction(switchView));
        // Any toggle wipes the plan with reset and refreshes the rows. On selects range mode and
        // hides the time row. Off selects single mode, checks today, and stores today's local
        // midnight as epoch seconds as the only day.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            plan.reset();
            refreshDisplay(binding);
            binding.secondInclude.getRoot().setVisibility(isChecked ? GONE : VISIBLE);
            binding.calendar.setCheckMode(isChecked ? com.necer.enumeration.CheckModel.MULTIPLE_RANGE : com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);
            if (!isChecked) {
                binding.calendar.getTotalCheckedDateList().clear();
                binding.calendar.getTotalCheckedDateList().add(LocalDate.now());
                binding.calendar.notifyCalendar();

                plan.setSelectDays(Collections.singletonList(LocalDate.now().toDate().getTime() / 1000));
            }
        });
        // 滑动选择重复天数
        setClickCallback(binding.bottomInclude.getRoot(), view -> showRepeatPicker(activity, binding, view));
        // 选择时间
        setClickCallback(binding.secondInclude.getRoot(), view -> showTimePicker(activity, binding, view));

        final AlertBuilder builder = new AlertBuilder(activity, DialogStyle.CUSTOM);
        builder.customView = contentView;
        builder.setHorizontalMargin(10);
        final AlertBuilder dialogBuilder = builder.setNegativeText(R.string.app_cancel);
        dialogBuilder.setPositiveText(R.string.text_confirm_with_no_space);
        // 取消
        dialogBuilder.negativeListener = (dialog, v) -> {
            dialog.dismiss();
            plan.reset();
        };
        // 确定
        dialogBuilder.positiveListener = (dialog, v) -> {
            dialog.dismiss();
            ensureSingleDay(callback, switchView);
        };
        dialogBuilder.showDialog();
    }

    /**
     * 保存计划
     * @param activity 那个页面
     * @param plan 保存的计划
     * @param callback 回调
     */
    public final void savePlan(FragmentActivity activity, ItemTogetherPlan plan, SingleCallback<Void> callback) {
        // The loading dialog is shown and hidden only when the activity is a
        // TogetherPlansActivity.
        if (activity instanceof TogetherPlansActivity) {
            ((TogetherPlansActivity) activity).showLoadingProgressDialog();
        }

        RequestCall call;
        // A non-empty plan id sends a modify request; otherwise the plan is submitted as a new
        // one.
        if (!TextUtils.isEmpty(plan.getPlanId())) {
            RequestBuilder builder = RequestFactory.requestFor(lifecycleOwner);
            builder.setRequest(new ModifyItemPlanApi(plan.getPlanId(), new ModifyItemPlan(plan)));
            call = (ApiRequest) builder;
        } else {
            RequestBuilder builder = RequestFactory.requestFor(lifecycleOwner);
            builder.setRequest(new SubmitItemPlanApi(plan));
            call = (ApiRequest) builder;
        }
        call.execute(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onSucceed(ResponseData data) {
                if (activity instanceof TogetherPlansActivity) {
                    ((TogetherPlansActivity) activity).dismissLoadingDialog();
                }
                if (callback != null) {
                    callback.accept(null);
                }

                // On success this resets the editor's own plan field, whichever plan was passed
                // in, after running the callback.
                TogetherPlanEditor.this.plan.resetAll();
            }

            @Override
            public void onFail(Exception e) {
                // On failure, the parent callback handles the error and the loading dialog is
                // closed; the callback is not run and the plan is left as it is.
                super.onFail(e);
                if (activity instanceof TogetherPlansActivity) {
                    ((TogetherPlansActivity) activity).dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Shows the repeat type (app_none for NONE) and the hour with its unit or app_none. The repeat
     * row is hidden when more than 7 dates are checked, so 8 checked days hide it and 7 keep it.
     */
    public final void refreshDisplay(CalendarPageBinding binding) {
        final RepeatType repeatType = RepeatType.get(plan.getRepeatType());
        binding.bottomInclude.subtitleText.setText(repeatType == RepeatType.NONE ? getString(R.string.app_none) : repeatType.text);

        final Integer time = plan.getSpecificTime();
        binding.secondInclude.subtitleText.setText(time == null ? getString(R.string.app_none) : String.format(Locale.CHINA, "%d%s", time, getString(R.string.text_hour_with_unit)));
        final List<LocalDate> days = nonNullList(binding.calendar.getTotalCheckedDateList());
        binding.bottomInclude.getRoot().setVisibility(days.size() > 7 ? GONE : VISIBLE);
    }

    /**
     * In range mode with fewer than 2 days, the list falls back to a single day: today's local
     * midnight in seconds when the list is empty, otherwise the one day it has. The callback then
     * runs whether or not the switch is on.
     */
    public final void ensureSingleDay(SingleCallback<Void> callback, SwitchCompat switchView) {
        final List<Long> days = nonNullList(plan.getSelectDays());

        if (switchView.isChecked() && days.size() < 2) {
            if (days.size() == 0) {
                plan.setSelectDays(Collections.singletonList(LocalDate.now().toDate().getTime() / 1000));
            } else {
                plan.setSelectDays(Collections.singletonList(days.get(0)));
            }
        }

        if (callback != null) {
            callback.accept(null);
        }
    }

    /**
     * Converts every checked date to epoch seconds at local midnight and stores them as the plan's
     * days. Above 7 days the repeat type is forced to 0 and the row is hidden. With 2 to 7 days
     * and a repeat type other than 0, it becomes 2 (WEEK), so 3 days with repeat type 1 end as 2.
     * A single day keeps its repeat type.
     */
    public final void onCalendarChanged(CalendarPageBinding binding, BaseCalendar calendar, int month) {
        // 每次监听选择, 都把时间保存到对象
        binding.subtitleText.setText(com.necer.utils.CalendarUtil.getMonthName(month));
        final List<LocalDate> days = calendar.getTotalCheckedDateList();
        List<Long> selectDays = new ArrayList<>();
        for (LocalDate day : nonNullList(days)) {
            selectDays.add(day.toDate().getTime() / 1000);
        }
        plan.setSelectDays(selectDays);
        binding.bottomInclude.getRoot().setVisibility(selectDays.size() > 7 ? GONE : VISIBLE);
        if (selectDays.size() > 7) { // 如果拖选的日期超过七天, 强制重置为不重复
            plan.setRepeatType(0);
            binding.bottomInclude.subtitleText.setText(RepeatType.NONE.text);
        } else if (selectDays.size() > 1 && plan.getRepeatType() != 0) { // 拖选不重复日期, 且已经选择了循环日期的情况下, 把循环日期强制设置成周循环
            plan.setRepeatType(2);
            binding.bottomInclude.subtitleText.setText(RepeatType.WEEK.text);
        }
    }

    /**
     * 日历弹窗-筛选重复周期
     */
    public void showRepeatPicker(final FragmentActivity activity,
                                 final CalendarPageBinding binding,
                                 View view) {

        final SingleCallback<RepeatType> callback = (SingleCallback<RepeatType>) repeatType -> {
            binding.bottomInclude.subtitleText.setText(repeatType.text);
            // The repeat type is stored as the enum ordinal.
            plan.setRepeatType(repeatType.ordinal());
        };

        final View contentView = inflate(R.layout.picker_repeat_layout);
        WheelView wheelView = contentView.findViewById(R.id.repeat_picker);
        wheelView.setCyclic(false);
        List<String> list;
        // With more than one day, the picker offers only the weekly options.
        if (nonNullList(plan.getSelectDays()).size() > 1) {
            list = RepeatType.listWeek();
        } else {
            list = RepeatType.listAll();
        }
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(list));

        // The choice starts as NONE and changes only when the wheel is scrolled, so confirming
        // without moving the wheel stores NONE. The one-element array lets the listener lambda
        // update it.
        final RepeatType[] checked = {RepeatType.NONE};

        wheelView.setOnItemSelectedListener(index -> checked[0] = RepeatType.get(list.get(index)));

        final AlertBuilder builder = new AlertBuilder(activity, DialogStyle.CUSTOM);
        builder.customView = contentView;
        builder.setHorizontalMargin(37);
        final AlertBuilder dialogBuilder = builder.setNegativeText(R.string.app_cancel);
        dialogBuilder.setPositiveText(R.string.text_confirm_with_no_space);
        dialogBuilder.positiveListener = (dialog, view1) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.accept(checked[0]);
            }
        };

        dialogBuilder.showDialog();
    }

    /**
     * 日历弹窗-选择时间
     */
    public void showTimePicker(final FragmentActivity activity,
                               final CalendarPageBinding binding,
                               View view) {
        final SingleCallback<String> callback = (SingleCallback<String>) time -> {
            if (TextUtils.isEmpty(time)) return;
            binding.secondInclude.subtitleText.setText(time);
            plan.setSpecificTime(parseIntOrNull(time.replace(getString(R.string.text_hour_with_unit), "")));
        };

        final View contentView = inflate(R.layout.picker_time_picker_layout);
        WheelView wheelView = contentView.findViewById(R.id.time_picker);
        wheelView.setCyclic(false);
        List<String> list = new ArrayList<>();
        // 24 entries from 0 to 23, each followed by the hour unit, so the wheel index equals the
        // hour.
        for (int i = 0; i <= 23; i++) {
            list.add(i + getString(R.string.text_hour_with_unit));
        }
        wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(list));
        // The hour starts as null. Confirming without scrolling passes null, the callback returns
        // early, and the plan's time stays unchanged.
        final String[] hour = new String[1];

        wheelView.setOnItemSelectedListener(index -> hour[0] = list.get(index));
        final AlertBuilder builder = new AlertBuilder(activity, DialogStyle.CUSTOM);
        builder.customView = contentView;
        builder.setHorizontalMargin(37);
        final AlertBuilder dialogBuilder = builder.setNegativeText(R.string.app_cancel);
        dialogBuilder.setPositiveText(R.string.text_confirm_with_no_space);
        dialogBuilder.positiveListener = (dialog, view1) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.accept(hour[0]);
            }
        };

        dialogBuilder.showDialog();
    }
}
