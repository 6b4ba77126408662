/*
 * Receives the live engine's pusher callbacks and turns them into changes on the shared
 * LiveRoomController. Those changes are log lines in its log view, user cards and flags in its
 * view container, and edits to its transcoding layout. Each layout edit is followed by
 * setLiveTranscoding, which hands the whole transcoding object back to the engine. Several
 * handlers return early when controller.engine is null, so callbacks that arrive after
 * releaseEngine leave the layout alone. Layer z values come from the controller's static counter,
 * so each new layer gets a larger z than any taken before it in the process.
 */
package app.studyroom.live;

import android.view.SurfaceView;

import com.talvetra.momomediaext.MMLiveEngine;
import com.talvetra.momomediaext.adapter.MMLiveEnginePusherListener;
import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;
import com.pelrotia.zhiqiu.business.study_room.api.TokenApi;
import com.pelrotia.zhiqiu.business.study_room.entity.TokenReqEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;

public class LivePusherListener extends MMLiveEnginePusherListener {

    /**
     * The controller is read on every callback rather than copied, so the listener always acts on
     * whatever engine, transcoding and views the controller holds at that moment.
     */
    public final LiveRoomController controller;

    public LivePusherListener(LiveRoomController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraRawData(byte[] data, int cameraFacing, int rotation) {
        super.onCameraRawData(data, cameraFacing, rotation);
    }

    @Override
    public void onEnginePushFailed(MMLiveRoomParams.MMLivePushType type, int error, int err) {
        super.onEnginePushFailed(type, error, err);
        // The room is left before pushing stops; the null check keeps stopPush from running on an
        // engine already released.
        if (controller.engine == null) return;
        controller.leaveRoom();
        controller.engine.stopPush();
    }

    @Override
    public void onLocalJoinChannel(String channel, long uid, MMLiveRoomParams.MMLivePushType type) {
        super.onLocalJoinChannel(channel, uid, type);
        controller.logView.setEventLog("onLocalJoinChannel: ");
        if (controller.engine == null) return;
        // 如果自己是主持人，需要处理推流
        if (controller.roomParams.isHost) {
            // Only the host's own join builds the layout. uid is compared as a decimal string, so
            // uid 1024 matches userId "1024", and a null userId never matches.
            if (String.valueOf(uid).equals(controller.userId)) {
                //转码配置
                controller.transcoding.userid = controller.userId;
                controller.transcoding.ctyp = 1;
                controller.transcoding.mid = controller.userId;
                controller.transcoding.canvasColorR = 255;
                controller.transcoding.canvasColorG = 0;
                controller.transcoding.canvasColorB = 0;
                // inv gets the current time in milliseconds as text, so each join produces a new
                // value.
                controller.transcoding.inv = String.valueOf(System.currentTimeMillis());
                // 设置混流的图层
                MMLiveTranscoding.MMLiveLinkMember localConf = new MMLiveTranscoding.MMLiveLinkMember();
                localConf.userid = String.valueOf(uid);
                localConf.w = 1;
                localConf.h = 1;
                localConf.x = 0;
                localConf.y = 0;
                // The post-increment reads the counter and then bumps it, so the conf layer and
                // the info layer of one join get consecutive z values, for example 0 and 1 on the
                // first join.
                localConf.z = LiveRoomController.zOrderCounter++;
                controller.transcoding.confMembers.add(localConf);
                MMLiveTranscoding.MMLiveLinkMember localInfo = new MMLiveTranscoding.MMLiveLinkMember();
                localInfo.userid = String.valueOf(uid);
                localInfo.w = 1;
                localInfo.h = 1;
                localInfo.x = 0;
                localInfo.y = 0;
                localInfo.z = LiveRoomController.zOrderCounter++;
                localConf.w = 1;
                localInfo.w = 1;
                controller.transcoding.infoMembers.add(localInfo);
                // Each edit to the member lists in this class is followed by this call, which
                // passes the complete transcoding object to the engine.
                controller.engine.setLiveTranscoding(controller.transcoding);
            }
        }
    }

    @Override
    public void onLocalLeaveChannel(long uid, int reason, MMLiveRoomParams.MMLivePushType type) {
        super.onLocalLeaveChannel(uid, reason, type);
        controller.logView.setEventLog("onLocalLeaveChannel: ");
    }

    @Override
    public void onMemberJoinChannel(String channel, long uid, MMLiveRoomParams.MMLivePushType type) {
        super.onMemberJoinChannel(channel, uid, type);
        controller.logView.setEventLog("onMemberJoinChannel: " + uid);
        // A null surface binds the member's card without video; the video is bound later in
        // onVideoChannelAdded, once the member's surface arrives.
        controller.fetchUserInfo(String.valueOf(uid), null);
    }

    @Override
    public void onMemberLeaveChannel(long uid, int reason, MMLiveRoomParams.MMLivePushType type) {
        super.onMemberLeaveChannel(uid, reason, type);
        if (controller.engine == null) return;
        // Reason 0 removes the member's views entirely. Any other reason keeps the card and sets
        // its study flag.
        controller.logView.setEventLog("onMemberLeaveChannel: " + uid + "  " + reason);
        // 成员离开房间
        if (reason == 0) {
            //释放视频渲染组件
            controller.removeRemoteView(String.valueOf(uid));
        } else {
            controller.viewContainer.setUserStudyFlag(String.valueOf(uid), true);
        }
        // The member is dropped from both layout lists. Each loop removes only the first entry
        // with a matching userid and then breaks. The layout is re-sent only when something was
        // removed, so a member that was never in the layout causes no engine call.
        boolean needUpdateTrans = false;
        for (int i = 0; i < controller.transcoding.confMembers.size(); i++) {
            MMLiveTranscoding.MMLiveLinkMember member = controller.transcoding.confMembers.get(i);
            if (member.userid.equals(String.valueOf(uid))) {
                controller.transcoding.confMembers.remove(member);
                needUpdateTrans = true;
                break;
            }
        }
        for (int i = 0; i < controller.transcoding.infoMembers.size(); i++) {
            MMLiveTranscoding.MMLiveLinkMember member = controller.transcoding.infoMembers.get(i);
            if (member.userid.equals(String.valueOf(uid))) {
                controller.transcoding.infoMembers.remove(member);
                needUpdateTrans = true;
                break;
            }
        }
        if (needUpdateTrans) {
            controller.engine.setLiveTranscoding(controller.transcoding);
        }
    }

    @Override
    public void onMemberVideoMuted(long uid, boolean muted) {
        super.onMemberVideoMuted(uid, muted);
        controller.logView.setEventLog("onMemberVideoMuted: " + uid + "  " + muted);
        // The mute value is passed straight through as the study flag, the same way setVideoMute
        // passes its freeze value for the local user.
        controller.viewContainer.setUserStudyFlag(String.valueOf(uid), muted);
    }

    @Override
    public void onReceivedFirstVideoFrame(long uid, int width, int height) {
        super.onReceivedFirstVideoFrame(uid, width, height);
        controller.logView.setEventLog("onReceivedFirstVideoFrame: " + uid);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        controller.logView.setEventLog("onTokenPrivilegeWillExpire");
        // Renewal needs the room id from the presenter, so without a presenter the expiring token
        // is never replaced.
        if (controller.presenter == null) return;
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.api(new TokenApi(controller.presenter.getRoomId()));
        request.request(new ResponseCallback<ResponseData<TokenReqEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<TokenReqEntity> response) {
                        MMLiveEngine engine = controller.engine;
                        // The engine is read when the response arrives, not when the request is
                        // made. If it was released or replaced while the request was in flight,
                        // the new key goes to the current engine, or nowhere if there is none.
                        if (engine == null) return;

                        // 更新engine里面的key
                        TokenReqEntity tokenInfo = response.getData();
                        String channelKey = tokenInfo.getAgToken();
                        engine.updateChannelKey(channelKey);
                    }
                });
    }

    @Override
    public void onVideoChannelAdded(long uid, SurfaceView surfaceView, int width, int height) {
        super.onVideoChannelAdded(uid, surfaceView, width, height);
        if (controller.engine == null) return;
        controller.logView.setEventLog("onVideoChannelAdded: " + uid);
        // 绑定SDK中的用户信息卡片
        String userId = String.valueOf(uid);
        StudyRoomPresenter presenter = controller.presenter;
        if (presenter != null) {
            presenter.getUserInfo(userId, info -> controller.bindUserView(surfaceView, userId, false, info));
        }
        MMLiveTranscoding.MMLiveLinkMember remoteVideo = new MMLiveTranscoding.MMLiveLinkMember();
        // 设置远端成员的大小以及所处的图层
        remoteVideo.userid = String.valueOf(uid);
        // A remote layer is a quarter of its reported video size, expressed as a fraction of the
        // canvas. For example, 528x960 video on the 528x960 canvas gives w = 528/4/528 = 0.25 and
        // h = 0.25. x and y are not set here.
        remoteVideo.w = width / 4.0f / controller.transcoding.canvasWidth;
        remoteVideo.h = height / 4.0f / controller.transcoding.canvasHeight;
        remoteVideo.z = LiveRoomController.zOrderCounter++;
        controller.transcoding.confMembers.add(remoteVideo);
        // The same member object goes into both lists, whereas the local layers use two separate
        // objects. onMemberLeaveChannel removes it from each list.
        controller.transcoding.infoMembers.add(remoteVideo);
        controller.engine.setLiveTranscoding(controller.transcoding);
    }

    @Override
    public void onVideoChannelRemove(long uid, int reason) {
        // Losing the video channel keeps the card and sets the study flag, the same as a leave
        // with a non-zero reason.
        controller.viewContainer.setUserStudyFlag(String.valueOf(uid), true);
        controller.logView.setEventLog("onVideoChannelRemove: ");
    }
}
