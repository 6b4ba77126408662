/*
 * AspectJ around-closure that, when run, opens the video player for the feed data of the
 * PlayerClickListener held first in its state array.
 */
package app.community.feed.ui;

import com.pelrotia.zhiqiu.common.ui.CommonVideoPlayerActivity;

import org.aspectj.runtime.internal.AroundClosure;

// ====================播放器====================
public class VideoPlayerClickClosure extends AroundClosure {
    public VideoPlayerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        PlayerClickListener listener = (PlayerClickListener) this.state[0];
        CommonVideoPlayerActivity.startVideoPlayer(listener.model.itemFeedData);
        return null;
    }
}
