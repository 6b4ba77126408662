/*
 * Presenter for the study-room screen that ties a StudyRoomControlView to the room's server
 * endpoints, the shared LiveRoomController (media engine and per-user sub views) and
 * HeartBeatManager. Starting study runs startStudy, then a rest-interval dialog, then
 * StartStudyApi. From then on the view container's timer feeds notifyTimeChanged, which triggers
 * automatic rests through rest(), and rest() reports the state to the server, mutes or unmutes
 * local video, stops or restarts the heartbeat and redraws the user's sub view. Incoming IM
 * payloads are parsed from JSON and dropped unless their room id matches roomId; matching ones
 * patch the cached currentRoomInfoEntity and the view container. roomId (and tid for study) must
 * be set before any request, initTimeView registers a network listener that onDestroy removes, and
 * destroy releases the light-sensor listener behind the dark-screen mode.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.momomediaext.MMLiveEngine;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.report.ReportReasonSelectDialog;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetStudyRoomRestDialog;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareStudyRoomData;
import com.pelrotia.zhiqiu.business.study_room.api.CheckOldRoomApi;
import com.pelrotia.zhiqiu.business.study_room.api.EndStudyApi;
import com.pelrotia.zhiqiu.business.study_room.api.KickOutApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomMemeberApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomStudyUserInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomUserInfoApi;
import com.pelrotia.zhiqiu.business.study_room.api.SignOutStudyRomApi;
import com.pelrotia.zhiqiu.business.study_room.api.StartStudyApi;
import com.pelrotia.zhiqiu.business.study_room.api.TargetChangeApi;
import com.pelrotia.zhiqiu.business.study_room.api.UserRestApi;
import com.pelrotia.zhiqiu.business.study_room.api.UserVideoMuteApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.LiveImMessageEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.OldRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.widget.LiveViewContainer;
import com.pelrotia.zhiqiu.business.study_room.widget.SubView;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.receiver.NetWorkChangeReceiver;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.core.AppConfig;
import app.core.BiCallback;
import app.core.SingleCallback;
import app.databinding2.LargerTextBinding;
import app.databinding2.RecyclerTextBinding;
import app.databinding2.RecyclerTitleBinding;
import app.databinding2.UserCardBinding2;
import app.helper.DialogManager;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.live.operate.LiveStickerParam;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.page.tracking.event.PagePosition;
import app.studyroom.adapter.StickerItem;
import app.studyroom.join.StudyRoomJoinCallback;
import app.studyroom.live.HeartBeatManager;
import app.studyroom.live.LiveRoomController;
import app.studyroom.share.StudyRoomControlView;
import app.valmeto.ValmeToHelper;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.ui.feed.items.MemberCell;
import app.ui.floating.FloatingWindowManager;
import app.util.DateUtils2;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import share.sheet.ShareDefaultDialog;
import share.sheet.ShareDialogBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class StudyRoomPresenter extends BasePresenter<StudyRoomControlView> {
    /**
     * Built only by setMoonStateSwitch(true); changeAppBrightness(0) dismisses it, so dark-screen
     * mode must be switched on through that method before the sensor can darken the screen.
     */
    public BasicAlertDialog moonDialog;
    /**
     * True while changeAppBrightness has the screen at zero brightness; the wake branch uses it to
     * know a dark cycle has ended.
     */
    public boolean hasMoon;
    /**
     * Gate for the light listener: sensor events are ignored while false, and it is cleared after
     * every dark-then-wake cycle.
     */
    public boolean moonStateSwitch;
    /**
     * Overlay shown while the screen is dark and hidden otherwise; set by initMoonState, which
     * must run before any sensor event arrives.
     */
    public android.view.View wakeFrame;
    /**
     * Kept so onStickerSelect can close the sheet after a pick, so it is only valid after
     * showStickerSelectDialog has run.
     */
    public BottomDialog stickerDialog;
    /**
     * 自习室ID
     */
    public String roomId;
    /**
     * 目标ID
     */
    public String tid;
    /**
     * 自习的总时长
     */
    public long currentStudyDuration;
    /**
     * 上次自动休息时的自习时长
     */
    public long lastRestDuration;
    /**
     * 是否处于自习计时状态
     */
    public boolean isStudying;

    /**
     * Set by initTimeView; endStudy writes to it on success, so initTimeView has to run before
     * study can be ended.
     */
    public TextView textInfo;
    /**
     * The automatic-rest notice built in notifyTimeChanged; rest() refuses to change state while
     * it is showing.
     */
    public BasicAlertDialog restDialog;
    /**
     * Local rest state, WAITING when resting and STUDYING otherwise; rest() uses it to skip
     * repeated transitions and the network callback replays it after reconnecting.
     */
    public SubView.State currentState = SubView.State.STUDYING;

    /**
     * Room snapshot filled by getRoomInfo or setCurrentRoomInfoEntity; the IM handlers edit its
     * user list in place instead of refetching.
     */
    public RoomInfoEntity currentRoomInfoEntity;
    /**
     * Fetched lazily from the current activity by hasLightSensor or initMoonState, so the view
     * must be attached on first use.
     */
    public SensorManager mSensroMgr;
    /**
     * Held so a repeat initMoonState and destroy can unregister exactly the listener that was
     * registered.
     */
    private SensorEventListener lightListener;

    /**
     * 息屏模式：亮度为0时熄屏并静音，否则恢复
     */
    private void changeAppBrightness(int brightness) {
        // Sensor callbacks can still arrive after the view detaches, so without a view there is no
        // window to change.
        if (view == null) {
            return;
        }
        Window window = view.getCurrentActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == 0) {
            LiveRoomController ins = LiveRoomController.getInstance();
            if (ins.engine != null) {
                // Local tracks are muted only when the controller does not already report them
                // muted; remote audio and video are then muted unconditionally.
                if (!ins.videoMuted) {
                    ins.setVideoMute(true);
                }
                if (!ins.audioMuted) {
                    ins.setAudioMute(true);
                }
                ins.engine.setAllRemoteVideoMute(true);
                ins.engine.setAllRemoteAudioMute(true);
            }
            lp.screenBrightness = 0;
            view.hideLoading();
            // Assumes moonDialog was built by setMoonStateSwitch; the prompt to turn the phone
            // over is closed once darkness is detected.
            moonDialog.dismiss();
            hasMoon = true;
        } else {
            // Waking restores only the remote streams; local audio and video muted in the dark
            // branch stay muted.
            LiveRoomController ins = LiveRoomController.getInstance();
            MMLiveEngine engine = ins.engine;
            if (engine != null) {
                engine.setAllRemoteVideoMute(false);
                ins.engine.setAllRemoteAudioMute(false);
            }
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting instead of
            // forcing a level.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            // After a real dark cycle the switch is cleared, so later sensor readings are ignored
            // until setMoonStateSwitch(true) is called again.
            if (hasMoon) {
                hasMoon = false;
                moonStateSwitch = false;
            }
        }
        window.setAttributes(lp);
        // The wake overlay follows the brightness: visible at 0, gone for any other value; the
        // agent call reports the visibility change to the tracking SDK.
        int visibility = brightness == 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        wakeFrame.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(wakeFrame, visibility);
    }

    /**
     * 判断当前用户是否为自习室管理员
     */
    private void isManager(BiCallback<Boolean, ItemUserInfoEntity> callback) {
        // Asks RoomMemeberApi for the member list and reports whether the current user is first in
        // it, passing the list along for display.
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new RoomMemeberApi(roomId));
        request.request(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData<ItemUserInfoEntity> resp = (ResponseData<ItemUserInfoEntity>) o;
                // With no response or an empty list the callback is never run, so callers such as
                // the share and member dialogs simply get no result.
                if (resp == null || resp.getData() == null || resp.getData().getList().size() < 1) {
                    return;
                }
                // Manager status is decided only by whether the first listed member is the current
                // user.
                boolean isManager = ViewUtils.isSelf(resp.getData().getList().get(0).getUid());
                callback.accept(isManager, resp.getData());
            }
        });
    }

    /**
     * Looks up the muted-chat flag in the cached room snapshot; false when nothing is cached or
     * the uid is not listed, and the first matching entry wins.
     */
    private boolean isUserForbiddenWords(String uid) {
        if (this.currentRoomInfoEntity == null) {
            return false;
        }
        for (SimpleUserInfo userInfo : currentRoomInfoEntity.userList) {
            if (uid.equals(userInfo.getUid())) {
                return userInfo.isUserIsBeForbiddenWords();
            }
        }
        return false;
    }

    /**
     * Builds a share payload from the room snapshot and opens the shared share sheet; static so it
     * needs only the entity and an activity.
     */
    public static void shareStudyRoom(RoomInfoEntity roomInfoEntity, FragmentActivity activity, Boolean isManager, ItemUserInfoEntity members) {
        final RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.roomInfo;


        ItemStudyRoomEntity item = new ItemStudyRoomEntity();
        item.setUsers(roomInfoEntity.getUserList());
        item.setManager(isManager);
        item.setRoomId(roomInfo.getRoomId());
        item.setTitle(roomInfo.getName());
        item.setPrivate(roomInfo.isPrivate());
        item.setIntroduction(roomInfo.getIntroduction());

        int number = 4;

        // The format gets the remaining places and the current count: with getNumber() of 3 the
        // arguments are 1 and 3.
        item.setDesc(AppUtils.formatString(R.string.lbl_study_room_desc_fmt, number - roomInfo.getNumber(), roomInfo.getNumber()));
        ShareStudyRoomData data = new ShareStudyRoomData(activity);
        data.setItemStudyRoom(item);
        data.createShareStudyRoomDataForIM();

        // 底部按钮
        final ArrayList<ShareBottomCellType> shareBottomCellTypeList = new ArrayList<>();
        // The rename button is added only for a manager; copy-id and report buttons are always
        // present.
        if (data.getItemStudyRoom().isManager()) {
            shareBottomCellTypeList.add(ShareBottomCellType.EDIT_STUDY_ROOM_NAME);
        }
        shareBottomCellTypeList.add(ShareBottomCellType.STUDY_ROOM_COPY_ID);
        shareBottomCellTypeList.add(ShareBottomCellType.STUDY_ROOM_REPORT);
        data.setShareBottomCellTypes(shareBottomCellTypeList);

        final ShareDialogBase dialog = ShareDefaultDialog.Holder.INSTANCE;
        // createShareStudyRoomDataForIM sets the data type; the sheet opens only if that type came
        // out as STUDY_ROOM.
        if (data.getShareDataType() == ShareDataType.STUDY_ROOM) {
            dialog.showShareDialog(data, null);
        }
    }

    /**
     * 自习时长达到设定的间隔时提示休息
     */
    private void notifyTimeChanged(final long duration) {
        // Called by the view container's self-timer with the total studied seconds; the value is
        // kept so endStudy can report the final duration.
        currentStudyDuration = duration;
        // Fires once per interval boundary: with cacheTimeSeconds 1800, a duration of 1800
        // triggers a rest, a second 1800 tick is skipped by lastRestDuration, and 3600 triggers
        // again.
        if (duration != lastRestDuration && duration % AppConfig.cacheTimeSeconds == 0) {
            //时间够了，自动休息
            lastRestDuration = duration;
            android.view.View v = ViewUtils.inflate(R.layout.layout_larger_text);
            LargerTextBinding binding = DataBindingUtil.bind(v);
            if (binding == null) {
                return;
            }
            Activity activity = AppUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Called before restDialog is replaced, so the isShowing guard in rest() looks at the
            // previous notice; if that one is still open the automatic rest is skipped.
            rest(true, true);
            binding.titleText.setText(DateUtils2.formatDurationHmsCn(duration));
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(AppUtils.getTopActivity(), BasicAlertDialog.DialogStyle.CUSTOM);
            builder.customView = v;
            builder.cancelable = false;
            builder.negativeText = "";
            builder.setPositiveText(R.string.lbl_confirm);
            builder.setHorizontalMargin(ViewUtils.dp2px(20.0F));
            // Dismissing first matters: rest() refuses while restDialog is showing, so the resume
            // would be ignored otherwise.
            builder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                rest(false, true);
            };
            restDialog = builder.build();

            restDialog.show();
            VdsAgent.showDialog(restDialog);
        }
    }

    /**
     * Fire-and-forget request with no callback; nothing local changes here.
     */
    private void sendKickOutUserToServer(String uid) {
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new KickOutApi(roomId, uid));
        request.request(null);
    }

    /**
     * Shows the rest-interval picker; only after the user picks does the study-start request go
     * out.
     */
    private void startStudyReal() {
        try {
            FragmentActivity activity = AppUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // This local shadows the restDialog field, which is left unchanged.
            final SetStudyRoomRestDialog restDialog = new SetStudyRoomRestDialog();
            restDialog.restCallback = new SingleCallback<Integer>() {
                @Override
                public void accept(Integer value) {
                    // The picker returns minutes and the interval is kept in seconds: choosing 25
                    // gives 1500, which notifyTimeChanged then uses as the rest boundary.
                    AppConfig.cacheTimeSeconds = value * 60;
                    ApiRequest request = RequestFactory.requestFor(StudyRoomPresenter.this);
                    request.setApi(new StartStudyApi(roomId, tid));
                    // StudyRoomJoinCallback gets this presenter and handles the start response.
                    request.request(new StudyRoomJoinCallback(StudyRoomPresenter.this, true));
                }
            };
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            restDialog.show(supportFragmentManager, "SetStudyRoomRestDialog");
            VdsAgent.showDialogFragment(restDialog, supportFragmentManager, "SetStudyRoomRestDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For another user the new target is drawn straight onto their sub views; for the current user
     * tid and the heartbeat are updated at once and the view container only after the server
     * accepts the change.
     */
    public void changeTarget(final String uid, final TargetListEntity.ItemTarget target) {
        if (!ViewUtils.isSelf(uid)) {
            LiveRoomController.getInstance().viewContainer.forEachSubView(uid, subView -> {
                LiveViewContainer.applyTarget(target, subView);
            });
        } else {
            tid = target.getTid();
            HeartBeatManager.instance.roomId = tid; // start(roomId, tid) keeps the tid in the second field
            ApiRequest request = RequestFactory.requestFor(this);
            request.setApi(new TargetChangeApi(roomId, tid));
            request.request(new ResponseCallback() {
                @Override
                public void onSucceed(Object o) {
                    ResponseData<Object> resp = (ResponseData<Object>) o;
                    LiveRoomController.getInstance().viewContainer.setUserTarget(uid, target);
                }
            });
        }
    }

    /**
     * While studying, refetches the member list and, if the current user is no longer in it,
     * leaves the live room and shows the loading state; failures do nothing.
     */
    public void checkAndAutoLeave() {
        boolean studying = isStudying();
        if (studying) {
            ApiRequest request = RequestFactory.requestFor(StudyRoomPresenter.this);
            request.setApi(new RoomMemeberApi(roomId));
            request.request(new ResponseCallback() {
                @Override
                public void onSucceed(Object o) {
                    ResponseData<ItemUserInfoEntity> resp = (ResponseData<ItemUserInfoEntity>) o;
                    if (resp != null && resp.getData() != null) {
                        boolean isInList = false;
                        for (SimpleUserInfo item : resp.getData().getList()) {
                            if (ViewUtils.isSelf(item.getUid())) {
                                isInList = true;
                                break;
                            }
                        }
                        if (!isInList) {
                            LiveRoomController.getInstance().leaveRoom();
                            view.showLoading();
                        }
                    }

                }
            });
        }

    }

    /**
     * Not studying answers false immediately; otherwise the cached or freshly fetched room info
     * decides.
     */
    public void checkAndShowForbiddenWords(SingleCallback<Boolean> callback, String contentWhenForbiddenWords) {
        boolean studying = isStudying();
        if (!studying) {
            callback.accept(false);
            return;
        }
        getRoomInfo(roomInfoEntity -> {
            if (isUserForbiddenWords(SessionUtils.getUid2())) {
                // When chat is muted only the dialog is shown and the callback is not called.
                BasicAlertDialog.showConfirm(contentWhenForbiddenWords);
            } else {
                // In this branch the lookup is false, so the callback receives false.
                callback.accept(isUserForbiddenWords(SessionUtils.getUid2()));
            }
        });
    }

    /**
     * Reports any unfinished earlier room; on failure the callback gets a new empty OldRoomEntity,
     * so it is called both on success and on failure.
     */
    public void checkOldRoom(SingleCallback<OldRoomEntity> callback) {
        ApiRequest request = RequestFactory.requestFor(StudyRoomPresenter.this);
        request.setApi(new CheckOldRoomApi());
        request.request(new ResponseCallback() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                callback.accept(new OldRoomEntity());
            }

            @Override
            public void onSucceed(Object o) {
                ResponseData<OldRoomEntity> resp = (ResponseData<OldRoomEntity>) o;
                callback.accept(resp.getData());
            }
        });
    }

    /**
     * The click handler for the timer area: while studying it asks for confirmation and then calls
     * endStudy, otherwise it runs startStudy.
     */
    public void toggleStudy(android.view.View view) {
        if (isStudying()) {
            //结束自习
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(AppUtils.getTopActivity(), BasicAlertDialog.DialogStyle.NORMAL);
            builder = DialogManager.setTexts(builder,
                    R.string.lbl_dialog_sign_out_title,
                    R.string.lbl_dialog_sign_out_cancel,
                    R.string.lbl_dialog_sign_out_confirm);
            builder.cancelable = false;
            builder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                endStudy();
            };
            DialogManager.buildAndShow(builder);
        } else {
            startStudy();
        }
    }

    /**
     * Only after the server confirms does local state change: label reset, study flag cleared,
     * live room left, heartbeat stopped and the final duration pushed to the view.
     */
    public void endStudy() {
        ApiRequest request2 = RequestFactory.requestFor(AppUtils.application);
        request2.setApi(new EndStudyApi(roomId));
        request2.request(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object o) {
                ResponseData<String> resp = (ResponseData<String>) o;
                textInfo.setText(R.string.lbl_start_study);
                isStudying = false;
                LiveRoomController.getInstance().leaveRoom();
                HeartBeatManager.instance.stop();
                if (view != null) {
                    view.onTimeUpdate(currentStudyDuration);
                }
            }
        });
    }

    /**
     * Ends study for the given room id rather than the field, ignoring the response.
     */
    public void endStudyOldRoom(String roomId) {
        ApiRequest request = RequestFactory.requestFor(AppUtils.application);
        request.setApi(new EndStudyApi(roomId));
        request.request(null);
    }


    public String getRoomId() {
        return roomId;
    }

    /**
     * 获取自习室信息,用于绑定整个界面
     */
    public void getRoomInfo(final SingleCallback<RoomInfoEntity> callback) {
        if (view == null) {
            return;
        }
        if (this.currentRoomInfoEntity != null) {
            callback.accept(this.currentRoomInfoEntity);
        } else {

            ApiRequest request = RequestFactory.requestFor(this);
            request.setApi(new RoomInfoApi(roomId));
            request.request(new ResponseCallback() {
                @Override
                public void onFail(Exception exception) {
                    // On failure the callback is never called and nothing is cached, so the next
                    // call retries the request.
                    super.onFail(exception);
                }

                @Override
                public void onSucceed(Object o) {
                    ResponseData<RoomInfoEntity> resp = (ResponseData<RoomInfoEntity>) o;
                    // Cached before the callback runs, so code in the callback and later calls see
                    // the same snapshot.
                    currentRoomInfoEntity = resp.getData();
                    callback.accept(resp.getData());
                }
            });
        }
    }

    /**
     * 获取自习室用户信息,用于绑定界面
     */
    public void getUserInfo(String uid, SingleCallback<RoomUserInfoEntity> callback) {
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new RoomStudyUserInfoApi(roomId, uid));
        request.request(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData<RoomUserInfoEntity> response = (ResponseData<RoomUserInfoEntity>) o;
                callback.accept(response.getData());
            }
        });
    }

    /**
     * Closes the member sheet, then opens the report-reason picker aimed at the user within this
     * room; requireNonNull throws when there is no top activity.
     */
    public void reportUser(BottomDialog dialog, SimpleUserInfo item, android.view.View view) {
        dialog.dismiss();
        FragmentActivity activity = Objects.requireNonNull(AppUtils.getTopActivity());

        String uid = item.getUid();
        String roomId = this.roomId;
        ReportReasonSelectDialog reasonSelectDialog = new ReportReasonSelectDialog();
        reasonSelectDialog.reportType = ReportType.ROOM;
        reasonSelectDialog.reportId = uid;
        reasonSelectDialog.reportRoomId = roomId;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        reasonSelectDialog.show(supportFragmentManager, "report");
        VdsAgent.showDialogFragment(reasonSelectDialog, supportFragmentManager, "report");
    }

    /**
     * Chains getRoomInfo, then isManager, then the share sheet; if either step produces no result,
     * no sheet opens.
     */
    public void handleClickShareStudyRoom(FragmentActivity activity) {
        getRoomInfo(roomInfoEntity -> isManager((isManager, members) -> {
            shareStudyRoom(roomInfoEntity, activity, isManager, members);
        }));
    }

    /**
     * True when the current user appears anywhere in the entity's user list.
     */
    public boolean hasInRoom(RoomInfoEntity entity) {
        for (SimpleUserInfo item : entity.getUserList()) {
            if (ViewUtils.isSelf(item.getUid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the sensor manager on first use from the attached view's activity, then reports
     * whether a light sensor exists.
     */
    public boolean hasLightSensor() {
        if (mSensroMgr == null) {
            mSensroMgr = (SensorManager) view.getCurrentActivity().getSystemService(Context.SENSOR_SERVICE);
        }
        return mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
    }

    /**
     * Stores the wake overlay and (re)registers the light listener; the old listener is removed
     * first so repeated calls never stack listeners.
     */
    public void initMoonState(android.view.View v) {
        wakeFrame = v;
        if (mSensroMgr == null) {
            mSensroMgr = (SensorManager) view.getCurrentActivity().getSystemService(Context.SENSOR_SERVICE);
        }
        if (lightListener != null) {
            mSensroMgr.unregisterListener(lightListener);
        }
        lightListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (!moonStateSwitch) {
                    return;
                }
                int sensorType = event.sensor.getType();
                if (sensorType == Sensor.TYPE_LIGHT) {
                    float lux = event.values[0];
                    // Two thresholds with a dead band: 10 lux darkens the screen, 40 lux wakes it,
                    // and 20 lux leaves the current state alone, which stops flicker near one
                    // value.
                    if (lux < 15) {
                        changeAppBrightness(0);
                    } else if (lux > 30) {
                        changeAppBrightness(255);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        mSensroMgr.registerListener(lightListener, mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Wires the self-timer to notifyTimeChanged, the timer area's click to toggleStudy, and adds
     * the network listener that onDestroy removes.
     */
    public void initTimeView(TimeViewLayout main, TextView textInfo) {
        this.textInfo = textInfo;

        LiveRoomController.getInstance().viewContainer.setSelfStudyTimeCallback(duration -> {
            notifyTimeChanged(duration);
        });
        AppUtils.setOnClickListener(main, this::toggleStudy);
        NetWorkChangeReceiver.changeListeners.add(callback);
    }

    public boolean isStudying() {
        return isStudying;
    }

    /**
     * The confirm action closes both the confirm and the member sheet before sending the kick
     * request; cancelling leaves the sheet open.
     */
    public void kickOutUser(BottomDialog dialog, SimpleUserInfo item, android.view.View view) {
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this.view.getCurrentActivity(), BasicAlertDialog.DialogStyle.NORMAL);
        builder.cancelable = false;
        builder = DialogManager.setTexts(builder, R.string.lbl_kick_out, R.string.lbl_cancel, R.string.lbl_dialog_sign_out_confirm);
        builder.positiveListener = (dialog1, which) -> {
            dialog.dismiss();
            dialog1.dismiss();
            sendKickOutUserToServer(item.getUid());
        };
        DialogManager.buildAndShow(builder);
    }

    /**
     * A kick for the current user leaves the live room, ends study on the server and shows the
     * loading state, after the server's message when one is given; a kick for someone else just
     * drops their remote view.
     */
    public void notifyKickOut(String json) {
        LiveImMessageEntity entity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (view == null || !entity.getRoomId().equals(roomId)) {
            return;
        }
        if (ViewUtils.isSelf(entity.getUid())) {
            //被踢的是自己
            LiveRoomController.getInstance().leaveRoom();
            onlyRequestEndStudy();
            if (TextUtils.isEmpty(entity.getToast())) {
                if (view != null) {
                    view.showLoading();
                }
                return;
            }
            BasicAlertDialog.showTipWithCallback(entity.getToast(), confirm -> {
                if (view == null) {
                    return;
                }
                view.showLoading();
            });

        } else {
            LiveRoomController.getInstance().removeRemoteView(entity.getUid());
        }
    }

    /**
     * Needs the cached snapshot and a message about the current user; it updates that user's flag,
     * passes the forbidden flag to setMicEnabled, then shows any message text.
     */
    public void notifySelfForbiddenWords(String json) {
        if (this.currentRoomInfoEntity == null) {
            return;
        }
        LiveImMessageEntity entity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (entity == null || !ViewUtils.isSelf(entity.getUid())) {
            return;
        }

        for (SimpleUserInfo userInfo : this.currentRoomInfoEntity.userList) {
            if (ViewUtils.isSelf(userInfo.getUid())) {
                userInfo.setUserIsBeForbiddenWords(entity.isForbidden());
                if (view != null) {
                    view.setMicEnabled(entity.isForbidden());
                }
                break;
            }
        }
        if (!TextUtils.isEmpty(entity.getToast())) {
            BasicAlertDialog.showConfirm(entity.getToast());
        }
    }

    /**
     * Reports the local video state: 2 when muted, 1 otherwise, with no response handling.
     */
    public void notifySeverMute(boolean mute) {
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new UserVideoMuteApi(roomId, mute ? 2 : 1));
        request.request(null);
    }

    /**
     * Screen teardown for the room: signs out, stops the heartbeat and removes the network
     * listener; the sensor is released separately in destroy.
     */
    public void onDestroy() {
        signOutRoom();
        HeartBeatManager.instance.stop();
        NetWorkChangeReceiver.changeListeners.remove(callback);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The light sensor listener goes with the screen, however the screen is closed.
        if (mSensroMgr != null && lightListener != null) {
            mSensroMgr.unregisterListener(lightListener);
            lightListener = null;
        }
    }

    /**
     * Forwards the pick to the view and closes the sticker sheet, so showStickerSelectDialog must
     * have set stickerDialog first.
     */
    public void onStickerSelect(LiveStickerParam sticker) {
        if (view == null) {
            return;
        }
        view.onStickerSelected(sticker);
        stickerDialog.dismiss();
    }

    /**
     * Every cached user entry with the message's uid gets the new target, not just the first, and
     * then the view container redraws it.
     */
    public void onTargetChange(String json) {
        LiveImMessageEntity stateEntity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (view == null || !stateEntity.getRoomId().equals(roomId)) {
            return;
        }
        if (this.currentRoomInfoEntity != null) {
            for (SimpleUserInfo userInfo : this.currentRoomInfoEntity.getUserList()) {
                if (stateEntity.getUid().equals(userInfo.getUid())) {
                    userInfo.setTargetInfo(stateEntity.getTargetInfo());
                }
            }
        }
        LiveRoomController.getInstance().viewContainer.setUserTarget(stateEntity.getUid(), stateEntity.getTargetInfo());
    }

    /**
     * 有人加入自习室
     */
    public void onUserEnter(String json) {
        LiveImMessageEntity entity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (entity == null || !entity.getRoomId().equals(roomId)) {
            return;
        }
        LiveRoomController.getInstance().fetchUserInfo(entity.getUid(), null);
    }

    /**
     * 有人离开自习室
     */
    public void onUserLeave(String json) {
        // Only removes the remote view; the cached user list is not changed.
        LiveImMessageEntity leaveMsg = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (view == null || !leaveMsg.getRoomId().equals(roomId)) {
            return;
        }
        LiveRoomController.getInstance().removeRemoteView(leaveMsg.getUid());
    }

    /**
     * The mute flag is applied to every sub view of that user as their study flag.
     */
    public void onUserMute(String json) {
        LiveImMessageEntity stateEntity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (view == null || !stateEntity.getRoomId().equals(roomId)) {
            return;
        }

        LiveRoomController.getInstance().viewContainer.forEachSubView(stateEntity.getUid(), subView -> {
            LiveViewContainer.applyStudyFlag(stateEntity.isMute(), subView);
        });
    }

    /**
     * 用户休息
     */
    public void onUserRest(String json) {
        LiveImMessageEntity stateEntity = GsonUtils.fromJson(json, LiveImMessageEntity.class);
        if (view == null || !stateEntity.getRoomId().equals(roomId)) {
            return;
        }
        if (this.currentRoomInfoEntity != null) {
            for (SimpleUserInfo userInfo : this.currentRoomInfoEntity.getUserList()) {
                if (stateEntity.getUid().equals(userInfo.getUid())) {
                    userInfo.setUserRest(stateEntity.isResting());
                }
            }
        }
        LiveRoomController.getInstance().viewContainer.setRest(stateEntity.getUid(), stateEntity.isResting());
    }

    /**
     * Ends study on the server without touching local state; notifyKickOut uses it after it has
     * already left the room.
     */
    public void onlyRequestEndStudy() {
        ApiRequest request2 = RequestFactory.requestFor(AppUtils.application);
        request2.setApi(new EndStudyApi(roomId));
        request2.request(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData<String> resp = (ResponseData<String>) o;
            }
        });
    }

    /**
     * Writes the member count into the header, then appends one cell per member, each wired to
     * kick, report and open the user card, notifying the adapter per insert.
     */
    public void fillMembersList(RecyclerTextBinding binding, ModelAdapter adapter, BottomDialog dialog, Boolean isManager, ItemUserInfoEntity members) {
        binding.largerSizeText.setText(String.format(Locale.CHINA, AppUtils.getString(R.string.lbl_members_number), members.getList().size()));
        for (final SimpleUserInfo item : members.getList()) {
            MemberCell cell = new MemberCell(item);
            boolean isStudying = LiveRoomController.getInstance().viewContainer.isStudying(item.getUid());
            cell.setJoinInfo(isManager, item.getStudyDuration(), isStudying, view -> {
                kickOutUser(dialog, item, view);
            }, view -> {
                reportUser(dialog, item, view);
            });
            cell.userClickCallback = infoEntity -> {
                dialog.dismiss();
                showUserInfoDialog(infoEntity.getUid());
            };
            int position = adapter.models.size();
            adapter.models.add(cell);
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * Manual rest or resume: unlike automatic rest it redraws through setRest.
     */
    public void rest(boolean rest) {
        rest(rest, false);
    }

    public void setCurrentRoomInfoEntity(RoomInfoEntity entity) {
        currentRoomInfoEntity = entity;
    }

    /**
     * Enabling shows a non-cancelable prompt whose only button turns the mode off again; turning
     * it off shows nothing and does not restore brightness by itself.
     */
    public void setMoonStateSwitch(boolean moonStateSwitch) {
        this.moonStateSwitch = moonStateSwitch;
        if (moonStateSwitch) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(AppUtils.getTopActivity(), BasicAlertDialog.DialogStyle.NORMAL);
            builder.cancelable = false;
            builder.title = "已开启息屏模式";
            builder.message = "请翻扣手机";
            builder.negativeText = "关闭息屏模式";
            builder.positiveText = "";
            builder.negativeListener = (dialog, which) -> {
                dialog.dismiss();
                setMoonStateSwitch(false);
            };
            moonDialog = builder.build();

            moonDialog.show();
            VdsAgent.showDialog(moonDialog);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Opens the floating study window only while studying; with local video muted it shows a plain
     * studying card, otherwise a SurfaceView that receives the camera preview.
     */
    public void showFloating() {
        if (!isStudying()) {
            //自习计时都没有启动，不弹画中画
            return;
        }
        SubView subView = new SubView(AppUtils.appContext);
        subView.setUserInfoOnMainPage(SessionUtils.getUserInfo());
        subView.setState(SubView.State.STUDYING);
        AppUtils.setOnClickListener(subView, v -> {
            FloatingWindowManager.getInstance().dismiss();
            AppUtils.moveToFront(AppUtils.getTopActivity());
        });
        // pendingResume is set here and in surfaceCreated, in both cases before the floating
        // window shows.
        if (LiveRoomController.getInstance().videoMuted) {
            //没有显示视频流
            subView.studying = true;
            subView.refreshStudyState();
            subView.setState(SubView.State.FLOATING);
            LiveRoomController.getInstance().pendingResume = true;
            FloatingWindowManager.getInstance().show(subView);
            return;
        }
        final SurfaceView surfaceView = new SurfaceView(AppUtils.appContext);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LiveRoomController ins = LiveRoomController.getInstance();
                SurfaceView sv = surfaceView;
                ins.pendingResume = true;
                if (ins.engine != null && sv != null) {
                    // The preview is stopped and restarted on the new surface, moving the camera
                    // feed into the floating window.
                    ins.engine.stopPreview();
                    ins.engine.startPreview(1, sv);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                MMLiveEngine engine = LiveRoomController.getInstance().engine;
                if (engine != null) {
                    engine.setPreviewSize(width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                MMLiveEngine engine = LiveRoomController.getInstance().engine;
                if (engine != null) {
                    // Losing the floating surface stops the preview so the engine no longer draws
                    // to a dead surface.
                    engine.stopPreview();
                }
            }
        });
        subView.set(surfaceView);
        subView.studying = false;
        subView.refreshStudyState();
        subView.setState(SubView.State.FLOATING);
        FloatingWindowManager.getInstance().show(subView);
    }

    /**
     * The sheet appears immediately with an empty list and is filled later when isManager answers;
     * with no answer it stays empty.
     */
    public void showMembersDialog(Activity activity) {
        android.view.View dialogView = ViewUtils.inflate(R.layout.dialog_study_room_members);
        RecyclerTextBinding binding = DataBindingUtil.bind(dialogView);
        if (binding == null) {
            return;
        }
        BottomDialog dialog = BottomDialog.createAndShow(activity, dialogView);
        ModelAdapter adapter = new ModelAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        isManager((isManager, members) -> {
            fillMembersList(binding, adapter, dialog, isManager, members);
        });
    }

    /**
     * Four-column sticker grid; the first entry carries an empty path and the others carry asset
     * paths, all reporting picks back to this presenter.
     */
    public void showStickerSelectDialog(Activity activity) {
        android.view.View dialogView = ViewUtils.inflate(R.layout.dialog_sticker);
        RecyclerTitleBinding binding = DataBindingUtil.bind(dialogView);
        if (binding == null) {
            return;
        }
        ModelAdapter adapter = new ModelAdapter();
        binding.list.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.list.setAdapter(adapter);
        adapter.addModel(new StickerItem(new LiveStickerParam(R.mipmap.bg_sticker_none, "")).setPresenter(this));
        adapter.addModel(new StickerItem(new LiveStickerParam(R.mipmap.bg_sticker_all, "study_sticker/all")).setPresenter(this));
        adapter.addModel(new StickerItem(new LiveStickerParam(R.mipmap.bg_sticker_my, "study_sticker/my")).setPresenter(this));
        adapter.addModel(new StickerItem(new LiveStickerParam(R.mipmap.bg_sticker_paste, "study_sticker/paste")).setPresenter(this));
        stickerDialog = BottomDialog.createAndShow(activity, dialogView);
    }

    /**
     * Only forwards to the view's room-end handler when a view is attached.
     */
    public void showTargetSelectDialog() {
        if (view == null) {
            return;
        }
        view.onRoomEnd();
    }

    /**
     * Does nothing while the view reports the mic off; otherwise fetches the user and fills a
     * bottom-sheet card.
     */
    public void showUserInfoDialog(String uid) {
        if (view == null) {
            return;
        }
        boolean micOn = view.isMicOn();
        if (!micOn) {
            return;
        }
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new RoomUserInfoApi(uid));
        request.request(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData<RoomUserInfoEntity> respRoomInfo = (ResponseData<RoomUserInfoEntity>) o;
                RoomUserInfoEntity data = respRoomInfo.getData();
                SimpleUserInfo userInfo = data.getUserInfo();
                android.view.View cardView = ViewUtils.inflate(R.layout.layout_live_user_info_dialog);
                UserCardBinding2 userCardBinding = DataBindingUtil.bind(cardView);
                if (userCardBinding != null) {
                    BottomDialog dialog = BottomDialog.createAndShow(AppUtils.getTopActivity(), cardView);

                    ImageLoader.loadAvatar(userInfo.getAvatar(), userCardBinding.avatarImage);
                    // The card's counters show feed count, week study seconds, total study seconds
                    // and total study days, in that order.
                    userCardBinding.followingInfo.setNum(data.getFeedNum());
                    userCardBinding.shareInfo.setNum(data.getWeekStudySecond());
                    userCardBinding.collectInfo.setNum(data.getTotalStudySecond());
                    userCardBinding.fansInfo.setNum(data.getTotalStudyDay());

                    userCardBinding.nameText.setText(userInfo.getNickName());
                    final RegisterParams.GENDER gender = RegisterParams.GENDER.getGenderByValue(userInfo.getGender());
                    userCardBinding.coverImage.setImageResource(gender.resId);
                    // The gender icon is hidden for NONE and shown for every other value.
                    userCardBinding.coverImage.setVisibility(gender == RegisterParams.GENDER.NONE ? android.view.View.GONE : android.view.View.VISIBLE);
                    userCardBinding.commentText.setText(String.format("ID: %s", userInfo.getUid()));
                    userCardBinding.followButton.bindUser(userInfo, false, PagePosition.other);
                    AppUtils.setOnClickListener(userCardBinding.likeText, view -> {
                        dialog.dismiss();
                        UserMainPageActivity.launch(userInfo.getUid());
                    });
                }
            }
        });
    }

    /**
     * Sign-out request tied to the application, with no callback.
     */
    public void signOutRoom() {
        ApiRequest request = RequestFactory.requestFor(AppUtils.application);
        request.setApi(new SignOutStudyRomApi(roomId));
        request.request(null);
    }

    /**
     * Blocked with a toast while the tomato clock runs; without a target id the first entry of the
     * fetched target list is used before the picker opens.
     */
    public void startStudy() {
        if (ValmeToHelper.isValmeToRunning()) {
            ToastUtils.show(R.string.tomato_clock_study_room_tip);
            return;
        }
        if (TextUtils.isEmpty(tid)) {
            ValmeToHelper.fetchTargetList(targetListEntity -> {
                //先获取目标ID列表，再弹出确定休息时长的对话框
                tid = targetListEntity.getList().get(0).getTid();
                startStudyReal();
            });
        } else {
            //如果在界面初始化的时候已经获得了目标ID，那么直接弹出对话框填写休息时长
            startStudyReal();
        }
    }

    /**
     * True from midnight through 05:59: at 05:59 the hour is 5 and counts, at 06:00 it is 6 and
     * does not.
     */
    public boolean timeCantOpenMedia() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour <= 5;
    }

    /**
     * Patches the cached name and permission (1 private, 2 otherwise); switching to public while
     * studying mutes local audio.
     */
    public void updateRoomInfo(String title, boolean isPrivate) {
        if (this.currentRoomInfoEntity != null) {
            this.currentRoomInfoEntity.roomInfo.name = title;
            this.currentRoomInfoEntity.roomInfo.viewPermissions = isPrivate ? 1 : 2;
        }
        if (!isPrivate && isStudying()) {
            LiveRoomController.getInstance().setAudioMute(true);
        }
    }

    /**
     * Adds the server's unread count to the stored session count: extra "3" with a stored 2 writes
     * 5; missing, empty, zero or negative values change nothing and a bad number is caught.
     */
    public void updateUnreadCountWhenReceiveServerMsg(PhotonIMMessage chatMessage) {
        try {
            Map<String, String> messageExtra = chatMessage.extra;
            if (!AppUtils.isNotEmpty(messageExtra)) {
                return;
            }
            String unreadCountString = messageExtra.get("unread_count");
            if (unreadCountString == null || TextUtils.isEmpty(unreadCountString)) {
                return;
            }
            int unreadCount = Integer.parseInt(unreadCountString);
            if (unreadCount <= 0) {
                return;
            }
            int currentUnreadCount = PhotonIMDatabase.getInstance().getSessionUnreadCount(chatMessage.chatType, chatMessage.chatWith);
            PhotonIMDatabase.getInstance().updateSessionUnreadCount(chatMessage.chatType, chatMessage.chatWith,
                    currentUnreadCount + unreadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前身份休息与否
     *
     * @param rest 是否休息
     */
    public void rest(boolean rest, boolean isAutoRest) {
        // Runs before every other step, so an uninitialised screen sends nothing and changes no
        // state.
        if (TextUtils.isEmpty(roomId)) {
            //没有获得房间号时(说明页面还没初始化好)不能触发休息
            return;
        }
        if (restDialog != null && restDialog.isShowing()) {
            //弹出时长选择框时，不能触发休息
            return;
        }
        if (!TextUtils.isEmpty(SessionUtils.getUid2())) {
            ApiRequest request = RequestFactory.requestFor(this);
            // The server receives 1 for rest and 2 for resume, only when a session uid exists.
            request.setApi(new UserRestApi(roomId, rest ? 1 : 2));
            request.request(null);
        }
        // Local video is toggled only when the user has not muted it, so resuming never turns on a
        // camera the user switched off.
        if (!LiveRoomController.getInstance().videoMuted) {
            MMLiveEngine engine = LiveRoomController.getInstance().engine;
            if (engine != null) {
                engine.setLocalVideoMute(rest);
            }
        }
        // Resting always stops the heartbeat; resuming restarts it only while study timing is on.
        if (rest) {
            HeartBeatManager.instance.stop();
        } else if (isStudying()) {
            HeartBeatManager.instance.start(roomId, tid);
        }
        // The early returns come after the server call and heartbeat change, so repeated calls
        // still resend state but skip the redraw.
        if (rest && currentState == SubView.State.WAITING) {
            return;
        }
        if (!rest && currentState == SubView.State.STUDYING) {
            return;
        }
        currentState = rest ? SubView.State.WAITING : SubView.State.STUDYING;
        if (view == null) {
            return;
        }
        // Automatic rest only applies the waiting look to the user's sub views; manual rest goes
        // through setRest.
        if (isAutoRest) {
            LiveRoomController.getInstance().viewContainer.forEachSubView(SessionUtils.getUid2(), subView -> {
                LiveViewContainer.applyWaitingStatus(rest, subView);
            });
        } else {
            LiveRoomController.getInstance().viewContainer.setRest(SessionUtils.getUid2(), rest);
        }
    }

    /**
     * Registered by initTimeView; on reconnect it refreshes the local view and resends the current
     * rest state, so a WAITING user is re-marked as resting.
     */
    public SingleCallback<NetworkInfo> callback = info -> {
        if (info.isAvailable() && info.isConnected()) {
            LiveRoomController.getInstance().refreshLocalView();
            rest(currentState != SubView.State.STUDYING);
        }
    };
}
