/*
 * Builds outgoing text, image, audio and custom chat messages from one shared
 * ItemChatMessageData.Builder. Each message is posted on LiveEventBus as a SendItemMessageEvent
 * and handed to ImManager for sending. Image and audio messages first carry their local path;
 * BaseUploader then uploads the file, and the returned value is written into the message body,
 * updated in PhotonIMDatabase and sent. An empty upload result gives the message status 3 instead.
 * Several images go out as a chain in which each result starts the next send, and the presenter
 * also counts audio recording ticks and sends a private study room share card as a custom message.
 */
package com.pelrotia.zhiqiu.business.im.mvp.presenter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ItemChatMessageData;
import com.pelrotia.zhiqiu.business.im.entity.SendImageListMessageEvent;
import com.pelrotia.zhiqiu.business.im.entity.SendItemMessageEvent;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.misc.SessionUtils;
import app.network.NetworkUtils;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.dialog.dismiss.DismissCallbackHolder;
import app.im.chat.session.ImManager;
import app.im.plan.TogetherChatView;
import app.json.GsonUtils;
import app.list.presenter.BasePresenter;
import app.media.url.MediaFormat2;
import app.ui.util.ViewUtils;
import app.upload.chunk.BaseUploader;
import app.util.FileUtils;
import app.util.PeriodicTaskRunner;
import media.audio.recorder.AudioRecordManager;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The view is set only by the four-argument constructor; of the methods here, only
 * scrollToChatPageBottom checks it for null.
 */
public class IMChatBottomPresenter extends BasePresenter<TogetherChatView> {

    /**
     * Leaves view unset and registers no image-list observer, so only the direct send methods do
     * anything useful.
     */
    public IMChatBottomPresenter() {
        builder = new ItemChatMessageData.Builder();
    }

    public IMChatBottomPresenter(TogetherChatView view, SimpleUserInfo userInfo, int chatType, IMBusinessExtra businessExtra) {
        this.view = view;
        builder = new ItemChatMessageData.Builder();
        // The observer is bound to the view's current activity lifecycle. Each
        // SendImageListMessageEvent posted while that activity is active sends its selected images
        // to the user given here.
        LiveEventBus.get(SendImageListMessageEvent.class.getSimpleName(), SendImageListMessageEvent.class).observe(view.getCurrentActivity(), messageEvent -> {
            // A fresh ChatWithData per event carries the constructor's chat type, user and extra,
            // plus the event's original-size choice, which later picks the upload format.
            final ChatWithData chatWithData = new ChatWithData(chatType, 0, userInfo, businessExtra);
            chatWithData.setOriginSelect(messageEvent.isOriginSelect());
            handleSendItemImageMessage(messageEvent.getSelectList(), chatWithData);
        });
    }

    /**
     * Shared by every send method: each one sets its message fields on this single instance and
     * then calls build().
     */
    public final ItemChatMessageData.Builder builder;

    /**
     * Both localFile and url start as the local path. The status is 3 when there is no network
     * connection and 4 otherwise, and the message is built as type 3 with the chat's business
     * extra.
     */
    private PhotonIMMessage buildImageMessage(String localFile, String url, ChatWithData chatWithData) {
        SimpleUserInfo loginData = SessionUtils.getUserInfo();
        String toUid = chatWithData.getUserInfo().getUid();

        builder.messageId(UUID.randomUUID().toString())
                .content("")
                .chatWith(toUid).from(loginData.getUid()).to(toUid)
                .localFile(localFile)
                .fileUrl(url)
                .whRatio(getImageWHRatio(localFile))
                .status(!NetworkUtils.isNetworkConnected() ?
                        3 : 4);

        builder.chatType(chatWithData.getChatType()).messageType(3);

        return builder.build().get(3, chatWithData.getBusinessExtra());
    }

    /**
     * Receives the upload result. An empty value reports false to the callback and stores the
     * message with status 3 without sending it. Otherwise the value replaces both localFile and
     * url, the database copy is updated first, and sendMessage2 reports the send outcome to the
     * callback. The body must be a PhotonIMImageBody.
     */
    public static void applyImageLocalFile(SingleCallback<Boolean> callback, PhotonIMMessage iimMessage, String localFile) {
        if (TextUtils.isEmpty(localFile)) {
            callback.accept(false);
            iimMessage.status = 3;
            PhotonIMDatabase.getInstance().updateMessage(iimMessage);
            return;
        }
        ((PhotonIMImageBody) iimMessage.body).localFile = localFile;
        ((PhotonIMImageBody) iimMessage.body).url = localFile;

        PhotonIMDatabase.getInstance().updateMessage(iimMessage);

        ImManager.Holder.INSTANCE.sendMessage2(iimMessage, false, callback);
    }

    /**
     * The message is posted as a SendItemMessageEvent before the upload starts, so it shows with
     * its local path. The callback fires only after the upload ends and applyImageLocalFile runs.
     */
    private void sendItemImageMessage(String imagePath, ChatWithData chatWithData, SingleCallback<Boolean> callback) {
        PhotonIMMessage imMessage1 = buildImageMessage(imagePath, imagePath, chatWithData);
        // Saved straight to the database only when ViewUtils.isAlive reports false for the app
        // context.
        if (!ViewUtils.isAlive(ViewUtils.appContext)) {
            PhotonIMDatabase.getInstance().saveMessage(imMessage1);
        }
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(imMessage1, chatWithData.getUserInfo()));
        // Original-size selections upload with MediaFormat2.L, all others with MediaFormat2.M.
        BaseUploader.Holder.INSTANCE.uploadForIm(imagePath, chatWithData.isOriginSelect() ? MediaFormat2.L : MediaFormat2.M, url -> applyImageLocalFile(callback, imMessage1, url));
    }

    /**
     * Audio counterpart of applyImageLocalFile, with no callback. An empty value sets status 3 and
     * updates the stored message; otherwise the value goes into both body fields before the update
     * and send. The body must be a PhotonIMAudioBody.
     */
    public static void applyAudioLocalFile(PhotonIMMessage iimMessage, String localFile) {
        if (TextUtils.isEmpty(localFile)) {
            iimMessage.status = 3;
            PhotonIMDatabase.getInstance().updateMessage(iimMessage);
            return;
        }
        ((PhotonIMAudioBody) iimMessage.body).localFile = localFile;
        ((PhotonIMAudioBody) iimMessage.body).url = localFile;
        PhotonIMDatabase.getInstance().updateMessage(iimMessage);
        ImManager.Holder.INSTANCE.sendMessage2(iimMessage, false, null);

    }

    /**
     * Position in the most recently advanced image batch; each batch keeps its own position. It
     * goes back to 0 once a batch is finished.
     */
    public int imageMsgIndex;

    /**
     * Sends the images without any completion callback.
     */
    public void handleSendItemImageMessage(List<String> imagePaths, ChatWithData chatWithData) {
        handleSendItemImageMessage(imagePaths, chatWithData, null);
    }

    /**
     * Images go out strictly one at a time: the next starts only after the previous upload and
     * send report back, whether they succeeded or not. The caller's callback receives only the
     * first image, because the recursion passes no callback. An empty list just
     * resets the index.
     */
    public void handleSendItemImageMessage(List<String> imagePaths, ChatWithData chatWithData, SingleCallback<Boolean> callback) {
        sendImageAt(imagePaths, chatWithData, 0, callback);
    }

    /**
     * Trace for two paths: index 0 sends the first image, and its result calls index 1 with no
     * callback, which sends the second. That result calls index 2, which is past the end and
     * resets imageMsgIndex to 0.
     */
    private void sendImageAt(List<String> imagePaths, ChatWithData chatWithData, int index, SingleCallback<Boolean> callback) {
        if (index >= imagePaths.size()) {
            imageMsgIndex = 0;
            return;
        }
        imageMsgIndex = index;
        sendItemImageMessage(imagePaths.get(index), chatWithData, isSuccess -> {
            // Each chain carries its own index, so the next call picks up the next path.
            sendImageAt(imagePaths, chatWithData, index + 1, null);
            // The next image has already been started by the time the caller hears this result.
            if (callback != null) {
                callback.accept(isSuccess);
            }
        });
    }

    /**
     * Multiplying by 1.0 forces floating-point division, so an image 1080 wide and 1920 high gives
     * 0.5625 rather than 0.
     */
    private double getImageWHRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(path, options);
        return 1.0 * options.outWidth / options.outHeight;
    }

    /**
     * Returns without sending or calling back when the pair is null or its type is 0. The
     * recipient comes from chatWithData.chatWith(), the pair's first value sets the custom type
     * and the second the body, and the status is 3 offline or 4 otherwise.
     */
    public void handleSendItemCustomMessage(Pair<Integer, String> dataPair, ChatWithData chatWithData, SingleCallback<Boolean> callback) {
        if (dataPair == null || dataPair.first == 0) {
            return;
        }

        SimpleUserInfo loginData = SessionUtils.getUserInfo();
        builder.messageId(UUID.randomUUID().toString())
                .chatWith(chatWithData.chatWith()).from(loginData.getUid()).to(chatWithData.chatWith())
                .status(!NetworkUtils.isNetworkConnected() ?
                        3 : 4)
                .chatType(chatWithData.getChatType()).customMdgType(dataPair.first).customMsgBody(dataPair.second)
                .messageType(1);

        PhotonIMMessage message = builder.build().get(1, chatWithData.getBusinessExtra());
        // When requested, unSendPush is applied before the message is posted and sent.
        if (chatWithData.isUnSendPush()) {
            message.unSendPush();
        }
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(message, chatWithData.getUserInfo()));
        ImManager.Holder.INSTANCE.sendMessage2(message, false, callback);
    }

    /**
     * Empty content sends nothing. Text messages get status 3 offline or 2 otherwise and are sent
     * directly, with no upload step.
     */
    public void handleSendItemTextMessage(final String content, ChatWithData chatWithData) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String toUid = chatWithData.getUserInfo().getUid();
        SimpleUserInfo loginData = SessionUtils.getUserInfo();

        builder.messageId(UUID.randomUUID().toString())
                .content(content)
                .chatWith(toUid).from(loginData.getUid()).to(toUid)
                .status(!NetworkUtils.isNetworkConnected() ?
                        3 : 2)
                .chatType(chatWithData.getChatType()).messageType(2);

        PhotonIMMessage message = builder.build().get(2, chatWithData.getBusinessExtra());
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(message, chatWithData.getUserInfo()));
        ImManager.Holder.INSTANCE.sendMessage2(message, false, null);
    }

    /**
     * fileUrl is both the initial body value and the file handed to the uploader as
     * MediaFormat2.AUDIO. The status is 3 offline or 2 otherwise, and the upload result goes to
     * applyAudioLocalFile with no callback.
     */
    public void handleSendItemAudioMessage(String fileUrl, long mediaTime, ChatWithData chatWithData) {
        SimpleUserInfo loginData = SessionUtils.getUserInfo();
        String toUid = chatWithData.getUserInfo().getUid();

        builder.messageId(UUID.randomUUID().toString())
                .content("")
                .chatWith(toUid).from(loginData.getUid()).to(toUid)
                .localFile(fileUrl)
                .fileUrl(fileUrl)
                .mediaTime(mediaTime)
                .status(!NetworkUtils.isNetworkConnected() ?
                        3 : 2)
                .chatType(chatWithData.getChatType()).messageType(4);

        PhotonIMMessage message = builder.build().get(4, chatWithData.getBusinessExtra());
        if (!ViewUtils.isAlive(ViewUtils.appContext)) {
            PhotonIMDatabase.getInstance().saveMessage(message);
        }
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).post(new SendItemMessageEvent(message, chatWithData.getUserInfo()));
        BaseUploader.Holder.INSTANCE.uploadForIm(fileUrl, MediaFormat2.AUDIO, url -> applyAudioLocalFile(message, url));
    }

    /**
     * Number of timer ticks since recording started; cancelRecordTimer sets it back to 0.
     */
    public int audioTotalDuration = 0;

    /**
     * Created lazily by startRecordTimer and set back to null on cancel, so the next recording
     * gets a new runner.
     */
    public PeriodicTaskRunner scheduledTimer;

    private void startRecordTimer(SingleCallback<Integer> callback) {
        if (scheduledTimer == null) {
            scheduledTimer = new PeriodicTaskRunner();
        }
        // the duration only advances while someone listens for it
        scheduledTimer.start(() -> {
            if (callback != null) {
                // After three ticks the callback has received 1, 2 and 3, so it can show the
                // elapsed count directly.
                audioTotalDuration += 1;
                callback.accept(audioTotalDuration);
            }
        }, 1L, 1L, TimeUnit.SECONDS);
    }


    /**
     * The count is reset before the null check, so the duration is 0 afterwards even when no timer
     * was running.
     */
    private void cancelRecordTimer() {
        audioTotalDuration = 0;

        if (scheduledTimer == null) {
            return;
        }
        scheduledTimer.stop();
        scheduledTimer = null;
    }

    public int getAudioTotalDuration() {
        return audioTotalDuration;
    }

    /**
     * audioTotalDuration is not reset here; only cancelRecordTimer sets it to 0, so
     * stopRecordAudio has to run between recordings for the count to restart.
     */
    public void startRecordingAudio(String audioPath, SingleCallback<Integer> recordTimerCallback) {
        startRecordTimer(recordTimerCallback);
        AudioRecordManager.getInstance().startRecord(audioPath, DismissCallbackHolder.INSTANCE);
    }

    /**
     * The duration is reset to 0 here, so read getAudioTotalDuration before calling this. The file
     * is deleted only when requested and the path names an existing file.
     */
    public void stopRecordAudio(boolean deleteAudioFile, String audioPath) {
        cancelRecordTimer();
        if (deleteAudioFile && FileUtils.isNotEmptyText(audioPath)) {
            File file = new File(audioPath);
            FileUtils.deleteFile(file);
        }
        AudioRecordManager.getInstance().stopRecord();
    }

    /**
     * Builds a share card whose text includes nickName and whose goto action targets the study
     * room detail for roomId; createPrivateRoomAndSendMsg sends it as JSON.
     */
    public CustomShareMessageData createDataForIM(String roomId, String nickName) {
        CustomShareMessageData data = new CustomShareMessageData();
        data.setContent(ViewUtils.getFormattedString(R.string.im_custom_share_string_2, nickName));
        data.setBtnText(ViewUtils.getString(R.string.button_for_search));
        GotoBean gotoBean = new GotoBean();
        gotoBean.setA("goto_study_room_detail");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        prmBean.setId(roomId);
        gotoBean.setPrm(prmBean);
        data.setGotoX(gotoBean);

        return data;
    }

    public void createPrivateRoomAndSendMsg(SimpleUserInfo userInfo) {
        // The dialog is pre-filled with a default room name built from the user's own nickname.
        // Its result enters the created room, then sends the share card to userInfo as a style-3
        // custom message with chat type 1 and no result callback.
        AppUtils.showInputDialog(ViewUtils.getFormattedString(R.string.private_room_default_room_name, SessionUtils.getUserInfo().getNickName()), "", 1, roomCreateEntity -> {
            StudyRoomActivity.enterCreatedRoom(roomCreateEntity);

            handleSendItemCustomMessage(new Pair<>(CustomMessageType.CUSTOM_MESSAGE_STYLE_3.getTypeValue(), GsonUtils.toJson(createDataForIM(roomCreateEntity.getRoomId(), SessionUtils.getUserInfo().getNickName()))), new ChatWithData(1, 0, userInfo), null);
        });
    }

    /**
     * Does nothing when the presenter was built without a view.
     */
    public void scrollToChatPageBottom() {
        if (view == null) {
            return;
        }
        view.scrollToChatPageBottom(true);
    }

}
