/*
 * Binds a user into a list row with an optional right-hand action area. The header shows the
 * nickname and avatar, or a fixed string and the anonymous avatar when isSelf is set, followed by
 * the intro, description, an optional rounded image, linkified text and a remark, each collapsing
 * when empty. The action area follows a fixed order of precedence. If discordUser is set, it picks
 * actionButton's label and background. Otherwise, if showJoinStatus is set (only setJoinInfo sets
 * it), the description becomes a join duration and follow and tag views are added for other users.
 * Otherwise a clickable row for someone else binds a follow button, and in every remaining case
 * the button is hidden.
 */
package app.ui.feed.items;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

import app.databinding2.FeedCommentItemBinding;
import app.deeplink.OpenPolicy;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.util.UiUtils;
import app.util.DateUtils2;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.ui.tools.route.GotoConverter;
import app.page.tracking.event.PagePosition;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public class MemberCell extends ListItem<MemberCell.MemberViewHolder> {
    /**
     * Must be non-null; bindData and the click handlers call its getters without checking.
     */
    public SimpleUserInfo user;
    /**
     * Shown, formatted by DateUtils2.formatDurationHmsCn, only in the join-status branch.
     */
    public long joinTimestamp;
    /**
     * Null disables the roundAvatar tap; the row tap needs it non-null with a non-empty getA
     * before it calls openGoto.
     */
    public GotoBean gotoBean;
    public String avatarUrl;
    /**
     * Linkified into linkView and hidden when empty; openGoto also reads it to choose the from
     * value.
     */
    public String linkText;
    public String remark;
    /**
     * Read only in the branch reached when neither discordUser nor showJoinStatus applies.
     */
    public boolean isClickable = true;
    /**
     * Swaps in a fixed string and the anonymous avatar, and stops onAvatarClick from opening a
     * profile. Inside the join-status branch, a local variable of the same name, taken from
     * ViewUtils.isCurrentUser, shadows this field.
     */
    public boolean isSelf;

    public boolean showJoinStatus;
    public boolean showFollowButtons;
    public boolean showCheckMark;
    public int bottomSpacingDp = 17;
    public int avatarSizeDp = 65;

    public SingleCallback<SimpleUserInfo> userClickCallback;
    /**
     * Controls only checkIcon's visibility, not checkMark's.
     */
    public boolean showActions;
    public SingleCallback<View> followCallback;
    public SingleCallback<View> unfollowCallback;
    /**
     * Null hides moreButton and leaves actionButton a 15 dp right margin; any callback shows
     * moreButton and widens the margin to 48 dp.
     */
    public SingleCallback<View> moreCallback;
    public int leftMarginDp = 15;
    public DiscordMemberListEntity.DiscordUserInfo discordUser;

    /**
     * Compared by identity, so the removal at each bind touches only views this class added to
     * actionRow.
     */
    private static final Object ADDED_VIEW_TAG = new Object();

    public MemberCell(SimpleUserInfo user) {
        this.user = user;
    }

    // 用户加入时间选项
    public MemberCell setJoinInfo(boolean showFollowButtons, long joinTimestamp, boolean showCheckMark, SingleCallback<View> followCallback, SingleCallback<View> unfollowCallback) {
        this.showJoinStatus = true;
        this.showFollowButtons = showFollowButtons;
        this.joinTimestamp = joinTimestamp;
        this.showCheckMark = showCheckMark;
        this.followCallback = followCallback;
        this.unfollowCallback = unfollowCallback;
        return this;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;

        // The cast assumes contentRow sits in a LinearLayout; setLayoutParams then applies the new
        // left margin.
        LinearLayout.LayoutParams leftParam = (LinearLayout.LayoutParams) viewHolder.binding.contentRow.getLayoutParams();
        leftParam.leftMargin = ViewUtils.dp2px(leftMarginDp);
        viewHolder.binding.contentRow.setLayoutParams(leftParam);

        viewHolder.binding.nickNameView.setText(isSelf ? UiUtils.getString(2131886645) : user.getNickName());

        // Square avatar with avatarSizeDp per side; the default 65 becomes dp2px(65) pixels in
        // both directions.
        viewHolder.binding.avatarView.getLayoutParams().width = ViewUtils.dp2px(avatarSizeDp);
        viewHolder.binding.avatarView.getLayoutParams().height = ViewUtils.dp2px(avatarSizeDp);
        viewHolder.binding.avatarView.requestLayout();

        if (isSelf) {
            viewHolder.binding.avatarView.setImageResource(R.mipmap.icon_anonymous_avatar);
        } else {
            ImageLoader.loadAvatar(user.getAvatar(), viewHolder.binding.avatarView);
        }
        viewHolder.binding.introView.setText(user.getIntroduction());
        int introVisibility = TextUtils.isEmpty(user.getIntroduction()) ? View.GONE : View.VISIBLE;
        viewHolder.binding.introView.setVisibility(introVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.introView, introVisibility);
        viewHolder.binding.descView.setText(user.getDesc());
        int descVisibility = TextUtils.isEmpty(user.getDesc()) ? View.GONE : View.VISIBLE;
        viewHolder.binding.descView.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.descView, descVisibility);

        String avatar = avatarUrl;
        // Hidden when TextUtils.isEmpty reports avatarUrl as empty; a tap on it runs openGoto.
        viewHolder.binding.roundAvatar.setVisibility(TextUtils.isEmpty(avatar) ? View.GONE : View.VISIBLE);
        ImageLoader.loadRoundedBitmap(6,
                viewHolder.binding.roundAvatar,
                avatar,
                RoundedCorners.CornerType.ALL,
                false);
        UiUtils.setOnClick(viewHolder.binding.roundAvatar, view -> {
            if (gotoBean != null) {
                openGoto();
            }
        });

        int linkVisibility = TextUtils.isEmpty(linkText) ? View.GONE : View.VISIBLE;
        viewHolder.binding.linkView.setVisibility(linkVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.linkView, linkVisibility);
        // A tapped user link flags linkView through setLinkClickSpan and then opens that user's
        // main page.
        SpannableStringBuilder ssb = app.ui.util.ViewUtils.linkify(linkText, userId -> {
            viewHolder.binding.linkView.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        });
        viewHolder.binding.linkView.setText(ssb);
        viewHolder.binding.linkView.setMovementMethod(LinkMovementMethod.getInstance());

        int remarkVisibility = TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE;
        viewHolder.binding.remarkView.setVisibility(remarkVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.remarkView, remarkVisibility);
        viewHolder.binding.remarkView.setText(remark);

        // 是否显示勾选图标
        viewHolder.binding.checkIcon.setVisibility(showActions ? View.VISIBLE : View.GONE);
        viewHolder.binding.bottomSpacer.getLayoutParams().height = ViewUtils.dp2px(bottomSpacingDp);
        viewHolder.binding.bottomSpacer.requestLayout();

        // A gotoBean whose getA is empty falls back to the avatar behaviour, as if avatarView had
        // been tapped.
        UiUtils.setOnClick(viewHolder.itemView, view -> {
            if (gotoBean != null && !TextUtils.isEmpty(gotoBean.getA())) {
                openGoto();
            } else {
                onAvatarClick(viewHolder.binding.checkIcon);
            }
        });
        UiUtils.setOnClick(viewHolder.binding.avatarView, view -> onAvatarClick(viewHolder.binding.checkIcon));

        // Reset before the branches; the visibility set at the end of this method replaces
        // whatever the branches set.
        viewHolder.binding.checkMark.setVisibility(View.GONE);
        // Walks from the last child down so that removeViewAt does not shift children not yet
        // checked. With children a, tagged b and tagged c, i=2 removes c, then i=1 removes b,
        // leaving a.
        for (int i = viewHolder.binding.actionRow.getChildCount() - 1; i >= 0; i--) {
            if (viewHolder.binding.actionRow.getChildAt(i).getTag() == ADDED_VIEW_TAG) {
                viewHolder.binding.actionRow.removeViewAt(i);
            }
        }

        // 按成员状态绑定右侧按钮
        if (discordUser != null) {
            // Only the text and background change here; no follow binding is done for Discord
            // members.
            viewHolder.binding.actionButton.setText(discordUser.isJoin() ? "已加入" : "邀请");
            viewHolder.binding.actionButton.setBackground(UiUtils.getDrawable(discordUser.isJoin() ? 2131231309 : 2131231284));
        } else if (showJoinStatus) {
            viewHolder.binding.actionButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.actionButton, View.GONE);
            viewHolder.binding.descView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.descView, View.VISIBLE);
            viewHolder.binding.linkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.linkView, View.GONE);
            // Replaces the description set earlier with the formatted join duration, and hides
            // linkView so that only this text shows.
            viewHolder.binding.descView.setText(DateUtils2.formatDurationHmsCn(Long.valueOf(joinTimestamp)));

            // One params object, 65 by 35 dp with a 5 dp left margin, is reused for every view
            // added in this branch.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewUtils.dp2px(65.0F), ViewUtils.dp2px(35.0F));
            lp.leftMargin = ViewUtils.dp2px(5.0F);

            boolean isSelf = ViewUtils.isCurrentUser(user.getUid());
            if (!isSelf) {
                FollowStatusButton followButton = new FollowStatusButton(UiUtils.appContext);
                followButton.setGravity(Gravity.CENTER);
                followButton.setTag(ADDED_VIEW_TAG);
                viewHolder.binding.actionRow.addView(followButton, lp);
                followButton.bindUser(user, false, PagePosition.other);

                // Every user other than the current one gets this tag view, wired to
                // unfollowCallback; the second tag view, wired to followCallback, is added only
                // when showFollowButtons is set.
                TextView view = createTagView(UiUtils.getString(2131887128));
                view.setTag(ADDED_VIEW_TAG);
                viewHolder.binding.actionRow.addView(view, lp);
                UiUtils.setOnClick(view, unfollowCallback);

                if (showFollowButtons) {
                    TextView tagView = createTagView(UiUtils.getString(2131886953));
                    tagView.setTag(ADDED_VIEW_TAG);
                    viewHolder.binding.actionRow.addView(tagView, lp);
                    UiUtils.setOnClick(tagView, followCallback);
                }
            }

            // 是否显示选择图标
            viewHolder.binding.checkMark.setVisibility(View.VISIBLE);
            // showCheckMark only picks between the two icons; whether the mark shows is decided
            // again at the end of bindData.
            viewHolder.binding.checkMark.setImageResource(showCheckMark ? R.mipmap.icon_live_video_close : R.mipmap.icon_live_video);
            viewHolder.binding.actionButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.actionButton, View.GONE);

        } else if (isClickable && !isSelf) {
            // 普通情况绑定关注按钮
            viewHolder.binding.actionButton.bindUser(user, false, PagePosition.other);
        } else {
            viewHolder.binding.actionButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.actionButton, View.GONE);
        }

        // 选择图标与更多按钮的显示
        viewHolder.binding.checkMark.setVisibility(showJoinStatus ? View.VISIBLE : View.GONE);
        viewHolder.binding.moreButton.setVisibility(moreCallback == null ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams blp = (ViewGroup.MarginLayoutParams) viewHolder.binding.actionButton.getLayoutParams();
        blp.rightMargin = ViewUtils.dp2px(moreCallback == null ? 15.0F : 48.0F);
        UiUtils.setOnClick(viewHolder.binding.moreButton, moreCallback);
    }

    /**
     * Builds a centred tag with white 13 sp text on a red drawable with a 17 dp corner radius; the
     * caller tags it and adds it to the row.
     */
    public final TextView createTagView(String text) {
        TextView view = new LargerSizeTextView(UiUtils.appContext);
        view.setGravity(Gravity.CENTER);
        view.setBackground(ViewUtils.createRoundDrawable(R.color.red_1, 0, 0, ViewUtils.dp2px(17.0F)));
        view.setTextColor(UiUtils.getColor(R.color.white));
        view.setTextSize(13);
        view.setText(text);
        return view;
    }

    // 点击处理
    public final void onAvatarClick(ImageView checkIcon) {
        // With no callback, a tap opens the user's main page unless the isSelf field is set; with
        // a callback, checkIcon's selected state flips before the callback runs.
        if (userClickCallback == null) {
            // 无回调时打开个人主页
            if (!isSelf) {
                UserMainPageActivity.launch(user.getUid());
            }
        } else {
            // 有回调时切换选中状态并回调
            checkIcon.setSelected(!checkIcon.isSelected());
            userClickCallback.accept(user);
        }
    }

    /**
     * gotoBean must be non-null. The from parameter becomes notify when linkText is non-empty and
     * other when it is empty, before the converted goto is dispatched with OpenPolicy.ALWAYS_NOT.
     */
    public final void openGoto() {
        GotoBean.PrmBean prmBean = gotoBean.getPrm();
        if (prmBean == null) {
            prmBean = new GotoBean.PrmBean();
        }
        prmBean.setFrom((TextUtils.isEmpty(linkText) ? PagePosition.other : PagePosition.notify).name());

        ViewUtils.dispatchGoto(GotoConverter.convert(gotoBean), OpenPolicy.ALWAYS_NOT);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_user_cell;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<MemberViewHolder> getViewHolderCreator() {
        return MemberViewHolder::new;
    }

    public static class MemberViewHolder extends BaseViewHolder<FeedCommentItemBinding> {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Constructor for member lists with a DiscordUserInfo; a non-null discordUser sends bindData
     * into the first action branch.
     */
    public MemberCell(SimpleUserInfo user, DiscordMemberListEntity.DiscordUserInfo discordUser) {
        this.user = user;
        this.discordUser = discordUser;
    }
}
