/*
 * Drives a single tomato-timer session as a state machine with ready, run, rest and paused phases,
 * created once in the static block on the main looper and reached through getInstance. Listeners
 * get phase snapshots and phase changes, and changeState notifies them of each change.
 * notifyChangeNextState advances the phase and asks the server for a start time before a run
 * begins from ready or rest. restoreState rebuilds the phase from the stored task bean using
 * wall-clock seconds. onTaskFinished commits the run, resets listeners and posts a notification
 * when the app is not in the foreground.
 */
package app.tomato.timer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskCommitApi;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.aspect.NetworkCheck;
import app.cache.entity.TomatoTaskStore;
import app.common.misc.SessionUtils;
import app.common.misc.statemachine.StateMachine;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class TomatoTaskStateMachine extends StateMachine {

    /**
     * Start time returned by the start API and sent back when the run is committed; localStartTime
     * is the device time in seconds at which the current run or rest began.
     */
    public long serverStartTime;
    public long localStartTime;
    public static TomatoTaskStateMachine instance;
    /** Join point of notifyChangeNextState for the woven network check, and its cached annotation. */
    public static final JoinPoint.StaticPart startStaticPart;
    public static java.lang.annotation.Annotation startAnnotation;
    public TargetListEntity.ItemTarget target = new TargetListEntity.ItemTarget();

    public TomatoTaskStateMachine(String name, Looper looper) {
        super(name, looper);
        // The phase fields below are instance initializers, so they are already set when these
        // calls run.
        addState(readyState);
        addState(runState);
        addState(restState);
        addState(pausedState);
        // 设置初始状态
        setInitialState(readyState);
    }

    static {
        // The join point for the network check is built before the instance is created, and the
        // instance is bound to the main looper.
        Factory factory = new Factory("TomatoTaskStateMachine.java", TomatoTaskStateMachine.class);
        startStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notifyChangeNextState", "app.tomato.timer.TomatoTaskStateMachine", "", "", "", "void"), 200);
        instance = new TomatoTaskStateMachine("TomatoTask", Looper.getMainLooper());
        instance.start();
    }

    public static TomatoTaskStateMachine getInstance(){
        return instance;
    }

    /**
     * Each phase holds this machine; TimerPhase.elapsedSeconds is static, so all phases share one
     * elapsed counter.
     */
    public TimerPhase readyState = new ReadyState(this);
    public TimerPhase runState = new RunState(this);
    public TimerPhase restState = new RestState(this);
    public TimerPhase pausedState = new PausedState(this);

    public List<TimerListener> listeners = new ArrayList<>();

    /**
     * A new listener gets the current snapshot and phase at once instead of waiting for the next
     * change; while no phase is current it gets nothing until one is.
     */
    public void addListener(TimerListener listener) {
        listeners.add(listener);
        TimerPhase fetch = (TimerPhase) getCurrentState();
        if(fetch==null){
            return;
        }
        listener.onSnapshot(fetch.buildSnapshot());
        listener.onPhaseChanged(fetch.getState());
    }

    /**
     * Sends the current phase's snapshot to every listener again, e.g. after the stored duration changed.
     */
    public void refresh() {
        TimerPhase current = (TimerPhase) getCurrentState();
        if (current == null) {
            return;
        }
        TomatoTaskBean snapshot = current.buildSnapshot();
        for (TimerListener listener : listeners) {
            listener.onSnapshot(snapshot);
        }
    }

    /**
     * 更新任务状态
     */
    public void updateTaskBean(TomatoTaskBean tomatoTaskBean){
        // Pushes the given bean to every listener, then persists it as the stored task that
        // restoreState later reads.
        for (TimerListener listener : listeners) {
            listener.onSnapshot(tomatoTaskBean);
        }
        SessionUtils.getConfig().getTaskStore().setTaskData(tomatoTaskBean);
    }

    public void changeState( TimerPhase state) {
        transitionTo(state);
        Handler handler = smHandler;
        // Listeners hear the new phase through a post to the main handler, so they run after this
        // call returns and see the list as it is at that time.
        Runnable runnable = () -> {
            for (TimerListener listener : listeners) {
                listener.onPhaseChanged(state.getState());
            }
        };
        Message message = Message.obtain(smHandler);
        if (handler != null) {
            handler.sendMessage(message);
        }
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * 恢复状态
     */
    public void restoreState(){
        // All times here are in seconds: the current millis divided by 1000 are compared with the
        // bean's local start time.
        TomatoTaskBean taskBean = SessionUtils.getConfig().getTaskStore().taskData;
        if(taskBean==null){
            return;
        }
        serverStartTime=taskBean.getSeverTaskStartTime();
        localStartTime=taskBean.getLocalTaskStartTime();
        target=taskBean.getTarget()==null?target: taskBean.getTarget();
        switch (taskBean.getState()) {
            case PAUSE:
                this.runState.remainingTicks = ((int) taskBean.getCountDownDuration());
                // Time since start minus the time already run: started at 1000, now 1400, fullTime
                // 1500, remaining 1200 gives 400 - 300 = 100.
                TimerPhase.elapsedSeconds = (System.currentTimeMillis()/1000)-taskBean.getLocalTaskStartTime() - (taskBean.getFullTime() - taskBean.getCountDownDuration());
                changeState(pausedState);
                break;
            case READY:
                clearElapsed();
                changeState(readyState);
                break;
            case RUN:
                // Seconds run so far, with pauses left out: now 2000, start 1000, allPauseTime 100
                // gives 900.
                long startTime = (System.currentTimeMillis()/1000)-taskBean.getLocalTaskStartTime()-taskBean.getAllPauseTime();
                runState.getElapsedDuration();
                taskBean.getLocalTaskStartTime();
                // A run that is ticking in memory, or whose in-memory run time plus this is still
                // within fullTime (1 s slack), is left as it is.
                if(getCurrentState()==runState || runState.getElapsedDuration()+startTime<=taskBean.getFullTime()+1) {
                    return;
                }
                // Run not over: with fullTime 1500 and 900 run, 600 ticks remain. A negative run
                // time, as after the clock is set back, counts as zero.
                if(startTime<taskBean.getFullTime()){
                    changeState(runState);
                    this.runState.remainingTicks = (int) (taskBean.getFullTime()-(startTime<0?0:startTime));
                }else if(startTime<taskBean.getFullTime()+taskBean.getRestDuration()){
                    changeState(restState);
                    this.restState.remainingTicks = (int) (taskBean.getFullTime()+taskBean.getRestDuration()-startTime);
                    onTaskFinished();
                }else {
                    // 运行和休息时间都已过去，回到准备状态
                    changeState(readyState);
                    onTaskFinished();
                }
                break;
            case REST:
                // Measured from localStartTime, which notifyChangeNextState sets when a rest
                // begins.
                long elapsed = (System.currentTimeMillis()/1000)-taskBean.getLocalTaskStartTime();
                restState.getElapsedDuration();
                // A rest that is ticking in memory is left as it is, as a run is.
                if(getCurrentState()==restState || restState.getElapsedDuration()+elapsed<=taskBean.getFullTime()+taskBean.getRestDuration()+1) {
                    return;
                }
                // Rest not over yet: remaining ticks are fullTime plus restDuration minus the
                // elapsed time, with a negative elapsed time counted as zero.
                if(elapsed<taskBean.getRestDuration()){
                    changeState(restState);
                    this.restState.remainingTicks = (int) (taskBean.getFullTime()+taskBean.getRestDuration()- (elapsed<0?0:elapsed));
                    return;
                }
                // The rest ended while away, so the counters are cleared and the task goes back to
                // ready.
                clearElapsed();
                changeState(readyState);
                break;
            default:
                break;
        }
    }

    @NetworkCheck
    public void notifyChangeNextState() {
        TimerPhase currentState = (TimerPhase) getCurrentState();
        // No phase changes without a named target; the user is shown a toast instead.
        if(target ==null ||TextUtils.isEmpty(target.getName())) {
            ToastUtils.show("请先设置目标！");
            return;
        }
        if(currentState==null){
            return;
        }

        TimerPhase timerPhase = currentState.getNextPhase();
        // Only a run that begins from ready or rest waits for the start API. The transition
        // happens inside onSucceed, so a null response or null data leaves the phase unchanged.
        if (timerPhase.getState() == PhaseType.RUN && (currentState.getState() == PhaseType.READY || currentState.getState() == PhaseType.REST)) {
            TomatoTaskStartApi taskApi = new TomatoTaskStartApi();
            RequestFactory.requestFor(ViewUtils.getAppContext())
                    .api(taskApi)
                    .request(new ResponseCallback<ResponseData<TomatoTaskStartEntity>>(true) {
                        @Override
                        public void onSucceed(ResponseData<TomatoTaskStartEntity> data) {
                            if(data==null || data.getData()==null){
                                return;
                            }
                            // The new run counts from zero, and its server and local start times
                            // are recorded.
                            serverStartTime=data.getData().getServerTime();
                            localStartTime=System.currentTimeMillis()/1000;
                            TimerPhase.elapsedSeconds = 0;
                            // Leaving a rest early drops whatever rest time was left.
                            if(currentState.getState()==PhaseType.REST){
                                restState.remainingTicks = 0;
                            }
                            changeState(currentState.getNextPhase());
                        }
                    });
        } else {
            // Other moves happen at once. Entering a rest records its local start, which the REST
            // case of restoreState measures from.
            if(timerPhase.getState() == PhaseType.REST){
                localStartTime=System.currentTimeMillis()/1000;
            }
            changeState(currentState.getNextPhase());
        }
    }

    /**
     * 完成任务时候调用
     */
    public void onTaskFinished() {
        // Commits the run with the target id, the run's full duration and the server start time;
        // the response is ignored.
        TomatoTaskCommitApi commitApi = new TomatoTaskCommitApi(target.getTid(), 1, runState.getFullDuration(), serverStartTime);
        RequestFactory.requestFor(ViewUtils.getAppContext()).api(commitApi).request(new ResponseCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {

            }
        });
        // Listeners are reset and the counters cleared before the foreground check, so this
        // happens whether or not a notification follows.
        for (TimerListener listener : listeners) {
            listener.onReset();
        }
        clearElapsed();
        boolean isInTransition = false;
        ActivityManager manager =
                (ActivityManager) ViewUtils.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for this app's own process at foreground importance; the notification is posted
        // only when none is found.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            //前台程序
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (process.processName.equals(ViewUtils.getAppContext().getApplicationInfo().processName)) {
                    isInTransition = true;
                    break;
                }
            }
        }
        if (! isInTransition) {
            Intent notificationIntent = new Intent(ViewUtils.getAppContext(), TomatoTaskActivity.class);
            // Tapping the notification opens the task screen in a fresh task.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The VdsAgent calls bracket PendingIntent.getActivity with the same arguments.
            VdsAgent.onPendingIntentGetActivityShortBefore(ViewUtils.getAppContext(), 0,
                    notificationIntent, 0);
            PendingIntent intent = PendingIntent.getActivity(ViewUtils.getAppContext(), 0,
                    notificationIntent, 0);
            VdsAgent.onPendingIntentGetActivityShortAfter(ViewUtils.getAppContext(), 0,
                    notificationIntent, 0, intent);
            PendingIntent pendingIntent = intent;
            String CHANNEL_ONE_ID = "my_channel_ID";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Activity topActivity= ViewUtils.topActivity();
                // On API 26 and up, the channel is created through the top activity, or through
                // the app context when there is none.
                if(topActivity==null){
                    NotificationManager appNotificationManager = (NotificationManager) ViewUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    appNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ONE_ID, "my_channel_NAME", NotificationManager.IMPORTANCE_HIGH));
                }else{
                    NotificationManager notificationManager = (NotificationManager) topActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID, "my_channel_NAME", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(mChannel);
                }
            } else {
                // Below API 26 there are no channels, so the builder gets a null channel id.
                CHANNEL_ONE_ID = null;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ViewUtils.getAppContext(), CHANNEL_ONE_ID)
                    .setContentTitle("番茄任务完成")
                    .setContentText("点击继续下一个番茄")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ViewUtils.getAppContext());
            // The id is the current second, so notifications posted in different seconds do not
            // replace each other.
            notificationManager.notify((int) (System.currentTimeMillis() / 1000), builder.build());
        }
    }

    /**
     * Keeps the target in memory and in the stored bean, saves the store at once and returns this
     * for chaining; the store's taskData must be non-null.
     */
    public TomatoTaskStateMachine setTarget(TargetListEntity.ItemTarget itemTarget){
        target=itemTarget;
        TomatoTaskStore store = SessionUtils.getConfig().getTaskStore();
        store.taskData.setTarget(itemTarget);
        store.save();
        return this;
    }


    /**
     * Clears the counters first, so the ready phase starts with a full run.
     */
    public void resetState() {
        clearElapsed();
        changeState(readyState);
    }

    /**
     * Zeroes the shared elapsed counter and refills the run's remaining ticks to its full
     * duration, so the next run starts whole.
     */
    public void clearElapsed() {
        TimerPhase.elapsedSeconds = 0;
        runState.remainingTicks = runState.getFullDuration();
    }
}
