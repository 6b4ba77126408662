/*
 * Handles the detail page's feed action row: the comment bar, the comment count, like and mark
 * clicks. The ItemStyle enum gives per-style background, hint colour and button background.
 * Comment clicks go through openCommentPage, which opens the comment shortcut through the
 * presenter and records a comment-view tracking event. Like and mark clicks go to the BaseFeedItem
 * helpers with the presenter's page position.
 */
package app.detail.feed.adapter;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.feed.items.BaseFeedItem;
import app.page.tracking.event.BrowseTracker;
import app.databinding2.ImageButtonRowBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;

import java.util.Collections;

public class DetailFeedItem extends BaseFeedItem<FeedDetailPresenter, DetailFeedItem.DetailFeedHolder> {

    /**
     * PHOTO and VIDEO hold their own values. COMMUNITY returns PHOTO's for all three.
     */
    public enum ItemStyle {
        PHOTO() {
            @Override
            public int bgResource() {
                return R.color.white;
            }

            @Override
            public int hintColor() {
                return R.color.color_205;
            }

            @Override
            public int buttonBg() {
                return 2131231315;
            }
        },

        COMMUNITY() {
            @Override
            public int bgResource() {
                return PHOTO.bgResource();
            }

            @Override
            public int hintColor() {
                return PHOTO.hintColor();
            }

            @Override
            public int buttonBg() {
                return PHOTO.buttonBg();
            }
        },

        VIDEO() {
            @Override
            public int bgResource() {
                return R.color.black;
            }

            @Override
            public int hintColor() {
                return R.color.color_150;
            }

            @Override
            public int buttonBg() {
                return 2131231323;
            }
        };

        public abstract @ColorRes
        int bgResource();

        public abstract @ColorRes
        int hintColor();

        public abstract @DrawableRes
        int buttonBg();
    }

    /**
     * Created once in the constructor from the row view.
     */
    public final DetailFeedHolder holder;

    public DetailFeedItem(View itemView) {
        holder = new DetailFeedHolder(itemView);
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.DETAIL;
    }

    public void onCommentBarClick(ItemCommonFeedEntity feedEntity, ItemStyle style, View view) {
        // No presenter means no action, because openCommentPage needs it for the helper and the
        // position.
        if (this.presenter == null) return;
        if (!SessionUtils.isLoggedIn()){
            if (SessionUtils.isLoggedIn()) return;
            openCommentPage(feedEntity, style);
        }
    }

    public void onCommentCountClick(ItemCommonFeedEntity feedEntity, ItemStyle style, View view) {
        if (this.presenter == null) return;
        if (!SessionUtils.isLoggedIn()){
            // With zero comments the page opens no matter where the comment list is. Otherwise it
            // opens only while presenter.commentModelInScreen() is true.
            boolean canOpenForNoComment = feedEntity.getCommentNum() == 0;
            if (canOpenForNoComment || presenter.commentModelInScreen()) {
                openCommentPage(feedEntity, style);
            }
        }
    }

    public void onLikeClick(ItemCommonFeedEntity feedEntity, View view) {
        clickFeedLikeButton(feedEntity, this.presenter.getPosition());
    }

    public void onMarkClick(ItemCommonFeedEntity feedEntity, View view) {
        clickFeedMarkButton(feedEntity, this.presenter.getPosition());
    }

    /**
     * Passes true as the video flag only for the VIDEO style. It then tracks a comment view with
     * the presenter's position and a one-item list holding this feed's id.
     */
    public final void openCommentPage(ItemCommonFeedEntity feedEntity, ItemStyle style) {
        AppUtils.showCommentShortcut(presenter.getCommentShortcutHelper(),
                feedEntity, null, null, null, style == ItemStyle.VIDEO, presenter.getPosition());
        BrowseTracker.viewComment.track(presenter.getPosition(), Collections.singletonList(feedEntity.getFeedId()));
    }

    public static class DetailFeedHolder extends BaseViewHolder<ImageButtonRowBinding> {

        public DetailFeedHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
