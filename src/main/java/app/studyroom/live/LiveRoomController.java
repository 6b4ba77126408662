/*
 * Holds the state of one live study room and drives the media engine through it. That covers
 * fetching a token, building the engine with its room, media and transcoding configs, entering as
 * broadcaster or visitor, muting, and releasing. Entering is asynchronous: a token request runs
 * first, and initEngine runs only in its success callback, so engine, roomParams and transcoding
 * stay null until then. On the broadcaster path the room is entered later, from surfaceCallback
 * once the new preview surface exists; the visitor path enters at once with no preview surface.
 * viewContainer and logView are read without null checks, so they must be assigned before any room
 * call.
 */
package app.studyroom.live;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.talvetra.momomediaext.MMLiveEngine;
import com.talvetra.momomediaext.adapter.MMLiveUserConfigCallback;
import com.talvetra.momomediaext.sei.BaseSei;
import com.talvetra.momomediaext.sei.RadioSeiAssist;
import com.talvetra.momomediaext.utils.MMLiveMediaConfig;
import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;
import com.talvetra.momomediaext.utils.MMLiveUserConfig;
import com.dorviria.mcamera.mask.MaskModel;
import com.pelrotia.zhiqiu.business.study_room.api.TokenApi;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.TokenReqEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.widget.LiveViewContainer;
import com.pelrotia.zhiqiu.business.study_room.widget.SDKLogView;
import com.pelrotia.zhiqiu.business.study_room.widget.SubView;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.List;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.common.misc.SessionUtils;
import g.n0.b.q.y0.MusicController;
import app.media.VideoFrame;

/**
 * 直播间数据、事件控制
 */
public class LiveRoomController {
    /**
     * Android views are kept in this static instance, so any view assigned to it stays reachable
     * for as long as the field refers to it.
     */
    @SuppressLint("StaticFieldLeak")
    public static LiveRoomController instance;
    public StudyRoomPresenter presenter;
    /**
     * Null before the first token response and after releaseEngine. Methods here and the listener
     * callbacks check it before use.
     */
    public MMLiveEngine engine;
    public String userId;
    public LiveViewContainer viewContainer;
    /** Container of the local camera preview, set by the room screen. */
    public ViewGroup localContainer;
    /**
     * The local preview surface. It is created anew on each broadcaster entry, and in setVideoMute
     * when none exists, and is always registered with surfaceCallback.
     */
    public SurfaceView surfaceView;

    /**
     * These mute states are stored even while engine is null. They are applied to the engine when
     * the room is entered or the surface is created again.
     */
    public boolean videoMuted;
    public boolean audioMuted;

    public MMLiveUserConfig userConfig;
    public MMLiveRoomParams roomParams;
    public MMLiveMediaConfig mediaConfig;
    public MMLiveTranscoding transcoding;
    public SDKLogView logView;

    /**
     * Selects the branch in surfaceCreated: false means enter the room, true means only restore
     * the preview. releaseEngine resets it to false. setVideoMute sets it to true before creating
     * a surface, so that surface restores the preview without entering the room again.
     */
    public boolean previewStarted = false;
    /**
     * While set, surfaceChanged skips setPreviewSize. The next surfaceCreated pauses the music
     * player and clears the flag.
     */
    public boolean pendingResume;

    /**
     * A single counter shared by every layout layer. Nothing here resets it, so z values keep
     * rising across rooms.
     */
    public static int zOrderCounter = 0;
    public RadioSeiAssist seiAssist = null;
    public long lastTimestamp = -1;

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            logView.setEventLog("surfaceCreate " + previewStarted);
            holder.equals(surfaceView.getHolder());
            if (null == engine)
                return;
            if (pendingResume) {
                MusicController.getInstance().pause();
                pendingResume = false;
            }
            // With the preview already started, this is a surface created again after being
            // destroyed. The room is not re-entered; only the preview, mute states, stickers and
            // status are restored.
            if (previewStarted) {
                // The preview restarts only while video is unmuted. setZOrderOnTop first puts the
                // surface above its window, so other content in the layout does not hide it.
                if (!videoMuted) {
                    // 开启预览
                    surfaceView.setZOrderOnTop(true);
                    surfaceView.setZOrderMediaOverlay(true);
                    startPreviewOn(surfaceView);
                }
                // 恢复静音和闭麦状态
                engine.setLocalAudioMute(audioMuted);
                engine.setLocalVideoMute(videoMuted);
                // Clears the waiting state that surfaceDestroyed set.
                viewContainer.setUserWaiting(userId, false);
                applyStickers();
                surfaceView.requestLayout();
                // 显示围观标记
                viewContainer.setUserStudyFlag(userId, videoMuted);
                // 显示学习中
                viewContainer.setUserStatus(userId, SubView.State.STUDYING);
            } else {
                // previewStarted is set before entering, so any later surface creation takes the
                // restore branch. Mute states are applied after enterRoom. If video is muted, the
                // preview just started is stopped again.
                previewStarted = true;
                // 开启预览
                startPreviewOn(surfaceView);
                // 开始直播
                engine.enterRoom(mediaConfig, roomParams, transcoding, false);
                engine.setLocalAudioMute(audioMuted);
                engine.setLocalVideoMute(videoMuted);
                if (videoMuted) {
                    engine.stopPreview();
                }
                // 显示围观标记
                viewContainer.setUserStudyFlag(userId, videoMuted);
                // 显示学习中
                viewContainer.setUserStatus(userId, SubView.State.STUDYING);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (pendingResume) return;
            if (null == engine) return;
            // The preview follows the surface's new size in pixels.
            engine.setPreviewSize(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            //通知布局开始等待
            viewContainer.setUserWaiting(userId, true);
        }
    };


    static {
        instance = new LiveRoomController();
    }

    public LiveRoomController() {
    }

    public static LiveRoomController getInstance() {
        // Each call overwrites userId from the session. Code that reads instance directly sees the
        // value from the last call.
        instance.userId = SessionUtils.getUid2();
        return instance;
    }


    public MMLiveRoomParams.MMLiveClientRole getClientRole() {
        // Before initEngine has built roomParams, the controller counts as audience.
        return roomParams == null ?
                MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleAudience :
                roomParams.role;
    }

    /**
     * 获取用户卡片信息
     *
     * @param userId     用户id
     * @param surface    用户屏幕
     * @param crop       屏幕裁剪信息
     */
    public void fetchUserInfo(String userId, SurfaceView surface, int... crop) {
        // Without a presenter nothing is fetched. Otherwise bindRemoteView runs when the info
        // arrives, with the given surface and crop; crop is an empty array when no crop values are
        // passed.
        if (presenter == null) return;
        presenter.getUserInfo(userId, info -> bindRemoteView(surface, crop, userId, info));
    }

    /**
     * 同步用户信息
     *
     * @param info 房间信息
     */
    public void fetchUserInfos(RoomInfoEntity info) {
        List<SimpleUserInfo> userList = info.getUserList();
        for (SimpleUserInfo userInfo : userList) {
            // Users with an empty uid are skipped.
            if (!CommonUtils.isEmpty(userInfo.getUid())) {
                fetchUserInfo(userInfo.getUid(), null);
            }
        }
    }

    /**
     * 进入自己主持的房间
     *
     * @param roomId 房间号
     * @param mute   摄像头状态
     * @param freeze 麦克风状态
     */
    public void enterRoomAsBroadcaster(final String roomId, final boolean mute, final boolean freeze) {
        logView.setEventLog("enterRoomWithBroadcaster: " + roomId);
        // Any existing engine is released before the token is requested, so while the request
        // runs, engine is null and mute calls and listener callbacks do nothing.
        if (null != engine) {
            releaseEngine();
        }
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.api(new TokenApi(roomId));
        request.request(new ResponseCallback<ResponseData<TokenReqEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<TokenReqEntity> response) {
                        // 初始化业务参数
                        TokenReqEntity tokenInfo = response.getData();
                        initEngine(LiveRoomController.this, roomId, tokenInfo.getAgToken());
                        lastTimestamp = -1;
                        // isHost stays false, so the host layout block in onLocalJoinChannel does
                        // not run for this entry.
                        roomParams.role = MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster;
                        roomParams.isHost = false;

                        //转码配置
                        MMLiveTranscoding.MMLiveLinkMember mainSpeaker = new MMLiveTranscoding.MMLiveLinkMember();
                        mainSpeaker.userid = SessionUtils.getUid2();
                        mainSpeaker.x = 0;
                        mainSpeaker.y = 0;
                        mainSpeaker.w = 1;
                        mainSpeaker.h = 1;
                        transcoding.confMembers.add(mainSpeaker);

                        // mute drives the video state and freeze the audio state. For example,
                        // setAudioMute passes (true, false): camera off, microphone on.
                        videoMuted = mute;
                        audioMuted = freeze;
                        surfaceView = new SurfaceView(ViewUtils.appContext);
                        surfaceView.getHolder().removeCallback(surfaceCallback);
                        // Removing surfaceCallback before adding it keeps it registered at most
                        // once on this holder.
                        surfaceView.getHolder().addCallback(surfaceCallback);
                        // The room is not entered here. surfaceCreated enters it once this view is
                        // attached to a window and its surface exists.
                        fetchUserInfo(userId, surfaceView);
                    }
                });
    }

    /**
     * 进入别人主持的房间
     *
     * @param roomId 房间号
     * @param mine   是否准备主持
     */
    public void enterRoomAsVisitor(final String roomId, final boolean mine) {
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.api(new TokenApi(roomId));
        request.request(new ResponseCallback<ResponseData<TokenReqEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<TokenReqEntity> response) {
                        TokenReqEntity tokenInfo = response.getData();
                        logView.setEventLog("enterRoomWithVisitor: " + roomId);
                        // Unlike the broadcaster path, the old engine is released only after the
                        // token arrives.
                        if (null != engine) {
                            releaseEngine();
                        }
                        initEngine(LiveRoomController.this, roomId, tokenInfo.getAgToken());
                        lastTimestamp = -1;
                        roomParams.role = mine ?
                                MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster :
                                MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleAudience;
                        roomParams.isHost = false;
                        if (engine != null) {
                            // When mine is true, both mutes are forced on; otherwise the previous
                            // states are kept. For example, mine true with videoMuted false gives
                            // true.
                            videoMuted = mine || videoMuted;
                            audioMuted = mine || audioMuted;
                            engine.setLocalAudioMute(audioMuted);
                            engine.setLocalVideoMute(videoMuted);
                            // The preview starts with no surface and the room is entered at once.
                            // previewStarted is left as it is.
                            engine.startPreview(null);
                            engine.enterRoom(mediaConfig, roomParams, transcoding, false);
                        }
                    }
                });
    }

    /**
     * 显示名字
     */
    public void bindUserView(SurfaceView surface, String userId, boolean mute, RoomUserInfoEntity info) {
        // 显示全局信息
        viewContainer.addUserView(info, surface,
                v -> presenter.showUserInfoDialog(info.getUserInfo().getUid()),
                new TargetSelectListener(this)
        );
        // 显示围观标记
        viewContainer.setUserStudyFlag(String.valueOf(userId), mute);
        // 显示学习中
        viewContainer.setUserStatus(String.valueOf(userId),
                info.isUserRest() ? SubView.State.WAITING : SubView.State.STUDYING);
    }

    /**
     * 显示名字
     */
    public void bindRemoteView(SurfaceView surface, int[] crop, String userId, RoomUserInfoEntity info) {
        // 显示全局信息
        viewContainer.addUserView(info, surface,
                v -> presenter.showUserInfoDialog(info.getUserInfo().getUid()),
                new TargetSelectListenerB(this),
                crop
        );
        // 显示学习状态
        viewContainer.setUserStatus(String.valueOf(userId),
                info.isUserRest() ? SubView.State.WAITING : SubView.State.STUDYING);
    }

    /**
     * 显示名字和学习时长
     */
    public void bindStudyingView(long studyDuration, SurfaceView surface, int[] crop, String userId, RoomUserInfoEntity info) {
        // The duration is set on info before addUserView receives it.
        info.setStudyDuration(studyDuration);
        // 显示全局信息
        viewContainer.addUserView(info, surface,
                v -> presenter.showUserInfoDialog(info.getUserInfo().getUid()),
                new TargetSelectListenerC(this),
                crop
        );
        // 显示学习状态
        viewContainer.setUserStatus(String.valueOf(userId),
                info.isUserRest() ? SubView.State.WAITING : SubView.State.STUDYING);
    }

    /**
     * 设置指令码
     *
     * @param code 指令码
     */
    public void setPendingCode(Integer code) {
        pendingCode = code;
    }

    /**
     * 重置指令码
     *
     * @param code 指令码
     */
    public void resetPendingCode(Integer code) {
        pendingCode = code;
    }

    /**
     * Every room starts as non-host. The entry methods set the role after initEngine returns.
     */
    private static MMLiveRoomParams initRoomParams(String channel, String key) {
        // 初始房间配置
        MMLiveRoomParams roomParams = new MMLiveRoomParams();
        roomParams.linkType = MMLiveRoomParams.MMLivePushType.MMLiveTypeConfAG;
        roomParams.confId = "YOUR_CONF_ID";
        roomParams.userId = SessionUtils.getUid2();
        roomParams.channel = channel;
        roomParams.isHost = false;
        roomParams.channelKey = key;
        return roomParams;
    }


    private MMLiveTranscoding initTranscoding() {
        // 初始推流配置
        MMLiveTranscoding transcoding = new MMLiveTranscoding();
        // The canvas matches the 528x960 encode size in initMediaConfig. The remote layer
        // fractions in LivePusherListener are divided by these two values. The bitrate works out
        // to 1,200,000.
        transcoding.canvasWidth = 528;                  // 画布宽度
        transcoding.canvasHeight = 960;                 // 画布高度
        transcoding.videoBitrate = 1200 * 1000;         // 推流码率
        return transcoding;
    }


    private MMLiveMediaConfig initMediaConfig() {
        // 初始发送数据配置
        MMLiveMediaConfig mediaConfig = new MMLiveMediaConfig();
        // These are the encode settings: 44100 Hz stereo audio and 20 fps video at 528x960. Camera
        // capture is set separately in initEngine.
        mediaConfig.audioSampleRate = 44100;
        mediaConfig.audioBitrate = 64000;
        mediaConfig.audioChannels = 2;
        mediaConfig.videoFPS = 20;
        mediaConfig.encodeWidth = 528;                 // 发送视频宽度
        mediaConfig.encodeHeight = 960;                // 发送视频高度
        return mediaConfig;
    }

    /**
     * 离开房间
     */
    public void leaveRoom() {
        if (roomParams != null) {
            // After this, getClientRole reports broadcaster, so setAudioMute and setVideoMute
            // apply mutes straight to the engine instead of re-entering the room.
            roomParams.role = MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster;
        }
        // The heartbeat stops at once. The engine's leave is posted to the main thread and reads
        // engine when it runs, so if releaseEngine has run first, the engine leave is skipped.
        HeartBeatManager.instance.stop();
        ViewUtils.runOnMainThread(() -> {
            MMLiveEngine engine = this.engine;
            if (null == engine) {
                return;
            }
            engine.leaveRoom();
        });
    }

    /**
     * 设置麦克风状态
     *
     * @param mute true:静音
     */
    public void setAudioMute(boolean mute) {
        // The state is stored first, so it is kept even without an engine. For a non-broadcaster,
        // unmuting re-enters the room as broadcaster with (true, false), which releases the
        // current engine; muting only mutes locally.
        audioMuted = mute;
        if (null == engine) {
            return;
        }
        if (getClientRole() != MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster) {
            if (!mute) {
                enterRoomAsBroadcaster(presenter.getRoomId(), true, false);
                return;
            }
        }
        engine.setLocalAudioMute(mute);
    }

    /**
     * 设置摄像头状态
     *
     * @param freeze true:冻结
     */
    public void setVideoMute(boolean freeze) {
        // For a non-broadcaster, unmuting re-enters the room as broadcaster with (false, true):
        // camera on, microphone muted.
        videoMuted = freeze;
        if (null == engine) {
            return;
        }
        if (getClientRole() != MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster) {
            if (!freeze) {
                enterRoomAsBroadcaster(presenter.getRoomId(), false, true);
                return;
            }
        }
        engine.setMute(freeze);
        viewContainer.setUserStudyFlag(userId, freeze);
        if (freeze) {
            engine.stopPreview();
            engine.setLocalVideoMute(true);
        } else {
            // With no surface yet, a new one is created with previewStarted already true, so its
            // surfaceCreated starts the preview without entering the room again.
            if (surfaceView == null) {
                previewStarted = true;
                surfaceView = new SurfaceView(ViewUtils.appContext);
                surfaceView.getHolder().removeCallback(surfaceCallback);
                surfaceView.getHolder().addCallback(surfaceCallback);
                fetchUserInfo(userId, surfaceView);
            } else {
                startPreviewOn(surfaceView);
            }
            engine.setLocalVideoMute(false);
        }
        // Without a presenter, both the server notice and the sticker reapply are skipped.
        if (null == presenter) {
            return;
        }
        presenter.notifySeverMute(freeze);
        if (!freeze) {
            applyStickers();
        }
    }

    /**
     * 释放媒体
     */
    public void releaseEngine() {
        // The engine is muted, then its preview stopped, then it is released. The flags, the
        // sticker and the engine reference are cleared only if release returns normally. An
        // exception is printed and swallowed, leaving engine non-null.
        try {
            if (null != engine) {
                engine.setLocalAudioMute(true);
                engine.stopPreview();
                engine.release();
                previewStarted = false;
                pendingResume = false;
                sticker = null;
                engine = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新自己的信息
     */
    public void refreshLocalView() {
        // With video muted, the card is bound again without a surface.
        fetchUserInfo(userId, videoMuted ? null : surfaceView);
    }

    /**
     * 移除远程服务器视频数据
     *
     * @param userId 解除绑定的用户ID
     */
    public void removeRemoteView(final String userId) {
        // Every sub view bound to this user is removed, each with a null surface.
        viewContainer.forEachSubView(userId, view -> viewContainer.removeUserView(userId, null, view));
    }

    /**
     * The mask last chosen for the local preview. releaseEngine drops it.
     */
    public MaskModel sticker = null;

    public final void applyStickers() {
        MMLiveEngine engine = this.engine;
        // Called after each preview restart. Without both an engine and a sticker it does nothing;
        // otherwise the sticker's type is removed before the sticker is set again.
        if (engine != null && sticker != null) {
            engine.removeSticker(sticker.getModelType());
            engine.setSticker(sticker.getModelType(), sticker);
        }
    }

    public final void startPreviewOn(SurfaceView surface) {
        // No null check on engine here. Both callers, surfaceCreated and setVideoMute, check
        // engine first.
        engine.startPreview(1, surface);
    }

    /**
     * 初始化信令通道
     *
     * @param channel 信令通道
     * @param key     动态token
     */
    public static void initEngine(LiveRoomController self, String channel, String key) {
        // 打开域名解析服务
        MMLiveEngine.enableDomainAnalysis(ViewUtils.appContext, true);
        // 设置信令透传的信息
        if (self.seiAssist == null) {
            // seiAssist is created only once and reused across rooms. Its fields below are set
            // again on every call.
            self.seiAssist = new RadioSeiAssist();
        }
        self.seiAssist.setMid(self.userId);
        self.seiAssist.getInfo().setCtyp(8);
        self.seiAssist.getInfo().setCtime(0);
        BaseSei.SeiBean aconf = self.seiAssist.obtainConfBean();
        aconf.setId(self.userId);
        aconf.setMu(0);
        aconf.setOl(0);
        aconf.setVo(0.4f);
        aconf.setW(1);
        aconf.setH(1f);
        self.userConfig = new MMLiveUserConfig();
        self.userConfig.appid = "YOUR_APP_ID";
        self.userConfig.businessType = "10";
        self.userConfig.provider = "147";
        self.userConfig.roomid = channel;
        self.userConfig.userid = SessionUtils.getUid2();
        // 初始房间参数
        self.roomParams = initRoomParams(channel, key);
        // 初始媒体参数
        self.mediaConfig = self.initMediaConfig();
        // 初始推流参数
        self.transcoding = self.initTranscoding();
        // 初始播放引擎
        self.engine = new MMLiveEngine(self.userConfig, MMLiveEngine.MMLiveEngineType.LIVE_ENGINE_TYPE_PUSH, ViewUtils.appContext);
        // Camera capture is 720x1280 at 15 fps, separate from the 528x960, 20 fps encode settings
        // in mediaConfig.
        self.engine.setCameraFps(15);
        self.engine.setCameraSize(720, 1280);
        // 开启音频数据回调
        self.engine.setAudioRecordDateCallback(RequestInterceptor.INSTANCE);
        // 设置信令监听接口
        self.engine.setPusherListener(new LivePusherListener(self));
        self.engine.initCvConfig("YOUR_CV_CONFIG_KEY");
    }

    public static void initSdk() {

        String appTag = "YOUR_APP_ID";
        String mAppKey = "YOUR_APP_KEY";

        // The session uid is read when initSdk is called. This static config is separate from the
        // per-room config that initEngine builds.
        String uid2 = SessionUtils.getUid2();
        String serverId = String.valueOf(200);
        MMLiveEngine.setConfig(appTag, mAppKey, "2.0.0", uid2, serverId, new MMLiveUserConfigCallback());
    }

    // 原样返回传入的帧
    public static VideoFrame passThrough(VideoFrame frame) {
        return frame;
    }

    /**
     * Written by both setPendingCode and resetPendingCode.
     */
    public int pendingCode;

    public boolean joined;
}
