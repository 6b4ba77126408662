/*
 * Renders a voice message as a bubble whose width grows with its duration, plus an SVGA playing
 * animation, an unplayed red dot and click and long-click handling. Playback itself is left to the
 * presenter's changeAudioPlayStatus, which is given this cell's SVGAImageView and message. Each
 * bind stores that view in svgaImageView, so the presenter and stopPlayingAnim reach the animation
 * of the most recent bind. The constructor adds playbackEndListener to the shared EventDispatcher
 * listener list. That listener stops the animation on the main thread, and does nothing if the
 * cell was never bound.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.list.presenter.holder.BaseViewHolder;
import app.im.chat.cell.ChatMessageCell;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.databinding2.SvgaDetailBinding;
import app.recycler.BaseAdapter;
import media.audio.EventDispatcher;

import java.util.Arrays;
import java.util.List;

public class ItemAudioMessageModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemAudioMessageModel.AudioMessageViewHolder> {

    /**
     * Null until the first bindData, then replaced on every bind by the view being bound.
     * stopPlayingAnim checks for null before using it.
     */
    public SVGAImageView svgaImageView;

    /** Kept so that the chat's presenter can remove it from the shared EventDispatcher on destroy. */
    public final Runnable playbackEndListener = this::stopPlayingAnim;

    public ItemAudioMessageModel(boolean isReceive, PhotonIMMessage itemMessage, SimpleUserInfo currentUser, String lastMsgTime) {
        super(isReceive, itemMessage, currentUser, lastMsgTime);
        // Each instance registers stopPlayingAnim with the shared EventDispatcher, so dispatched
        // events reach this cell's animation, until the chat's presenter is destroyed.
        EventDispatcher.getInstance().listeners.add(playbackEndListener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.svga_detail;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<AudioMessageViewHolder> getViewHolderCreator() {
        return AudioMessageViewHolder::new;
    }

    public SVGAImageView getSVGAImageView() {
        return svgaImageView;
    }

    /**
     * Configures the animation view with 0 loops, keeps its last frame after stop and uses the
     * Backward fill mode. It then decodes the direction-matching asset: the left-facing one for
     * received messages. Decoding is asynchronous. On completion the view is sized to the video's
     * own width and height and stepped to frame 0 without playing, so the bubble shows a still
     * first frame until the presenter starts it.
     */
    private void initPlayAudioAnim(SVGAImageView imageView){
        svgaImageView = imageView;
        imageView.setVisibility(View.VISIBLE);
        imageView.setLoops(0);
        imageView.setClearsAfterStop(false);
        imageView.setFillMode(SVGAImageView.FillMode.Backward);
        String assetsName = isReceive ? "im_audio_playing_left.svga" : "im_audio_playing.svga";
        SVGAParser.Companion.shareParser().decodeFromAssets(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) videoItem.getVideoSize().getWidth();
                layoutParams.height = (int) videoItem.getVideoSize().getHeight();
                imageView.setLayoutParams(layoutParams);
                imageView.setVideoItem(videoItem);
                imageView.stepToFrame(0, false);
            }

            @Override
            public void onError() {

            }
        });
    }

    //动画停掉
    public void stopPlayingAnim(){
        // Posting to the main handler keeps the view call on the UI thread whichever thread
        // invokes the listener. The null check covers a cell whose view was never bound.
        ThreadUtils.mainHandler.post(() -> {
            if (getSVGAImageView() == null) {
                return;
            }
            getSVGAImageView().stopAnimation();
        });
    }

    //页面滑走停掉音频和动画
    public void stopAudioWhenPagePause(){
        // Does nothing before a presenter is set. It passes true as the last argument, while the
        // bubble's tap passes false.
        if (presenter == null) return;
        presenter.changeAudioPlayStatus(svgaImageView, itemMessage, true);
    }

    @Override
    public void bindData(@NonNull AudioMessageViewHolder holder) {
        SvgaDetailBinding binding = holder.binding;
        bindChatTimestamp(binding.firstLabel);
        bindCommonUserInfo(binding.secondIcon, binding.firstIcon, binding.secondLabel, binding.topSpace, binding.bottomSpace);
        bindSendMessageStatus(binding.firstRow, binding.loadingBar, binding.thirdIcon);
        bindSendFailNotice(binding.secondRow, binding.contentHtml);

        PhotonIMAudioBody audioBody = (PhotonIMAudioBody) itemMessage.body;
        // audioTime is cast to int, dropping any fraction. The label caps the shown value at 60,
        // e.g. 75 shows 60.
        int duration = (int) audioBody.audioTime;
        binding.secondValue.setText(ViewUtils.getString(R.string.audio_duration_sec, Math.min(duration,60))); // 时长

        ViewGroup.LayoutParams layoutParams = binding.headerLayout.getLayoutParams();
        // Up to 4 the bubble is 95 dp wide, and beyond that it adds 1.78 dp per unit. For example,
        // 10 gives 95 dp plus dp2px(10.68). The width uses the uncapped duration, so it keeps
        // growing past 60 even though the label stops there.
        if (duration <= 4) {
            layoutParams.width = CommonUtils.dp2px(95);
        } else {
            int start = CommonUtils.dp2px(95);
            // 超过4秒后，每秒增加1.78dp
            layoutParams.width = start + CommonUtils.dp2px(1.78f * (duration - 4));
        }
        binding.headerLayout.setLayoutParams(layoutParams);
        binding.headerLayout.setBackgroundResource(isReceive ? R.drawable.icon_left_audio_content : R.drawable.icon_right_audio_content);

        // The dot shows only for received messages the presenter still reports as unplayed. &&
        // binds tighter than ?:, so both conditions are checked before choosing.
        int redPointVisibility = presenter.showAudioUnPlayRedPoint(itemMessage) && isReceive ? View.VISIBLE : View.GONE;
        binding.divider.setVisibility(redPointVisibility); // 红点
        VdsAgent.onSetViewVisibility(binding.divider, redPointVisibility);

        // The dot is hidden at once on tap, before the presenter toggles playback with this cell's
        // current animation view.
        ViewUtils.setOnClick(binding.headerLayout, v -> {
            binding.divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.divider, View.GONE);
            presenter.changeAudioPlayStatus(svgaImageView, itemMessage, false);
        });

        // A long press on either the whole row or the bubble opens the same action sheet.
        List<View> viewList = Arrays.asList(holder.itemView, binding.headerLayout);
        ViewUtils.setOnLongClickAll(viewList, v -> showLongClickActionSheet(
                presenter.getCurrentActivity(),
                itemMessage,
                dialog -> {
                    presenter.handleLongClickDeleteItemMessage(itemMessage);
                }
        ));

        // 调整时长和动画的位置
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.secondValue.getLayoutParams();
        // Rules are swapped, not just added, because holders are recycled. A view last bound as
        // sent keeps ALIGN_PARENT_LEFT unless it is removed. The label sits on the side away from
        // the animation: right with a 13.5 dp right margin for received messages, left with a 13.5
        // dp left margin for sent ones.
        layoutParams1.removeRule(isReceive ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(isReceive ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.leftMargin = isReceive?0:CommonUtils.dp2px(13.5f);
        layoutParams1.rightMargin = isReceive?CommonUtils.dp2px(13.5f):0;
        binding.secondValue.setLayoutParams(layoutParams1);

        SVGAImageView imageView = binding.animationView;
        // Runs before these params are adjusted. The decode callback later changes only width and
        // height on the view's params, so the alignment set below stays.
        initPlayAudioAnim(imageView); //初始化动画
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The animation sits at the bubble's outer edge, 6 dp in: left for received messages,
        // right for sent ones.
        if (isReceive) {
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams2.leftMargin = CommonUtils.dp2px(6);
        } else {
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.rightMargin = CommonUtils.dp2px(6);
        }
        imageView.setLayoutParams(layoutParams2);
    }

    /**
     * Holder over the SvgaDetailBinding views, created through the constructor reference in
     * getViewHolderCreator.
     */
    public static class AudioMessageViewHolder extends BaseViewHolder<SvgaDetailBinding> {
        public AudioMessageViewHolder(View view) {
            super(view);
        }
    }
}
