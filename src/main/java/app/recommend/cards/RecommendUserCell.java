/*
 * Binds a recommended-user row: avatar, nickname, an optional description, a follow button and a
 * strip of the user's media thumbnails. Tapping the row opens the user's main page. Tapping a
 * thumbnail goes through onMediaClick, which opens the video detail for video media and the photo
 * detail with comments for anything else. Thumbnails are rebuilt on every bind after the container
 * is cleared, so a recycled holder shows only this user's media.
 */
package app.recommend.cards;

import android.text.TextUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.recommend.entity.RecommendUserEntity;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.databinding2.FollowItemBinding2;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.media.transform.RoundedCorners;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.RecyclerViewHolder;

/**
 * 推荐关注，头像及用户发布的图片
 */
public class RecommendUserCell extends BasePresenterModel<RecommendUserPresenter, RecommendUserCell.RecommendUserHolder> {

  public RecommendUserEntity.RecommendUserItem user;

  public RecommendUserCell(RecommendUserEntity.RecommendUserItem user) {
    this.user = user;
  }

  /**
   * CommonUtils.isVideoMedia decides the path. Only the photo path passes the user along, with an
   * empty string and false as fixed extra arguments.
   */
  public void onMediaClick(RecommendUserEntity.RecommendUserItem.ItemMediaWithFeedId item, View view) {
    if (CommonUtils.isVideoMedia(item)) {
      FeedVideoDetailActivity.launchVideoDetailById(item.getFeedId(), PagePosition.other);
      return;
    }
    FeedPhotoDetailActivity.launchWithCommentList(item.getFeedId(), "", false, user, PagePosition.other);
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder viewHolder) {
    RecommendUserHolder holder = (RecommendUserHolder) viewHolder;
    super.bindData(holder);

    ImageLoader.loadAvatar(user.getAvatar(), holder.binding.imageView);
    holder.binding.firstLargerText.setText(user.getNickName());
    holder.binding.secondLargerText.setText(user.getDesc());
    // A null or empty description hides the second text line instead of leaving a blank gap.
    int descVisibility = TextUtils.isEmpty(user.getDesc()) ? View.GONE : View.VISIBLE;
    holder.binding.secondLargerText.setVisibility(descVisibility);
    VdsAgent.onSetViewVisibility(holder.binding.secondLargerText, descVisibility);
    // Binds the follow state for this user with the friendRecommend position and false as the
    // flag.
    holder.binding.followButton.bindUser(user, false, PagePosition.friendRecommend);
    // The lambda reads the user field when clicked, so it opens whichever user this cell holds at
    // that moment.
    ViewUtils.setClickCallback(holder.itemView, view -> UserMainPageActivity.launch(user.getUid()));

    // 按一行3张计算单张图片的边长
    int itemSpacing = (CommonUtils.getScreenWidth() - CommonUtils.dpToPx(91.0F)) / 3;
    // A single LayoutParams object is shared by every thumbnail, so a change to it affects all of
    // them.
    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(itemSpacing, itemSpacing);
    imageParams.leftMargin = CommonUtils.dpToPx(3.0F);

    holder.binding.linearContainer.removeAllViews();
    for (RecommendUserEntity.RecommendUserItem.ItemMediaWithFeedId item : user.getImages()) {
      // Unlike the quality cards, thumbnails are created with the item view's context.
      ImageView imageView = new ImageView(holder.itemView.getContext());
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ImageLoader.loadRoundedBitmapDefault(6, imageView, item.getGuid(), RoundedCorners.CornerType.ALL);
      holder.binding.linearContainer.addView(imageView, imageParams);
      // Each lambda captures its own loop item, so every thumbnail opens its own feed.
      ViewUtils.setClickCallback(imageView, view -> this.onMediaClick(item, view));
    }
  }

  @NonNull
  @Override
  public app.recycler.BaseAdapter.ViewHolderCreator<RecommendUserCell.RecommendUserHolder> getViewHolderCreator() {
    return RecommendUserHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.follow_item_2;
  }

  public static class RecommendUserHolder extends BaseViewHolder<FollowItemBinding2> {

    public RecommendUserHolder(View itemView) {
      super(itemView);
    }
  }

}
