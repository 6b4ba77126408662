/*
 * Parse callback that sets the parsed SVGA entity on the view and steps to frame 0 with playing
 * turned on.
 */
package app.detail.feed.adapter;

import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaPlayCallback implements SVGAParser.ParseCompletion {

    public final SVGAImageView svgaView;

    public SvgaPlayCallback(FeedDetailVideoItem holder, SVGAImageView svgaView) {
        this.svgaView = svgaView;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        svgaView.setVideoItem(videoItem);
        svgaView.stepToFrame(0, true);
    }

    @Override
    public void onError() {

    }
}
