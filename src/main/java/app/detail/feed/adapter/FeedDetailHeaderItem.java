/*
 * Binds the header of a feed detail list: picture pager, time, title, body text, comment count,
 * tags, voice clip and mood row. The adapter builds a FeedDetailHeaderHolder, and bindData hands
 * its binding to bindFeedDetail. Voice playback goes through the shared EventDispatcher: playAudio
 * starts or stops the clip and its SVGA animation. A Runnable this item registers in the
 * dispatcher's listener list calls restartAudioAnimation. Page indices are kept on the item, so a
 * caller can set initialPageIndex before binding and read currentPageIndex afterwards.
 */
package app.detail.feed.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.FeedPictureBinding;
import app.image.ImageLoader;
import app.list.presenter.holder.BaseViewHolder;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.publish.ui.AudioRecordHelper;
import app.ui.util.ViewUtils;
import app.ui.feed.items.BaseFeedItem;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ThreadUtils;
import media.audio.EventDispatcher;

import app.recycler.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Header row of the feed detail list; itemFeedData, isTeenagerModel and presenter come from
 * BaseFeedItem.
 */
public class FeedDetailHeaderItem extends BaseFeedItem<FeedDetailPresenter, FeedDetailHeaderItem.FeedDetailHeaderHolder> {

    /**
     * Holds the last bound binding's animation view; it is replaced on each bind.
     */
    public SVGAImageView audioAnimationView;
    /**
     * Passed to the picture pager adapter and may be null when the two-argument constructor is
     * used.
     */
    public SingleCallback<Bitmap> bitmapCallback;
    /**
     * Kept so the next bind can remove it from the dispatcher before adding a new one.
     */
    private Runnable audioListener;

    //此详情页初始的 index
    public int initialPageIndex;
    //当前显示的index
    public int currentPageIndex;

    public FeedDetailHeaderItem(ItemCommonFeedEntity itemFeedData, boolean isTeenagerModel) {
        this.itemFeedData = itemFeedData;
        this.isTeenagerModel = isTeenagerModel;
    }

    public FeedDetailHeaderItem(ItemCommonFeedEntity itemFeedData, boolean isTeenagerModel, SingleCallback<Bitmap> bitmapCallback) {
        this.itemFeedData = itemFeedData;
        this.isTeenagerModel = isTeenagerModel;
        this.bitmapCallback = bitmapCallback;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.feed_picture;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<FeedDetailHeaderHolder> getViewHolderCreator() {
        return FeedDetailHeaderHolder::new;
    }

    public static class FeedDetailHeaderHolder extends BaseViewHolder<FeedPictureBinding> {
        public FeedDetailHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fills every header view from itemFeedData; it is called again whenever the holder is
     * rebound.
     */
    public void bindFeedDetail(FeedPictureBinding binding) {
        bindFeedPicturePagerAdapter(0, binding.viewPager, binding.indicator, bitmapCallback);
        binding.viewPager.setCurrentItem(initialPageIndex);
        // The listener is registered after setCurrentItem, so the initial jump is not reported and
        // currentPageIndex changes only on later page selections.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
            }
        });

        //时间
        Date date = new Date();
        // Feed time is multiplied by a long literal, giving milliseconds in long arithmetic:
        // 1,700,000,000 becomes 1,700,000,000,000.
        date.setTime(itemFeedData.getTime() * 1000L);
        binding.textView3.setText(DateUtils2.formatSmartDate(date));

        // In teenager mode linearLayout1 is hidden; each visibility change is also reported to
        // VdsAgent.
        int teenagerVisibility = isTeenagerModel ? View.GONE : View.VISIBLE;
        binding.linearLayout1.setVisibility(teenagerVisibility);
        VdsAgent.onSetViewVisibility(binding.linearLayout1, teenagerVisibility);

        //暂未显示
        binding.textView1.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.textView1, View.GONE);
        ViewUtils.setOnClick(binding.textView1, NotInterestedClickListener.INSTANCE);

        //标题
        binding.largeTextView1.setText(itemFeedData.getTitle());
        int titleVisibility = TextUtils.isEmpty(itemFeedData.getTitle()) ? View.GONE : View.VISIBLE;
        binding.largeTextView1.setVisibility(titleVisibility);
        VdsAgent.onSetViewVisibility(binding.largeTextView1, titleVisibility);

        //正文
        binding.textView2.setText(app.ui.util.ViewUtils.linkify(ViewUtils.parseDesc(itemFeedData.getDesc()),
                UserMainPageActivity::launch));
        // Body text is hidden when it is empty or when the mood flag equals 1, even though its
        // text is still set.
        int descVisibility = (TextUtils.isEmpty(itemFeedData.getDesc()) || itemFeedData.getIsMoodFeed() == 1) ? View.GONE : View.VISIBLE;
        binding.textView2.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(binding.textView2, descVisibility);
        binding.textView2.setMovementMethod(LinkMovementMethod.getInstance());

        //评论数目
        binding.largeTextView2.setText(SessionUtils.isUidEmpty() ? "" :
                ViewUtils.getString(R.string.feed_text_3, itemFeedData.getCommentNum()));

        //tag
        CommonUtils.bindFeedTags(null, binding.dragFlowLayout, itemFeedData);

        // 音频
        audioAnimationView = binding.headerBinding.animation;
        AudioRecordHelper.instance.loadSvgaAnimation(audioAnimationView, "audio_animation_in_bar.svga");

        // A null result hides the voice frame and left panel and shows a duration of 0; playAudio
        // then returns without playing.
        ItemCommonFeedEntity.ItemMedia itemMedia = ViewUtils.parseVoiceMedia(itemFeedData.getVoiceDesc());
        int audioVisibility = itemMedia == null ? View.GONE : View.VISIBLE;
        binding.frameLayout.setVisibility(audioVisibility);
        VdsAgent.onSetViewVisibility(binding.frameLayout, audioVisibility);
        binding.headerBinding.leftPanel.setVisibility(audioVisibility);
        VdsAgent.onSetViewVisibility(binding.headerBinding.leftPanel, audioVisibility);
        binding.headerBinding.avatar.setVisibility(View.GONE);

        binding.headerBinding.nameText.setText(ViewUtils.getString(R.string.tip_audio_duration, itemMedia == null ? 0 : itemMedia.getDuration()));
        ViewUtils.setOnClick(binding.headerBinding.rightPanel, v -> {
            playAudio(itemMedia, binding, v);
        });

        // The listener holds the binding only weakly, so the dispatcher's list does not keep a
        // recycled view tree alive.
        WeakReference<FeedPictureBinding> bindingRef = new WeakReference<>(binding);
        // The previous listener is removed first, so rebinding leaves one listener per item
        // instead of piling them up in the shared list.
        EventDispatcher.getInstance().listeners.remove(audioListener);
        audioListener = () -> {
            FeedPictureBinding bound = bindingRef.get();
            if (bound != null) {
                restartAudioAnimation(bound);
            }
        };
        EventDispatcher.getInstance().listeners.add(audioListener);

        //心情
        ItemMoodData moodFeed = itemFeedData.getMoodInfo();

        // The mood row is shown only when mood info exists and the feed is not itself a mood feed.
        int moodVisibility = moodFeed == null || itemFeedData.isMoodFeed() ? View.GONE : View.VISIBLE;
        binding.linearLayout2.setVisibility(moodVisibility);
        VdsAgent.onSetViewVisibility(binding.linearLayout2, moodVisibility);
        binding.textView4.setText(moodFeed == null ? "" : ViewUtils.getString(R.string.tip_mood, moodFeed.getName()));
        // An empty URL is passed when there is no mood.
        ImageLoader.displayImage(moodFeed == null ? "" : moodFeed.getIcon(), binding.imageView, null);
    }

    //播放/暂停 音频
    public static void playAudio(ItemCommonFeedEntity.ItemMedia itemMedia, FeedPictureBinding binding, View v) {
        if (itemMedia == null) {
            return;
        }

        // try 停止动画
        if (binding.headerBinding.animation.isAnimating()) {
            binding.headerBinding.animation.stopAnimation(binding.headerBinding.animation.getClearsAfterStop());
            EventDispatcher.getInstance().stop();
        }

        // When playback starts, the callback passes the event to the dispatcher and restarts the
        // animation.
        CommonUtils.playOrStop(SessionUtils.translateWith(itemMedia.getGuid(), BucketType.FEED, MediaFormat2.AUDIO), event -> {
            EventDispatcher.getInstance().play(event);
            binding.headerBinding.animation.startAnimation();
        });
    }

    /**
     * 重新播放动画
     */
    public static void restartAudioAnimation(FeedPictureBinding binding) {
        // The stop is posted to the main handler, so the view is touched on the main thread
        // whichever thread fires the listener.
        ThreadUtils.mainHandler.post(binding.headerBinding.animation::stopAnimation);
    }

    @Override
    public void onLongPressed() {
        super.onLongPressed();
        this.presenter.showShareDialog();
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast holds because getViewHolderCreator builds FeedDetailHeaderHolder.
        FeedPictureBinding binding = ((FeedDetailHeaderHolder) holder).binding;
        bindFeedDetail(binding);
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.DETAIL;
    }

}
