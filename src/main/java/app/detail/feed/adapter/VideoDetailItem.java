package app.detail.feed.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedVideoDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.databinding2.TagBinding;
import app.list.presenter.PresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.SessionUtils;
import g.n0.b.q.tag.TagBean;
import g.n0.b.q.tag.TagsViewGroupHelper;
import app.common.util.AppUtils;

import java.util.Arrays;
import java.util.Date;

/**
 * Binds the video detail header and footer from a feed entity. It covers the author avatar and
 * name, an optional product or brand tag from the first media's first label, the collapsible
 * linkified description, the follow button, the date, the title, the style flow layout and the
 * mood footer. Avatar and name clicks go to the profile or a personal-page tip.
 */
public class VideoDetailItem extends PresenterModel<FeedVideoDetailPresenter, VideoDetailItem.VideoDetailHolder> {

    public final VideoDetailHolder holder;
    /**
     * Set once per view. It hides the follow button and short-circuits avatar clicks.
     */
    public final boolean isOwnFeed;



    public VideoDetailItem(View rootView, boolean isOwnFeed) {
        holder = new VideoDetailHolder(rootView);
        this.isOwnFeed = isOwnFeed;
    }

    /**
     * Requires at least one image, because both the label check and the tag read index 0.
     */
    public void bindFeed(ItemCommonFeedEntity feedEntity) {
        TagBinding binding = holder.binding;
        SimpleUserInfo author = feedEntity.getUserInfo();

        // --------- 发布者信息 -----------
        ImageLoader.loadAvatar(author.getAvatar(), binding.btnAvatar, MediaFormat2.S);
        binding.tvLikeName.setText(ViewUtils.formatText(author.getNickName()));

        // --------- 视频标签 -----------
        boolean isEmpty = ViewUtils.isEmptyList(feedEntity.getImages().get(0).getLabel());
        if (isEmpty) {
            binding.mTagView.setVisibility(View.GONE);
        } else {
            binding.mTagView.setVisibility(View.VISIBLE);
            TagBean tagBean = feedEntity.getImages().get(0).getLabel().get(0);
            tagBean.setVideo(true);
            tagBean.setCanEdit(false);
            binding.mTagView.setTagBean(tagBean);

            binding.mTagView.setListener(new TagsViewGroup.TagListener() {

                @Override
                public void onTagClick(TagBean tagBean) {
                    // 点击跳转
                    if (tagBean.getType() == TagBean.TagType.USER_CREATE.type) {
                        ToastUtils.show(2131887305);

                    } else {
                        if (tagBean.getType() == TagBean.TagType.BRAND.type) {
                            DetailActivity.startTagBrandDetail(tagBean);
                        } else {
                            DetailActivity.startGoodsDetail(new GoodsEntity(tagBean.getId(), tagBean.getName()));
                        }
                    }
                }

                @Override
                public void onTagDragStart(TagBean tagBean) {
                }

                @Override
                public void onTagDelete(TagBean tagBean) {

                }

                @Override
                public void setHorizontalGuide(boolean status) {
                    TagsViewGroupHelper.markFocused(this, status);
                }

                @Override
                public void setVerticalGuide(boolean status) {
                    TagsViewGroupHelper.markUnfocused(this, status);
                }
            });
        }

        // --------- 点击前往个人主页 -----------
        ViewUtils.setClickListeners(Arrays.asList(binding.btnAvatar, binding.tvLikeName), v -> {
            // From the personal page a tip is shown instead of opening the same profile.
            if (isOwnFeed || SessionUtils.isLoggedIn()) {
                return;
            } else if (presenter.getPosition() == PagePosition.personal){
                ViewUtils.showPersonalTip(ViewUtils.getCurrentActivity());
            } else{
                UserMainPageActivity.launch(author.getUid());
            }
        });


        // --------- 作品描述 -----------
        String content = feedEntity.getDesc();
        // The expandable text needs its width up front to measure line breaks: screen width minus
        // 30dp, with two lines when collapsed.
        int imgWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp(30);
        binding.tvComment.viewWidth = imgWidth;
        binding.tvComment.setCloseSuffixColor(ViewUtils.getColor(R.color.color_150));
        binding.tvComment.setOpenSuffixColor(ViewUtils.getColor(R.color.color_150));
        binding.tvComment.setMaxLines(2);
        SpannableStringBuilder builder = AppUtils.linkify(ViewUtils.formatText(content), UserMainPageActivity::launch);
        binding.tvComment.setOriginalText(builder);
        binding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        // Visibility tests the raw description, not the linkified text.
        binding.tvComment.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);


        // 关注按钮
        binding.tvLinkBtn.bindUser(author, true, presenter.getPosition());
        // bindUser may set the button's visibility first. The button stays visible only if
        // bindUser left it visible and the feed is not the viewer's own.
        binding.tvLinkBtn.setVisibility(!isOwnFeed && binding.tvLinkBtn.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);

        // 时间
        Date date = new Date();
        // Feed time is in seconds. The cast comes before the multiply, so the millisecond value is
        // computed in long.
        date.setTime((long) feedEntity.getTime() * 1000);
        binding.tvDate.setText(DateUtils2.formatSmartDate(date));


        binding.tvSignName.setVisibility(TextUtils.isEmpty(feedEntity.getTitle()) ? View.GONE : View.VISIBLE);
        binding.tvSignName.setText(feedEntity.getTitle());
        DisplayUtils.bindStyle(null, binding.mDragFlowLayout, feedEntity, 2131231317);

        ItemMoodData moodData = feedEntity.getMoodInfo();
        // Without mood data the footer is hidden and its name is cleared.
        binding.llFooter.setVisibility(moodData != null ? View.VISIBLE : View.GONE);
        binding.tvLinkNum.setText(moodData != null ? moodData.getName() : "");
        ImageLoader.displayImage(moodData != null ? moodData.getIcon() : "", binding.ivFollow, null);
    }

    public void setBottomBarVisible(boolean visible) {
        // INVISIBLE keeps the info bar's space in the layout, so surrounding views do not shift.
        holder.binding.layoutInfo.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static class VideoDetailHolder extends BaseViewHolder<TagBinding> {

        public VideoDetailHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
