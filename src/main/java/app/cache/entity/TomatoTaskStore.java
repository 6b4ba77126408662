/*
 * Persists the tomato timer task, a front flag and a tip-shown flag in one preference file. onInit
 * parses the task JSON. When that yields null, it builds a default with full and countdown
 * durations of AppConfig.requestTimeoutMillis and a rest duration of AppConfig.pollIntervalMillis.
 * Callers edit the public fields, and the fields are written back only when save runs. clear2 also
 * resets the shared TomatoTaskStateMachine singleton.
 */
package app.cache.entity;

import android.content.Context;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import app.json.GsonUtils;
import app.tomato.timer.TomatoTaskBean;
import app.tomato.timer.TomatoTaskStateMachine;

public class TomatoTaskStore extends PreferenceStore {
    public TomatoTaskStore(final Context context) {
        super(context, "sp_tomato_clock_task_data_provider");
    }


    /// 番茄钟信息存储
    public boolean frontEnabled;
    public TomatoTaskBean taskData;
    private static final String KEY_TOMATO_TASK = "key_tomato_task_data";
    private static final String KEY_TOMATO_FRONT = "key_tomato_front_data";

    public boolean tipShown;
    private static final String KEY_TOMATO_TIP = "key_tomato_tip";

    @Override
    public void onInit() {
        taskData = GsonUtils.fromJson(prefs.getString(KEY_TOMATO_TASK, ""), TomatoTaskBean.class);
        if (taskData == null) {
            taskData = TomatoTaskBean.builder().fullTime(AppConfig.requestTimeoutMillis)
                    .countDownDuration(AppConfig.requestTimeoutMillis)
                    .restDuration(AppConfig.pollIntervalMillis)
                    .build();
        }
        frontEnabled = prefs.getBoolean(KEY_TOMATO_FRONT, false);

        tipShown = prefs.getBoolean(KEY_TOMATO_TIP, false);
    }

    @Override
    public void clear2() {
        super.clear2();
        // Runs after the stored values are cleared, so the singleton's state is reset to match the
        // emptied file.
        TomatoTaskStateMachine.getInstance().resetState();
    }

    /**
     * 改变任务信息，改变持久化缓存
     */
    public void setTaskData(TomatoTaskBean bean) {
        taskData = bean;
        // save writes all three values, not just the task.
        save();
    }


    public void save() {
        putString2(KEY_TOMATO_TASK, GsonUtils.toJson(taskData));
        // Each flag is written through its own editor and applied asynchronously, while the task
        // JSON goes through putString2.
        prefs.edit().putBoolean(KEY_TOMATO_FRONT, frontEnabled).apply();

        prefs.edit().putBoolean(KEY_TOMATO_TIP, tipShown).apply();
    }


}
