/*
 * Wraps a friend's name as a mention tag for the span library's GLThread interface, giving its
 * highlight colour, its display text and a formatter. The display text and the TagCovert formatter
 * both build "@" + name + one space, so the two stay identical.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;
import app.base.lib.common.ui.view.text.span.GLThread;
import app.base.lib.common.ui.view.text.span.format.MentionFormatData;

import java.io.Serializable;

public class AtFriendTag implements Serializable, GLThread {

    public final CharSequence atFriendName;

    public AtFriendTag(CharSequence atFriendName) {
        this.atFriendName = atFriendName;
    }

    @Override
    public int color() {
        return ViewUtils.getColor(R.color.FF9D4F);
    }

    @Override
    public CharSequence charSequence() {
        // A name "abc" becomes "@abc " (with a trailing space).
        return "@" + atFriendName + ' ';
    }

    @Override
    public MentionFormatData formatData() {
        // Builds a new TagCovert on each call, holding a reference to this tag rather than a copy
        // of the name.
        return new TagCovert(this);
    }

    public CharSequence getAtFriendName() {
        return atFriendName;
    }

    public static class TagCovert implements MentionFormatData {

        public AtFriendTag atFriendTag;

        public TagCovert(AtFriendTag atFriendTag) {
            this.atFriendTag = atFriendTag;
        }

        @Override
        public CharSequence formatCharSequence() {
            return "@" + atFriendTag.getAtFriendName() + ' ';
        }
    }
}
