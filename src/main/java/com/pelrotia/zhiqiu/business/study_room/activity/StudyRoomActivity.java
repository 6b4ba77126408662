/*
 * Runs the study-room live screen. Static entry points check eligibility and start it with a room
 * id extra and sometimes a role-ordinal extra. onCreate first asks the presenter about a
 * previously joined room; only then does init() wire the singleton LiveRoomController, fetch room
 * info, choose between starting study and visitor mode, and subscribe to IM and event-bus updates.
 * The bottom operate buttons share mutable state in LiveOperateType constants, and
 * openCamera/openAudio read it to decide which way to toggle. onStop and onResume hand the local
 * preview to and from the controller through its joined, lastTimestamp and pendingCode fields,
 * while a globally installed component checker guards navigation during study.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.sdk.R;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorviria.mcamera.mask.MaskModel;
import com.dorviria.mcamera.mask.MaskStore;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.DBChatMessageChangeEvent;
import com.pelrotia.zhiqiu.business.im.entity.ReceiveItemMessageEvent;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;
import com.pelrotia.zhiqiu.business.report.ReportActivity;
import com.pelrotia.zhiqiu.business.study_room.api.ModifyRoomApi;
import com.pelrotia.zhiqiu.business.study_room.api.RoomInfoApi;
import com.pelrotia.zhiqiu.business.study_room.entity.LiveImMessageEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.ModifyRoomEvent;
import com.pelrotia.zhiqiu.business.study_room.entity.OldRoomEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.ReportEvent;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomCreateEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.widget.LiveOperateView;
import com.pelrotia.zhiqiu.business.study_room.widget.SubView;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;
import com.pelrotia.zhiqiu.widget.title.TitleRightIcon;

import app.detail.fragment.RightMenuType;
import app.studyroom.live.LiveRoomController;
import app.studyroom.action.StudyRoomTitleListener;
import app.studyroom.share.StudyRoomControlView;
import app.live.operate.LiveOperateType;
import app.live.operate.LiveStickerParam;
import valmeto.target.ui.controller.TargetListController;
import valmeto.target.ui.controller.TargetSearchPanel;
import app.core.SingleCallback;
import app.aspect.PermissionRequired;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ComponentChecker;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.databinding2.StudyRoomLiveBinding;
import lib.app.core.manager.stack.AppManager;
import app.common.misc.KeyboardVisibilityObserver;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;

public class StudyRoomActivity extends BaseMVPActivity<StudyRoomPresenter, StudyRoomLiveBinding> implements StudyRoomControlView {

    /**
     * Read from the launch extras in onCreate, but the old-room dialog can replace it before init
     * runs; it is then used as the room key for the presenter, the IM session and the room-info
     * message filter.
     */
    public String roomId;
    /**
     * Set in init by matching the key_enter_role ordinal against the enum; a launch without that
     * extra reads as 0 and so selects the first constant.
     */
    public MMLiveRoomParams.MMLiveClientRole clientRole;

    /**
     * Binds the end-of-room target list into the message list view; onRoomEnd feeds it the loaded
     * targets.
     */
    public TargetListController targetListController = new TargetListController();
    /**
     * Provides the search input shown by selectTarget(null) when the soft keyboard opens over the
     * target panel.
     */
    public TargetSearchPanel targetSearchPanel = new TargetSearchPanel();
    /**
     * Starts as the singleton; init reassigns it to the same singleton after writing the view
     * references into it.
     */
    public LiveRoomController liveController = LiveRoomController.getInstance();
    /**
     * Rebuilt by every initOperateButtons call; setMicEnabled and hideLoading update its icon and
     * text directly.
     */
    public LiveOperateView videoOperateView;
    public LiveOperateView audioOperateView;
    /**
     * Records which toggle triggered the ID check: true for the camera, false for the microphone.
     * onActivityResult reads it to decide which one to switch on after a passing result.
     */
    public boolean pendingVideoCheck;
    /**
     * Kept so onDestroy clears the global checker only when it still points at this activity's
     * instance.
     */
    private ComponentChecker roomChecker;

    /**
     * Guards hide and show so each runs once per transition; the hide task and showControls both
     * flip it before changing any views.
     */
    public boolean controlsVisible = true;
    /**
     * Posted by scheduleHideControls five seconds after the last reset. On Android 7.1 and older
     * it simply hides both bars; on newer versions it animates their height down instead.
     */
    public Runnable hideControlsTask = () -> {
        if (!controlsVisible) return;
        controlsVisible = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            binding.titleBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            // Animates from 88 dp to 0 over 200 ms; onBarHeightChanged applies each value to the
            // title bar and a scaled value to the bottom bar.
            CommonUtils.animateValue(CommonUtils.dp2px(88.0F), 0, 200, this::onBarHeightChanged);
            binding.liveContainer.updateTopMargins(true);
        }
    };

    /**
     * Launches a room the current user just created, marking it as a creation so onOldRoomChecked
     * ends any earlier room without asking, and as broadcaster so init starts studying at once.
     */
    public static void enterCreatedRoom(final RoomCreateEntity entity) {

        final Bundle bundle = new Bundle();

        bundle.putString("key_room_id", entity.getRoomId());
        bundle.putBoolean("key_enter_create", true);
        MMLiveRoomParams.MMLiveClientRole role = MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster;
        // Bundles cannot hold the enum directly, so the ordinal is stored and init maps it back by
        // scanning values().
        bundle.putInt("key_enter_role", role.ordinal());

        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, StudyRoomActivity.class);
    }

    /**
     * Sends the room edit and, only on success, posts a ModifyRoomEvent carrying the name and
     * permissions; the observer in init retitles the screen and rebuilds the operate buttons.
     * Nothing is posted on failure.
     */
    public static void modifyRoom(String roomId, String name, String introduction, int viewPermissions) {
        RequestBuilder builder = RequestFactory.with(ViewUtils.appLifecycle);
        builder.api(new ModifyRoomApi(roomId, name, introduction, viewPermissions));
        ((ApiRequest) builder).request(new ResponseCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {
                LiveEventBus.get(ModifyRoomEvent.class.getSimpleName(), ModifyRoomEvent.class)
                        .post(new ModifyRoomEvent(name, viewPermissions));
            }
        });
    }

    /**
     * The annotation asks for storage write permission before the room is created.
     */
    @PermissionRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public static void createRoomAndAutoEnter(String name, String introduction, int viewPermissions) {
        // AppUtils.createRoom receives enterCreatedRoom as its callback, so a successful creation
        // goes straight into the new room as broadcaster.
        AppUtils.createRoom(name, introduction, viewPermissions, StudyRoomActivity::enterCreatedRoom);
    }

    /**
     * Two gates run before any network call: an active room (when checkActiveRoom is true) shows a
     * toast, and a study-banned account gets a confirm dialog. Either gate returns without
     * launching.
     */
    public static void enterRoom(String roomId, boolean checkActiveRoom) {
        if (checkActiveRoom && AppUtils.hasActiveRoom()) {
            ToastUtils.showResToast(2131887279);
            return;
        }
        if (SessionUtils.getInstance().getAppConfigCache().getAccountInfo().isUserIsBeForbiddenStudy()) {
            BasicAlertDialog.showConfirm(ViewUtils.getString(2131886865));
            return;
        }
        // The room-info response body is not read; a successful response acts as the check that
        // lets the screen open.
        RequestBuilder builder = RequestFactory.with(ViewUtils.appLifecycle);
        builder.api(new RoomInfoApi(roomId));
        ((ApiRequest) builder).request(new ResponseCallback<ResponseData<RoomInfoEntity>>(true) {
            @Override
            @PermissionRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            public void onSucceed(ResponseData<RoomInfoEntity> result) {
                Bundle bundle = new Bundle();
                bundle.putString("key_room_id", roomId);
                // No role extra is added here, so init resolves the role from ordinal 0.
                ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, StudyRoomActivity.class);
            }
        });
    }

    /**
     * Opens the room for the given user. The owner (isOwner 1) of the room, when that is the
     * current user, enters as broadcaster; everyone else goes through enterRoom.
     */
    public static void openRoom(String roomId, String uid, int isOwner) {
        if (isOwner == 1 && TextUtils.equals(uid, SessionUtils.getCurrentUid())) {
            Bundle bundle = new Bundle();
            bundle.putString("key_room_id", roomId);
            bundle.putInt("key_enter_role", MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster.ordinal());
            ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, StudyRoomActivity.class);
            return;
        }
        // Non-owners skip the active-room check by passing false, but still face the study-ban
        // gate and the room-info request.
        enterRoom(roomId, false);
    }

    /**
     * Reloads the room info and refills the room name, id, introduction and the operate buttons.
     */
    public static void refreshRoom(StudyRoomActivity activity) {
        // Skips the refresh when the activity is gone or its presenter is not set.
        if (activity == null || activity.presenter == null || activity.isFinishing()) {
            return;
        }
        activity.presenter.getRoomInfo(roomInfo -> {
            // The activity is checked again inside the callback because the response can arrive
            // after the screen started finishing.
            if (roomInfo == null || roomInfo.getRoomInfo() == null || activity.isFinishing()) {
                return;
            }
            activity.binding.titleText.setText(roomInfo.getRoomInfo().getName());
            activity.binding.tvRoomId.setText(roomInfo.getRoomInfo().getRoomId());
            activity.binding.tvRoomIntroduction.setText(roomInfo.getRoomInfo().getIntroduction());
            // Rebuilds the operate buttons so the audio button's private-room rule follows the
            // refreshed room.
            activity.initRoomViews(roomInfo.getRoomInfo().isPrivate());
            LiveRoomController.getInstance().fetchUserInfos(roomInfo);
        });
    }

    /**
     * Ends the study session (when one is running) and closes the room.
     */
    public static void finishRoom(StudyRoomActivity activity) {
        if (activity == null) {
            return;
        }
        if (activity.presenter != null) {
            // endStudy is only called while a session is running; presenter.onDestroy runs in
            // either case before the screen closes.
            if (activity.presenter.isStudying()) {
                activity.presenter.endStudy();
            }
            activity.presenter.onDestroy();
        }
        ViewUtils.finishActivity(activity);
    }

    /**
     * What a room-enter request remembers until its response arrives: the room and whether the
     * user enters as broadcaster.
     */
    public static class EnterRoomCallback {
        public final String roomId;
        public final boolean broadcaster;

        public EnterRoomCallback(String roomId, boolean broadcaster) {
            this.roomId = roomId;
            this.broadcaster = broadcaster;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null when the extra is missing; onOldRoomChecked treats that as a room that
        // cannot match an old one.
        roomId = getIntent().getStringExtra("key_room_id");

        // init() is deliberately not called here; it runs from onOldRoomChecked, so the
        // controller, room info and every event subscription wait for the old-room answer.
        presenter.checkOldRoom(this::onOldRoomChecked);

        targetListController.setupRecyclerView(binding.messageList);

        // 点击遮罩, 收起目标面板
        ViewUtils.setOnClick(binding.targetPanelMask, v1 -> {
            // The keyboard is hidden first; the panel, mask and overlay are only hidden when the
            // panel is showing. selectTarget, onRoomEnd and onBackPressed reuse this handler
            // through performClick.
            SoftInputUtil.hideKeyboard(v1);
            if (binding.targetPanel.getVisibility() == View.VISIBLE) {
                binding.targetPanelMask.setVisibility(View.GONE);
                binding.targetPanel.setVisibility(View.GONE);
                binding.overlayFrame.setVisibility(View.GONE);
            }
        });

        // 软键盘监听
        KeyboardVisibilityObserver keyboardVisibilityObserver = new KeyboardVisibilityObserver(this);
        // When the keyboard opens, selectTarget(null) switches the target panel to its search
        // input, but only if the panel mask is showing. Keyboard hiding does nothing.
        keyboardVisibilityObserver.listener = new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
                selectTarget(null);
            }

            @Override
            public void onKeyboardHidden() {
            }
        };

    }

    /**
     * Three outcomes. With no old room, or with the same room, init runs at once. A fresh creation
     * ends the old room silently. Otherwise a non-cancelable dialog lets the user either end the
     * old room and stay here, or switch roomId back to the old room.
     */
    public void onOldRoomChecked(final OldRoomEntity entity) {

        // TextUtils.isEmpty also covers a null old-room id, so a null never reaches equals.
        if (TextUtils.isEmpty(entity.getRoomId()) || entity.getRoomId().equals(roomId)) {
            init();
            return;
        }
        // 自己 end
        if (getIntent().getBooleanExtra("key_enter_create", false)) {
            presenter.endStudyOldRoom(entity.getRoomId());
            init();
            return;
        }

        new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL)
                .setTitle(2131886711)
                .setNegativeText(2131887044)
                .setPositiveText(2131887141)
                .setCancelable(false)
                .setNegativeListener(((dialog, which) -> {
                    presenter.endStudyOldRoom(entity.getRoomId());
                    dialog.dismiss();
                    init();
                }))
                .setPositiveListener(((dialog, which) -> {
                    dialog.dismiss();
                    // The old room replaces the launched one before init, so all later steps use
                    // the old room id.
                    roomId = entity.getRoomId();
                    init();
                }))
                .showDialog();

    }

    public final void init() {

        // The room id must reach the presenter before the room-info, study and IM steps below run.
        presenter.setRoomId(roomId);

        // Called with false here and in onResume, and with true in onStop when no resume is
        // pending.
        presenter.rest(false);
        presenter.initMoonState(binding.moonView);

        // Clears the IM session of chat type 2 for this room on entry; finish clears it again on
        // exit.
        PhotonIMDatabase.getInstance().deleteSession(2, roomId, true);

        TitleRightIcon titleRightIconMore = RightMenuType.MORE_BLACK.icon(this);
        TitleRightIcon titleRightIconMoon = RightMenuType.MOON.icon(this);
        titleRightIconMore.setActiveIcon(false);
        titleRightIconMoon.setActiveIcon(false);
        // The moon toggle is added only when the presenter reports a light sensor, and the more
        // icon is always added after it.
        if (presenter.hasLightSensor()) {
            binding.titleRightContainer.addView(titleRightIconMoon, titleRightIconMoon.getParam());
        }
        binding.titleRightContainer.addView(titleRightIconMore, titleRightIconMore.getParam());

        ViewUtils.setOnClick(titleRightIconMore, v -> presenter.handleClickShareStudyRoom(StudyRoomActivity.this));
        ViewUtils.setOnClick(titleRightIconMoon, v -> presenter.setMoonStateSwitch(true));

        // listen in titleBar
        binding.titleBar.setTitleBarListener(new StudyRoomTitleListener(this));

        // Starts the five-second countdown that hides the title and bottom bars.
        scheduleHideControls();

        // -------------------------------------------------------------------------------------------------------------

        // STEP-1 : init controller
        LiveRoomController controller = LiveRoomController.getInstance();
        // The controller is a process-wide singleton, so these view references and the presenter
        // are overwritten each time init runs.
        controller.viewContainer = binding.liveContainer;
        controller.localContainer = binding.localPreviewContainer;
        controller.logView = binding.logView;
        // Cleared here; onResume builds a fresh SurfaceView when a broadcaster comes back to this
        // screen.
        controller.surfaceView = null;
        controller.presenter = presenter;
        MMLiveRoomParams roomParams = controller.roomParams;
        if (roomParams != null) {
            // Any earlier role is reset to audience; the real role is applied later, when study
            // starts or the visitor path runs.
            roomParams.role = MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleAudience;
        }
        // Subview colour assignment restarts for each room.
        SubView.resetColorIndices();
        liveController = controller;

        // STEP-1 : init role
        int enterRole = getIntent().getIntExtra("key_enter_role", 0);
        // Picks the constant whose ordinal equals the extra; if none matches, clientRole keeps its
        // previous value.
        for (final MMLiveRoomParams.MMLiveClientRole r : MMLiveRoomParams.MMLiveClientRole.values()) {
            if (r.ordinal() == enterRole) {
                clientRole = r;
                break;
            }
        }

        // STEP-2 : fetch room info
        presenter.getRoomInfo(roomInfo -> {
            // 房间名称
            binding.titleText.setText(roomInfo.getRoomInfo().getName());
            binding.tvRoomId.setText(roomInfo.getRoomInfo().getRoomId());
            binding.tvRoomIntroduction.setText(roomInfo.getRoomInfo().getIntroduction());
            initRoomViews(roomInfo.roomInfo.isPrivate());
            LiveRoomController.getInstance().fetchUserInfos(roomInfo);
            // The steps below need the presenter and are skipped if it has been cleared by the
            // time the response arrives.
            if (presenter == null) {
                return;
            }

            // internal state
            boolean inRoom = presenter.hasInRoom(roomInfo);

            // Study starts when the presenter says the user is already in the room or the role is
            // broadcaster; everyone else joins as a visitor through the controller.
            if (inRoom || clientRole == MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster) {
                for (SimpleUserInfo info : roomInfo.getUserList()) {
                    if (CommonUtils.isSelf(info.getUid())) {
                        // The own entry in the user list supplies the target id; a user without
                        // target info gets an empty string.
                        presenter.setTid(info.getTargetInfo() == null ? "" : info.getTargetInfo().getTid());
                        break;
                    }
                }
                presenter.startStudy();
            } else {
                liveController.enterRoomAsVisitor(roomId, false);
            }
        });

        // STEP-3 : 处理自习室 IM 消息
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class)
                .observe(this, event -> {
                    final PhotonIMMessage message = event.getItemMessage();

                    if (presenter == null) {
                        return;
                    }
                    // Only chat types 2 and 3 carry study-room messages; all others are ignored
                    // here.
                    if (message.chatType != 2
                            && message.chatType != 3) {
                        return;
                    }
                    PhotonIMCustomBody content;
                    // The body is cast without a check, so these chat types are expected to carry
                    // custom bodies.
                    content = (PhotonIMCustomBody) message.body;

                    // arg1 selects the message kind, and the byte payload holds either a user id
                    // or a JSON room update.
                    CustomMessageType type = CustomMessageType.get(content.arg1);

                    // Unread counts are updated for every accepted message, before any dispatch by
                    // type.
                    presenter.updateUnreadCountWhenReceiveServerMsg(message);

                    // Each branch decodes the payload as a uid with the platform default charset,
                    // passes it to one presenter method and returns, so at most one branch handles
                    // a message.
                    if (type == CustomMessageType.CUSTOM_OFFLINE_USER) {
                        String uid = new String(content.data);
                        presenter.notifyKickOut(uid);
                        return;
                    }
                    if (type == CustomMessageType.CUSTOM_REST_USER) {
                        String uid = new String(content.data);
                        presenter.onUserRest(uid);
                        return;
                    }
                    if (type == CustomMessageType.USER_TARGET_CHANGED) {
                        String uid = new String(content.data);
                        presenter.onTargetChange(uid);
                        return;
                    }
                    if (type == CustomMessageType.CUSTOM_MUTE_USER) {
                        String uid = new String(content.data);
                        presenter.onUserMute(uid);
                        return;
                    }
                    if (type == CustomMessageType.CUSTOM_USER_LEAVE) {
                        String uid = new String(content.data);
                        presenter.onUserLeave(uid);
                        return;
                    }
                    if (type == CustomMessageType.CUSTOM_FORBIDDEN_WORLDS) {
                        String uid = new String(content.data);
                        presenter.notifySelfForbiddenWords(uid);
                        return;
                    }
                    if (type == CustomMessageType.CUSTOM_ROOM_USER_ENTER) {
                        String uid = new String(content.data);
                        presenter.onUserEnter(uid);
                        return;
                    }
                    // 更新自习室信息.
                    if (type == CustomMessageType.CUSTOM_ROOM_INFO) {
                        // Room-info updates are JSON; they are applied only when they parse and
                        // name the room currently shown, e.g. an update for another room id is
                        // dropped.
                        String jsonStr = new String(content.data);
                        LiveImMessageEntity imMessageEntity = GsonUtils.fromJson(jsonStr,
                                LiveImMessageEntity.class);
                        if (imMessageEntity != null && !TextUtils.isEmpty(roomId) && roomId.equals(imMessageEntity.getRoomId())) {
                            binding.titleText.setText(imMessageEntity.getName());
                            // A room that is not private gets its audio muted as soon as the
                            // update arrives.
                            if (!imMessageEntity.isPrivate()) {
                                // 禁止开语音
                                LiveRoomController.getInstance().setAudioMute(true);
                            }
                            initOperateButtons(imMessageEntity.isPrivate());
                        }

                    }
                });

        // STEP-4 : 未读消息数
        LiveEventBus.get(DBChatMessageChangeEvent.class.getSimpleName(), DBChatMessageChangeEvent.class)
                .observe(this, this::onChatMessageChanged);

        // The title changes even without a presenter; the stored info and buttons are updated only
        // when one exists.
        LiveEventBus.get(ModifyRoomEvent.class.getSimpleName(),ModifyRoomEvent.class)
                .observe(this, event -> {
                    binding.titleText.setText(event.getName());
                    if (presenter == null){
                        return;
                    }
                    presenter.updateRoomInfo(event.getName(),event.isPrivate());
                    initOperateButtons(event.isPrivate());
                });

        // STEP-5 : 举报后重新打开成员列表
        LiveEventBus.get(ReportEvent.class.getSimpleName(), ReportEvent.class)
                .observe(this, event -> {
                    // After a report, the member dialog is shown again for this screen.
                    if (presenter == null){
                        return;
                    }
                    presenter.showMembersDialog(this);
                });

        // Installed globally so navigation elsewhere in the app asks this room first.
        // onResult(false) lets navigation proceed normally; onResult(true) follows a confirmed
        // exit. No negative listener is set on the exit dialog.
        ViewUtils.componentChecker = roomChecker = new ComponentChecker() {
            @Override
            public void checkComponent(Class<?> cls, SingleCallback<Boolean> onResult) {

                // No interception while not studying or when the presenter is gone.
                if (StudyRoomActivity.this.presenter == null || !presenter.isStudying()) {
                    onResult.accept(false);
                    return;
                }

                if (cls == null) {
                    onResult.accept(false);
                    return;
                }

                // The allow-list compares simple names, so any class whose simple name matches an
                // entry also passes without a dialog.
                if (
                        !cls.getSimpleName().equals(StudyRoomActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(UserMainPageActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(StudyRoomChatActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(UserIDCardCheckActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(ReportActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(SelectImageAlbumActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(StudyRoomCreateActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(CommonAtFriendActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(SelectHighSchoolActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(SetSchoolActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(WelcomePageActivity.class.getSimpleName())
                                && !cls.getSimpleName().equals(Intent.class.getSimpleName())
                ) {
                    // The dialog is built on the current top activity because the checker can be
                    // called while another page is in front.
                    new BasicAlertDialog.AlertBuilder(ViewUtils.getTopActivity(), BasicAlertDialog.DialogStyle.NORMAL)
                            .setCancelable(false)
                            .setTitle(2131887255)
                            .setMessage(2131886840)
                            .setNegativeText(R.string.text_cancel)
                            .setPositiveText(R.string.text_confirm)
                            .setPositiveListener(((dialog, which) -> {
                                dialog.dismiss();
                                // A confirmed exit releases the media engine, closes other pages
                                // and finishes this room before reporting true.
                                LiveRoomController.getInstance().releaseEngine();
                                AppManager.getInstance().closeOtherPages();
                                StudyRoomActivity.this.finish();
                                onResult.accept(true);
                            }))
                            .showDialog();
                    return;
                }

                // Opening a user's main page keeps the room running in the floating view. If the
                // presenter is gone, this returns before onResult is called.
                if (cls.getSimpleName().equals(UserMainPageActivity.class.getSimpleName())) {
                    if (presenter == null) {
                        return;
                    }
                    presenter.showFloating();
                }

                onResult.accept(false);

            }
        };

        // controlsVisible starts true, so this call returns at once unless the hide task has
        // already run.
        showControls();

    }

    public final void scheduleHideControls() {
        // Removing before posting makes every call restart the five-second countdown rather than
        // queue a second hide.
        ThreadUtils.removeCallbacks(hideControlsTask);
        ThreadUtils.postDelayedWithDelay(hideControlsTask, 5_000L);
    }

    /**
     * Only type-2 chat changes for this room update the message button's red dot, using the
     * session's unread count.
     */
    public final void onChatMessageChanged(DBChatMessageChangeEvent event) {
        if (event.getChatType() != 2) {
            return;
        }
        if (TextUtils.isEmpty(roomId) || !roomId.equals(event.getChatWith())) {
            return;
        }
        int unread = PhotonIMDatabase.getInstance().findSession(2, event.getChatWith()).unreadCount;
        LiveOperateType.MESSAGE.setRedPoint(unread);
    }

    /**
     * Clears the container and adds five buttons in a fixed order: sticker, video, audio, members,
     * chat. The LiveOperateType constants keep icon, text and callback between rebuilds, and
     * openCamera/openAudio read that icon state to choose a direction.
     */
    public final void initOperateButtons(boolean isPrivate){
        binding.operateContainer.removeAllViews();

        // 贴纸
        binding.operateContainer.addView(LiveOperateType.MASK
                .setClickCallback(this::onMaskClick)
                .generateView());

        // Video shows as on only while studying with unmuted video; otherwise it is drawn as off.
        if (presenter.isStudying() && !LiveRoomController.getInstance().videoMuted){
            LiveOperateType.VIDEO.imageResId = R.mipmap.icon_live_video;
            LiveOperateType.VIDEO.setText(ViewUtils.getString(2131886726));
        }else {
            LiveOperateType.VIDEO.imageResId = R.mipmap.icon_live_video_close;
            LiveOperateType.VIDEO.setText(ViewUtils.getString(2131887061));
        }
        // Audio is always drawn as off after a rebuild, whatever the engine state.
        LiveOperateType.AUDIO.imageResId = R.mipmap.icon_audio_state_close;
        LiveOperateType.AUDIO.setText(ViewUtils.getString(2131887057));

        // 视频
        videoOperateView = LiveOperateType.VIDEO
                .setClickCallback(v -> presenter.checkAndShowForbiddenWords(forbidden -> {
                            if (presenter.timeCantOpenMedia()) {
                                ToastUtils.showTextToast("夜深了，早点休息吧");
                                return;
                            }
                            if (!forbidden) {
                                if (!presenter.isStudying()) {
                                    ToastUtils.showResToast(2131887254);
                                    return;
                                }
                                openCamera();
                            }
                        }
                        , ViewUtils.getString(2131886866)))
                .generateView();
        binding.operateContainer.addView(videoOperateView);

        // 语音
        audioOperateView = LiveOperateType.AUDIO
                .setClickCallback(v -> {
                    // Audio needs a private room, checked before any network work; after that the
                    // order is forbidden words, late hour, studying, then openAudio.
                    if (!isPrivate){
                        ToastUtils.showTextToast("只有私密自习室才能使用语音功能");
                        return;
                    }
                    presenter.checkAndShowForbiddenWords(forbidden -> {
                                if (!forbidden) {
                                    if (presenter.timeCantOpenMedia()) {
                                        ToastUtils.showTextToast("夜深了，早点休息吧");
                                        return;
                                    }
                                    if (!presenter.isStudying()) {
                                        ToastUtils.showResToast(2131887254);
                                        return;
                                    }
                                    openAudio();
                                }
                            }
                            , ViewUtils.getString(2131886863));
                })
                .generateView();
        binding.operateContainer.addView(audioOperateView);

        // 成员
        binding.operateContainer.addView(LiveOperateType.MEMBER
                .setClickCallback(v -> presenter.showMembersDialog(this))
                .generateView());

        // 自习室讨论
        binding.operateContainer.addView(LiveOperateType.MESSAGE
                .setClickCallback(v -> presenter.checkAndShowForbiddenWords(forbidden -> {
                            // The chat button ignores the forbidden flag and always opens the room
                            // chat, passing the current studying state.
                            presenter.getRoomInfo(roomInfo -> {
                                StudyRoomChatActivity.startStudyRoomChat(roomInfo.roomInfo.roomId, roomInfo.getRoomInfo().name, presenter.isStudying());
                            });
                        }
                        , ViewUtils.getString(2131886864)))
                .generateView());

    }

    public final void initRoomViews(boolean isPrivate) {

        // The presenter drives the study timer views; initOperateButtons then rebuilds the buttons
        // for this privacy setting.
        presenter.initTimeView(binding.timeView, binding.timeText);

        // init
        initOperateButtons(isPrivate);

        // Receives the broadcaster count and is ignored once studying. Otherwise four or more
        // disables the timer button and greys it, e.g. 3 keeps it enabled and yellow, 4 disables
        // it; a count of 0 or less closes the room.
        binding.liveContainer.setBroadcasterFillCallback(number -> {
            if (presenter == null) {
                return;
            }

            if (presenter.isStudying()) {
                return;
            }

            boolean isFull = number >= 4;
            binding.timeView.setEnabled(!isFull);
            binding.timeText.setTextColor(ViewUtils.getColor(isFull ? R.color.gray_170 : R.color.black));
            // The background uses a 22 dp radius, swapping only its colour with the full state.
            binding.timeView.setBackground(CommonUtils.createDrawable(isFull ? R.color.color_244 : R.color.canary_yellow, 0, 0, CommonUtils.dp2px(22.0F)));

            if (number <= 0) {
                ViewUtils.finishActivity(this);
            }
        });

    }

    /**
     * Stickers need an active study session and unmuted video; each failed condition shows its own
     * toast and stops.
     */
    public void onMaskClick(final View v) {
        if (!presenter.isStudying()) {
            ToastUtils.showResToast(2131887254);
            return;
        }
        if (liveController.videoMuted) {
            ToastUtils.showResToast(2131887062);
            return;
        }
        presenter.showStickerSelectDialog(this);
    }

    @PermissionRequired(Manifest.permission.RECORD_AUDIO)
    public final void openAudio() {
        // Without passed ID verification, audio is marked as the pending media and the ID check
        // starts; the toggle does not happen now.
        if (SessionUtils.getInstance().getAppConfigCache().getAccountInfo().getIdAuthPass() != 1) {
            pendingVideoCheck = false;
            UserIDCardCheckActivity.startIdCardCheck(this);
            return;
        }
        // 由当前渲染出来的支持状态确定
        if (LiveOperateType.AUDIO.imageResId == R.mipmap.icon_audio_state_open) {
            LiveRoomController.getInstance().setAudioMute(true);
            LiveOperateType.AUDIO.setImageResId(R.mipmap.icon_audio_state_close);
            LiveOperateType.AUDIO.setText(ViewUtils.getString(2131887057));
        } else {
            LiveRoomController.getInstance().setAudioMute(false);
            LiveOperateType.AUDIO.setImageResId(R.mipmap.icon_audio_state_open);
            LiveOperateType.AUDIO.setText(ViewUtils.getString(2131886724));
        }
    }

    @PermissionRequired(Manifest.permission.CAMERA)
    public final void openCamera() {
        // Without passed ID verification, video is marked as the pending media and the ID check
        // starts instead of toggling.
        if (SessionUtils.getInstance().getAppConfigCache().getAccountInfo().getIdAuthPass() != 1) {
            pendingVideoCheck = true;
            UserIDCardCheckActivity.startIdCardCheck(this);
            return;
        }
        // 由当前渲染出来的支持状态确定
        if (LiveOperateType.VIDEO.imageResId == R.mipmap.icon_live_video) {
            LiveRoomController.getInstance().setVideoMute(true);
            LiveOperateType.VIDEO.setImageResId(R.mipmap.icon_live_video_close);
            LiveOperateType.VIDEO.setText(ViewUtils.getString(2131887061));
        } else {
            LiveRoomController.getInstance().setVideoMute(false);
            LiveOperateType.VIDEO.setImageResId(R.mipmap.icon_live_video);
            LiveOperateType.VIDEO.setText(ViewUtils.getString(2131886726));
        }
    }

    @Override
    public void showLoading() {
        // Finishes the screen whenever the presenter calls showLoading.
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onStickerSelected(final LiveStickerParam param) {
        LiveRoomController controller = LiveRoomController.getInstance();
        // An empty sticker name means removal: the current mask is taken off the engine and the
        // reference cleared; with no current mask nothing happens.
        if (TextUtils.isEmpty(param.getName())) {
            MaskModel maskModel = controller.sticker;
            if (maskModel != null) {
                controller.engine.removeSticker(maskModel.getModelType());
                controller.sticker = null;
            }
        } else {
            // Sticker files live under the sticker dir under the sticker's name; the matching
            // asset directory is copied there only when that path is missing, and then the mask is
            // loaded and applied.
            String path = ViewUtils.getStickerDir() + "/" + param.getName();
            if (!new java.io.File(path).exists()) {
                FileUtils.copyAssetDir(ViewUtils.appContext, param.getName(), path);
            }
            controller.sticker = MaskStore.getInstance().getMask(ViewUtils.appContext, path);
            controller.applyStickers();
        }
    }

    @Override
    public boolean isMicOn() {
        // Returns whether the controls were visible before the call, then shows them, e.g. hidden
        // bars return false and start the show animation.
        boolean res = controlsVisible;
        showControls();
        return res;
    }

    /**
     * On Android 7.1 and older only visibility is restored; on newer versions the bars animate
     * from 0 to 88 dp and the hide countdown restarts here.
     */
    public final void showControls() {
        if (controlsVisible) {
            return;
        }
        controlsVisible = true;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.animateValue(0, CommonUtils.dp2px(88.0F), 200, this::onBarHeightRestored);
            scheduleHideControls();
            binding.liveContainer.updateTopMargins(false);
        }
    }

    @Override
    public void setMicEnabled(final boolean enabled) {
        // Only true does anything: it tells the server, mutes video and audio in the controller
        // and redraws both buttons as off. False leaves everything unchanged.
        if (enabled) {
            presenter.notifySeverMute(true);
            liveController.setVideoMute(true);
            liveController.setAudioMute(true);
            LiveOperateType.VIDEO.imageResId = R.mipmap.icon_live_video_close;
            LiveOperateType.AUDIO.imageResId = R.mipmap.icon_audio_state_close;
            videoOperateView.setImageAndText(R.mipmap.icon_live_video_close, ViewUtils.getString(2131887061));
            if (audioOperateView != null) {
                audioOperateView.setImageAndText(R.mipmap.icon_audio_state_close, ViewUtils.getString(2131887057));
            }
        }
    }

    @Override
    public void onRoomEnd() {
        // Shows the target panel only when the loaded list is non-empty. Choosing a real target
        // closes the panel; a null or placeholder item leaves it open.
        app.valmeto.ValmeToHelper.loadTargetList(data -> {
            if (data == null || ViewUtils.isEmpty(data.getList())) {
                return;
            }
            binding.targetPanelMask.setVisibility(View.VISIBLE);
            binding.targetPanel.setVisibility(View.VISIBLE);
            targetListController.bindTargets(data.getList(), target -> {
                selectTarget(target);
                if (target == null || target.isFakeItem()){
                    return;
                }
                binding.targetPanelMask.performClick();
            });
        });
    }

    @Override
    public void hideLoading() {
        // Resets both button constants and views to the off state without touching the engine; it
        // is skipped until the buttons exist or when the screen is finishing.
        if (videoOperateView != null && !isFinishing()) {
            LiveOperateType.VIDEO.imageResId = R.mipmap.icon_live_video_close;
            LiveOperateType.AUDIO.imageResId = R.mipmap.icon_audio_state_close;
            videoOperateView.setImageAndText(R.mipmap.icon_live_video_close, ViewUtils.getString(2131887061));
            if (audioOperateView != null) {
                audioOperateView.setImageAndText(R.mipmap.icon_audio_state_close, ViewUtils.getString(2131887057));
            }
        }
    }

    public final void selectTarget(final TargetListEntity.ItemTarget target) {
        // Acts only while the target panel mask is visible. A null target opens the search input,
        // whose result closes the panel and changes the current user's target; a non-null target
        // is applied directly.
        if (binding.targetPanelMask.getVisibility() != View.VISIBLE) {
            return;
        }
        if (target == null) {
            targetSearchPanel.bindSearchInput(binding.includedLayout, binding.overlayFrame, null, target1 -> {
                binding.targetPanelMask.performClick();
                presenter.changeTarget(SessionUtils.getCurrentUid(), target1);
            });
            return;
        }
        presenter.changeTarget(SessionUtils.getCurrentUid(), target);
    }

    @Override
    public void finish() {
        super.finish();
        // After finishing, the IM session for this room is cleared and the foreground service is
        // stopped if it is running.
        PhotonIMDatabase.getInstance().deleteSession(2, roomId, true);
        if (CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName())) {
            Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
            ViewUtils.appContext.stopService(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_room_detail;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // STEP-1 : destroy
        liveController.releaseEngine();
        // Clears the global checker only if it is still this instance, so a checker installed by a
        // newer room screen is kept.
        if (ViewUtils.componentChecker == roomChecker) {
            ViewUtils.componentChecker = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life Cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();

        // Leaving rest mode and the auto-leave check both happen on every return to the screen.
        presenter.rest(false);
        presenter.checkAndAutoLeave();

        scheduleHideControls();

        // Keeps the screen awake while visible; onStop clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // STEP-1 : close background service
        if (CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName())) {
            // The foreground service is stopped when the room comes back into view.
            Intent intent =
                    new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
            ViewUtils.appContext.stopService(intent);
        }
        // STEP-1 : show surface-view, reload preview
        LiveRoomController controller = liveController;
        if (controller == null) {
            return;
        }
        // joined is set by onStop when the engine existed. A returning broadcaster gets a new
        // SurfaceView, with the callback removed before it is added so it is never registered
        // twice.
        if (controller.joined && controller.getClientRole() == MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster) {
            controller.surfaceView = new SurfaceView(ViewUtils.appContext);
            controller.surfaceView.getHolder().removeCallback(controller.surfaceCallback);
            controller.surfaceView.getHolder().addCallback(controller.surfaceCallback);

            long time = controller.lastTimestamp;
            String uid = controller.userId;
            SurfaceView view = controller.surfaceView;
            // The saved pending code is wrapped in a one-element array and handed to whichever
            // bind call runs.
            int[] pendingCode = new int[]{controller.pendingCode};

            // A lastTimestamp of -1 means no local subview was found at stop time, so the remote
            // layout is bound; otherwise the saved study time restores the studying view.
            if (time == -1) {
                if (controller.presenter != null) {
                    controller.presenter.getUserInfo(uid,
                            (info) -> controller.bindRemoteView(view, pendingCode, uid, info));
                }
            } else {
                if (controller.presenter != null) {
                    controller.presenter.getUserInfo(uid,
                            (info) -> controller.bindStudyingView(time, view, pendingCode, uid, info));
                }
            }
        }
        // Reset on every resume, so a later resume rebinds only after another onStop sets it
        // again.
        controller.joined = false;
    }

    @Override
    public void onStop() {

        // Unless a resume is pending, stopping pauses the session: rest mode, local audio muted,
        // preview stopped, the local study time saved and the view removed with its pending code
        // reset. With a pending resume only the local view is removed, and its pending code is
        // kept.
        if (!LiveRoomController.getInstance().pendingResume) {
            presenter.rest(true);
            // STEP-1 : hide surface-view, unload preview
            LiveRoomController controller = liveController;
            if (controller.engine != null) {
                controller.joined = true;
                controller.engine.setLocalAudioMute(true);
                controller.engine.stopPreview();
                // The study time is read from the local subview, or -1 when it is gone; onResume
                // uses this value to pick the bind path.
                controller.lastTimestamp = controller.viewContainer.findSubView(controller.userId) == null ? -1L : controller.viewContainer.findSubView(controller.userId).getStudyTime();
                controller.viewContainer.removeUserViewWithCallback(controller.userId, tmpView -> controller.resetPendingCode(tmpView));
            }
        } else {
            // STEP-1 : remove local view
            LiveRoomController controller = liveController;
            if (controller.engine != null) {
                controller.joined = true;
                controller.viewContainer.removeUserViewWithCallback(controller.userId, tmpView -> controller.setPendingCode(tmpView));
            }
        }
        super.onStop();

        // The hide task is cancelled so it cannot fire while the screen is stopped.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ThreadUtils.removeCallbacks(hideControlsTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed bring the bars back.
        showControls();
        return super.onTouchEvent(event);
    }

    @Override
    public void onTimeUpdate(long time) {
        // Engine and presenter are torn down before either outcome. A time below 60 only shows a
        // toast and closes, e.g. 59 gives the toast and 60 opens the finish screen with the
        // formatted duration.
        liveController.releaseEngine();
        presenter.onDestroy();
        if (time < 60) {
            ToastUtils.showResToast(2131887043);
            ViewUtils.finishActivity(this);
            return;
        }
        StudyFinishActivity.launch(ViewUtils.getString(2131887214) + DateUtils2.formatDurationCn(time));
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, as is any ID-check result other than 1.
        if (data == null) {
            return;
        }

        if (requestCode == 50002) {
            int result = data.getIntExtra("key_check_id_card_result", 0);
            if (result != 1) {
                return;
            }
            // pendingVideoCheck says which toggle asked for verification; only that media is
            // switched on.
            if (pendingVideoCheck) {
                LiveRoomController.getInstance().setVideoMute(false);
                LiveOperateType.VIDEO.setImageResId(R.mipmap.icon_live_video);
                LiveOperateType.VIDEO.setText("关闭视频");
            } else {
                LiveRoomController.getInstance().setAudioMute(false);
                LiveOperateType.AUDIO.setImageResId(R.mipmap.icon_audio_state_open);
                LiveOperateType.AUDIO.setText("关闭音频");
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Outside a study session back simply closes the room. While studying, an open target
        // panel is closed first; otherwise a non-cancelable dialog must confirm ending the study.
        if (!presenter.isStudying()) {
            ViewUtils.finishActivity(this);
            return;
        }
        if (binding.targetPanel.getVisibility() == View.VISIBLE) {
            // 关闭操作面板
            binding.targetPanelMask.performClick();
        } else {
            new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL)
                    .setMessage(2131886963)
                    .setNegativeText(2131886217)
                    .setPositiveText(R.string.text_confirm)
                    .setCancelable(false)
                    .setPositiveListener(((dialog, which) -> {
                        dialog.dismiss();
                        presenter.endStudy();
                        presenter.onDestroy();
                        ViewUtils.finishActivity(this);
                    }))
                    .showDialog();
        }
    }

    /**
     * 更新标题栏和底栏的高度。
     *
     * @param animation 动画参数，用于获取当前的高度值
     */
    public void onBarHeightChanged(ValueAnimator animation) {
        // 更新标题栏的高度
        binding.titleBar.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        // 按比例更新底栏的高度
        binding.bottomBar.getLayoutParams().height = (int) (((Integer) animation.getAnimatedValue()) * 124.0F / 88.0F);

        // The relayout is posted rather than run inline, so it runs in a later main-thread message
        // after this height update.
        Runnable task = () -> binding.liveContainer.relayoutChildren();

        ThreadUtils.mainHandler.post(task);
    }

    // 控制栏重新显示时的高度动画回调
    public void onBarHeightRestored(ValueAnimator animation) {
        // Same mapping as onBarHeightChanged: the bottom bar gets value × 124 / 88, truncated,
        // e.g. 44 px gives 62 and 45 px gives 63.
        binding.titleBar.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        binding.bottomBar.getLayoutParams().height = (int) (((Integer) animation.getAnimatedValue()) * 124.0F / 88.0F);

        Runnable task = () -> binding.liveContainer.relayoutChildren();

        ThreadUtils.mainHandler.post(task);
    }

}
