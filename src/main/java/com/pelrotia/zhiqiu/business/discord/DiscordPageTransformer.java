/*
 * Lays out three tagged ViewPager pages. Pages 1 and 3 are translated against the swipe, so they
 * stay fixed on screen. Page 2 is raised on top, and its position sets showFirst, which chooses
 * whether page 1 or page 3 shows beneath it. Page 2 moves freely within OFFSET widths of center
 * and is held at the edge beyond that.
 */
package com.pelrotia.zhiqiu.business.discord;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class DiscordPageTransformer implements ViewPager.PageTransformer {
    public static final int TAG_PAGE1 = 1;
    public static final int TAG_PAGE2 = 2;
    public static final int TAG_PAGE3 = 3;
    public static final float OFFSET = .872f;

    public boolean showFirst = true;

    @Override
    public final void transformPage(View page, float position) {

        int width = ((View) page.getParent()).getMeasuredWidth();

        // Untagged pages are skipped; a tag that is not an Integer would fail the cast below.
        if (page.getTag() == null) {
            return;
        }

        int type = (int) page.getTag();

        if (type == TAG_PAGE2) {
            // showFirst changes only on page 2's calls, so pages 1 and 3 use whatever page 2 last
            // set. Page 2 must be transformed before them for a frame to agree.
            showFirst = position > 0f;
            page.setZ(1);
        } else {
            // A translation of minus position times width cancels the pager's own offset, so the
            // page stays where the pager shows its center.
            page.setTranslationX(-position * width);
        }

        if (type == TAG_PAGE1) {
            int visibility = showFirst ? View.VISIBLE : View.GONE;
            page.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(page, visibility);
        }

        if (type == TAG_PAGE3) {
            int visibility = showFirst ? View.GONE : View.VISIBLE;
            page.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(page, visibility);
        }

        if (type == TAG_PAGE2) {
            // The page is pinned at OFFSET widths from center. For example, with width 1000 and
            // position 1, the translation is -128, so the left edge sits at 872 and a 128px strip
            // stays visible.
            if (position > OFFSET) {
                page.setTranslationX((OFFSET - position) * width);
            } else if (position < -OFFSET) {
                page.setTranslationX(-((position + OFFSET) * width));
            } else {
                page.setTranslationX(0f);
            }
        }
    }
}
