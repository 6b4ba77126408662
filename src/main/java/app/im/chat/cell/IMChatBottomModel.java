/*
 * Connects the chat screen's bottom input bar, an IMChatBottomKeyboard, to IMChatBottomPresenter.
 * The constructor only sets limits on the text field. bindKeyboard must run before use, because it
 * creates the capture helper, stores the peer's user info and attaches the listeners for panel
 * visibility, text send, the extra item row, the voice toggle and the hold-to-record button. Each
 * outgoing text, voice or image message is wrapped in a ChatWithData built from the session type,
 * userInfo and businessExtra, then handed to the presenter. Camera and album actions first request
 * runtime permissions, and the results come back to onRecordPermissionResult and
 * onAlbumPermissionResult.
 */
package app.im.chat.cell;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.TogetherPlansActivity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;
import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;
import com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard;
import com.pelrotia.zhiqiu.widget.KeyboardWithEmojiPanelLayout;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import app.list.presenter.PresenterModel;
import app.im.chat.session.ChatInputHelper;
import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.ui.input.DragStatusListener;
import app.main.module.business.im.chat.panel.ChatBottomPanel;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.core.SingleCallback;
import app.ui.EmojiPanelHelper;
import app.recycler.RecyclerViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 聊天页 底部键盘
 */
public class IMChatBottomModel extends PresenterModel<IMChatBottomPresenter, IMChatBottomModel.ChatBottomViewHolder> {

    public ChatBottomViewHolder viewHolder;
    public IMChatBottomKeyboard keyboard;
    /**
     * bindKeyboard creates this from the activity, and it stays null until then;
     * onRecordPermissionResult uses it to start the camera capture.
     */
    public MediaStoreCompat permissionHelper;
    /**
     * bindKeyboard sets this peer; it goes into each outgoing message's ChatWithData and supplies
     * the uid and nickname for the plans item.
     */
    public SimpleUserInfo userInfo;
    public IMBusinessExtra businessExtra; //根据类型，标记 自定义对应的信息
    public SingleCallback<Boolean> keyboardStateListener; //键盘状态监听
    /**
     * Assign this before bindKeyboard, because the VoiceInputCell receives the value held at that
     * moment; complete() is called on it whenever a recording ends, whether the recording is sent
     * or too short.
     */
    public DragStatusListener recordCallback;

    public IMChatBottomModel(IMChatBottomKeyboard keyboard, IMBusinessExtra businessExtra) {
        this.keyboard = keyboard;
        viewHolder = new ChatBottomViewHolder(keyboard);
        // Caps the field at five visible lines and wraps long text instead of scrolling it
        // sideways.
        this.keyboard.getEditInputMessage().setMaxLines(5);
        this.keyboard.getEditInputMessage().setHorizontallyScrolling(false);
        this.businessExtra = businessExtra;
    }

    public void bindKeyboard(FragmentActivity activity, SimpleUserInfo userInfo, int sessionType, Space spaceView) {
        permissionHelper = new MediaStoreCompat(activity);
        this.userInfo = userInfo;
        //绑定用户信息 消息发送处理
        this.keyboard.bindPanel(activity, new KeyboardWithEmojiPanelLayout.SendListener() {
            @Override
            public void onPanelVisibilityChanged(boolean visible) {
                // An open panel means text mode: the chat scrolls to its newest message, and the
                // input row is reset to the text field with the keyboard icon, whatever mode it
                // was in before.
                keyboard.setInputFocus(visible);
                if (visible) {
                    presenter.scrollToChatPageBottom();
                    keyboard.setInputFocus(true);
                    //默认显示输入框 隐藏录音组件 选中键盘图标
                    TextView textAudioButton = keyboard.getTextAudioButton();
                    textAudioButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(textAudioButton, View.GONE);
                    EditText editInputMessage = keyboard.getEditInputMessage();
                    editInputMessage.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(editInputMessage, View.VISIBLE);
                    keyboard.getImageAudioButton().setImageResource(R.mipmap.chat_bt_record_keyboard);
                }
                // The spacer is shown only while the panel is closed; for example, visible=true
                // sets it GONE. A null spaceView skips this step.
                if (spaceView != null) {
                    int visible1 = visible ? View.GONE : View.VISIBLE;
                    spaceView.setVisibility(visible1);
                    VdsAgent.onSetViewVisibility(spaceView, visible1);
                }
                // The listener receives the new visibility each time it changes, and it may stay
                // null.
                if (keyboardStateListener != null) {
                    keyboardStateListener.onCall(visible);
                }
            }

            @Override
            public void onTextSend(String trim) {
                // A new ChatWithData is built for every send from the sessionType bound here and
                // the current businessExtra field; the presenter then sends the text.
                ChatWithData chatData = new ChatWithData(sessionType, 0, userInfo, businessExtra);
                presenter.handleSendItemTextMessage(trim, chatData);
            }

            @Override
            public void onSend() {
                // onSend passes this listener to EmojiPanelHelper and sends nothing itself.
                EmojiPanelHelper.handleStateChange(this);
            }
        }, false);
        //绑定点击事件辅助输入
        viewHolder.imageView.setOnClickListener(this::onInputClick);
        //绑定额外按钮回调
        this.keyboard.setClickItemCallback(clickbox -> {
            // Items are told apart by enum ordinal: 0 opens the album after read-storage
            // permission, 1 opens the camera after write-storage and camera permission, 2 opens
            // the plans page for this peer, and 3 creates a private room through the presenter.
            // Any other ordinal does nothing, and reordering that enum's constants changes which
            // action runs.
            switch (clickbox.ordinal()) {
                case 0:
                    // The result comes back to the static onAlbumPermissionResult, which needs no
                    // instance state.
                    CommonUtils.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, IMChatBottomModel::onAlbumPermissionResult);
                    break;
                case 1:
                    List<String> permissions = Arrays.asList(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                    // The callback carries this model and the activity, so a full grant reaches
                    // onRecordPermissionResult and starts the capture.
                    CommonUtils.requestPermissions(permissions, new ChatBottomPermissionCallback(this, activity));
                    break;
                case 2:
                    TogetherPlansActivity.launch(userInfo.getUid(), userInfo.getNickName());
                    break;
                case 3:
                    presenter.createPrivateRoomAndSendMsg(userInfo);
                    break;
                default:
                    break;
            }
        });
        // 绑定录音回调
        ViewUtils.setClickCallback(this.keyboard.getImageAudioButton(), new AudioButtonCallback(this));
        // For the hold-to-record button, the drag callback gets a VoiceInputCell built on the
        // current recordCallback and a ChatBottomPanel bound to the presenter; the overrides below
        // decide whether a finished recording is sent or dropped.
        this.keyboard.getTextAudioButton().listener = new VoiceInputCell.DragCallback(new VoiceInputCell(recordCallback), new ChatBottomPanel(presenter, new RecordCallbackStateView(this))) {
            @Override
            public void onRecordFinish(String data) {
                if(null != recordCallback){
                    recordCallback.complete();
                }
                // The presenter's total duration decides the outcome, not the callback data: zero
                // or less counts as too short and goes to onRecordTooShort.
                int totalDuration = presenter.getAudioTotalDuration();
                if (totalDuration <= 0) {
                    onRecordTooShort(data);
                    return;
                }
                // Recording is stopped with false here and with true in onRecordTooShort; here the
                // audio is then sent along with the measured duration.
                presenter.stopRecordAudio(false, data);
                // 处理录音内容
                ChatWithData chatData = new ChatWithData(sessionType, 0, IMChatBottomModel.this.userInfo, businessExtra);
                presenter.handleSendItemAudioMessage(data, totalDuration, chatData);
            }

            @Override
            public void onRecordResult(String data, Integer duration) {
                // This is posted to the main thread because it touches the button view. Only
                // results of 60 or more trigger an automatic send: for example, 59 is ignored,
                // while 60 marks the button for auto-send and runs onRecordFinish.
                ThreadUtils.mainHandler.post(()->{
                    if (duration < 60) {
                        return;
                    }
                    //录音时长达到60s 自动发送
                    keyboard.getTextAudioButton().setAutoSendAudio(true);
                    onRecordFinish(data);
                });
            }

            @Override
            public void onRecordTooShort(String data) {
                // The recording is stopped with true and a toast is shown; nothing is sent.
                presenter.stopRecordAudio(true, data);
                ToastUtils.show(R.string.tip_record_audio_too_short);
                if(null != recordCallback){
                    recordCallback.complete();
                }
            }
        };

    }

    /**
     * VdsAgent is told of the click first, and then the text field is handed to the shared
     * ChatInputHelper instance.
     */
    public void onInputClick(View v) {
        VdsAgent.lambdaOnClick(v);
        ChatInputHelper.Holder.INSTANCE.handleInput(keyboard.getEditInputMessage());
    }

    public static class ChatBottomViewHolder extends RecyclerViewHolder {
        public ImageView imageView;

        public ChatBottomViewHolder(View itemView) {
            super(itemView);
            // The holder wraps the whole keyboard view, so this id must exist inside the
            // keyboard's layout; bindKeyboard wires its click to onInputClick.
            imageView = itemView.findViewById(R.id.image_transpond_outer);
        }
    }

    /**
     * 切换语音/文字输入的点击回调，先经权限切面检查录音权限
     */
    static class AudioButtonCallback implements SingleCallback<View> {

        /**
         * Filled lazily on the first onCall from the annotation on onCall itself, then reused by
         * all instances.
         */
        private static Annotation permissionAnnotation;
        private static final JoinPoint.StaticPart ON_CALL_PART;

        static {
            // Built once when the class loads; each join point made in onCall is based on this
            // static part.
            Factory factory = new Factory("IMChatBottomModel.java", AudioButtonCallback.class);
            ON_CALL_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCall", "", "android.view.View", "target", "", "void"), 142);
        }

        final IMChatBottomModel model;

        AudioButtonCallback(IMChatBottomModel model) {
            this.model = model;
        }

        @Override
        public void accept(View target) {
            // accept only forwards, so clicks arriving through SingleCallback also pass the
            // permission check in onCall.
            onCall(target);
        }

        @PermissionRequired({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
        @Override
        public void onCall(View target) {
            try {
                // Each click makes a new join point and closure; the state order here (this,
                // target, joinPoint) is the order ChatBottomToggleClosure.run reads back by index.
                JoinPoint joinPoint = Factory.makeJP(ON_CALL_PART, this, this, target);
                PermissionsAspect aspect = PermissionsAspect.aspectOf();
                Object[] state = {this, target, joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new ChatBottomToggleClosure(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = permissionAnnotation;
                if (annotation == null) {
                    annotation = AudioButtonCallback.class.getDeclaredMethod("onCall", View.class).getAnnotation(PermissionRequired.class);
                    permissionAnnotation = annotation;
                }
                // The aspect receives the proceeding join point and the required permissions; the
                // toggle body runs only if the aspect proceeds, so onCall itself changes no views.
                aspect.requestPermissions(proceedingJoinPoint, (PermissionRequired) annotation);
            } catch (Throwable throwable) {
                // Any Throwable, checked ones included, is passed up unchanged through rethrow.
                throw rethrow(throwable);
            }
        }

        /**
         * The unchecked generic cast lets a checked Throwable be thrown without declaring it. The
         * method never returns, and its RuntimeException return type only lets callers write
         * throw.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Called from ChatBottomPermissionCallback after the camera item's request. Only a full grant
     * sets a capture strategy that uses the file provider authority from CommonUtils and
     * dispatches the capture intent from the given activity with request code 1009; partial or
     * denied results do nothing.
     */
    public void onRecordPermissionResult(final FragmentActivity activity, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            permissionHelper.setCaptureStrategy(new CaptureStrategy(true, CommonUtils.getFileProviderAuthority(), ""));
            permissionHelper.dispatchCaptureIntent(activity, 1009);
        }
    }

    /**
     * This is static, so the album picker opens without touching this model; it opens only on a
     * full read-storage grant, with fromIM set to true.
     */
    public static void onAlbumPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            SelectImageAlbumActivity.start(SelectImageParam.builder().fromIM(true).build());
        }
    }

    public void sendImageMessage(String data, int sessionType, IMBusinessExtra businessExtra) {
        // Returns silently for null or empty paths, for paths that FileUtils.isNotEmptyText
        // rejects, and when no presenter is attached yet.
        if (TextUtils.isEmpty(data) || !FileUtils.isNotEmptyText(data)) {
            return;
        }
        if (presenter == null) return;
        // 处理发送图片消息
        ChatWithData chatData = new ChatWithData(sessionType, 0, userInfo, businessExtra);
        // Sets originSelect on the ChatWithData, then sends the path as a one-element list.
        chatData.setOriginSelect(true);
        presenter.handleSendItemImageMessage(Collections.singletonList(data), chatData);
    }

}
