package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding2.ActionBarBinding;
import app.databinding2.AvatarPairBinding;
import app.databinding2.BannerBinding2;
import app.databinding2.BreatheBindingImpl;
import app.databinding2.ImageTextPairBinding4Impl;
import app.databinding2.ImageFrameTextBindingImpl;
import app.databinding2.CoverItemBindingImpl;
import app.databinding2.ImageTextPairBinding3Impl;
import app.databinding2.ContentGridBindingBase;
import app.databinding2.ArticleDetailBinding2Impl;
import app.databinding2.LinearTextBinding5Impl;
import app.databinding2.BottomMenuBinding;
import app.databinding2.ButtonRecyclerBinding;
import app.databinding2.CalendarBinding2;
import app.databinding2.CalendarBinding4;
import app.databinding2.ChatInputBinding;
import app.databinding2.CircleListBindingImpl;
import app.databinding2.CollapsingPagerBinding;
import app.databinding2.CommentActionSheetDialogBinding;
import app.databinding2.CommentInputBinding2;
import app.databinding2.CommentInputBinding3;
import app.databinding2.CommentInputBinding4;
import app.databinding2.CommentItemBinding2;
import app.databinding2.CommentItemBinding7;
import app.databinding2.CommentListBinding;
import app.databinding2.CommentPanelBindingImpl;
import app.databinding2.CommonRecyclerBinding2;
import app.databinding2.CommonRecyclerBinding;
import app.databinding2.CommonShareViewBindingImpl;
import app.databinding2.CommonStudyTitleBinding;
import app.databinding2.CommunityCommentBinding2;
import app.databinding2.CommunityCommentKeyboardBindingImpl;
import app.databinding2.CommunityDetailVideoPlayerBinding;
import app.databinding2.ContainerBinding2;
import app.databinding2.CropActivityBinding;
import app.databinding2.CropControlBinding;
import app.databinding2.CropControlViewBinding;
import app.databinding2.CropDialogBinding;
import app.databinding2.CropEditBinding2;
import app.databinding2.CropEditBinding3;
import app.databinding2.CropEditorBinding;
import app.databinding2.DetailContentBinding2;
import app.databinding2.DetailContentBinding;
import app.databinding2.DetailHeadCommunityInfomationBinding;
import app.databinding2.DetailHeadGoodsBinding;
import app.databinding2.DetailHeaderBinding;
import app.databinding2.DetailInfoBinding3;
import app.databinding2.DiscordBinding;
import app.databinding2.DiscordSettingActionSheetDialogBinding;
import app.databinding2.DiscordSettingBinding2;
import app.databinding2.DiscordSettingBinding;
import app.databinding2.DividerBinding;
import app.databinding2.DividerItemBinding;
import app.databinding2.DividerTextBinding;
import app.databinding2.DownloadShareInvitationCodeViewBinding;
import app.databinding2.DragFlowBinding2;
import app.databinding2.DragFlowBinding5;
import app.databinding2.DragFlowFollowBinding;
import app.databinding2.DragTagBinding;
import app.databinding2.DrawerMoodSelectViewBinding;
import app.databinding2.DualTextBinding2;
import app.databinding2.EditFormBinding2;
import app.databinding2.EditFormBinding3;
import app.databinding2.EditFormBinding4;
import app.databinding2.EditFormBinding;
import app.databinding2.EditPhoneBinding;
import app.databinding2.EditProfileBinding;
import app.databinding2.EditRecyclerBinding2;
import app.databinding2.EditRecyclerBinding3;
import app.databinding2.EditRecyclerBindingImpl;
import app.databinding2.EditRecyclerVariantBinding;
import app.databinding2.EditTextBinding2;
import app.databinding2.EditTextBinding4;
import app.databinding2.EditTextBinding5;
import app.databinding2.EditTextFormBinding;
import app.databinding2.EditTextScrollBinding2;
import app.databinding2.EditTextTitleBinding2;
import app.databinding2.EditTextsBinding;
import app.databinding2.EditTitleBinding2;
import app.databinding2.EditTitleBinding3;
import app.databinding2.EditTitleBinding;
import app.databinding2.EditorMainBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.ExpandableJoinBindingImpl;
import app.databinding2.ExpandableTextBinding2;
import app.databinding2.ExpandableTextBinding4;
import app.databinding2.FeedAudioBarBinding;
import app.databinding2.FeedBarBinding;
import app.databinding2.FeedCardBinding;
import app.databinding2.FeedCommentItemBinding;
import app.databinding2.FeedPhotoDetailBinding2;
import app.databinding2.FeedVideoDetailBinding;
import app.databinding2.FollowCardBinding;
import app.databinding2.FollowCommunityBinding2;
import app.databinding2.FollowStatusBinding2;
import app.databinding2.FollowStatusBinding;
import app.databinding2.FourLabelItemBinding;
import app.databinding2.FragmentSelectImageAlbumBinding;
import app.databinding2.FragmentUserFeelingNotesBinding;
import app.databinding2.FrameContainerBinding2;
import app.databinding2.FrameContainerBinding;
import app.databinding2.FrameRecyclerBinding2;
import app.databinding2.FrameRootBinding;
import app.databinding2.FrameTextBinding3;
import app.databinding2.FrameTextItemBinding;
import app.databinding2.FrameTextsBinding2;
import app.databinding2.FrameTextsBinding;
import app.databinding2.FrameTitleBinding2;
import app.databinding2.FrameTitleBinding4;
import app.databinding2.HomeValmeToCardBinding;
import app.databinding2.HorizontalLoadMoreBinding;
import app.databinding2.IconGroupBinding;
import app.databinding2.IconTextGridBinding;
import app.databinding2.IconTextRowBinding;
import app.databinding2.ImChatBottomViewBinding;
import app.databinding2.ImageContainerBinding;
import app.databinding2.ImageFrameBinding3;
import app.databinding2.ImageGridBinding2;
import app.databinding2.ImageGridBinding;
import app.databinding2.ImageOverlayBinding3;
import app.databinding2.ImagePairBinding2;
import app.databinding2.ImageTextBinding11;
import app.databinding2.ImageTextBinding16;
import app.databinding2.ImageTextBinding4;
import app.databinding2.ImageTextFrameBinding;
import app.databinding2.ImageTextItemBinding2;
import app.databinding2.ImageTextItemBinding3;
import app.databinding2.ImageTextItemBinding;
import app.databinding2.ImageTextOverlayBinding;
import app.databinding2.ImageTextsBinding;
import app.databinding2.ImageTitleBarBinding;
import app.databinding2.ImageTitleBinding2;
import app.databinding2.ImageTitleBinding3;
import app.databinding2.ImageZoomBinding2;
import app.databinding2.InfoPanelBinding2;
import app.databinding2.InfoPanelBindingImpl;
import app.databinding2.BadgeRowBindingImpl;
import app.databinding2.TwoLargeTextBindingImpl;
import app.databinding2.InfoRowBinding;
import app.databinding2.InterestAddBindingImpl;
import app.databinding2.InterestTagsBinding;
import app.databinding2.ItemChatSessionViewBinding;
import app.databinding2.ItemCheckBoxBinding;
import app.databinding2.ItemCommentDetailBinding;
import app.databinding2.ItemCommentFooterBinding;
import app.databinding2.ItemCommentLevel1BindingImpl;
import app.databinding2.ItemCommentLevel2BindingImpl;
import app.databinding2.ItemCommunityDraftBoxViewBinding;
import app.databinding2.ItemCountrySelectBindingImpl;
import app.databinding2.ItemCropSelectBindingImpl;
import app.databinding2.ItemCustomMessageStyleChatViewBindingImpl;
import app.databinding2.ItemDiscordAvatarBindingImpl;
import app.databinding2.ItemDiscordChannelBindingImpl;
import app.databinding2.ItemDiscordMemberBindingImpl;
import app.databinding2.ItemDiscordSearchBindingImpl;
import app.databinding2.ItemDiscordSortBindingImpl;
import app.databinding2.ItemFeedByTimeBindingImpl;
import app.databinding2.ItemFeedByTimeTimeBindingImpl;
import app.databinding2.ItemFeedGifBindingImpl;
import app.databinding2.ItemFeedMoodBindingImpl;
import app.databinding2.ItemFeedPhotoBindingImpl;
import app.databinding2.ItemFeedPhotoDetaiInfoBindingImpl;
import app.databinding2.ItemFeedShareBindingImpl;
import app.databinding2.ItemFeedVideoBindingImpl;
import app.databinding2.ItemFeedVideoPlayerBindingImpl;
import app.databinding2.ItemFilterSelectBindingImpl;
import app.databinding2.ItemFocusTargetBindingImpl;
import app.databinding2.ItemFollowCommunityBannerBindingImpl;
import app.databinding2.ItemGoodsInfoBindingImpl;
import app.databinding2.ItemGoodsOrBrandSearchBindingImpl;
import app.databinding2.ItemGradeModifyBindingImpl;
import app.databinding2.ItemGroupOrChannelBindingImpl;
import app.databinding2.ItemGuideAlbumMediaViewBindingImpl;
import app.databinding2.ItemGuideBodyBindingImpl;
import app.databinding2.ItemGuideHeadBindingImpl;
import app.databinding2.ItemGuideHeadModelBindingImpl;
import app.databinding2.ItemGuideTip1BindingImpl;
import app.databinding2.ItemGuideTip2BindingImpl;
import app.databinding2.ItemHorizontalUserFeedCardBindingImpl;
import app.databinding2.ItemImDiscordChatBindingImpl;
import app.databinding2.ItemImageChatViewBindingImpl;
import app.databinding2.ItemLargerTextBindingImpl;
import app.databinding2.ItemLiveStickerSelectBindingImpl;
import app.databinding2.ItemMainTestViewBindingImpl;
import app.databinding2.ItemMediaViewBinding;
import app.databinding2.ItemMessageActionBindingImpl;
import app.databinding2.ItemMessageHistoryHistoryBindingImpl;
import app.databinding2.ItemMessageInviteBindingImpl;
import app.databinding2.ItemMessageOperateBindingImpl;
import app.databinding2.ItemMoodBackgroundBindingImpl;
import app.databinding2.ItemMoodCellBindingImpl;
import app.databinding2.ItemMoodDraftBoxViewBindingImpl;
import app.databinding2.ItemShadowCardBindingImpl;
import app.databinding2.ItemShareFeed8Binding;
import app.databinding2.ItemShareFeed8SmallBinding;
import app.databinding2.ItemShareFeed9SmallBinding;
import app.databinding2.ItemShoppingMallGroupBinding;
import app.databinding2.ItemShoppingMallTaskBinding;
import app.databinding2.ItemStaggeredMoodSmallFeedBinding;
import app.databinding2.ItemStatsBinding2;
import app.databinding2.ItemStickerGroupBinding;
import app.databinding2.ItemStudyRecordCellBinding;
import app.databinding2.ItemTagGroupBinding;
import app.databinding2.ItemTagOperateBinding;
import app.databinding2.ItemTextTypeFaceBinding;
import app.databinding2.ItemTipChatViewBinding;
import app.databinding2.ItemTogetherPlanViewBinding;
import app.databinding2.ItemTwoFingerScaleBindingImpl;
import app.databinding2.ItemUserInAreaViewBinding;
import app.databinding2.ItemUserNotRegisterCardBinding;
import app.databinding2.ItemVerticalFeedBinding;
import app.databinding2.ItemVerticalMoodFeedBinding;
import app.databinding2.IterPersonLayoutBindingImpl;
import app.databinding2.LargeTextBinding2;
import app.databinding2.TextPairBinding4Impl;
import app.databinding2.LargeTextRowBinding;
import app.databinding2.LargerTextFrameBinding;
import app.databinding2.LargerTextLinearBinding2;
import app.databinding2.LargerTextLinearBinding;
import app.databinding2.LargerTextSingleBinding;
import app.databinding2.LayoutActivityBannerBinding;
import app.databinding2.LayoutChannelDiscoveryBindingImpl;
import app.databinding2.LayoutClipGotoDialogBinding;
import app.databinding2.LayoutDiscordInfoShareBindingImpl;
import app.databinding2.LinearBinding;
import app.databinding2.LinearContainerBinding;
import app.databinding2.LinearImageTextBinding;
import app.databinding2.LinearOnlyBinding;
import app.databinding2.LinearTextBinding;
import app.databinding2.LinearTitleBinding;
import app.databinding2.DualRecyclerBindingImpl;
import app.databinding2.ImageLinearBindingImpl;
import app.databinding2.CommentGridBindingImpl;
import app.databinding2.ImageLabelBindingImpl;
import app.databinding2.ItemInfoBindingImpl;
import app.databinding2.CalendarBinding5Impl;
import app.databinding2.StudyRoomBinding3Impl;
import app.databinding2.TabbedViewPagerBindingImpl;
import app.databinding2.ImageInfoBindingImpl;
import app.databinding2.TextOnlyBindingImpl;
import app.databinding2.ListContainerBinding2;
import app.databinding2.ListContainerBinding;
import app.databinding2.ListItemBinding2;
import app.databinding2.ListItemBinding;
import app.databinding2.LoginPageBinding;
import app.databinding2.LongClickActionSheetDialogBinding;
import app.databinding2.MainActivityBindingImpl;
import app.databinding2.MainTabsBinding2;
import app.databinding2.MainTabsBinding;
import app.databinding2.MediaPreviewBinding2;
import app.databinding2.MediaPreviewBinding;
import app.databinding2.MediaStatusBinding;
import app.databinding2.MentionInputBinding2;
import app.databinding2.MentionInputBindingImpl;
import app.databinding2.MentionTitleBinding;
import app.databinding2.MixedContentBinding;
import app.databinding2.MomentStickerItemBinding;
import app.databinding2.MoodInfoBinding2;
import app.databinding2.MoodInfoButtonBinding;
import app.databinding2.MoodListBinding;
import app.databinding2.MoodPublishKeyboardViewBinding;
import app.databinding2.MoodSelectBinding;
import app.databinding2.MultiTextTitleBinding;
import app.databinding2.NumStatsBinding;
import app.databinding2.OptionItemBinding;
import app.databinding2.PanelChatBinding;
import app.databinding2.ParentImageBinding;
import app.databinding2.PhoneNumInputBinding2;
import app.databinding2.PhoneNumInputBinding;
import app.databinding2.PhotoTileBinding;
import app.databinding2.PlainListBinding;
import app.databinding2.PlanCalendarDialogBinding;
import app.databinding2.PlanEditSheetDialogBinding;
import app.databinding2.PlayerInfoBinding;
import app.databinding2.PostEditBindingImpl;
import app.databinding2.ProfileCardBinding2;
import app.databinding2.ProfileCardBinding;
import app.databinding2.ProfileDetailBinding2;
import app.databinding2.ProfileDetailBinding4;
import app.databinding2.ProfileInfoBinding2;
import app.databinding2.ProfileInfoBinding;
import app.databinding2.ProfileSettingsBindingImpl;
import app.databinding2.ProfileShareCardBinding2;
import app.databinding2.ProfileShareCardBinding;
import app.databinding2.ProgressImageBinding;
import app.databinding2.PublishBinding;
import app.databinding2.PublishCustomBottomBinding;
import app.databinding2.IncludedBarBinding;
import app.databinding2.PublishEditBackActionSheetDialogBinding;
import app.databinding2.PublishInterestBinding;
import app.databinding2.PublishSelectedMediaBinding;
import app.databinding2.PublishTopicAndLocationBinding;
import app.databinding2.RecyclerBinding10;
import app.databinding2.RecyclerBinding11;
import app.databinding2.RecyclerBinding13;
import app.databinding2.RecyclerBinding16;
import app.databinding2.RecyclerBinding3;
import app.databinding2.RecyclerBinding4;
import app.databinding2.RecyclerBinding5;
import app.databinding2.RecyclerBinding7;
import app.databinding2.RecyclerBinding8;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerEditBinding;
import app.databinding2.RecyclerFrameBinding2;
import app.databinding2.RecyclerFrameBinding;
import app.databinding2.RecyclerFrameBindingImpl;
import app.databinding2.RecyclerImageBinding2;
import app.databinding2.RecyclerImageBinding3;
import app.databinding2.RecyclerImageBinding;
import app.databinding2.RecyclerItemBinding;
import app.databinding2.RecyclerLayoutBinding;
import app.databinding2.RecyclerListBinding3;
import app.databinding2.RecyclerListBinding6;
import app.databinding2.RecyclerListBinding7;
import app.databinding2.RecyclerListBinding9;
import app.databinding2.RecyclerOnlyBinding2;
import app.databinding2.RecyclerOnlyBinding4;
import app.databinding2.RecyclerOnlyBinding;
import app.databinding2.RecyclerPageBinding5;
import app.databinding2.RecyclerPageBinding;
import app.databinding2.RecyclerPanelBinding2;
import app.databinding2.RecyclerPanelBinding3;
import app.databinding2.RecyclerRelativeBinding;
import app.databinding2.RecyclerSectionBinding;
import app.databinding2.RecyclerSideBarBinding2;
import app.databinding2.RecyclerTextTitleBinding;
import app.databinding2.RecyclerTitleBarBinding3;
import app.databinding2.RecyclerTitleBarBinding4;
import app.databinding2.RecyclerTitleBarBinding;
import app.databinding2.RecyclerTitleBinding4;
import app.databinding2.RecyclerTitleBinding6;
import app.databinding2.RecyclerTitleBinding7;
import app.databinding2.RecyclerTitleBinding8;
import app.databinding2.RecyclerTitleBindingImpl;
import app.databinding2.RecyclerViewBinding2;
import app.databinding2.RecyclerViewBinding3;
import app.databinding2.RedBagDialogBinding;
import app.databinding2.RelativeCardBinding;
import app.databinding2.RelativeImageBinding;
import app.databinding2.RelativeParentBinding;
import app.databinding2.RelativeRecyclerBinding;
import app.databinding2.ReportReasonBinding;
import app.databinding2.RestDialogBinding;
import app.databinding2.ScrollBinding;
import app.databinding2.ScrollTitleBarBinding;
import app.databinding2.SearchBarBinding2;
import app.databinding2.SearchBarBinding;
import app.databinding2.SearchPageBinding;
import app.databinding2.SearchTabBinding2;
import app.databinding2.SeekBarTabBinding;
import app.databinding2.SegmentTabBinding3;
import app.databinding2.SettingsItemBinding;
import app.databinding2.ShadowLayoutBinding;
import app.databinding2.ShareCardBinding;
import app.databinding2.ShareFeedKeyboardBinding;
import app.databinding2.ShareItemsBinding;
import app.databinding2.ShareTitleLessViewBinding;
import app.databinding2.SimpleFrameBinding;
import app.databinding2.SimpleListBinding;
import app.databinding2.SimpleTitleBarBinding;
import app.databinding2.SingleContainerBinding;
import app.databinding2.SingleImageBinding3;
import app.databinding2.SingleImageBinding;
import app.databinding2.SingleLayoutBinding;
import app.databinding2.SingleRootBinding;
import app.databinding2.SingleTextBindingImpl;
import app.databinding2.SixItemBinding;
import app.databinding2.SixTextBinding;
import app.databinding2.SizedTextBinding;
import app.databinding2.StatsTextBinding;
import app.databinding2.StickerGridBinding;
import app.databinding2.StudyDetailBindingImpl;
import app.databinding2.StudyRecordBindingImpl;
import app.databinding2.StudyRecordChartBinding;
import app.databinding2.StudyRecordInfoCardBinding;
import app.databinding2.StudyRecordUserCardBinding;
import app.databinding2.StudyRoomBinding;
import app.databinding2.StudyTimeBinding;
import app.databinding2.SvgaGiftBindingImpl;
import app.databinding2.SwipeRecyclerBinding;
import app.databinding2.SwitchSettingsBinding;
import app.databinding2.TabLayoutPagerBindingImpl;
import app.databinding2.TabPagerBinding2;
import app.databinding2.TabPagerBinding3;
import app.databinding2.TabPagerBinding4;
import app.databinding2.TabPagerBinding7;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.TabPagerInputBinding;
import app.databinding2.TabPagerTextBinding;
import app.databinding2.TabRecyclerBinding2;
import app.databinding2.RecyclerListBinding8Impl;
import app.databinding2.ImageFrameBinding4Impl;
import app.databinding2.FollowItemBinding2Impl;
import app.databinding2.ImageCaptionBindingImpl;
import app.databinding2.PostItemBinding2Impl;
import app.databinding2.ImageFrameTitleBindingImpl;
import app.databinding2.UserMainPageBindingImpl;
import app.databinding2.FollowItemBinding4Impl;
import app.databinding2.RecyclerListBinding5Impl;
import app.databinding2.SingleRecyclerBinding2Impl;
import app.databinding2.LinearStatsBindingImpl;
import app.databinding2.ShadowCardBindingImpl;
import app.databinding2.ButtonCardBindingImpl;
import app.databinding2.FeedPictureBindingImpl;
import app.databinding2.ThreeTextBinding2Impl;
import app.databinding2.ImageRelativeTextBinding2Impl;
import app.databinding2.RelativeTextBindingImpl;
import app.databinding2.ChatKeyboardBindingImpl;
import app.databinding2.SegmentTabBinding4Impl;
import app.databinding2.LoadMoreBindingImpl;
import app.databinding2.FeedDetailBindingImpl;
import app.databinding2.VideoTagsBindingImpl;
import app.databinding2.StickerEditBindingImpl;
import app.databinding2.ImageRowBinding2Impl;
import app.databinding2.HomeTabNotLoginBottomBindingImpl;
import app.databinding2.TextBinding2;
import app.databinding2.TabShareBinding;
import app.databinding2.TargetTaskBinding;
import app.databinding2.TextInputRowBinding;
import app.databinding2.TextItemBinding2;
import app.databinding2.TextPairBinding6;
import app.databinding2.TextPairBinding;
import app.databinding2.TextPairBindingImpl;
import app.databinding2.TextPairTitleBinding;
import app.databinding2.TextRelativeBinding;
import app.databinding2.ThreeLabelBinding;
import app.databinding2.ThreeTextBinding4;
import app.databinding2.ThreeTextBinding5;
import app.databinding2.ThreeTextLayoutBinding;
import app.databinding2.ThrowBallChatBinding;
import app.databinding2.ThrowBallChatInfoBinding;
import app.databinding2.TipTitleBinding;
import app.databinding2.TitleBarBinding2;
import app.databinding2.TitleBarBinding3;
import app.databinding2.TitleBarBinding;
import app.databinding2.TitleBarContainerBinding2;
import app.databinding2.TitleBarContainerBinding;
import app.databinding2.TitleBarEditBinding;
import app.databinding2.TitleBarFrameBinding2;
import app.databinding2.TitleBarImageBinding;
import app.databinding2.TitleBarItemBinding;
import app.databinding2.TitleBarLayoutBinding3;
import app.databinding2.TitleBarLayoutBinding5;
import app.databinding2.TitleBarLayoutBinding;
import app.databinding2.TitleBarLayoutBindingImpl;
import app.databinding2.TitleBarLinearBinding;
import app.databinding2.TitleBarPageBindingImpl;
import app.databinding2.TitleBarTextBinding2;
import app.databinding2.TitleBarTextBinding;
import app.databinding2.TitleImageBinding;
import app.databinding2.TitleItemBinding;
import app.databinding2.TitleListBinding;
import app.databinding2.TitleRecyclerBinding;
import app.databinding2.TitleTextBinding3;
import app.databinding2.TogetherPlanCalendarBinding;
import app.databinding2.ToolGridBinding;
import app.databinding2.SmallFeedBinding;
import app.databinding2.TwoPanelBinding;
import app.databinding2.TwoTextBinding2;
import app.databinding2.TwoTextBinding3;
import app.databinding2.UcropActivityBinding;
import app.databinding2.UcropFrameColorSelectBinding;
import app.databinding2.UnderlineRowBinding;
import app.databinding2.UserInfoBinding2;
import app.databinding2.UserProfileBinding2;
import app.databinding2.UserProfileBinding;
import app.databinding2.ValmeToBinding2;
import app.databinding2.VerificationCodeBinding4;
import app.databinding2.VerificationCodeBindingImpl;
import app.databinding2.VerificationTextBinding;
import app.databinding2.VideoEditBinding;
import app.databinding2.FilterPanelBindingImpl;
import app.databinding2.VideoRangeSelectBinding;
import app.databinding2.VideoRecordBindingImpl;
import app.databinding2.ViewCountBinding;
import app.databinding2.ViewPagerBinding2;
import app.databinding2.ViewPagerBinding3;
import app.databinding2.WalletCommitBinding4;
import app.databinding2.WalletCommitBinding6;
import app.databinding2.WalletInputBinding;
import app.databinding2.WalletWithdrawBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.WheelPickerBinding2;
import app.helper.DialogManager;
import common.text.StringConcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout resource ids to the internal layout indices used by the binding lookup.
// Lookup tables: layout tags to their layout resource ids, and binding ids to their names.
/**
 * Resolves a layout resource id and its inflated root view to the ViewDataBinding subclass for
 * that layout. Each supported layout has a positive flag in layoutIdFlags, and the flag picks both
 * the binding class and the one tag the view must carry. Flags 1 to 100 are handled inline here;
 * flags 101 to 500 go to helper methods in blocks of 50.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The initial capacity of 483 equals the number of entries put below, so filling the table in
   * the static block never has to grow the backing arrays. Adding an entry without raising this
   * number still works, because the arrays then grow on demand. Each key is stored once and maps
   * to one index, and the indices run from 1 to 483 without gaps.
   *
   * Maps a layout resource id to its flag. SparseIntArray.get returns 0 for an absent key, so 0
   * means "not handled here" and every real flag must be 1 or more. 483 is only the starting
   * capacity; the array grows if more entries are put.
   */
  public static final SparseIntArray layoutIdFlags = new SparseIntArray(483);

  static {
    // Keys are put in strictly ascending order. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so each put here lands at the end of the arrays and no earlier
    // entries are shifted. A key put out of order is still found correctly, but it makes that
    // insert shift the entries after it.
    layoutIdFlags.put(2131558429, 1);
    layoutIdFlags.put(2131558430, 2);
    layoutIdFlags.put(2131558431, 3);
    layoutIdFlags.put(2131558432, 4);
    layoutIdFlags.put(2131558433, 5);
    layoutIdFlags.put(2131558434, 6);
    layoutIdFlags.put(2131558435, 7);
    layoutIdFlags.put(2131558436, 8);
    layoutIdFlags.put(2131558437, 9);
    layoutIdFlags.put(2131558438, 10);
    layoutIdFlags.put(2131558439, 11);
    layoutIdFlags.put(2131558440, 12);
    layoutIdFlags.put(2131558441, 13);
    layoutIdFlags.put(2131558442, 14);
    layoutIdFlags.put(2131558443, 15);
    layoutIdFlags.put(2131558444, 16);
    layoutIdFlags.put(2131558445, 17);
    layoutIdFlags.put(2131558446, 18);
    layoutIdFlags.put(2131558447, 19);
    layoutIdFlags.put(2131558448, 20);
    layoutIdFlags.put(2131558449, 21);
    layoutIdFlags.put(2131558450, 22);
    layoutIdFlags.put(2131558451, 23);
    layoutIdFlags.put(2131558452, 24);
    layoutIdFlags.put(2131558453, 25);
    layoutIdFlags.put(2131558454, 26);
    layoutIdFlags.put(2131558455, 27);
    layoutIdFlags.put(2131558456, 28);
    // The keys skip 2131558457, so that id is not in the table and looks up as 0. The indices do
    // not skip: 2131558456 maps to 28 and 2131558458 maps to 29. An index therefore cannot be
    // worked out as key minus a fixed base; the table is the only source of the mapping.
    layoutIdFlags.put(2131558458, 29);
    layoutIdFlags.put(2131558459, 30);
    layoutIdFlags.put(2131558460, 31);
    layoutIdFlags.put(2131558462, 32);
    layoutIdFlags.put(2131558463, 33);
    layoutIdFlags.put(2131558464, 34);
    layoutIdFlags.put(2131558466, 35);
    layoutIdFlags.put(2131558467, 36);
    layoutIdFlags.put(2131558468, 37);
    layoutIdFlags.put(2131558469, 38);
    layoutIdFlags.put(2131558470, 39);
    layoutIdFlags.put(2131558471, 40);
    layoutIdFlags.put(2131558474, 41);
    layoutIdFlags.put(2131558475, 42);
    layoutIdFlags.put(2131558476, 43);
    layoutIdFlags.put(2131558477, 44);
    layoutIdFlags.put(2131558478, 45);
    layoutIdFlags.put(2131558479, 46);
    layoutIdFlags.put(2131558480, 47);
    layoutIdFlags.put(2131558481, 48);
    layoutIdFlags.put(2131558482, 49);
    layoutIdFlags.put(2131558483, 50);
    layoutIdFlags.put(2131558484, 51);
    layoutIdFlags.put(2131558485, 52);
    layoutIdFlags.put(2131558486, 53);
    layoutIdFlags.put(2131558487, 54);
    layoutIdFlags.put(2131558488, 55);
    layoutIdFlags.put(2131558489, 56);
    layoutIdFlags.put(2131558490, 57);
    layoutIdFlags.put(2131558491, 58);
    layoutIdFlags.put(2131558492, 59);
    layoutIdFlags.put(2131558493, 60);
    layoutIdFlags.put(2131558494, 61);
    layoutIdFlags.put(2131558495, 62);
    layoutIdFlags.put(2131558496, 63);
    layoutIdFlags.put(2131558497, 64);
    layoutIdFlags.put(2131558498, 65);
    layoutIdFlags.put(2131558499, 66);
    layoutIdFlags.put(2131558500, 67);
    layoutIdFlags.put(2131558501, 68);
    layoutIdFlags.put(2131558502, 69);
    layoutIdFlags.put(2131558504, 70);
    layoutIdFlags.put(2131558505, 71);
    layoutIdFlags.put(2131558506, 72);
    layoutIdFlags.put(2131558507, 73);
    layoutIdFlags.put(2131558508, 74);
    layoutIdFlags.put(2131558509, 75);
    layoutIdFlags.put(2131558510, 76);
    layoutIdFlags.put(2131558511, 77);
    layoutIdFlags.put(2131558512, 78);
    layoutIdFlags.put(2131558513, 79);
    layoutIdFlags.put(2131558514, 80);
    layoutIdFlags.put(2131558515, 81);
    layoutIdFlags.put(2131558516, 82);
    layoutIdFlags.put(2131558517, 83);
    layoutIdFlags.put(2131558518, 84);
    layoutIdFlags.put(2131558519, 85);
    layoutIdFlags.put(2131558520, 86);
    layoutIdFlags.put(2131558521, 87);
    layoutIdFlags.put(2131558522, 88);
    layoutIdFlags.put(2131558523, 89);
    layoutIdFlags.put(2131558524, 90);
    layoutIdFlags.put(2131558525, 91);
    layoutIdFlags.put(2131558526, 92);
    layoutIdFlags.put(2131558527, 93);
    layoutIdFlags.put(2131558528, 94);
    layoutIdFlags.put(2131558529, 95);
    layoutIdFlags.put(2131558530, 96);
    layoutIdFlags.put(2131558531, 97);
    layoutIdFlags.put(2131558532, 98);
    layoutIdFlags.put(2131558533, 99);
    layoutIdFlags.put(2131558534, 100);
    // The keys jump here from 2131558534 to 2131558562, while the indices go straight from 100 to
    // 101. All 27 ids in between look up as 0.
    layoutIdFlags.put(2131558562, 101);
    layoutIdFlags.put(2131558575, 102);
    layoutIdFlags.put(2131558576, 103);
    layoutIdFlags.put(2131558577, 104);
    layoutIdFlags.put(2131558578, 105);
    layoutIdFlags.put(2131558579, 106);
    layoutIdFlags.put(2131558580, 107);
    layoutIdFlags.put(2131558581, 108);
    layoutIdFlags.put(2131558582, 109);
    layoutIdFlags.put(2131558583, 110);
    layoutIdFlags.put(2131558584, 111);
    layoutIdFlags.put(2131558585, 112);
    layoutIdFlags.put(2131558586, 113);
    layoutIdFlags.put(2131558587, 114);
    layoutIdFlags.put(2131558588, 115);
    layoutIdFlags.put(2131558589, 116);
    layoutIdFlags.put(2131558590, 117);
    layoutIdFlags.put(2131558591, 118);
    layoutIdFlags.put(2131558592, 119);
    layoutIdFlags.put(2131558593, 120);
    layoutIdFlags.put(2131558594, 121);
    layoutIdFlags.put(2131558595, 122);
    layoutIdFlags.put(2131558596, 123);
    layoutIdFlags.put(2131558597, 124);
    layoutIdFlags.put(2131558598, 125);
    layoutIdFlags.put(2131558599, 126);
    layoutIdFlags.put(2131558600, 127);
    layoutIdFlags.put(2131558601, 128);
    layoutIdFlags.put(2131558602, 129);
    layoutIdFlags.put(2131558604, 130);
    layoutIdFlags.put(2131558605, 131);
    layoutIdFlags.put(2131558606, 132);
    layoutIdFlags.put(2131558608, 133);
    layoutIdFlags.put(2131558609, 134);
    layoutIdFlags.put(2131558610, 135);
    layoutIdFlags.put(2131558611, 136);
    layoutIdFlags.put(2131558612, 137);
    layoutIdFlags.put(2131558613, 138);
    layoutIdFlags.put(2131558614, 139);
    layoutIdFlags.put(2131558615, 140);
    layoutIdFlags.put(2131558617, 141);
    layoutIdFlags.put(2131558618, 142);
    layoutIdFlags.put(2131558619, 143);
    layoutIdFlags.put(2131558620, 144);
    layoutIdFlags.put(2131558621, 145);
    layoutIdFlags.put(2131558622, 146);
    layoutIdFlags.put(2131558623, 147);
    layoutIdFlags.put(2131558624, 148);
    layoutIdFlags.put(2131558625, 149);
    layoutIdFlags.put(2131558626, 150);
    layoutIdFlags.put(2131558627, 151);
    layoutIdFlags.put(2131558628, 152);
    layoutIdFlags.put(2131558629, 153);
    layoutIdFlags.put(2131558630, 154);
    layoutIdFlags.put(2131558631, 155);
    layoutIdFlags.put(2131558632, 156);
    layoutIdFlags.put(2131558633, 157);
    layoutIdFlags.put(2131558634, 158);
    layoutIdFlags.put(2131558635, 159);
    layoutIdFlags.put(2131558636, 160);
    layoutIdFlags.put(2131558637, 161);
    layoutIdFlags.put(2131558638, 162);
    layoutIdFlags.put(2131558639, 163);
    layoutIdFlags.put(2131558640, 164);
    layoutIdFlags.put(2131558641, 165);
    layoutIdFlags.put(2131558642, 166);
    layoutIdFlags.put(2131558643, 167);
    layoutIdFlags.put(2131558644, 168);
    layoutIdFlags.put(2131558645, 169);
    layoutIdFlags.put(2131558646, 170);
    layoutIdFlags.put(2131558647, 171);
    layoutIdFlags.put(2131558648, 172);
    layoutIdFlags.put(2131558649, 173);
    layoutIdFlags.put(2131558653, 174);
    layoutIdFlags.put(2131558654, 175);
    layoutIdFlags.put(2131558655, 176);
    layoutIdFlags.put(2131558656, 177);
    layoutIdFlags.put(2131558657, 178);
    layoutIdFlags.put(2131558658, 179);
    layoutIdFlags.put(2131558659, 180);
    layoutIdFlags.put(2131558660, 181);
    layoutIdFlags.put(2131558662, 182);
    layoutIdFlags.put(2131558663, 183);
    layoutIdFlags.put(2131558664, 184);
    layoutIdFlags.put(2131558665, 185);
    layoutIdFlags.put(2131558666, 186);
    layoutIdFlags.put(2131558667, 187);
    layoutIdFlags.put(2131558668, 188);
    layoutIdFlags.put(2131558669, 189);
    layoutIdFlags.put(2131558670, 190);
    layoutIdFlags.put(2131558671, 191);
    layoutIdFlags.put(2131558672, 192);
    layoutIdFlags.put(2131558673, 193);
    layoutIdFlags.put(2131558674, 194);
    layoutIdFlags.put(2131558675, 195);
    layoutIdFlags.put(2131558676, 196);
    layoutIdFlags.put(2131558677, 197);
    layoutIdFlags.put(2131558678, 198);
    layoutIdFlags.put(2131558680, 199);
    layoutIdFlags.put(2131558681, 200);
    layoutIdFlags.put(2131558682, 201);
    layoutIdFlags.put(2131558683, 202);
    layoutIdFlags.put(2131558684, 203);
    layoutIdFlags.put(2131558685, 204);
    layoutIdFlags.put(2131558686, 205);
    layoutIdFlags.put(2131558687, 206);
    layoutIdFlags.put(2131558688, 207);
    layoutIdFlags.put(2131558689, 208);
    layoutIdFlags.put(2131558690, 209);
    layoutIdFlags.put(2131558691, 210);
    layoutIdFlags.put(2131558692, 211);
    layoutIdFlags.put(2131558693, 212);
    layoutIdFlags.put(2131558694, 213);
    layoutIdFlags.put(2131558696, 214);
    layoutIdFlags.put(2131558697, 215);
    layoutIdFlags.put(2131558698, 216);
    layoutIdFlags.put(2131558699, 217);
    layoutIdFlags.put(2131558700, 218);
    layoutIdFlags.put(2131558701, 219);
    layoutIdFlags.put(2131558702, 220);
    layoutIdFlags.put(2131558703, 221);
    layoutIdFlags.put(2131558704, 222);
    layoutIdFlags.put(2131558705, 223);
    layoutIdFlags.put(2131558706, 224);
    layoutIdFlags.put(2131558707, 225);
    layoutIdFlags.put(2131558708, 226);
    layoutIdFlags.put(2131558709, 227);
    layoutIdFlags.put(2131558710, 228);
    layoutIdFlags.put(2131558711, 229);
    layoutIdFlags.put(2131558712, 230);
    layoutIdFlags.put(2131558713, 231);
    layoutIdFlags.put(2131558714, 232);
    layoutIdFlags.put(2131558715, 233);
    layoutIdFlags.put(2131558717, 234);
    layoutIdFlags.put(2131558718, 235);
    layoutIdFlags.put(2131558719, 236);
    layoutIdFlags.put(2131558720, 237);
    layoutIdFlags.put(2131558721, 238);
    layoutIdFlags.put(2131558722, 239);
    layoutIdFlags.put(2131558723, 240);
    layoutIdFlags.put(2131558725, 241);
    layoutIdFlags.put(2131558727, 242);
    layoutIdFlags.put(2131558730, 243);
    layoutIdFlags.put(2131558734, 244);
    layoutIdFlags.put(2131558735, 245);
    layoutIdFlags.put(2131558736, 246);
    layoutIdFlags.put(2131558737, 247);
    layoutIdFlags.put(2131558738, 248);
    layoutIdFlags.put(2131558739, 249);
    layoutIdFlags.put(2131558740, 250);
    layoutIdFlags.put(2131558741, 251);
    layoutIdFlags.put(2131558742, 252);
    layoutIdFlags.put(2131558743, 253);
    layoutIdFlags.put(2131558744, 254);
    layoutIdFlags.put(2131558745, 255);
    layoutIdFlags.put(2131558746, 256);
    layoutIdFlags.put(2131558747, 257);
    layoutIdFlags.put(2131558748, 258);
    layoutIdFlags.put(2131558749, 259);
    layoutIdFlags.put(2131558750, 260);
    layoutIdFlags.put(2131558751, 261);
    layoutIdFlags.put(2131558752, 262);
    layoutIdFlags.put(2131558753, 263);
    layoutIdFlags.put(2131558754, 264);
    layoutIdFlags.put(2131558758, 265);
    layoutIdFlags.put(2131558759, 266);
    layoutIdFlags.put(2131558767, 267);
    layoutIdFlags.put(2131558768, 268);
    layoutIdFlags.put(2131558769, 269);
    layoutIdFlags.put(2131558770, 270);
    layoutIdFlags.put(2131558771, 271);
    layoutIdFlags.put(2131558772, 272);
    layoutIdFlags.put(2131558773, 273);
    layoutIdFlags.put(2131558774, 274);
    layoutIdFlags.put(2131558775, 275);
    layoutIdFlags.put(2131558777, 276);
    layoutIdFlags.put(2131558778, 277);
    layoutIdFlags.put(2131558779, 278);
    layoutIdFlags.put(2131558780, 279);
    layoutIdFlags.put(2131558781, 280);
    layoutIdFlags.put(2131558782, 281);
    layoutIdFlags.put(2131558783, 282);
    layoutIdFlags.put(2131558784, 283);
    layoutIdFlags.put(2131558785, 284);
    layoutIdFlags.put(2131558786, 285);
    layoutIdFlags.put(2131558787, 286);
    layoutIdFlags.put(2131558788, 287);
    layoutIdFlags.put(2131558789, 288);
    layoutIdFlags.put(2131558790, 289);
    layoutIdFlags.put(2131558791, 290);
    layoutIdFlags.put(2131558792, 291);
    layoutIdFlags.put(2131558793, 292);
    layoutIdFlags.put(2131558794, 293);
    layoutIdFlags.put(2131558795, 294);
    layoutIdFlags.put(2131558796, 295);
    layoutIdFlags.put(2131558797, 296);
    layoutIdFlags.put(2131558798, 297);
    layoutIdFlags.put(2131558799, 298);
    layoutIdFlags.put(2131558800, 299);
    layoutIdFlags.put(2131558801, 300);
    layoutIdFlags.put(2131558802, 301);
    layoutIdFlags.put(2131558803, 302);
    layoutIdFlags.put(2131558804, 303);
    layoutIdFlags.put(2131558805, 304);
    layoutIdFlags.put(2131558806, 305);
    layoutIdFlags.put(2131558807, 306);
    layoutIdFlags.put(2131558808, 307);
    layoutIdFlags.put(2131558809, 308);
    layoutIdFlags.put(2131558810, 309);
    layoutIdFlags.put(2131558811, 310);
    layoutIdFlags.put(2131558812, 311);
    layoutIdFlags.put(2131558813, 312);
    layoutIdFlags.put(2131558815, 313);
    layoutIdFlags.put(2131558816, 314);
    layoutIdFlags.put(2131558817, 315);
    layoutIdFlags.put(2131558818, 316);
    layoutIdFlags.put(2131558819, 317);
    layoutIdFlags.put(2131558820, 318);
    layoutIdFlags.put(2131558821, 319);
    layoutIdFlags.put(2131558822, 320);
    layoutIdFlags.put(2131558823, 321);
    layoutIdFlags.put(2131558824, 322);
    layoutIdFlags.put(2131558825, 323);
    layoutIdFlags.put(2131558826, 324);
    layoutIdFlags.put(2131558827, 325);
    layoutIdFlags.put(2131558828, 326);
    layoutIdFlags.put(2131558829, 327);
    layoutIdFlags.put(2131558830, 328);
    layoutIdFlags.put(2131558831, 329);
    layoutIdFlags.put(2131558832, 330);
    layoutIdFlags.put(2131558833, 331);
    layoutIdFlags.put(2131558834, 332);
    layoutIdFlags.put(2131558835, 333);
    layoutIdFlags.put(2131558836, 334);
    layoutIdFlags.put(2131558837, 335);
    layoutIdFlags.put(2131558838, 336);
    layoutIdFlags.put(2131558839, 337);
    layoutIdFlags.put(2131558840, 338);
    layoutIdFlags.put(2131558841, 339);
    layoutIdFlags.put(2131558842, 340);
    layoutIdFlags.put(2131558843, 341);
    layoutIdFlags.put(2131558844, 342);
    layoutIdFlags.put(2131558845, 343);
    layoutIdFlags.put(2131558846, 344);
    layoutIdFlags.put(2131558847, 345);
    layoutIdFlags.put(2131558848, 346);
    layoutIdFlags.put(2131558849, 347);
    layoutIdFlags.put(2131558851, 348);
    layoutIdFlags.put(2131558853, 349);
    layoutIdFlags.put(2131558856, 350);
    layoutIdFlags.put(2131558857, 351);
    layoutIdFlags.put(2131558858, 352);
    layoutIdFlags.put(2131558860, 353);
    layoutIdFlags.put(2131558861, 354);
    layoutIdFlags.put(2131558862, 355);
    layoutIdFlags.put(2131558863, 356);
    layoutIdFlags.put(2131558864, 357);
    layoutIdFlags.put(2131558865, 358);
    layoutIdFlags.put(2131558866, 359);
    layoutIdFlags.put(2131558868, 360);
    layoutIdFlags.put(2131558869, 361);
    layoutIdFlags.put(2131558871, 362);
    layoutIdFlags.put(2131558872, 363);
    layoutIdFlags.put(2131558873, 364);
    layoutIdFlags.put(2131558874, 365);
    layoutIdFlags.put(2131558877, 366);
    layoutIdFlags.put(2131558878, 367);
    layoutIdFlags.put(2131558879, 368);
    layoutIdFlags.put(2131558880, 369);
    layoutIdFlags.put(2131558881, 370);
    layoutIdFlags.put(2131558882, 371);
    layoutIdFlags.put(2131558883, 372);
    layoutIdFlags.put(2131558884, 373);
    layoutIdFlags.put(2131558885, 374);
    layoutIdFlags.put(2131558886, 375);
    layoutIdFlags.put(2131558887, 376);
    layoutIdFlags.put(2131558888, 377);
    layoutIdFlags.put(2131558889, 378);
    layoutIdFlags.put(2131558890, 379);
    layoutIdFlags.put(2131558891, 380);
    layoutIdFlags.put(2131558892, 381);
    layoutIdFlags.put(2131558897, 382);
    layoutIdFlags.put(2131558898, 383);
    layoutIdFlags.put(2131558900, 384);
    layoutIdFlags.put(2131558902, 385);
    layoutIdFlags.put(2131558903, 386);
    layoutIdFlags.put(2131558904, 387);
    layoutIdFlags.put(2131558905, 388);
    layoutIdFlags.put(2131558907, 389);
    layoutIdFlags.put(2131558908, 390);
    layoutIdFlags.put(2131558909, 391);
    layoutIdFlags.put(2131558910, 392);
    layoutIdFlags.put(2131558911, 393);
    layoutIdFlags.put(2131558912, 394);
    layoutIdFlags.put(2131558913, 395);
    layoutIdFlags.put(2131558918, 396);
    layoutIdFlags.put(2131558919, 397);
    layoutIdFlags.put(2131558920, 398);
    layoutIdFlags.put(2131558921, 399);
    layoutIdFlags.put(2131558922, 400);
    layoutIdFlags.put(2131558923, 401);
    layoutIdFlags.put(2131558924, 402);
    layoutIdFlags.put(2131558926, 403);
    layoutIdFlags.put(2131558927, 404);
    layoutIdFlags.put(2131558928, 405);
    layoutIdFlags.put(2131558929, 406);
    layoutIdFlags.put(2131558930, 407);
    layoutIdFlags.put(2131558931, 408);
    layoutIdFlags.put(2131558933, 409);
    layoutIdFlags.put(2131558934, 410);
    layoutIdFlags.put(2131558935, 411);
    layoutIdFlags.put(2131558937, 412);
    layoutIdFlags.put(2131558938, 413);
    layoutIdFlags.put(2131558939, 414);
    layoutIdFlags.put(2131558940, 415);
    layoutIdFlags.put(2131558941, 416);
    layoutIdFlags.put(2131558944, 417);
    layoutIdFlags.put(2131558945, 418);
    layoutIdFlags.put(2131558949, 419);
    layoutIdFlags.put(2131558950, 420);
    layoutIdFlags.put(2131558951, 421);
    layoutIdFlags.put(2131558952, 422);
    layoutIdFlags.put(2131558953, 423);
    layoutIdFlags.put(2131558954, 424);
    layoutIdFlags.put(2131558955, 425);
    layoutIdFlags.put(2131558956, 426);
    layoutIdFlags.put(2131558957, 427);
    layoutIdFlags.put(2131558958, 428);
    layoutIdFlags.put(2131558961, 429);
    layoutIdFlags.put(2131558965, 430);
    layoutIdFlags.put(2131558966, 431);
    layoutIdFlags.put(2131558968, 432);
    layoutIdFlags.put(2131558969, 433);
    layoutIdFlags.put(2131558970, 434);
    layoutIdFlags.put(2131558971, 435);
    layoutIdFlags.put(2131558972, 436);
    layoutIdFlags.put(2131558973, 437);
    layoutIdFlags.put(2131558974, 438);
    layoutIdFlags.put(2131558975, 439);
    layoutIdFlags.put(2131558976, 440);
    layoutIdFlags.put(2131558977, 441);
    layoutIdFlags.put(2131558978, 442);
    layoutIdFlags.put(2131558979, 443);
    layoutIdFlags.put(2131558980, 444);
    layoutIdFlags.put(2131558981, 445);
    layoutIdFlags.put(2131558982, 446);
    layoutIdFlags.put(2131558983, 447);
    layoutIdFlags.put(2131558984, 448);
    layoutIdFlags.put(2131558985, 449);
    layoutIdFlags.put(2131558987, 450);
    layoutIdFlags.put(2131558988, 451);
    layoutIdFlags.put(2131558995, 452);
    layoutIdFlags.put(2131558996, 453);
    layoutIdFlags.put(2131558998, 454);
    layoutIdFlags.put(2131558999, 455);
    layoutIdFlags.put(2131559001, 456);
    layoutIdFlags.put(2131559002, 457);
    layoutIdFlags.put(2131559003, 458);
    layoutIdFlags.put(2131559004, 459);
    layoutIdFlags.put(2131559005, 460);
    layoutIdFlags.put(2131559006, 461);
    // This is the largest jump in the keys, from 2131559006 to 2131559072, with the indices going
    // from 461 to 462. Ids in the range between them are not in the table.
    layoutIdFlags.put(2131559072, 462);
    layoutIdFlags.put(2131559092, 463);
    layoutIdFlags.put(2131559093, 464);
    layoutIdFlags.put(2131559094, 465);
    layoutIdFlags.put(2131559095, 466);
    layoutIdFlags.put(2131559096, 467);
    layoutIdFlags.put(2131559097, 468);
    layoutIdFlags.put(2131559101, 469);
    layoutIdFlags.put(2131559108, 470);
    layoutIdFlags.put(2131559112, 471);
    layoutIdFlags.put(2131559113, 472);
    layoutIdFlags.put(2131559114, 473);
    layoutIdFlags.put(2131559117, 474);
    layoutIdFlags.put(2131559119, 475);
    layoutIdFlags.put(2131559120, 476);
    layoutIdFlags.put(2131559139, 477);
    layoutIdFlags.put(2131559141, 478);
    layoutIdFlags.put(2131559142, 479);
    layoutIdFlags.put(2131559145, 480);
    layoutIdFlags.put(2131559146, 481);
    layoutIdFlags.put(2131559147, 482);
    // This is the last entry, and its index 483 equals both the entry count and the capacity given
    // to the array. A new entry takes index 484. If an existing key were put a second time,
    // SparseIntArray would replace its earlier value, and the index it had before would no longer
    // be reachable from any key.
    layoutIdFlags.put(2131559148, 483);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.single_recycler, 484);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.recycler_list, 485);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_share_select_feed, 490);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.follow_item_2, 491);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_caption, 492);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.post_item2, 540);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.activity_settings_information, 494);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.user_main_page_same_as_activity, 495);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dual_recycler, 486);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.text_only, 487);
    layoutIdFlags.put(2131559235, 488);
    layoutIdFlags.put(2131559163, 489);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.follow_item_4, 496);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.recycler_list5, 497);
    layoutIdFlags.put(2131559164, 498);
    layoutIdFlags.put(2131558967, 499);
    layoutIdFlags.put(2131559100, 531);
    layoutIdFlags.put(2131559102, 532);
    layoutIdFlags.put(2131559098, 533);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_feed_small, 534);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_picture, 681);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_three_text, 682);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_icon_text2, 761);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_icon_text4, 762);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.chat_keyboard, 541);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.segment_tab4, 542);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.load_more, 543);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_detail, 1201);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.fragment_cut, 1202);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.sticker_edit_panel, 763);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.svga_detail, 764);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.detail_info, 765);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.calendar5, 601);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_label, 602);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_im_single_msg_share_sundry, 603);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_linear, 604);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.page_edit_text_scroll, 100);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_one_image, 801);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_text_pair3, 802);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.content_grid, 803);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.article_detail, 804);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.cover_item, 830);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.activity_publish_preview, 840);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.title_desc, 841);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.publish_settings, 842);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.activity_draft_box_page, 843);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_three_text, 844);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_action_dialog_tip, 850);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dialog_save_draft, 851);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dialog_share_to_friend, 852);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_chat_profile_share_feed, 853);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_single, 854);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_two, 855);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_third, 856);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_four, 857);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_five, 858);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_six, 859);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_seven, 860);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_eight, 861);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_nine, 862);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.view_feed_ten, 863);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_calendar_note, 864);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_two_image, 865);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_five_image, 866);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_seven_image, 867);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_eight_image, 868);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_nine_image, 869);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_ten_image, 870);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_publish_tool_exit, 871);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_list_paper_ball, 873);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_dual_text, 874);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dialog_together_plan_item_edit, 875);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_larger_text, 876);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dialog_study_room_members, 877);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_frame6, 878);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.tomato_task_view, 879);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_option_picker_text_with_text, 880);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_feed_image_grid, 881);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_feed_image_grid_first_row, 882);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_feed_image_grid_row, 883);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_clickable, 884);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_visible_only, 885);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.follow_item, 886);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_label3, 887);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.adapter_text_pair, 888);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.adapter_image_relative, 889);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.cell_three_image, 892);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_space, 893);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.image_stats, 894);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.frame_list, 895);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.expandable_text, 896);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_header_expandable_item, 897);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.profile_header, 898);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.progress_image, 899);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.layout_im_single_msg_discord_invite, 900);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_four_image, 901);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.feed_six_image, 902);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.dialog_sticker, 903);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.single_text, 904);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.recycler_page, 905);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.two_image_frame, 906);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.video_player, 907);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_tool_preview, 908);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.item_feed_draft, 910);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.relative_container, 921);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.contained_card, 911);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.calendar_page_layout, 922);
    layoutIdFlags.put(com.pelrotia.zhiqiu.R.layout.switch_text, 923);
    layoutIdFlags.put(2131558914, 500);
    layoutIdFlags.put(2131558997, 493);
  }

  /**
   * Holds the table from binding ids to names. Its static block runs once, the first time this
   * nested class is used. That happens apart from the outer class and from LayoutIdLookup.
   */
  public static class BindingKeys {
    /**
     * Sized for exactly one entry. final fixes only the reference, so entries can still be added
     * or replaced through this public field. get with any key other than 0 returns null, so
     * callers must handle a missing name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(1);
    static {
        // Key 0 is the only binding id given a name here, and "_all" is returned exactly as
        // written.
        sKeys.put(0, "_all");
    }
  }

  /**
   * Maps full layout tag strings to int values, and the static block below loads the whole table
   * at once. Class initialization makes every put visible to any thread that reads after it, with
   * no extra locking, as long as nothing writes to the map later. HashMap itself is not
   * synchronized, so writes made after initialization from more than one thread need outside
   * coordination. Each value is autoboxed through Integer.valueOf. Numbers this large fall outside
   * the small cached range, so two lookups of the same key may return different Integer objects.
   * Compare them with equals or after unboxing, never with ==. Unboxing the null from a missed
   * lookup throws NullPointerException.
   */
  public static class LayoutIdLookup {
    /**
     * 483 is only the starting capacity (the first 483 puts below); HashMap rounds it up to a
     * 512-slot table and, with the default load factor of 0.75, doubles it while loading.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(483);

    static {
        // Each key is "layout/" plus the layout name plus "_0". Lookups compare the whole string,
        // so a name without the prefix or without the suffix gets null. The order of puts does not
        // affect lookups because every key is distinct. A repeated key would replace the earlier
        // value without any error.
        layoutIds.put("layout/activity_album_preview_0", 2131558429);
        layoutIds.put("layout/activity_append_search_topic_0", 2131558430);
        layoutIds.put("layout/activity_auth_verify_0", 2131558431);
        layoutIds.put("layout/activity_auth_verify_unbind_alipay_0", 2131558432);
        layoutIds.put("layout/activity_avatar_crop_0", 2131558433);
        layoutIds.put("layout/activity_avatar_select_page_0", 2131558434);
        layoutIds.put("layout/activity_balance_transfer_out_0", 2131558435);
        layoutIds.put("layout/activity_bind_alipay_0", 2131558436);
        layoutIds.put("layout/activity_comment_reply_list_0", 2131558437);
        layoutIds.put("layout/activity_common_at_friend_0", 2131558438);
        layoutIds.put("layout/activity_common_video_player_0", 2131558439);
        layoutIds.put("layout/activity_common_web_view_0", 2131558440);
        layoutIds.put("layout/activity_community_add_cover_0", 2131558441);
        layoutIds.put("layout/activity_community_add_introduction_0", 2131558442);
        layoutIds.put("layout/activity_community_create_0", 2131558443);
        layoutIds.put("layout/activity_community_feed_detail_0", 2131558444);
        layoutIds.put("layout/activity_community_publish_preview_0", 2131558445);
        layoutIds.put("layout/activity_country_select_page_0", 2131558446);
        layoutIds.put("layout/activity_cover_editor_0", 2131558447);
        layoutIds.put("layout/activity_create_channel_0", 2131558448);
        layoutIds.put("layout/activity_create_study_room_0", 2131558449);
        layoutIds.put("layout/activity_crop_0", 2131558450);
        layoutIds.put("layout/activity_detail_0", 2131558451);
        layoutIds.put("layout/activity_detail_order_0", 2131558452);
        layoutIds.put("layout/activity_discord_create_0", 2131558453);
        layoutIds.put("layout/activity_discord_notify_setting_0", 2131558454);
        layoutIds.put("layout/activity_emo_publish_0", 2131558455);
        layoutIds.put("layout/activity_emo_text_detail_0", 2131558456);
        layoutIds.put("layout/activity_feed_photo_detail_0", 2131558458);
        layoutIds.put("layout/activity_feed_video_detail_0", 2131558459);
        layoutIds.put("layout/activity_gender_select_page_0", 2131558460);
        layoutIds.put("layout/activity_guide_after_register_page_0", 2131558462);
        layoutIds.put("layout/activity_home_bottom_tab_0", 2131558463);
        layoutIds.put("layout/activity_im_chat_message_0", 2131558464);
        layoutIds.put("layout/activity_interest_0", 2131558466);
        layoutIds.put("layout/activity_invitation_0", 2131558467);
        layoutIds.put("layout/activity_invitation_code_0", 2131558468);
        layoutIds.put("layout/activity_location_detail_0", 2131558469);
        layoutIds.put("layout/activity_login_page_0", 2131558470);
        layoutIds.put("layout/activity_main_0", 2131558471);
        layoutIds.put("layout/activity_media_select_container_0", 2131558474);
        layoutIds.put("layout/activity_mobile_rebind_appeal_step1_0", 2131558475);
        layoutIds.put("layout/activity_mobile_rebind_appeal_step2_0", 2131558476);
        layoutIds.put("layout/activity_multi_select_at_friend_0", 2131558477);
        layoutIds.put("layout/activity_my_order_0", 2131558478);
        layoutIds.put("layout/activity_operation_activities_list_0", 2131558479);
        layoutIds.put("layout/activity_other_main_page_0", 2131558480);
        layoutIds.put("layout/activity_paper_ball_level_one_0", 2131558481);
        layoutIds.put("layout/activity_paper_ball_level_two_0", 2131558482);
        layoutIds.put("layout/activity_paper_ball_level_two_pickup_0", 2131558483);
        layoutIds.put("layout/activity_paper_ball_throw_complete_0", 2131558484);
        layoutIds.put("layout/activity_password_setting_0", 2131558485);
        layoutIds.put("layout/activity_pay_records_0", 2131558486);
        layoutIds.put("layout/activity_pay_safe_0", 2131558487);
        layoutIds.put("layout/activity_pay_unbind_step2_0", 2131558488);
        layoutIds.put("layout/activity_perfect_information_0", 2131558489);
        layoutIds.put("layout/activity_perfect_sex_and_age_0", 2131558490);
        layoutIds.put("layout/activity_permission_req_0", 2131558491);
        layoutIds.put("layout/activity_phone_login_help_0", 2131558492);
        layoutIds.put("layout/activity_phone_login_third_error_help_0", 2131558493);
        layoutIds.put("layout/activity_profile_share_modify_title_0", 2131558494);
        layoutIds.put("layout/activity_profile_share_select_feed_0", 2131558495);
        layoutIds.put("layout/activity_publish_tool_preview_0", 2131558496);
        layoutIds.put("layout/activity_publisher_selector_0", 2131558497);
        layoutIds.put("layout/activity_recommend_user_0", 2131558498);
        layoutIds.put("layout/activity_report_0", 2131558499);
        layoutIds.put("layout/activity_search_0", 2131558500);
        layoutIds.put("layout/activity_search_address_info_0", 2131558501);
        layoutIds.put("layout/activity_select_high_school_0", 2131558502);
        layoutIds.put("layout/activity_select_moment_cover_0", 2131558504);
        layoutIds.put("layout/activity_setting_account_logout_0", 2131558505);
        layoutIds.put("layout/activity_setting_background_0", 2131558506);
        layoutIds.put("layout/activity_setting_main_0", 2131558507);
        layoutIds.put("layout/activity_shopping_mall_main_0", 2131558508);
        layoutIds.put("layout/activity_simple_list_page_0", 2131558509);
        layoutIds.put("layout/activity_simple_photo_preview_0", 2131558510);
        layoutIds.put("layout/activity_study_finish_0", 2131558511);
        layoutIds.put("layout/activity_study_finish_share_0", 2131558512);
        layoutIds.put("layout/activity_study_record_detail_0", 2131558513);
        layoutIds.put("layout/activity_study_record_share_0", 2131558514);
        layoutIds.put("layout/activity_study_room_chat_0", 2131558515);
        layoutIds.put("layout/activity_study_room_detail_0", 2131558516);
        layoutIds.put("layout/activity_study_room_private_setting_0", 2131558517);
        layoutIds.put("layout/activity_study_room_rank_0", 2131558518);
        layoutIds.put("layout/activity_switch_youth_mode_0", 2131558519);
        layoutIds.put("layout/activity_target_manage_0", 2131558520);
        layoutIds.put("layout/activity_teenager_model_main_0", 2131558521);
        layoutIds.put("layout/activity_teenager_model_out_0", 2131558522);
        layoutIds.put("layout/activity_teenager_model_password_setting_0", 2131558523);
        layoutIds.put("layout/activity_throw_ball_respond_0", 2131558524);
        layoutIds.put("layout/activity_today_mood_select_0", 2131558525);
        layoutIds.put("layout/activity_together_plans_0", 2131558526);
        layoutIds.put("layout/activity_tomato_clock_0", 2131558527);
        layoutIds.put("layout/activity_tomato_finish_0", 2131558528);
        layoutIds.put("layout/activity_topic_detail_0", 2131558529);
        layoutIds.put("layout/activity_user_id_card_check_0", 2131558530);
        layoutIds.put("layout/activity_video_cut_0", 2131558531);
        layoutIds.put("layout/activity_wallet_main_0", 2131558532);
        layoutIds.put("layout/activity_welcome_page_0", 2131558533);
        layoutIds.put("layout/activity_wish_submit_0", 2131558534);
        // Grouping the keys by name prefix only helps reading. Lookup never depends on where an
        // entry sits in this list.
        layoutIds.put("layout/empty_view_0", 2131558562);
        layoutIds.put("layout/fragment_admin_manage_0", 2131558575);
        layoutIds.put("layout/fragment_all_album_0", 2131558576);
        layoutIds.put("layout/fragment_all_media_page_0", 2131558577);
        layoutIds.put("layout/fragment_base_detail_0", 2131558578);
        layoutIds.put("layout/fragment_collection_box_0", 2131558579);
        layoutIds.put("layout/fragment_common_double_flow_0", 2131558580);
        layoutIds.put("layout/fragment_community_hot_0", 2131558581);
        layoutIds.put("layout/fragment_community_set_navigation_0", 2131558582);
        layoutIds.put("layout/fragment_community_set_privacy_status_0", 2131558583);
        layoutIds.put("layout/fragment_community_square_0", 2131558584);
        layoutIds.put("layout/fragment_discord_group_manage_0", 2131558585);
        layoutIds.put("layout/fragment_edit_discord_desc_0", 2131558586);
        layoutIds.put("layout/fragment_empty_0", 2131558587);
        layoutIds.put("layout/fragment_gender_modify_0", 2131558588);
        layoutIds.put("layout/fragment_grade_modify_0", 2131558589);
        layoutIds.put("layout/fragment_guide_select_image_album_0", 2131558590);
        layoutIds.put("layout/fragment_home_community_0", 2131558591);
        layoutIds.put("layout/fragment_home_discord_0", 2131558592);
        layoutIds.put("layout/fragment_home_discord_sub1_0", 2131558593);
        layoutIds.put("layout/fragment_home_discord_sub2_0", 2131558594);
        layoutIds.put("layout/fragment_home_discord_sub3_0", 2131558595);
        layoutIds.put("layout/fragment_home_find_0", 2131558596);
        layoutIds.put("layout/fragment_home_follow_0", 2131558597);
        layoutIds.put("layout/fragment_home_mine_0", 2131558598);
        layoutIds.put("layout/fragment_home_page_0", 2131558599);
        layoutIds.put("layout/fragment_home_study_room_new_style_0", 2131558600);
        layoutIds.put("layout/fragment_home_throw_ball_0", 2131558601);
        layoutIds.put("layout/fragment_im_operate_0", 2131558602);
        layoutIds.put("layout/fragment_invite_setting_0", 2131558604);
        layoutIds.put("layout/fragment_item_album_preview_0", 2131558605);
        layoutIds.put("layout/fragment_kick_out_or_ban_0", 2131558606);
        layoutIds.put("layout/fragment_media_take_picture_0", 2131558608);
        layoutIds.put("layout/fragment_media_take_video_0", 2131558609);
        layoutIds.put("layout/fragment_member_list_0", 2131558610);
        layoutIds.put("layout/fragment_navigation_select_0", 2131558611);
        layoutIds.put("layout/fragment_nick_modify_0", 2131558612);
        layoutIds.put("layout/fragment_notifications_0", 2131558613);
        layoutIds.put("layout/fragment_plan_calendar_0", 2131558614);
        layoutIds.put("layout/fragment_points_detail_parent_0", 2131558615);
        layoutIds.put("layout/fragment_profile_feed_calendar_info_0", 2131558617);
        layoutIds.put("layout/fragment_profile_sub_calendar_0", 2131558618);
        layoutIds.put("layout/fragment_profile_sub_share_0", 2131558619);
        layoutIds.put("layout/fragment_profile_sub_time_0", 2131558620);
        layoutIds.put("layout/fragment_report_reason_0", 2131558621);
        layoutIds.put("layout/fragment_search_common_0", 2131558622);
        layoutIds.put("layout/fragment_search_community_content_0", 2131558623);
        layoutIds.put("layout/fragment_search_contact_friend_0", 2131558624);
        layoutIds.put("layout/fragment_search_create_chat_0", 2131558625);
        layoutIds.put("layout/fragment_search_note_0", 2131558626);
        layoutIds.put("layout/fragment_search_notes_sub_0", 2131558627);
        layoutIds.put("layout/fragment_search_study_room_0", 2131558628);
        layoutIds.put("layout/fragment_search_tag_0", 2131558629);
        layoutIds.put("layout/fragment_search_topic_0", 2131558630);
        layoutIds.put("layout/fragment_search_user_0", 2131558631);
        layoutIds.put("layout/fragment_select_image_album_0", 2131558632);
        layoutIds.put("layout/fragment_set_introduction_0", 2131558633);
        layoutIds.put("layout/fragment_set_invite_question_0", 2131558634);
        layoutIds.put("layout/fragment_set_school_0", 2131558635);
        layoutIds.put("layout/fragment_set_study_room_rest_time_0", 2131558636);
        layoutIds.put("layout/fragment_set_tomato_clock_0", 2131558637);
        layoutIds.put("layout/fragment_simple_list_page_0", 2131558638);
        layoutIds.put("layout/fragment_single_photo_0", 2131558639);
        layoutIds.put("layout/fragment_single_video_0", 2131558640);
        layoutIds.put("layout/fragment_study_record_chart_0", 2131558641);
        layoutIds.put("layout/fragment_study_room_filter_0", 2131558642);
        layoutIds.put("layout/fragment_user_community_0", 2131558643);
        layoutIds.put("layout/fragment_user_emo_0", 2131558644);
        layoutIds.put("layout/fragment_user_feeling_notes_0", 2131558645);
        layoutIds.put("layout/fragment_user_like_0", 2131558646);
        layoutIds.put("layout/fragment_user_mark_0", 2131558647);
        layoutIds.put("layout/fragment_user_notes_0", 2131558648);
        layoutIds.put("layout/fragment_user_study_record_0", 2131558649);
        layoutIds.put("layout/item_activity_card_view_0", 2131558653);
        layoutIds.put("layout/item_activity_session_view_0", 2131558654);
        layoutIds.put("layout/item_album_folder_view_0", 2131558655);
        layoutIds.put("layout/item_album_media_view_0", 2131558656);
        layoutIds.put("layout/item_album_select_preview_image_0", 2131558657);
        layoutIds.put("layout/item_at_me_0", 2131558658);
        layoutIds.put("layout/item_audio_chat_view_0", 2131558659);
        layoutIds.put("layout/item_beauty_select_0", 2131558660);
        layoutIds.put("layout/item_chat_session_view_0", 2131558662);
        layoutIds.put("layout/item_chat_user_info_0", 2131558663);
        layoutIds.put("layout/item_comment_new_style_0", 2131558664);
        layoutIds.put("layout/item_comment_preview_media_0", 2131558665);
        layoutIds.put("layout/item_comment_title_view_0", 2131558666);
        layoutIds.put("layout/item_common_community_cell_0", 2131558667);
        layoutIds.put("layout/item_common_discord_user_cell_0", 2131558668);
        layoutIds.put("layout/item_common_text_0", 2131558669);
        layoutIds.put("layout/item_common_tip_view_0", 2131558670);
        layoutIds.put("layout/item_common_user_cell_0", 2131558671);
        layoutIds.put("layout/item_community_add_request_0", 2131558672);
        layoutIds.put("layout/item_community_banner_0", 2131558673);
        layoutIds.put("layout/item_community_content_desc_0", 2131558674);
        layoutIds.put("layout/item_community_draft_box_view_0", 2131558675);
        layoutIds.put("layout/item_community_feed_info_detail_0", 2131558676);
        layoutIds.put("layout/item_community_feed_new_style_0", 2131558677);
        layoutIds.put("layout/item_community_feed_style_0", 2131558678);
        layoutIds.put("layout/item_community_left_tab_0", 2131558680);
        layoutIds.put("layout/item_community_navigation_0", 2131558681);
        layoutIds.put("layout/item_community_right_card_0", 2131558682);
        layoutIds.put("layout/item_country_select_0", 2131558683);
        layoutIds.put("layout/item_crop_select_0", 2131558684);
        layoutIds.put("layout/item_custom_message_style_chat_view_0", 2131558685);
        layoutIds.put("layout/item_discord_avatar_0", 2131558686);
        layoutIds.put("layout/item_discord_channel_0", 2131558687);
        layoutIds.put("layout/item_discord_info_head_0", 2131558688);
        layoutIds.put("layout/item_discord_info_share_0", 2131558689);
        layoutIds.put("layout/item_discord_member_0", 2131558690);
        layoutIds.put("layout/item_discord_search_0", 2131558691);
        layoutIds.put("layout/item_discord_sort_0", 2131558692);
        layoutIds.put("layout/item_feed_by_time_0", 2131558693);
        layoutIds.put("layout/item_feed_by_time_time_0", 2131558694);
        layoutIds.put("layout/item_feed_gif_0", 2131558696);
        layoutIds.put("layout/item_feed_mood_0", 2131558697);
        layoutIds.put("layout/item_feed_photo_0", 2131558698);
        layoutIds.put("layout/item_feed_photo_detai_info_0", 2131558699);
        layoutIds.put("layout/item_feed_share_0", 2131558700);
        layoutIds.put("layout/item_feed_video_0", 2131558701);
        layoutIds.put("layout/item_feed_video_player_0", 2131558702);
        layoutIds.put("layout/item_filter_select_0", 2131558703);
        layoutIds.put("layout/item_focus_target_0", 2131558704);
        layoutIds.put("layout/item_follow_community_banner_0", 2131558705);
        layoutIds.put("layout/item_goods_info_0", 2131558706);
        layoutIds.put("layout/item_goods_or_brand_search_0", 2131558707);
        layoutIds.put("layout/item_grade_modify_0", 2131558708);
        layoutIds.put("layout/item_group_or_channel_0", 2131558709);
        layoutIds.put("layout/item_guide_album_media_view_0", 2131558710);
        layoutIds.put("layout/item_guide_body_0", 2131558711);
        layoutIds.put("layout/item_guide_head_0", 2131558712);
        layoutIds.put("layout/item_guide_head_model_0", 2131558713);
        layoutIds.put("layout/item_guide_tip1_0", 2131558714);
        layoutIds.put("layout/item_guide_tip2_0", 2131558715);
        layoutIds.put("layout/item_horizontal_user_feed_card_0", 2131558717);
        layoutIds.put("layout/item_im_chat_album_view_0", 2131558718);
        layoutIds.put("layout/item_im_discord_chat_0", 2131558719);
        layoutIds.put("layout/item_im_discord_chat_study_finish_0", 2131558720);
        layoutIds.put("layout/item_im_discord_chat_task_0", 2131558721);
        layoutIds.put("layout/item_im_discord_invite_chat_0", 2131558722);
        layoutIds.put("layout/item_im_operate_0", 2131558723);
        layoutIds.put("layout/item_image_chat_view_0", 2131558725);
        layoutIds.put("layout/item_interest_0", 2131558727);
        layoutIds.put("layout/item_interest_person_0", 2131558730);
        layoutIds.put("layout/item_level_1_comment_0", 2131558734);
        layoutIds.put("layout/item_level_2_comment_0", 2131558735);
        layoutIds.put("layout/item_live_sticker_select_0", 2131558736);
        layoutIds.put("layout/item_main_test_view_0", 2131558737);
        layoutIds.put("layout/item_mood_background_0", 2131558738);
        layoutIds.put("layout/item_mood_cell_0", 2131558739);
        layoutIds.put("layout/item_mood_draft_box_view_0", 2131558740);
        layoutIds.put("layout/item_my_order_cell_0", 2131558741);
        layoutIds.put("layout/item_my_paper_ball_cell_0", 2131558742);
        layoutIds.put("layout/item_normal_feed_style_0", 2131558743);
        layoutIds.put("layout/item_notes_draft_box_view_0", 2131558744);
        layoutIds.put("layout/item_order_shipping_0", 2131558745);
        layoutIds.put("layout/item_order_shipping2_0", 2131558746);
        layoutIds.put("layout/item_other_country_view_0", 2131558747);
        layoutIds.put("layout/item_panel_target_view_0", 2131558748);
        layoutIds.put("layout/item_paper_ball_msg_session_view_0", 2131558749);
        layoutIds.put("layout/item_pay_records_detail_0", 2131558750);
        layoutIds.put("layout/item_permission_0", 2131558751);
        layoutIds.put("layout/item_pickup_paper_ball_cell_0", 2131558752);
        layoutIds.put("layout/item_points_detail_0", 2131558753);
        layoutIds.put("layout/item_preference_0", 2131558754);
        layoutIds.put("layout/item_preference_check_box_0", 2131558758);
        layoutIds.put("layout/item_preference_gray_title_0", 2131558759);
        layoutIds.put("layout/item_publish_community_media_0", 2131558767);
        layoutIds.put("layout/item_publish_feed_status_0", 2131558768);
        layoutIds.put("layout/item_publish_preview_media_0", 2131558769);
        layoutIds.put("layout/item_quality_head_feed_0", 2131558770);
        layoutIds.put("layout/item_quality_head_h5_0", 2131558771);
        layoutIds.put("layout/item_quality_head_topic_0", 2131558772);
        layoutIds.put("layout/item_quality_head_user_0", 2131558773);
        layoutIds.put("layout/item_quality_recommend_big_0", 2131558774);
        layoutIds.put("layout/item_quality_recommend_small_0", 2131558775);
        layoutIds.put("layout/item_recommend_user_0", 2131558777);
        layoutIds.put("layout/item_recommend_user_contact_0", 2131558778);
        layoutIds.put("layout/item_report_reson_0", 2131558779);
        layoutIds.put("layout/item_search_address_info_0", 2131558780);
        layoutIds.put("layout/item_search_high_school_info_0", 2131558781);
        layoutIds.put("layout/item_search_title_view_0", 2131558782);
        layoutIds.put("layout/item_search_topic_0", 2131558783);
        layoutIds.put("layout/item_select_preview_photo_0", 2131558784);
        layoutIds.put("layout/item_share_client_custom_chat_view_0", 2131558785);
        layoutIds.put("layout/item_share_community_detail_chat_view_0", 2131558786);
        layoutIds.put("layout/item_share_community_feed_chat_view_0", 2131558787);
        // A name that already ends in a digit still gets its own "_0" suffix. So
        // "item_share_feed_1_0", "item_share_feed_10_0", "item_share_feed_1_small_0" and
        // "item_share_feed_10_small_0" stay four separate keys that never collide.
        layoutIds.put("layout/item_share_feed_1_0", 2131558788);
        layoutIds.put("layout/item_share_feed_10_0", 2131558789);
        layoutIds.put("layout/item_share_feed_10_small_0", 2131558790);
        layoutIds.put("layout/item_share_feed_1_small_0", 2131558791);
        layoutIds.put("layout/item_share_feed_2_0", 2131558792);
        layoutIds.put("layout/item_share_feed_2_small_0", 2131558793);
        layoutIds.put("layout/item_share_feed_3_0", 2131558794);
        layoutIds.put("layout/item_share_feed_3_small_0", 2131558795);
        layoutIds.put("layout/item_share_feed_4_0", 2131558796);
        layoutIds.put("layout/item_share_feed_4_small_0", 2131558797);
        layoutIds.put("layout/item_share_feed_5_0", 2131558798);
        layoutIds.put("layout/item_share_feed_5_small_0", 2131558799);
        layoutIds.put("layout/item_share_feed_6_0", 2131558800);
        layoutIds.put("layout/item_share_feed_6_small_0", 2131558801);
        layoutIds.put("layout/item_share_feed_7_0", 2131558802);
        layoutIds.put("layout/item_share_feed_7_small_0", 2131558803);
        layoutIds.put("layout/item_share_feed_8_0", 2131558804);
        layoutIds.put("layout/item_share_feed_8_small_0", 2131558805);
        layoutIds.put("layout/item_share_feed_9_0", 2131558806);
        layoutIds.put("layout/item_share_feed_9_small_0", 2131558807);
        layoutIds.put("layout/item_share_feed_chat_view_0", 2131558808);
        layoutIds.put("layout/item_share_mood_bar_0", 2131558809);
        layoutIds.put("layout/item_share_study_room_view_0", 2131558810);
        layoutIds.put("layout/item_share_user_card_chat_view_0", 2131558811);
        layoutIds.put("layout/item_shopping_mall_group_0", 2131558812);
        layoutIds.put("layout/item_shopping_mall_task_0", 2131558813);
        layoutIds.put("layout/item_simple_text_link_chat_view_0", 2131558815);
        layoutIds.put("layout/item_staggered_feed_card_0", 2131558816);
        layoutIds.put("layout/item_staggered_mood_feed_0", 2131558817);
        layoutIds.put("layout/item_staggered_mood_small_feed_0", 2131558818);
        layoutIds.put("layout/item_sticker_group_0", 2131558819);
        layoutIds.put("layout/item_study_record_bar_chart_0", 2131558820);
        layoutIds.put("layout/item_study_record_cell_0", 2131558821);
        layoutIds.put("layout/item_study_record_rank_0", 2131558822);
        layoutIds.put("layout/item_study_room_cell_0", 2131558823);
        layoutIds.put("layout/item_study_room_new_cell_0", 2131558824);
        layoutIds.put("layout/item_study_target_info_cell_0", 2131558825);
        layoutIds.put("layout/item_tag_group_0", 2131558826);
        layoutIds.put("layout/item_tag_operate_0", 2131558827);
        layoutIds.put("layout/item_target_icon_view_0", 2131558828);
        layoutIds.put("layout/item_text_0", 2131558829);
        layoutIds.put("layout/item_text_chat_view_0", 2131558830);
        layoutIds.put("layout/item_text_type_face_0", 2131558831);
        layoutIds.put("layout/item_tip_chat_view_0", 2131558832);
        layoutIds.put("layout/item_together_plan_tip_chat_view_0", 2131558833);
        layoutIds.put("layout/item_together_plan_view_0", 2131558834);
        layoutIds.put("layout/item_tomato_finish_target_0", 2131558835);
        layoutIds.put("layout/item_unfold_comment_tip_0", 2131558836);
        layoutIds.put("layout/item_user_create_chat_0", 2131558837);
        layoutIds.put("layout/item_user_emo_0", 2131558838);
        layoutIds.put("layout/item_user_in_area_view_0", 2131558839);
        layoutIds.put("layout/item_user_not_register_card_0", 2131558840);
        layoutIds.put("layout/item_user_profile_info_0", 2131558841);
        layoutIds.put("layout/item_user_profile_not_self_head_btn_0", 2131558842);
        layoutIds.put("layout/item_user_profile_self_head_btn_0", 2131558843);
        layoutIds.put("layout/item_vertical_feed_0", 2131558844);
        layoutIds.put("layout/item_vertical_mood_feed_0", 2131558845);
        layoutIds.put("layout/item_wish_list_0", 2131558846);
        layoutIds.put("layout/layout_activity_banner_0", 2131558847);
        layoutIds.put("layout/layout_add_community_answer_dialog_0", 2131558848);
        layoutIds.put("layout/layout_ball_throw_dialog_0", 2131558849);
        layoutIds.put("layout/layout_be_reply_comment_tip_0", 2131558851);
        layoutIds.put("layout/layout_button_only_0", 2131558853);
        layoutIds.put("layout/layout_clip_goto_dialog_0", 2131558856);
        layoutIds.put("layout/layout_comment_action_sheet_dialog_0", 2131558857);
        layoutIds.put("layout/layout_comment_bottom_view_0", 2131558858);
        layoutIds.put("layout/layout_common_cut_line_0", 2131558860);
        layoutIds.put("layout/layout_common_discord_setting_tab_0", 2131558861);
        layoutIds.put("layout/layout_common_share_view_0", 2131558862);
        layoutIds.put("layout/layout_common_study_title_0", 2131558863);
        layoutIds.put("layout/layout_community_comment_view_0", 2131558864);
        layoutIds.put("layout/layout_community_detail_video_player_0", 2131558865);
        layoutIds.put("layout/layout_community_search_bar_0", 2131558866);
        layoutIds.put("layout/layout_cover_composite_panel_0", 2131558868);
        layoutIds.put("layout/layout_cover_sticker_item_0", 2131558869);
        layoutIds.put("layout/layout_create_new_group_0", 2131558871);
        layoutIds.put("layout/layout_crop_control_0", 2131558872);
        layoutIds.put("layout/layout_crop_control_view_0", 2131558873);
        layoutIds.put("layout/layout_crop_sticker_0", 2131558874);
        layoutIds.put("layout/layout_delete_action_sheet_dialog_0", 2131558877);
        layoutIds.put("layout/layout_detail_head_community_0", 2131558878);
        layoutIds.put("layout/layout_detail_head_community_infomation_0", 2131558879);
        layoutIds.put("layout/layout_detail_head_goods_0", 2131558880);
        layoutIds.put("layout/layout_detail_head_location_0", 2131558881);
        layoutIds.put("layout/layout_detail_head_tag_0", 2131558882);
        layoutIds.put("layout/layout_detail_head_topic_0", 2131558883);
        layoutIds.put("layout/layout_discord_ban_dialog_0", 2131558884);
        layoutIds.put("layout/layout_discord_bottom_button_0", 2131558885);
        layoutIds.put("layout/layout_discord_chat_keyboard_0", 2131558886);
        layoutIds.put("layout/layout_discord_setting_action_sheet_dialog_0", 2131558887);
        layoutIds.put("layout/layout_download_share_invitation_code_view_0", 2131558888);
        layoutIds.put("layout/layout_download_share_picture_view_0", 2131558889);
        layoutIds.put("layout/layout_drawer_comment_view_0", 2131558890);
        layoutIds.put("layout/layout_drawer_input_keyboard_with_emoji_0", 2131558891);
        layoutIds.put("layout/layout_drawer_mood_select_view_0", 2131558892);
        layoutIds.put("layout/layout_feed_audio_bar_0", 2131558897);
        layoutIds.put("layout/layout_feed_detail_bottom_button_0", 2131558898);
        layoutIds.put("layout/layout_feed_video_detail_info_0", 2131558900);
        layoutIds.put("layout/layout_filter_and_panel_0", 2131558902);
        layoutIds.put("layout/layout_find_search_container_0", 2131558903);
        layoutIds.put("layout/layout_floating_0", 2131558904);
        layoutIds.put("layout/layout_flower_text_sticker_0", 2131558905);
        layoutIds.put("layout/layout_home_tomato_clock_card_0", 2131558907);
        layoutIds.put("layout/layout_im_chat_bottom_view_0", 2131558908);
        layoutIds.put("layout/layout_input_together_plan_0", 2131558909);
        layoutIds.put("layout/layout_interest_add_keyboard_0", 2131558910);
        layoutIds.put("layout/layout_interest_prologue_keyboard_0", 2131558911);
        layoutIds.put("layout/layout_item_check_box_0", 2131558912);
        layoutIds.put("layout/layout_item_media_view_0", 2131558913);
        layoutIds.put("layout/layout_live_info_view_0", 2131558918);
        layoutIds.put("layout/layout_live_mask_select_dialog_0", 2131558919);
        layoutIds.put("layout/layout_live_member_select_dialog_0", 2131558920);
        layoutIds.put("layout/layout_live_operate_view_0", 2131558921);
        layoutIds.put("layout/layout_live_user_info_dialog_0", 2131558922);
        layoutIds.put("layout/layout_login_page_view_0", 2131558923);
        layoutIds.put("layout/layout_long_click_action_sheet_dialog_0", 2131558924);
        layoutIds.put("layout/layout_moment_sticker_item_0", 2131558926);
        layoutIds.put("layout/layout_mood_feed_card_0", 2131558927);
        layoutIds.put("layout/layout_mood_info_small_view_0", 2131558928);
        layoutIds.put("layout/layout_mood_info_view_0", 2131558929);
        layoutIds.put("layout/layout_mood_publish_keyboard_view_0", 2131558930);
        layoutIds.put("layout/layout_mood_select_0", 2131558931);
        layoutIds.put("layout/layout_note_publish_keyboard_view_0", 2131558933);
        layoutIds.put("layout/layout_notify_banner_item_0", 2131558934);
        layoutIds.put("layout/layout_notify_banner_view_0", 2131558935);
        layoutIds.put("layout/layout_paper_ball_follow_guide_0", 2131558937);
        layoutIds.put("layout/layout_paper_ball_know_tip_0", 2131558938);
        layoutIds.put("layout/layout_paper_limit_0", 2131558939);
        layoutIds.put("layout/layout_plan_calendar_dialog_0", 2131558940);
        layoutIds.put("layout/layout_plan_edit_sheet_dialog_0", 2131558941);
        layoutIds.put("layout/layout_profile_feed_calendar_0", 2131558944);
        layoutIds.put("layout/layout_profile_guide_dialog_0", 2131558945);
        layoutIds.put("layout/layout_publish_audio_record_view_0", 2131558949);
        layoutIds.put("layout/layout_publish_custom_bottom_0", 2131558950);
        layoutIds.put("layout/layout_publish_edit_back_action_sheet_dialog_0", 2131558951);
        layoutIds.put("layout/layout_publish_keyboard_submit_0", 2131558952);
        layoutIds.put("layout/layout_publish_preview_action_sheet_dialog_0", 2131558953);
        layoutIds.put("layout/layout_publish_preview_back_dialog_0", 2131558954);
        layoutIds.put("layout/layout_publish_preview_select_moment_dialog_0", 2131558955);
        layoutIds.put("layout/layout_range_bar_0", 2131558956);
        layoutIds.put("layout/layout_recent_search_container_0", 2131558957);
        layoutIds.put("layout/layout_red_bag_dialog_0", 2131558958);
        layoutIds.put("layout/layout_rest_dialog_0", 2131558961);
        layoutIds.put("layout/layout_search_bar_0", 2131558965);
        layoutIds.put("layout/layout_search_model_container_0", 2131558966);
        layoutIds.put("layout/layout_share_calendar_mood_preview_0", 2131558968);
        layoutIds.put("layout/layout_share_feed_keyboard_0", 2131558969);
        layoutIds.put("layout/layout_share_title_less_view_0", 2131558970);
        layoutIds.put("layout/layout_share_to_friend_view_0", 2131558971);
        layoutIds.put("layout/layout_shopping_mall_user_points_0", 2131558972);
        layoutIds.put("layout/layout_study_duration_distribution_0", 2131558973);
        layoutIds.put("layout/layout_study_rank_and_list_title_0", 2131558974);
        layoutIds.put("layout/layout_study_rank_card_0", 2131558975);
        layoutIds.put("layout/layout_study_record_bottom_0", 2131558976);
        layoutIds.put("layout/layout_study_record_chart_0", 2131558977);
        layoutIds.put("layout/layout_study_record_info_card_0", 2131558978);
        layoutIds.put("layout/layout_study_record_info_view_0", 2131558979);
        layoutIds.put("layout/layout_study_record_pie_chart_0", 2131558980);
        layoutIds.put("layout/layout_study_record_summary_card_0", 2131558981);
        layoutIds.put("layout/layout_study_record_target_card_0", 2131558982);
        layoutIds.put("layout/layout_study_record_user_card_0", 2131558983);
        layoutIds.put("layout/layout_study_room_record_card_0", 2131558984);
        layoutIds.put("layout/layout_study_target_duration_calendar_0", 2131558985);
        layoutIds.put("layout/layout_study_time_view_0", 2131558987);
        layoutIds.put("layout/layout_summary_study_detail_0", 2131558988);
        layoutIds.put("layout/layout_target_task_keyboard_0", 2131558995);
        layoutIds.put("layout/layout_teenager_model_dialog_0", 2131558996);
        layoutIds.put("layout/layout_throw_ball_chat_info_0", 2131558998);
        layoutIds.put("layout/layout_together_plan_calendar_0", 2131558999);
        layoutIds.put("layout/layout_tomato_time_view_0", 2131559001);
        layoutIds.put("layout/layout_topic_action_sheet_dialog_0", 2131559002);
        layoutIds.put("layout/layout_video_control_layer_0", 2131559003);
        layoutIds.put("layout/layout_visitor_model_blank_0", 2131559004);
        layoutIds.put("layout/layout_wallet_more_0", 2131559005);
        layoutIds.put("layout/layout_water_0", 2131559006);
        // Names outside the activity, fragment, item and layout groups use the same key format and
        // live in the same table.
        layoutIds.put("layout/phone_help_select_0", 2131559072);
        layoutIds.put("layout/profile_share_card_title_model_0", 2131559092);
        layoutIds.put("layout/publish_common_title_0", 2131559093);
        layoutIds.put("layout/publish_feed_description_0", 2131559094);
        layoutIds.put("layout/publish_notes_bottom_check_0", 2131559095);
        layoutIds.put("layout/publish_selected_media_0", 2131559096);
        layoutIds.put("layout/publish_topic_and_location_0", 2131559097);
        layoutIds.put("layout/quality_recommend_activity_0", 2131559101);
        layoutIds.put("layout/search_type_select_bar_0", 2131559108);
        layoutIds.put("layout/settings_about_activity_0", 2131559112);
        layoutIds.put("layout/settings_activity_0", 2131559113);
        layoutIds.put("layout/settings_user_info_activity_0", 2131559114);
        layoutIds.put("layout/study_share_card_0", 2131559117);
        layoutIds.put("layout/tab_user_feeling_notes_0", 2131559119);
        layoutIds.put("layout/talkie_activity_0", 2131559120);
        layoutIds.put("layout/ucrop_and_frame_control_0", 2131559139);
        layoutIds.put("layout/ucrop_confirm_view_0", 2131559141);
        layoutIds.put("layout/ucrop_controls_0", 2131559142);
        layoutIds.put("layout/ucrop_frame_0", 2131559145);
        layoutIds.put("layout/ucrop_frame_color_select_0", 2131559146);
        layoutIds.put("layout/ucrop_frame_ratio_select_0", 2131559147);
        // The largest value here, 2131559148, is still below Integer.MAX_VALUE (2147483647). So
        // every literal in the table is a valid positive int and needs no long suffix.
        layoutIds.put("layout/ucrop_frame_rotate_0", 2131559148);
        layoutIds.put("layout/single_recycler_0", com.pelrotia.zhiqiu.R.layout.single_recycler);
        layoutIds.put("layout/recycler_list_0", com.pelrotia.zhiqiu.R.layout.recycler_list);
        layoutIds.put("layout/item_share_select_feed_0", 2131559104);
        layoutIds.put("layout/follow_item_2_0", 2131558876);
        layoutIds.put("layout/image_caption_0", 2131558915);
        layoutIds.put("layout/post_item2_0", 2131559182);
        layoutIds.put("layout/activity_settings_information_0", 2131558473);
        layoutIds.put("layout/user_main_page_same_as_activity_0", 2131559206);
        layoutIds.put("layout/dual_recycler_0", com.pelrotia.zhiqiu.R.layout.dual_recycler);
        layoutIds.put("layout/calendar5_0", com.pelrotia.zhiqiu.R.layout.calendar5);
        layoutIds.put("layout/image_linear_0", 2131558943);
        layoutIds.put("layout/layout_im_single_msg_share_sundry_0", 2131559152);
        layoutIds.put("layout/image_label_0", 2131558925);
        layoutIds.put("layout/text_only_0", 2131559201);
        layoutIds.put("layout/widget_tag_layout_0", 2131559235);
        layoutIds.put("layout/linear_stats_0", 2131559163);
        layoutIds.put("layout/follow_item_4_0", com.pelrotia.zhiqiu.R.layout.follow_item_4);
        layoutIds.put("layout/recycler_list5_0", com.pelrotia.zhiqiu.R.layout.recycler_list5);
        layoutIds.put("layout/linear_text5_0", 2131559164);
        layoutIds.put("layout/image_text_pair_0", 2131558967);
        layoutIds.put("layout/item_post_mood_content_0", 2131559100);
        layoutIds.put("layout/item_post_mood_setting_0", 2131559102);
        layoutIds.put("layout/item_media_draft_0", 2131559098);
        layoutIds.put("layout/item_feed_small_0", com.pelrotia.zhiqiu.R.layout.item_feed_small);
        layoutIds.put("layout/feed_picture_0", com.pelrotia.zhiqiu.R.layout.feed_picture);
        layoutIds.put("layout/layout_three_text_0", com.pelrotia.zhiqiu.R.layout.layout_three_text);
        layoutIds.put("layout/layout_icon_text2_0", com.pelrotia.zhiqiu.R.layout.layout_icon_text2);
        layoutIds.put("layout/layout_icon_text4_0", com.pelrotia.zhiqiu.R.layout.layout_icon_text4);
        layoutIds.put("layout/chat_keyboard_0", com.pelrotia.zhiqiu.R.layout.chat_keyboard);
        layoutIds.put("layout/segment_tab4_0", com.pelrotia.zhiqiu.R.layout.segment_tab4);
        layoutIds.put("layout/load_more_0", com.pelrotia.zhiqiu.R.layout.load_more);
        layoutIds.put("layout/feed_detail_0", com.pelrotia.zhiqiu.R.layout.feed_detail);
        layoutIds.put("layout/fragment_cut_0", com.pelrotia.zhiqiu.R.layout.fragment_cut);
        layoutIds.put("layout/sticker_edit_panel_0", com.pelrotia.zhiqiu.R.layout.sticker_edit_panel);
        layoutIds.put("layout/svga_detail_0", com.pelrotia.zhiqiu.R.layout.svga_detail);
        layoutIds.put("layout/detail_info_0", com.pelrotia.zhiqiu.R.layout.detail_info);
        layoutIds.put("layout/home_tab_not_login_bottom_v2_0", 2131558914);
        layoutIds.put("layout/item_country_code_0", 2131558997);
        layoutIds.put("layout/feed_one_image_0", com.pelrotia.zhiqiu.R.layout.feed_one_image);
        layoutIds.put("layout/image_text_pair3_0", com.pelrotia.zhiqiu.R.layout.image_text_pair3);
        layoutIds.put("layout/content_grid_0", com.pelrotia.zhiqiu.R.layout.content_grid);
        layoutIds.put("layout/article_detail_0", com.pelrotia.zhiqiu.R.layout.article_detail);
        layoutIds.put("layout/cover_item_0", com.pelrotia.zhiqiu.R.layout.cover_item);
        layoutIds.put("layout/activity_publish_preview_0", com.pelrotia.zhiqiu.R.layout.activity_publish_preview);
        layoutIds.put("layout/title_desc_0", com.pelrotia.zhiqiu.R.layout.title_desc);
        layoutIds.put("layout/publish_settings_0", com.pelrotia.zhiqiu.R.layout.publish_settings);
        layoutIds.put("layout/activity_draft_box_page_0", com.pelrotia.zhiqiu.R.layout.activity_draft_box_page);
        layoutIds.put("layout/item_three_text_0", com.pelrotia.zhiqiu.R.layout.item_three_text);
        layoutIds.put("layout/item_tool_preview_0", com.pelrotia.zhiqiu.R.layout.item_tool_preview);
        layoutIds.put("layout/item_feed_draft_0", com.pelrotia.zhiqiu.R.layout.item_feed_draft);
        layoutIds.put("layout/relative_container_0", com.pelrotia.zhiqiu.R.layout.relative_container);
        layoutIds.put("layout/contained_card_0", com.pelrotia.zhiqiu.R.layout.contained_card);
        layoutIds.put("layout/calendar_page_layout_0", com.pelrotia.zhiqiu.R.layout.calendar_page_layout);
        layoutIds.put("layout/switch_text_0", com.pelrotia.zhiqiu.R.layout.switch_text);
        layoutIds.put("layout/video_player_0", com.pelrotia.zhiqiu.R.layout.video_player);
        layoutIds.put("layout/two_image_frame_0", com.pelrotia.zhiqiu.R.layout.two_image_frame);
        layoutIds.put("layout/recycler_page_0", com.pelrotia.zhiqiu.R.layout.recycler_page);
        layoutIds.put("layout/single_text_0", com.pelrotia.zhiqiu.R.layout.single_text);
        layoutIds.put("layout/dialog_sticker_0", com.pelrotia.zhiqiu.R.layout.dialog_sticker);
        layoutIds.put("layout/feed_six_image_0", com.pelrotia.zhiqiu.R.layout.feed_six_image);
        layoutIds.put("layout/feed_four_image_0", com.pelrotia.zhiqiu.R.layout.feed_four_image);
        layoutIds.put("layout/layout_im_single_msg_discord_invite_0", com.pelrotia.zhiqiu.R.layout.layout_im_single_msg_discord_invite);
        layoutIds.put("layout/progress_image_0", com.pelrotia.zhiqiu.R.layout.progress_image);
        layoutIds.put("layout/profile_header_0", com.pelrotia.zhiqiu.R.layout.profile_header);
        layoutIds.put("layout/layout_header_expandable_item_0", com.pelrotia.zhiqiu.R.layout.layout_header_expandable_item);
        layoutIds.put("layout/expandable_text_0", com.pelrotia.zhiqiu.R.layout.expandable_text);
        layoutIds.put("layout/frame_list_0", com.pelrotia.zhiqiu.R.layout.frame_list);
        layoutIds.put("layout/image_stats_0", com.pelrotia.zhiqiu.R.layout.image_stats);
        layoutIds.put("layout/image_space_0", com.pelrotia.zhiqiu.R.layout.image_space);
        layoutIds.put("layout/cell_three_image_0", com.pelrotia.zhiqiu.R.layout.cell_three_image);
        layoutIds.put("layout/adapter_image_relative_0", com.pelrotia.zhiqiu.R.layout.adapter_image_relative);
        layoutIds.put("layout/adapter_text_pair_0", com.pelrotia.zhiqiu.R.layout.adapter_text_pair);
        layoutIds.put("layout/image_label3_0", com.pelrotia.zhiqiu.R.layout.image_label3);
        layoutIds.put("layout/follow_item_0", com.pelrotia.zhiqiu.R.layout.follow_item);
        layoutIds.put("layout/item_visible_only_0", com.pelrotia.zhiqiu.R.layout.item_visible_only);
        layoutIds.put("layout/item_clickable_0", com.pelrotia.zhiqiu.R.layout.item_clickable);
        layoutIds.put("layout/item_feed_image_grid_row_0", com.pelrotia.zhiqiu.R.layout.item_feed_image_grid_row);
        layoutIds.put("layout/item_feed_image_grid_first_row_0", com.pelrotia.zhiqiu.R.layout.item_feed_image_grid_first_row);
        layoutIds.put("layout/item_feed_image_grid_0", com.pelrotia.zhiqiu.R.layout.item_feed_image_grid);
        layoutIds.put("layout/item_option_picker_text_with_text_0", com.pelrotia.zhiqiu.R.layout.item_option_picker_text_with_text);
        layoutIds.put("layout/tomato_task_view_0", com.pelrotia.zhiqiu.R.layout.tomato_task_view);
        layoutIds.put("layout/image_frame6_0", com.pelrotia.zhiqiu.R.layout.image_frame6);
        layoutIds.put("layout/dialog_study_room_members_0", com.pelrotia.zhiqiu.R.layout.dialog_study_room_members);
        layoutIds.put("layout/layout_larger_text_0", com.pelrotia.zhiqiu.R.layout.layout_larger_text);
        layoutIds.put("layout/dialog_together_plan_item_edit_0", com.pelrotia.zhiqiu.R.layout.dialog_together_plan_item_edit);
        layoutIds.put("layout/image_dual_text_0", com.pelrotia.zhiqiu.R.layout.image_dual_text);
        layoutIds.put("layout/item_list_paper_ball_0", com.pelrotia.zhiqiu.R.layout.item_list_paper_ball);
        layoutIds.put("layout/layout_publish_tool_exit_0", com.pelrotia.zhiqiu.R.layout.layout_publish_tool_exit);
        layoutIds.put("layout/feed_ten_image_0", com.pelrotia.zhiqiu.R.layout.feed_ten_image);
        layoutIds.put("layout/feed_nine_image_0", com.pelrotia.zhiqiu.R.layout.feed_nine_image);
        layoutIds.put("layout/feed_eight_image_0", com.pelrotia.zhiqiu.R.layout.feed_eight_image);
        layoutIds.put("layout/feed_seven_image_0", com.pelrotia.zhiqiu.R.layout.feed_seven_image);
        layoutIds.put("layout/feed_five_image_0", com.pelrotia.zhiqiu.R.layout.feed_five_image);
        layoutIds.put("layout/feed_two_image_0", com.pelrotia.zhiqiu.R.layout.feed_two_image);
        layoutIds.put("layout/item_calendar_note_0", com.pelrotia.zhiqiu.R.layout.item_calendar_note);
        layoutIds.put("layout/view_feed_ten_0", com.pelrotia.zhiqiu.R.layout.view_feed_ten);
        layoutIds.put("layout/view_feed_nine_0", com.pelrotia.zhiqiu.R.layout.view_feed_nine);
        layoutIds.put("layout/view_feed_eight_0", com.pelrotia.zhiqiu.R.layout.view_feed_eight);
        layoutIds.put("layout/view_feed_seven_0", com.pelrotia.zhiqiu.R.layout.view_feed_seven);
        layoutIds.put("layout/view_feed_six_0", com.pelrotia.zhiqiu.R.layout.view_feed_six);
        layoutIds.put("layout/view_feed_five_0", com.pelrotia.zhiqiu.R.layout.view_feed_five);
        layoutIds.put("layout/view_feed_four_0", com.pelrotia.zhiqiu.R.layout.view_feed_four);
        layoutIds.put("layout/view_feed_third_0", com.pelrotia.zhiqiu.R.layout.view_feed_third);
        layoutIds.put("layout/view_feed_two_0", com.pelrotia.zhiqiu.R.layout.view_feed_two);
        layoutIds.put("layout/view_feed_single_0", com.pelrotia.zhiqiu.R.layout.view_feed_single);
        layoutIds.put("layout/item_chat_profile_share_feed_0", com.pelrotia.zhiqiu.R.layout.item_chat_profile_share_feed);
        layoutIds.put("layout/dialog_share_to_friend_0", com.pelrotia.zhiqiu.R.layout.dialog_share_to_friend);
        layoutIds.put("layout/dialog_save_draft_0", com.pelrotia.zhiqiu.R.layout.dialog_save_draft);
        layoutIds.put("layout/layout_action_dialog_tip_0", com.pelrotia.zhiqiu.R.layout.layout_action_dialog_tip);
    }
  }

  /**
   * The result is 0 whenever the tag is null or absent from the lookup table. Otherwise it is the
   * id stored for that exact string.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. That is the same result as an unknown tag,
    // so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Unboxing happens only after the null check, because unboxing a missing key would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps layout ids and BR ids to binding objects for this module's layouts. It answers only from
   * its own tables and lists the base adapters mapper as a dependency in collectDependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. A new list is built on each call, so a
    // caller that keeps or changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets lookups for ids this class does not cover be tried
    // there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids resolve only through BindingKeys, which holds a single entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 yields null rather
    // than throwing.
    return BindingKeys.sKeys.get(localId);
  }

    /**
     * Returns null when the layout id has no positive flag, or when the flag is above 500 and so
     * matches no group. Throws when the view has no tag or when the tag does not match the one
     * expected for the flag. mapperComponent is passed unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout id reads as 0, so it skips the whole block and reaches the final
        // return null without reading the view's tag.
        int flag = layoutIdFlags.get(layoutId);
        // Negative flags are treated the same as absent ones.
        if (flag > 0) {
            // In groups 0 and 1 this is either set or an exception is thrown first. It is still
            // null at the end only when the flag falls outside every group.
            ViewDataBinding result = null;
            // The tag is read before dispatch, so every mapped flag needs a tag on the view, even
            // one above 500 that no group handles.
            Object tag = view.getTag();
            if(tag == null) {
                // A missing tag throws a plain RuntimeException. A wrong tag throws
                // IllegalArgumentException instead, so a caller that catches only the latter will
                // not see this case.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are grouped by 50; groups past the second are handled by helper methods.
            switch ((flag - 1) / 50) {
                // Group 0 holds flags 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0:
                    // The inner switch uses the full flag rather than an offset within the group,
                    // so each case label equals the flag stored in layoutIdFlags.
                    switch (flag) {
                        // Each case accepts only the exact "layout/<name>_0" tag. Any other value,
                        // including a tag with another suffix or a non-String object, throws
                        // IllegalArgumentException. The message names the layout without the
                        // "layout/" prefix or "_0" suffix and includes the tag that was received.
                        case 1: {
                            // The literal is the receiver of equals, so a tag that is not a String
                            // compares false and goes to the exception branch. A
                            // ClassCastException cannot happen here.
                            if ("layout/activity_album_preview_0".equals(tag)) {
                                // A new binding object is built on every call. Nothing in this
                                // method caches or reuses an earlier one.
                                result = new MediaPreviewBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_album_preview is invalid. Received: ", tag));
                            // This break leaves only the inner switch. The outer case still needs
                            // its own break after the inner switch ends.
                            break;
                        }
                        case 2: {
                            if ("layout/activity_append_search_topic_0".equals(tag)) {
                                result = new EditRecyclerVariantBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_append_search_topic is invalid. Received: ", tag));
                            break;
                        }
                        case 3: {
                            // Binding class names do not follow layout names; here an auth-verify
                            // layout gets WalletInputBinding. This table is the only link between
                            // them, so when a layout is renamed or rebound, both the tag literal
                            // and the class must change together.
                            if ("layout/activity_auth_verify_0".equals(tag)) {
                                result = new WalletInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_auth_verify is invalid. Received: ", tag));
                            break;
                        }
                        case 4: {
                            if ("layout/activity_auth_verify_unbind_alipay_0".equals(tag)) {
                                result = new WalletWithdrawBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_auth_verify_unbind_alipay is invalid. Received: ", tag));
                            break;
                        }
                        case 5: {
                            if ("layout/activity_avatar_crop_0".equals(tag)) {
                                result = new CropDialogBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_avatar_crop is invalid. Received: ", tag));
                            break;
                        }
                        case 6: {
                            if ("layout/activity_avatar_select_page_0".equals(tag)) {
                                result = new app.shared.core.databinding.AvatarSelectBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_avatar_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 7: {
                            if ("layout/activity_balance_transfer_out_0".equals(tag)) {
                                result = new EditFormBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_balance_transfer_out is invalid. Received: ", tag));
                            break;
                        }
                        case 8: {
                            if ("layout/activity_bind_alipay_0".equals(tag)) {
                                result = new WalletCommitBinding6(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bind_alipay is invalid. Received: ", tag));
                            break;
                        }
                        case 9: {
                            if ("layout/activity_comment_reply_list_0".equals(tag)) {
                                result = new CommunityCommentKeyboardBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_comment_reply_list is invalid. Received: ", tag));
                            break;
                        }
                        case 10: {
                            if ("layout/activity_common_at_friend_0".equals(tag)) {
                                result = new EditRecyclerBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_at_friend is invalid. Received: ", tag));
                            break;
                        }
                        case 11: {
                            if ("layout/activity_common_video_player_0".equals(tag)) {
                                result = new RecyclerTitleBinding7(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_video_player is invalid. Received: ", tag));
                            break;
                        }
                        case 12: {
                            if ("layout/activity_common_web_view_0".equals(tag)) {
                                result = new WebViewBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_web_view is invalid. Received: ", tag));
                            break;
                        }
                        case 13: {
                            if ("layout/activity_community_add_cover_0".equals(tag)) {
                                result = new TitleBarImageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_add_cover is invalid. Received: ", tag));
                            break;
                        }
                        case 14: {
                            if ("layout/activity_community_add_introduction_0".equals(tag)) {
                                result = new EditTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_add_introduction is invalid. Received: ", tag));
                            break;
                        }
                        case 15: {
                            if ("layout/activity_community_create_0".equals(tag)) {
                                result = new TitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_create is invalid. Received: ", tag));
                            break;
                        }
                        case 16: {
                            if ("layout/activity_community_feed_detail_0".equals(tag)) {
                                result = new CommunityCommentBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_feed_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 17: {
                            if ("layout/activity_community_publish_preview_0".equals(tag)) {
                                result = new TitleBarLinearBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_publish_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 18: {
                            if ("layout/activity_country_select_page_0".equals(tag)) {
                                result = new RecyclerSideBarBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_country_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 19: {
                            if ("layout/activity_cover_editor_0".equals(tag)) {
                                result = new CropEditBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_cover_editor is invalid. Received: ", tag));
                            break;
                        }
                        case 20: {
                            if ("layout/activity_create_channel_0".equals(tag)) {
                                result = new TitleBarLayoutBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_create_channel is invalid. Received: ", tag));
                            break;
                        }
                        case 21: {
                            if ("layout/activity_create_study_room_0".equals(tag)) {
                                result = new EditFormBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_create_study_room is invalid. Received: ", tag));
                            break;
                        }
                        case 22: {
                            if ("layout/activity_crop_0".equals(tag)) {
                                result = new CropEditBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_crop is invalid. Received: ", tag));
                            break;
                        }
                        case 23: {
                            if ("layout/activity_detail_0".equals(tag)) {
                                result = new TabLayoutPagerBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 24: {
                            if ("layout/activity_detail_order_0".equals(tag)) {
                                result = new RecyclerTextTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_detail_order is invalid. Received: ", tag));
                            break;
                        }
                        case 25: {
                            if ("layout/activity_discord_create_0".equals(tag)) {
                                result = new EditProfileBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_discord_create is invalid. Received: ", tag));
                            break;
                        }
                        case 26: {
                            if ("layout/activity_discord_notify_setting_0".equals(tag)) {
                                result = new TitleBarLayoutBinding5(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_discord_notify_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 27: {
                            if ("layout/activity_emo_publish_0".equals(tag)) {
                                result = new MentionTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_emo_publish is invalid. Received: ", tag));
                            break;
                        }
                        case 28: {
                            if ("layout/activity_emo_text_detail_0".equals(tag)) {
                                result = new TitleBarTextBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_emo_text_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 29: {
                            if ("layout/activity_feed_photo_detail_0".equals(tag)) {
                                result = new FeedPhotoDetailBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_feed_photo_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 30: {
                            if ("layout/activity_feed_video_detail_0".equals(tag)) {
                                result = new FeedVideoDetailBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_feed_video_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 31: {
                            if ("layout/activity_gender_select_page_0".equals(tag)) {
                                result = new TitleImageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_gender_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 32: {
                            if ("layout/activity_guide_after_register_page_0".equals(tag)) {
                                result = new TitleBarBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_guide_after_register_page is invalid. Received: ", tag));
                            break;
                        }
                        case 33: {
                            if ("layout/activity_home_bottom_tab_0".equals(tag)) {
                                result = new MainActivityBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_home_bottom_tab is invalid. Received: ", tag));
                            break;
                        }
                        case 34: {
                            if ("layout/activity_im_chat_message_0".equals(tag)) {
                                result = new ThrowBallChatBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_im_chat_message is invalid. Received: ", tag));
                            break;
                        }
                        case 35: {
                            if ("layout/activity_interest_0".equals(tag)) {
                                result = new TipTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_interest is invalid. Received: ", tag));
                            break;
                        }
                        case 36: {
                            if ("layout/activity_invitation_0".equals(tag)) {
                                result = new ProfileSettingsBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_invitation is invalid. Received: ", tag));
                            break;
                        }
                        case 37: {
                            if ("layout/activity_invitation_code_0".equals(tag)) {
                                result = new VerificationCodeBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_invitation_code is invalid. Received: ", tag));
                            break;
                        }
                        case 38: {
                            if ("layout/activity_location_detail_0".equals(tag)) {
                                result = new MainTabsBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_location_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 39: {
                            if ("layout/activity_login_page_0".equals(tag)) {
                                result = new LoginPageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_login_page is invalid. Received: ", tag));
                            break;
                        }
                        case 40: {
                            if ("layout/activity_main_0".equals(tag)) {
                                result = new ButtonRecyclerBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_main is invalid. Received: ", tag));
                            break;
                        }
                        case 41: {
                            if ("layout/activity_media_select_container_0".equals(tag)) {
                                result = new ViewPagerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_media_select_container is invalid. Received: ", tag));
                            break;
                        }
                        case 42: {
                            if ("layout/activity_mobile_rebind_appeal_step1_0".equals(tag)) {
                                result = new PhoneNumInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_mobile_rebind_appeal_step1 is invalid. Received: ", tag));
                            break;
                        }
                        case 43: {
                            if ("layout/activity_mobile_rebind_appeal_step2_0".equals(tag)) {
                                result = new PhoneNumInputBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_mobile_rebind_appeal_step2 is invalid. Received: ", tag));
                            break;
                        }
                        case 44: {
                            if ("layout/activity_multi_select_at_friend_0".equals(tag)) {
                                result = new EditRecyclerBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_multi_select_at_friend is invalid. Received: ", tag));
                            break;
                        }
                        case 45: {
                            if ("layout/activity_my_order_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_my_order is invalid. Received: ", tag));
                            break;
                        }
                        case 46: {
                            if ("layout/activity_operation_activities_list_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_operation_activities_list is invalid. Received: ", tag));
                            break;
                        }
                        case 47: {
                            if ("layout/activity_other_main_page_0".equals(tag)) {
                                result = new SimpleFrameBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_other_main_page is invalid. Received: ", tag));
                            break;
                        }
                        case 48: {
                            if ("layout/activity_paper_ball_level_one_0".equals(tag)) {
                                result = new DragFlowBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_one is invalid. Received: ", tag));
                            break;
                        }
                        case 49: {
                            if ("layout/activity_paper_ball_level_two_0".equals(tag)) {
                                result = new InterestAddBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_two is invalid. Received: ", tag));
                            break;
                        }
                        // Last flag of group 0: (50 - 1) / 50 = 0, so it stays here, not in group
                        // 1.
                        case 50: {
                            if ("layout/activity_paper_ball_level_two_pickup_0".equals(tag)) {
                                result = new InterestTagsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_two_pickup is invalid. Received: ", tag));
                            break;
                        }
                    }
                    // Ends group 0. If it were removed, a group-0 flag would run group 1's inner
                    // switch, match nothing there, and stop at the break that ends group 1. If
                    // both breaks were removed, group-0 flags would go on into case 2 and return
                    // the helper's result in place of the binding already built.
                    break;
                // Group 1 holds flags 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1:
                    switch (flag) {
                        // First flag of group 1. (51 - 1) / 50 = 1, so flag 51 does not stay in
                        // group 0.
                        case 51: {
                            if ("layout/activity_paper_ball_throw_complete_0".equals(tag)) {
                                result = new PublishInterestBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_throw_complete is invalid. Received: ", tag));
                            break;
                        }
                        case 52: {
                            if ("layout/activity_password_setting_0".equals(tag)) {
                                result = new EditFormBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_password_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 53: {
                            if ("layout/activity_pay_records_0".equals(tag)) {
                                result = new TabPagerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_records is invalid. Received: ", tag));
                            break;
                        }
                        case 54: {
                            if ("layout/activity_pay_safe_0".equals(tag)) {
                                result = new TitleBarLayoutBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_safe is invalid. Received: ", tag));
                            break;
                        }
                        case 55: {
                            if ("layout/activity_pay_unbind_step2_0".equals(tag)) {
                                result = new TitleBarLayoutBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_unbind_step2 is invalid. Received: ", tag));
                            break;
                        }
                        case 56: {
                            if ("layout/activity_perfect_information_0".equals(tag)) {
                                result = new EditTitleBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_perfect_information is invalid. Received: ", tag));
                            break;
                        }
                        case 57: {
                            if ("layout/activity_perfect_sex_and_age_0".equals(tag)) {
                                result = new TextPairTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_perfect_sex_and_age is invalid. Received: ", tag));
                            break;
                        }
                        case 58: {
                            if ("layout/activity_permission_req_0".equals(tag)) {
                                result = new TitleBarTextBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_permission_req is invalid. Received: ", tag));
                            break;
                        }
                        case 59: {
                            if ("layout/activity_phone_login_help_0".equals(tag)) {
                                result = new TitleTextBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_phone_login_help is invalid. Received: ", tag));
                            break;
                        }
                        case 60: {
                            if ("layout/activity_phone_login_third_error_help_0".equals(tag)) {
                                result = new TitleBarLayoutBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_phone_login_third_error_help is invalid. Received: ", tag));
                            break;
                        }
                        case 61: {
                            if ("layout/activity_profile_share_modify_title_0".equals(tag)) {
                                result = new ProfileShareCardBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_profile_share_modify_title is invalid. Received: ", tag));
                            break;
                        }
                        case 62: {
                            if ("layout/activity_profile_share_select_feed_0".equals(tag)) {
                                result = new RecyclerTitleBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_profile_share_select_feed is invalid. Received: ", tag));
                            break;
                        }
                        case 63: {
                            if ("layout/activity_publish_tool_preview_0".equals(tag)) {
                                result = new PublishBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_publish_tool_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 64: {
                            if ("layout/activity_publisher_selector_0".equals(tag)) {
                                result = new ShareItemsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_publisher_selector is invalid. Received: ", tag));
                            break;
                        }
                        case 65: {
                            if ("layout/activity_recommend_user_0".equals(tag)) {
                                result = new RecyclerTitleBinding8(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_recommend_user is invalid. Received: ", tag));
                            break;
                        }
                        case 66: {
                            if ("layout/activity_report_0".equals(tag)) {
                                result = new ReportReasonBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_report is invalid. Received: ", tag));
                            break;
                        }
                        case 67: {
                            if ("layout/activity_search_0".equals(tag)) {
                                result = new SearchPageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_search is invalid. Received: ", tag));
                            break;
                        }
                        case 68: {
                            if ("layout/activity_search_address_info_0".equals(tag)) {
                                result = new EditRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_search_address_info is invalid. Received: ", tag));
                            break;
                        }
                        case 69: {
                            if ("layout/activity_select_high_school_0".equals(tag)) {
                                result = new RecyclerEditBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_select_high_school is invalid. Received: ", tag));
                            break;
                        }
                        case 70: {
                            if ("layout/activity_select_moment_cover_0".equals(tag)) {
                                result = new RecyclerImageBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_select_moment_cover is invalid. Received: ", tag));
                            break;
                        }
                        case 71: {
                            if ("layout/activity_setting_account_logout_0".equals(tag)) {
                                result = new EditPhoneBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_account_logout is invalid. Received: ", tag));
                            break;
                        }
                        case 72: {
                            if ("layout/activity_setting_background_0".equals(tag)) {
                                result = new ImageTextBinding11(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_background is invalid. Received: ", tag));
                            break;
                        }
                        case 73: {
                            if ("layout/activity_setting_main_0".equals(tag)) {
                                result = new LinearContainerBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_main is invalid. Received: ", tag));
                            break;
                        }
                        case 74: {
                            if ("layout/activity_shopping_mall_main_0".equals(tag)) {
                                result = new RecyclerTitleBinding6(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_shopping_mall_main is invalid. Received: ", tag));
                            break;
                        }
                        case 75: {
                            if ("layout/activity_simple_list_page_0".equals(tag)) {
                                result = new RecyclerFrameBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_simple_list_page is invalid. Received: ", tag));
                            break;
                        }
                        case 76: {
                            if ("layout/activity_simple_photo_preview_0".equals(tag)) {
                                result = new MediaPreviewBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_simple_photo_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 77: {
                            if ("layout/activity_study_finish_0".equals(tag)) {
                                result = new NumStatsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_finish is invalid. Received: ", tag));
                            break;
                        }
                        case 78: {
                            if ("layout/activity_study_finish_share_0".equals(tag)) {
                                result = new ShareCardBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_finish_share is invalid. Received: ", tag));
                            break;
                        }
                        case 79: {
                            if ("layout/activity_study_record_detail_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_record_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 80: {
                            if ("layout/activity_study_record_share_0".equals(tag)) {
                                result = new TabShareBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_record_share is invalid. Received: ", tag));
                            break;
                        }
                        case 81: {
                            if ("layout/activity_study_room_chat_0".equals(tag)) {
                                result = new ChatInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_chat is invalid. Received: ", tag));
                            break;
                        }
                        case 82: {
                            if ("layout/activity_study_room_detail_0".equals(tag)) {
                                result = new StudyRoomBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 83: {
                            if ("layout/activity_study_room_private_setting_0".equals(tag)) {
                                result = new FrameTitleBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_private_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 84: {
                            if ("layout/activity_study_room_rank_0".equals(tag)) {
                                result = new TabRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_rank is invalid. Received: ", tag));
                            break;
                        }
                        case 85: {
                            if ("layout/activity_switch_youth_mode_0".equals(tag)) {
                                result = new MultiTextTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_switch_youth_mode is invalid. Received: ", tag));
                            break;
                        }
                        case 86: {
                            if ("layout/activity_target_manage_0".equals(tag)) {
                                result = new TargetTaskBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_target_manage is invalid. Received: ", tag));
                            break;
                        }
                        case 87: {
                            if ("layout/activity_teenager_model_main_0".equals(tag)) {
                                result = new CommonRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_main is invalid. Received: ", tag));
                            break;
                        }
                        case 88: {
                            if ("layout/activity_teenager_model_out_0".equals(tag)) {
                                result = new VerificationCodeBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_out is invalid. Received: ", tag));
                            break;
                        }
                        case 89: {
                            if ("layout/activity_teenager_model_password_setting_0".equals(tag)) {
                                result = new VerificationTextBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_password_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 90: {
                            if ("layout/activity_throw_ball_respond_0".equals(tag)) {
                                result = new RecyclerPageBinding5(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_throw_ball_respond is invalid. Received: ", tag));
                            break;
                        }
                        case 91: {
                            if ("layout/activity_today_mood_select_0".equals(tag)) {
                                result = new FrameTitleBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_today_mood_select is invalid. Received: ", tag));
                            break;
                        }
                        case 92: {
                            if ("layout/activity_together_plans_0".equals(tag)) {
                                result = new TabbedViewPagerBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_together_plans is invalid. Received: ", tag));
                            break;
                        }
                        case 93: {
                            if ("layout/activity_tomato_clock_0".equals(tag)) {
                                result = new ValmeToBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_tomato_clock is invalid. Received: ", tag));
                            break;
                        }
                        case 94: {
                            if ("layout/activity_tomato_finish_0".equals(tag)) {
                                result = new InfoPanelBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_tomato_finish is invalid. Received: ", tag));
                            break;
                        }
                        case 95: {
                            if ("layout/activity_topic_detail_0".equals(tag)) {
                                result = new TabPagerBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_topic_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 96: {
                            if ("layout/activity_user_id_card_check_0".equals(tag)) {
                                result = new EditTextsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_user_id_card_check is invalid. Received: ", tag));
                            break;
                        }
                        case 97: {
                            if ("layout/activity_video_cut_0".equals(tag)) {
                                result = new CropEditorBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_video_cut is invalid. Received: ", tag));
                            break;
                        }
                        case 98: {
                            if ("layout/activity_wallet_main_0".equals(tag)) {
                                result = new WalletCommitBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_wallet_main is invalid. Received: ", tag));
                            break;
                        }
                        case 99: {
                            if ("layout/activity_welcome_page_0".equals(tag)) {
                                result = new SettingsItemBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_welcome_page is invalid. Received: ", tag));
                            break;
                        }
                        // Last flag of group 1: (100 - 1) / 50 = 1. Flag 101 gives (101 - 1) / 50
                        // = 2 and goes to the first helper.
                        case 100: {
                            if ("layout/activity_wish_submit_0".equals(tag)) {
                                result = new EditTextScrollBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_wish_submit is invalid. Received: ", tag));
                            break;
                        }
                    }
                    // Needed so that a group-1 flag does not fall into case 2. Without it,
                    // createBinding101To150 would run, and its return value would replace the
                    // binding already stored in result.
                    break;
                // From here on each group returns the helper's value directly and never uses
                // result. Each helper gets the full flag, not an offset, along with a tag already
                // known to be non-null.
                case 2:
                    // Flags 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
                    return createBinding101To150(mapperComponent, view, flag, tag);
                case 3:
                    // Flags 151 to 200: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
                    return createBinding151To200(mapperComponent, view, flag, tag);
                case 4:
                    // Flags 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
                    return createBinding201To250(mapperComponent, view, flag, tag);
                case 5:
                    // Flags 251 to 300: (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5.
                    return createBinding251To300(mapperComponent, view, flag, tag);
                case 6:
                    // Flags 301 to 350: (301 - 1) / 50 = 6 and (350 - 1) / 50 = 6.
                    return createBinding301To350(mapperComponent, view, flag, tag);
                case 7:
                    // Flags 351 to 400: (351 - 1) / 50 = 7 and (400 - 1) / 50 = 7.
                    return createBinding351To400(mapperComponent, view, flag, tag);
                case 8:
                    // Flags 401 to 450: (401 - 1) / 50 = 8 and (450 - 1) / 50 = 8.
                    return createBinding401To450(mapperComponent, view, flag, tag);
                case 9:
                    // Flags 451 to 500: (451 - 1) / 50 = 9 and (500 - 1) / 50 = 9.
                    return createBinding451To500(mapperComponent, view, flag, tag);
                case 10:
                    // Flags 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
                case 12:
                    // Flags 601 to 650: layouts added to the mapper later, handled with 451 to 500.
                    return createBinding451To500(mapperComponent, view, flag, tag);
                case 13:
                    // Flags 651 to 700: detail layouts added later, handled with 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
                case 24:
                    // Flags 1201 to 1250: the home feed cards, handled with 451 to 500 too.
                    return createBinding451To500(mapperComponent, view, flag, tag);
                case 15:
                    // Flags 751 to 800: media editor layouts added later, handled with 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
                case 16:
                    // Flags 801 to 850: note previews and chat cards added later, handled with 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
                case 17:
                    // Flags 851 to 900: layouts mapped after the call-site check, handled with 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
                case 18:
                    // Flags 901 to 950: layouts mapped after the call-site check, handled with 501 to 550.
                    return createBinding501To550(mapperComponent, view, flag, tag);
            }
            // Reached after group 0 or 1, where result holds the new binding, or when no group
            // matched, where result is null.
            return result;
        }
        // Only a layout id with no positive flag reaches this line. The view is left untouched and
        // its tag is never read.
        return null;
    }

  /**
   * Maps layout ids to their binding classes. Ids 101 to 150 are covered with one layout each, and
   * which binding class serves which layout is set only by the switch in bindByTag.
   */
  // Creates the binding for a layout id after checking that the view's tag matches that layout.
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Every case either returns a binding or throws, so none falls through into the next. A new
    // case must keep that shape, or it would run the following layout's tag check. Since the ids
    // are distinct, the order of cases does not matter.
    switch(layoutId) {
      // Calling equals on the literal means a null tag, or a tag that is not a String, gives
      // false. So a view without the expected tag throws here instead of being bound.
      case 101: {
        if ("layout/empty_view_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        // For an id that has a case, a mismatch always throws. The message carries both the layout
        // name and the received tag, so a view passed with the wrong layout id can be traced.
        throw new IllegalArgumentException(DialogManager.concat("The tag for empty_view is invalid. Received: ", tag));
      }
      case 102: {
        // Only the "_0" suffix is accepted. A tag for the same layout with any other suffix fails
        // the check and throws.
        if ("layout/fragment_admin_manage_0".equals(tag)) {
          return new DiscordSettingBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_admin_manage is invalid. Received: ", tag));
      }
      case 103: {
        if ("layout/fragment_all_album_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_all_album is invalid. Received: ", tag));
      }
      case 104: {
        if ("layout/fragment_all_media_page_0".equals(tag)) {
          return new TabPagerBinding7(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_all_media_page is invalid. Received: ", tag));
      }
      case 105: {
        if ("layout/fragment_base_detail_0".equals(tag)) {
          return new CollapsingPagerBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_base_detail is invalid. Received: ", tag));
      }
      case 106: {
        if ("layout/fragment_collection_box_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_collection_box is invalid. Received: ", tag));
      }
      case 107: {
        if ("layout/fragment_common_double_flow_0".equals(tag)) {
          return new RecyclerOnlyBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_common_double_flow is invalid. Received: ", tag));
      }
      case 108: {
        if ("layout/fragment_community_hot_0".equals(tag)) {
          return new RecyclerImageBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_community_hot is invalid. Received: ", tag));
      }
      case 109: {
        if ("layout/fragment_community_set_navigation_0".equals(tag)) {
          return new TwoPanelBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_community_set_navigation is invalid. Received: ", tag));
      }
      case 110: {
        if ("layout/fragment_community_set_privacy_status_0".equals(tag)) {
          return new TitleBarItemBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_community_set_privacy_status is invalid. Received: ", tag));
      }
      case 111: {
        if ("layout/fragment_community_square_0".equals(tag)) {
          return new SwipeRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_community_square is invalid. Received: ", tag));
      }
      case 112: {
        if ("layout/fragment_discord_group_manage_0".equals(tag)) {
          return new RecyclerListBinding7(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_discord_group_manage is invalid. Received: ", tag));
      }
      case 113: {
        if ("layout/fragment_edit_discord_desc_0".equals(tag)) {
          return new EditTextBinding4(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_edit_discord_desc is invalid. Received: ", tag));
      }
      // For example, id 114 pairs fragment_empty with SingleTextBindingImpl. Binding class names
      // do not follow layout names, so take the pairing from this switch rather than deriving one
      // from the other.
      case 114: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_empty is invalid. Received: ", tag));
      }
      case 115: {
        if ("layout/fragment_gender_modify_0".equals(tag)) {
          return new ImageTitleBinding3(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_gender_modify is invalid. Received: ", tag));
      }
      case 116: {
        if ("layout/fragment_grade_modify_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_grade_modify is invalid. Received: ", tag));
      }
      case 117: {
        if ("layout/fragment_guide_select_image_album_0".equals(tag)) {
          return new RecyclerOnlyBinding4(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_guide_select_image_album is invalid. Received: ", tag));
      }
      case 118: {
        if ("layout/fragment_home_community_0".equals(tag)) {
          return new TabPagerTextBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_community is invalid. Received: ", tag));
      }
      case 119: {
        if ("layout/fragment_home_discord_0".equals(tag)) {
          return new ViewPagerBinding3(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_discord is invalid. Received: ", tag));
      }
      // Ids 120, 121 and 122 are three sibling layouts, each bound to a different class. A view
      // tagged "layout/fragment_home_discord_sub2_0" but passed with id 120 throws instead of
      // getting the sub2 binding.
      case 120: {
        if ("layout/fragment_home_discord_sub1_0".equals(tag)) {
          return new ListContainerBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_discord_sub1 is invalid. Received: ", tag));
      }
      case 121: {
        if ("layout/fragment_home_discord_sub2_0".equals(tag)) {
          return new DiscordBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_discord_sub2 is invalid. Received: ", tag));
      }
      case 122: {
        if ("layout/fragment_home_discord_sub3_0".equals(tag)) {
          return new MixedContentBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_discord_sub3 is invalid. Received: ", tag));
      }
      case 123: {
        if ("layout/fragment_home_find_0".equals(tag)) {
          return new RecyclerViewBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_find is invalid. Received: ", tag));
      }
      case 124: {
        if ("layout/fragment_home_follow_0".equals(tag)) {
          return new RecyclerFrameBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_follow is invalid. Received: ", tag));
      }
      case 125: {
        if ("layout/fragment_home_mine_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_mine is invalid. Received: ", tag));
      }
      case 126: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FollowCommunityBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_page is invalid. Received: ", tag));
      }
      // Id 127 accepts only the "new_style" layout's tag. A view tagged for any other layout
      // throws, even if its name is similar.
      case 127: {
        if ("layout/fragment_home_study_room_new_style_0".equals(tag)) {
          return new StudyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_study_room_new_style is invalid. Received: ", tag));
      }
      case 128: {
        if ("layout/fragment_home_throw_ball_0".equals(tag)) {
          return new ProfileInfoBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_home_throw_ball is invalid. Received: ", tag));
      }
      case 129: {
        if ("layout/fragment_im_operate_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_im_operate is invalid. Received: ", tag));
      }
      case 130: {
        if ("layout/fragment_invite_setting_0".equals(tag)) {
          return new LinearOnlyBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_invite_setting is invalid. Received: ", tag));
      }
      // Id 131 takes a single tag, so each view must carry exactly
      // "layout/fragment_item_album_preview_0" for this binding to be created.
      case 131: {
        if ("layout/fragment_item_album_preview_0".equals(tag)) {
          return new ImageZoomBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_item_album_preview is invalid. Received: ", tag));
      }
      case 132: {
        if ("layout/fragment_kick_out_or_ban_0".equals(tag)) {
          return new DiscordSettingBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_kick_out_or_ban is invalid. Received: ", tag));
      }
      case 133: {
        if ("layout/fragment_media_take_picture_0".equals(tag)) {
          return new FilterPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_media_take_picture is invalid. Received: ", tag));
      }
      case 134: {
        if ("layout/fragment_media_take_video_0".equals(tag)) {
          return new LinearBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_media_take_video is invalid. Received: ", tag));
      }
      case 135: {
        if ("layout/fragment_member_list_0".equals(tag)) {
          return new RecyclerPanelBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_member_list is invalid. Received: ", tag));
      }
      case 136: {
        if ("layout/fragment_navigation_select_0".equals(tag)) {
          return new DividerTextBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_navigation_select is invalid. Received: ", tag));
      }
      case 137: {
        if ("layout/fragment_nick_modify_0".equals(tag)) {
          return new EditTextTitleBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_nick_modify is invalid. Received: ", tag));
      }
      case 138: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new RecyclerTitleBinding4(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_notifications is invalid. Received: ", tag));
      }
      case 139: {
        if ("layout/fragment_plan_calendar_0".equals(tag)) {
          return new RecyclerImageBinding3(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_plan_calendar is invalid. Received: ", tag));
      }
      case 140: {
        if ("layout/fragment_points_detail_parent_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_points_detail_parent is invalid. Received: ", tag));
      }
      case 141: {
        if ("layout/fragment_profile_feed_calendar_info_0".equals(tag)) {
          return new TextPairBinding6(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_profile_feed_calendar_info is invalid. Received: ", tag));
      }
      case 142: {
        if ("layout/fragment_profile_sub_calendar_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_profile_sub_calendar is invalid. Received: ", tag));
      }
      case 143: {
        if ("layout/fragment_profile_sub_share_0".equals(tag)) {
          return new FrameRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_profile_sub_share is invalid. Received: ", tag));
      }
      case 144: {
        if ("layout/fragment_profile_sub_time_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_profile_sub_time is invalid. Received: ", tag));
      }
      case 145: {
        if ("layout/fragment_report_reason_0".equals(tag)) {
          return new TitleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_report_reason is invalid. Received: ", tag));
      }
      case 146: {
        if ("layout/fragment_search_common_0".equals(tag)) {
          return new SimpleListBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_search_common is invalid. Received: ", tag));
      }
      case 147: {
        if ("layout/fragment_search_community_content_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_search_community_content is invalid. Received: ", tag));
      }
      case 148: {
        if ("layout/fragment_search_contact_friend_0".equals(tag)) {
          return new RecyclerOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_search_contact_friend is invalid. Received: ", tag));
      }
      case 149: {
        if ("layout/fragment_search_create_chat_0".equals(tag)) {
          return new RecyclerListBinding6(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_search_create_chat is invalid. Received: ", tag));
      }
      // 150 is the highest id handled. Any larger id skips every check and reaches the null return
      // below.
      case 150: {
        if ("layout/fragment_search_note_0".equals(tag)) {
          return new TabPagerBinding4(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for fragment_search_note is invalid. Received: ", tag));
      }
    }
    // Reached only for ids with no case, that is, outside 101 to 150. The tag is not examined on
    // this path, so callers must handle null themselves and cannot rely on an exception for an
    // unknown id.
    return null;
  }

  /**
   * Maps layout ids 151 to 200 to their binding classes.
   */
  /**
   * Builds the binding for one inflated view from its numeric layout id and the tag found on the
   * view. The id picks the branch and the tag must then match that branch's expected string
   * exactly. For ids 151 to 200 the result is a new binding or an IllegalArgumentException. Any
   * other id gives null. Callers can therefore tell an id this mapper does not cover (null) from a
   * covered id whose view carries the wrong tag (exception).
   */
  public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case sits in its own braces and ends in either a return or a throw, so no branch falls
    // through into the next one. A new case must keep that shape, or a tag mismatch would run on
    // into the following layout's check.
    switch(layoutId) {
                case 151: {
          // The literal is the receiver of equals, so a null tag is simply unequal and ends in the
          // throw below rather than a NullPointerException. Matching is exact and case-sensitive.
          // For id 151, "layout/fragment_search_notes_sub_0" succeeds, while the same name ending
          // in "_1", with a trailing space, or without the "layout/" prefix is rejected.
          if ("layout/fragment_search_notes_sub_0".equals(tag)) {
            return new CommonRecyclerBinding(component, view);
          }
          // The message is built from the layout name and the received tag, so a failure shows
          // which layout was expected and what the view actually carried. A tag is never corrected
          // or ignored; a wrong tag stops binding for that view.
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_search_notes_sub is invalid. Received: ", tag));
        }
        case 152: {
          if ("layout/fragment_search_study_room_0".equals(tag)) {
            return new RecyclerBinding10(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_search_study_room is invalid. Received: ", tag));
        }
        case 153: {
          if ("layout/fragment_search_tag_0".equals(tag)) {
            // Worked case: layoutId 153 with tag "layout/fragment_search_tag_0" returns a new
            // RecyclerBinding12Impl on the given view. The same id with a null tag, or with the tag
            // for id 154, throws instead.
            return new app.databinding2.RecyclerBinding12Impl(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_search_tag is invalid. Received: ", tag));
        }
        case 154: {
          if ("layout/fragment_search_topic_0".equals(tag)) {
            return new RecyclerBinding13(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_search_topic is invalid. Received: ", tag));
        }
        case 155: {
          if ("layout/fragment_search_user_0".equals(tag)) {
            return new RecyclerBinding16(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_search_user is invalid. Received: ", tag));
        }
        case 156: {
          if ("layout/fragment_select_image_album_0".equals(tag)) {
            return new FragmentSelectImageAlbumBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_select_image_album is invalid. Received: ", tag));
        }
        case 157: {
          if ("layout/fragment_set_introduction_0".equals(tag)) {
            // The binding class is chosen by id and does not follow from the layout name. Id 157
            // names fragment_set_introduction but builds EditTitleBinding2, and id 174 names
            // item_activity_card_view but builds ProfileCardBinding. Renaming a layout or a class
            // means editing the id, the tag string, the message and the constructor together.
            return new EditTitleBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_set_introduction is invalid. Received: ", tag));
        }
        case 158: {
          if ("layout/fragment_set_invite_question_0".equals(tag)) {
            return new TitleBarEditBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_set_invite_question is invalid. Received: ", tag));
        }
        case 159: {
          if ("layout/fragment_set_school_0".equals(tag)) {
            return new TitleBarFrameBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_set_school is invalid. Received: ", tag));
        }
        case 160: {
          if ("layout/fragment_set_study_room_rest_time_0".equals(tag)) {
            return new WheelPickerBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_set_study_room_rest_time is invalid. Received: ", tag));
        }
        case 161: {
          if ("layout/fragment_set_tomato_clock_0".equals(tag)) {
            return new SwitchSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_set_tomato_clock is invalid. Received: ", tag));
        }
        case 162: {
          if ("layout/fragment_simple_list_page_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_simple_list_page is invalid. Received: ", tag));
        }
        case 163: {
          if ("layout/fragment_single_photo_0".equals(tag)) {
            return new RecyclerBinding5(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_single_photo is invalid. Received: ", tag));
        }
        case 164: {
          if ("layout/fragment_single_video_0".equals(tag)) {
            return new RecyclerBinding7(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_single_video is invalid. Received: ", tag));
        }
        case 165: {
          if ("layout/fragment_study_record_chart_0".equals(tag)) {
            return new HorizontalLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_study_record_chart is invalid. Received: ", tag));
        }
        case 166: {
          if ("layout/fragment_study_room_filter_0".equals(tag)) {
            return new RecyclerPanelBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_study_room_filter is invalid. Received: ", tag));
        }
        case 167: {
          if ("layout/fragment_user_community_0".equals(tag)) {
            return new RecyclerViewBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_community is invalid. Received: ", tag));
        }
        case 168: {
          if ("layout/fragment_user_emo_0".equals(tag)) {
            return new RelativeRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_emo is invalid. Received: ", tag));
        }
        case 169: {
          if ("layout/fragment_user_feeling_notes_0".equals(tag)) {
            // Uses the fully qualified class name; it names the same type as the import, so both
            // forms construct the same binding.
            return new app.databinding2.FragmentUserFeelingNotesBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_feeling_notes is invalid. Received: ", tag));
        }
        case 170: {
          if ("layout/fragment_user_like_0".equals(tag)) {
            return new RecyclerListBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_like is invalid. Received: ", tag));
        }
        case 171: {
          if ("layout/fragment_user_mark_0".equals(tag)) {
            return new RecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_mark is invalid. Received: ", tag));
        }
        case 172: {
          if ("layout/fragment_user_notes_0".equals(tag)) {
            // Each constructor receives the component and view unchanged. The tag is used only for
            // the check above and is not passed on to the binding.
            return new PlainListBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_notes is invalid. Received: ", tag));
        }
        case 173: {
          if ("layout/fragment_user_study_record_0".equals(tag)) {
            return new RecyclerRelativeBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for fragment_user_study_record is invalid. Received: ", tag));
        }
        case 174: {
          if ("layout/item_activity_card_view_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_activity_card_view is invalid. Received: ", tag));
        }
        case 175: {
          if ("layout/item_activity_session_view_0".equals(tag)) {
            return new IconTextRowBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_activity_session_view is invalid. Received: ", tag));
        }
        case 176: {
          if ("layout/item_album_folder_view_0".equals(tag)) {
            return new ImageTextsBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_album_folder_view is invalid. Received: ", tag));
        }
        case 177: {
          if ("layout/item_album_media_view_0".equals(tag)) {
            return new ImageOverlayBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_album_media_view is invalid. Received: ", tag));
        }
        case 178: {
          if ("layout/item_album_select_preview_image_0".equals(tag)) {
            return new SingleImageBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_album_select_preview_image is invalid. Received: ", tag));
        }
        case 179: {
          if ("layout/item_at_me_0".equals(tag)) {
            return new SizedTextBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_at_me is invalid. Received: ", tag));
        }
        case 180: {
          if ("layout/item_audio_chat_view_0".equals(tag)) {
            return new ProfileCardBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_audio_chat_view is invalid. Received: ", tag));
        }
        case 181: {
          if ("layout/item_beauty_select_0".equals(tag)) {
            return new LinearImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_beauty_select is invalid. Received: ", tag));
        }
        case 182: {
          if ("layout/item_chat_session_view_0".equals(tag)) {
            return new ItemChatSessionViewBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_chat_session_view is invalid. Received: ", tag));
        }
        case 183: {
          if ("layout/item_chat_user_info_0".equals(tag)) {
            return new CommentItemBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_chat_user_info is invalid. Received: ", tag));
        }
        case 184: {
          if ("layout/item_comment_new_style_0".equals(tag)) {
            return new ItemCommentDetailBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_comment_new_style is invalid. Received: ", tag));
        }
        case 185: {
          if ("layout/item_comment_preview_media_0".equals(tag)) {
            return new ProgressImageBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_comment_preview_media is invalid. Received: ", tag));
        }
        case 186: {
          if ("layout/item_comment_title_view_0".equals(tag)) {
            return new ImageTextBinding4(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_comment_title_view is invalid. Received: ", tag));
        }
        case 187: {
          if ("layout/item_common_community_cell_0".equals(tag)) {
            return new CommentItemBinding7(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_common_community_cell is invalid. Received: ", tag));
        }
        case 188: {
          if ("layout/item_common_discord_user_cell_0".equals(tag)) {
            return new FollowStatusBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_common_discord_user_cell is invalid. Received: ", tag));
        }
        case 189: {
          if ("layout/item_common_text_0".equals(tag)) {
            return new ImageTextOverlayBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_common_text is invalid. Received: ", tag));
        }
        case 190: {
          if ("layout/item_common_tip_view_0".equals(tag)) {
            return new ImageFrameBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_common_tip_view is invalid. Received: ", tag));
        }
        case 191: {
          if ("layout/item_common_user_cell_0".equals(tag)) {
            return new FeedCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_common_user_cell is invalid. Received: ", tag));
        }
        case 192: {
          if ("layout/item_community_add_request_0".equals(tag)) {
            return new ItemStatsBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_add_request is invalid. Received: ", tag));
        }
        case 193: {
          if ("layout/item_community_banner_0".equals(tag)) {
            return new MediaStatusBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_banner is invalid. Received: ", tag));
        }
        case 194: {
          if ("layout/item_community_content_desc_0".equals(tag)) {
            return new app.databinding2.ScrollableInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_content_desc is invalid. Received: ", tag));
        }
        case 195: {
          if ("layout/item_community_draft_box_view_0".equals(tag)) {
            return new ItemCommunityDraftBoxViewBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_draft_box_view is invalid. Received: ", tag));
        }
        case 196: {
          if ("layout/item_community_feed_info_detail_0".equals(tag)) {
            return new DragFlowFollowBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_feed_info_detail is invalid. Received: ", tag));
        }
        case 197: {
          if ("layout/item_community_feed_new_style_0".equals(tag)) {
            return new ItemCommentFooterBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_feed_new_style is invalid. Received: ", tag));
        }
        case 198: {
          if ("layout/item_community_feed_style_0".equals(tag)) {
            return new ProfileDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_feed_style is invalid. Received: ", tag));
        }
        case 199: {
          if ("layout/item_community_left_tab_0".equals(tag)) {
            return new IconGroupBinding(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_left_tab is invalid. Received: ", tag));
        }
        case 200: {
          // Last id in this mapper's range; a layout numbered 201 or higher falls through to the
          // null return.
          if ("layout/item_community_navigation_0".equals(tag)) {
            return new TwoTextBinding3(component, view);
          }
          throw new IllegalArgumentException(DialogManager.formatMessage("The tag for item_community_navigation is invalid. Received: ", tag));
        }
    }
    // Reached only when layoutId is outside 151 to 200, for example 150 or 201, or any negative
    // id. No exception is thrown here, so the null must be handled by the caller.
    return null;
  }

  // Creates the binding for internal layout ids 201-250 after checking the view's tag.
  public final ViewDataBinding createBinding201To250(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case checks that the tag equals "layout/<layout name>_0" and only then builds its
    // binding class. The comparison calls equals on the literal, so a null tag needs no separate
    // branch: it fails the match and reaches the throw.
    switch(internalId) {
      // The id, the tag literal and the constructed class are tied together only by sitting in the
      // same case. Moving a layout to another id or class means changing all three together.
      case  201:
        // Only the "_0" form of each tag is accepted. A view whose tag has any other suffix for
        // the same layout reaches the throw.
        if ("layout/item_community_right_card_0".equals(tag)) {
          return new ItemShadowCardBindingImpl(bindingComponent, view);
        }
        // An id in range with a wrong or null tag always throws and never returns null. Callers
        // therefore cannot use null to detect a tag mismatch. The message names the expected
        // layout and echoes the received tag, which prints as "null" when absent.
        throw new IllegalArgumentException("The tag for item_community_right_card is invalid. Received: " + tag);
      case  202:
        if ("layout/item_country_select_0".equals(tag)) {
          return new ItemCountrySelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country_select is invalid. Received: " + tag);
      case  203:
        if ("layout/item_crop_select_0".equals(tag)) {
          return new ItemCropSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_crop_select is invalid. Received: " + tag);
      case  204:
        if ("layout/item_custom_message_style_chat_view_0".equals(tag)) {
          return new ItemCustomMessageStyleChatViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_message_style_chat_view is invalid. Received: " + tag);
      case  205:
        if ("layout/item_discord_avatar_0".equals(tag)) {
          return new ItemDiscordAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_avatar is invalid. Received: " + tag);
      case  206:
        if ("layout/item_discord_channel_0".equals(tag)) {
          return new ItemDiscordChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_channel is invalid. Received: " + tag);
      case  207:
        // The class built need not share the layout's name. Here item_discord_info_head builds
        // LayoutChannelDiscoveryBindingImpl, so search by the tag literal, not the class name,
        // when locating a case.
        if ("layout/item_discord_info_head_0".equals(tag)) {
          return new ImageInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_info_head is invalid. Received: " + tag);
      case  208:
        if ("layout/item_discord_info_share_0".equals(tag)) {
          return new ItemInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_info_share is invalid. Received: " + tag);
      case  209:
        if ("layout/item_discord_member_0".equals(tag)) {
          return new ItemDiscordMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_member is invalid. Received: " + tag);
      case  210:
        if ("layout/item_discord_search_0".equals(tag)) {
          return new ItemDiscordSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_search is invalid. Received: " + tag);
      case  211:
        if ("layout/item_discord_sort_0".equals(tag)) {
          return new ItemDiscordSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_sort is invalid. Received: " + tag);
      case  212:
        if ("layout/item_feed_by_time_0".equals(tag)) {
          return new ItemFeedByTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_by_time is invalid. Received: " + tag);
      case  213:
        if ("layout/item_feed_by_time_time_0".equals(tag)) {
          return new ItemFeedByTimeTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_by_time_time is invalid. Received: " + tag);
      case  214:
        if ("layout/item_feed_gif_0".equals(tag)) {
          return new ItemFeedGifBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_gif is invalid. Received: " + tag);
      case  215:
        if ("layout/item_feed_mood_0".equals(tag)) {
          return new ItemFeedMoodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_mood is invalid. Received: " + tag);
      case  216:
        if ("layout/item_feed_photo_0".equals(tag)) {
          return new ItemFeedPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_photo is invalid. Received: " + tag);
      case  217:
        if ("layout/item_feed_photo_detai_info_0".equals(tag)) {
          return new ItemFeedPhotoDetaiInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_photo_detai_info is invalid. Received: " + tag);
      case  218:
        if ("layout/item_feed_share_0".equals(tag)) {
          return new ItemFeedShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_share is invalid. Received: " + tag);
      case  219:
        if ("layout/item_feed_video_0".equals(tag)) {
          return new VideoTagsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
      case  220:
        if ("layout/item_feed_video_player_0".equals(tag)) {
          return new ItemFeedVideoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video_player is invalid. Received: " + tag);
      case  221:
        if ("layout/item_filter_select_0".equals(tag)) {
          return new ItemFilterSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_select is invalid. Received: " + tag);
      case  222:
        if ("layout/item_focus_target_0".equals(tag)) {
          return new BadgeRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_target is invalid. Received: " + tag);
      case  223:
        if ("layout/item_follow_community_banner_0".equals(tag)) {
          return new ItemFollowCommunityBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_community_banner is invalid. Received: " + tag);
      case  224:
        if ("layout/item_goods_info_0".equals(tag)) {
          return new ItemGoodsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_info is invalid. Received: " + tag);
      case  225:
        if ("layout/item_goods_or_brand_search_0".equals(tag)) {
          return new ItemGoodsOrBrandSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_or_brand_search is invalid. Received: " + tag);
      case  226:
        if ("layout/item_grade_modify_0".equals(tag)) {
          return new ItemGradeModifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_modify is invalid. Received: " + tag);
      case  227:
        if ("layout/item_group_or_channel_0".equals(tag)) {
          return new ItemGroupOrChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_or_channel is invalid. Received: " + tag);
      case  228:
        if ("layout/item_guide_album_media_view_0".equals(tag)) {
          return new ItemGuideAlbumMediaViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_album_media_view is invalid. Received: " + tag);
      case  229:
        if ("layout/item_guide_body_0".equals(tag)) {
          return new ItemGuideBodyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_body is invalid. Received: " + tag);
      case  230:
        if ("layout/item_guide_head_0".equals(tag)) {
          return new ItemGuideHeadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_head is invalid. Received: " + tag);
      case  231:
        if ("layout/item_guide_head_model_0".equals(tag)) {
          return new ItemGuideHeadModelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_head_model is invalid. Received: " + tag);
      case  232:
        if ("layout/item_guide_tip1_0".equals(tag)) {
          return new ItemGuideTip1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_tip1 is invalid. Received: " + tag);
      case  233:
        if ("layout/item_guide_tip2_0".equals(tag)) {
          return new ItemGuideTip2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_tip2 is invalid. Received: " + tag);
      case  234:
        if ("layout/item_horizontal_user_feed_card_0".equals(tag)) {
          return new ItemHorizontalUserFeedCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_user_feed_card is invalid. Received: " + tag);
      case  235:
        if ("layout/item_im_chat_album_view_0".equals(tag)) {
          // Same rule as above: the tag item_im_chat_album_view decides this case, and
          // ItemLargerTextBindingImpl is what it builds.
          return new ItemLargerTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_chat_album_view is invalid. Received: " + tag);
      case  236:
        if ("layout/item_im_discord_chat_0".equals(tag)) {
          return new ItemImDiscordChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat is invalid. Received: " + tag);
      case  237:
        if ("layout/item_im_discord_chat_study_finish_0".equals(tag)) {
          return new ItemMessageActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat_study_finish is invalid. Received: " + tag);
      case  238:
        if ("layout/item_im_discord_chat_task_0".equals(tag)) {
          return new ItemMessageHistoryHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat_task is invalid. Received: " + tag);
      case  239:
        if ("layout/item_im_discord_invite_chat_0".equals(tag)) {
          return new ItemMessageInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_invite_chat is invalid. Received: " + tag);
      case  240:
        if ("layout/item_im_operate_0".equals(tag)) {
          return new ItemMessageOperateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_operate is invalid. Received: " + tag);
      case  241:
        if ("layout/item_image_chat_view_0".equals(tag)) {
          return new app.databinding2.ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_chat_view is invalid. Received: " + tag);
      case  242:
        if ("layout/item_interest_0".equals(tag)) {
          return new ItemTwoFingerScaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
      case  243:
        if ("layout/item_interest_person_0".equals(tag)) {
          return new IterPersonLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_interest_person is invalid. Received: " + tag);
      case  244:
        if ("layout/item_level_1_comment_0".equals(tag)) {
          return new ItemCommentLevel1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_level_1_comment is invalid. Received: " + tag);
      case  245:
        if ("layout/item_level_2_comment_0".equals(tag)) {
          return new ItemCommentLevel2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_level_2_comment is invalid. Received: " + tag);
      case  246:
        if ("layout/item_live_sticker_select_0".equals(tag)) {
          return new ItemLiveStickerSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_sticker_select is invalid. Received: " + tag);
      case  247:
        if ("layout/item_main_test_view_0".equals(tag)) {
          return new ItemMainTestViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_test_view is invalid. Received: " + tag);
      case  248:
        if ("layout/item_mood_background_0".equals(tag)) {
          return new ItemMoodBackgroundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_background is invalid. Received: " + tag);
      case  249:
        if ("layout/item_mood_cell_0".equals(tag)) {
          return new ItemMoodCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_cell is invalid. Received: " + tag);
      // 250 is the last id this method covers. An id of 251 or above is not handled here and falls
      // through to the null return.
      case  250:
        if ("layout/item_mood_draft_box_view_0".equals(tag)) {
          return new ItemMoodDraftBoxViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_draft_box_view is invalid. Received: " + tag);
    }
    // Reached only for ids outside 201–250, because every case either returns or throws. A null
    // here means the id is out of this range, never that the tag was wrong.
    return null;
  }

  /**
   * Maps an internal layout index plus the root view's tag to the binding class for that layout.
   * Each index accepts exactly one tag string, and each case pairs that tag with one binding class.
   */
  // Creates the binding for the layout with the given internal index after checking its root tag.
  public final ViewDataBinding createBinding251To300(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only indices 251 through 300 are handled here. Any other value skips the switch and gets
    // null, so a null result means "index not handled here", not "tag rejected".
    switch (layoutId) {
      case 251: {
        // The string constant is the receiver of equals, so a null tag fails the test and reaches
        // the throw rather than raising NullPointerException. The match is on the whole string,
        // "layout/" prefix and "_0" suffix included. A tag that differs in any character, such as
        // one with a different trailing number, is rejected.
        if ("layout/item_my_order_cell_0".equals(tag)) {
          // The binding class name does not follow the layout name. This case is the only place
          // tying index 251, this tag and this class together, so changing any one of the three
          // means updating this case to match.
          return new app.databinding2.DetailInfoBinding(component, view);
        }
        // A known index with the wrong tag throws rather than returning null. That keeps a tag
        // mismatch apart from an unknown index. When tag is null, the concatenation prints "null"
        // in the message.
        throw new IllegalArgumentException("The tag for item_my_order_cell is invalid. Received: "
            + tag);
      }
      case 252: {
        if ("layout/item_my_paper_ball_cell_0".equals(tag)) {
          return new app.databinding2.TagFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_paper_ball_cell is invalid. Received: "
            + tag);
      }
      case 253: {
        if ("layout/item_normal_feed_style_0".equals(tag)) {
          return new app.databinding2.FeedPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_feed_style is invalid. Received: "
            + tag);
      }
      case 254: {
        if ("layout/item_notes_draft_box_view_0".equals(tag)) {
          return new app.databinding2.ItemNotesDraftBoxViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notes_draft_box_view is invalid. Received: "
            + tag);
      }
      case 255: {
        if ("layout/item_order_shipping_0".equals(tag)) {
          return new app.databinding2.TextStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_shipping is invalid. Received: "
            + tag);
      }
      case 256: {
        if ("layout/item_order_shipping2_0".equals(tag)) {
          // The layout name itself ends in a digit ("shipping2"), so the "_0" suffix is separate
          // from it. The expected tag is "item_order_shipping2" followed by "_0".
          return new app.databinding2.TextPairBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_shipping2 is invalid. Received: "
            + tag);
      }
      case 257: {
        if ("layout/item_other_country_view_0".equals(tag)) {
          return new app.databinding2.IconTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_country_view is invalid. Received: "
            + tag);
      }
      case 258: {
        if ("layout/item_panel_target_view_0".equals(tag)) {
          return new app.databinding2.ImageCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panel_target_view is invalid. Received: "
            + tag);
      }
      case 259: {
        if ("layout/item_paper_ball_msg_session_view_0".equals(tag)) {
          return new app.databinding2.DetailStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paper_ball_msg_session_view is invalid. Received: "
            + tag);
      }
      case 260: {
        if ("layout/item_pay_records_detail_0".equals(tag)) {
          return new app.databinding2.ItemPayRecordsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_records_detail is invalid. Received: "
            + tag);
      }
      case 261: {
        if ("layout/item_permission_0".equals(tag)) {
          return new app.databinding2.StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: "
            + tag);
      }
      case 262: {
        if ("layout/item_pickup_paper_ball_cell_0".equals(tag)) {
          return new app.databinding2.ItemStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pickup_paper_ball_cell is invalid. Received: "
            + tag);
      }
      case 263: {
        if ("layout/item_points_detail_0".equals(tag)) {
          return new app.databinding2.TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_points_detail is invalid. Received: "
            + tag);
      }
      case 264: {
        if ("layout/item_preference_0".equals(tag)) {
          return new app.databinding2.PreferenceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference is invalid. Received: "
            + tag);
      }
      case 265: {
        if ("layout/item_preference_check_box_0".equals(tag)) {
          return new app.databinding2.TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference_check_box is invalid. Received: "
            + tag);
      }
      case 266: {
        if ("layout/item_preference_gray_title_0".equals(tag)) {
          return new app.databinding2.SettingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference_gray_title is invalid. Received: "
            + tag);
      }
      case 267: {
        if ("layout/item_publish_community_media_0".equals(tag)) {
          return new app.databinding2.ItemPublishCommunityMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_community_media is invalid. Received: "
            + tag);
      }
      case 268: {
        if ("layout/item_publish_feed_status_0".equals(tag)) {
          return new app.databinding2.ProgressImageBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_feed_status is invalid. Received: "
            + tag);
      }
      case 269: {
        if ("layout/item_publish_preview_media_0".equals(tag)) {
          return new app.databinding2.ImageOverlayBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_preview_media is invalid. Received: "
            + tag);
      }
      case 270: {
        if ("layout/item_quality_head_feed_0".equals(tag)) {
          return new app.databinding2.InfoRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_head_feed is invalid. Received: "
            + tag);
      }
      case 271: {
        if ("layout/item_quality_head_h5_0".equals(tag)) {
          return new app.databinding2.TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_head_h5 is invalid. Received: "
            + tag);
      }
      case 272: {
        if ("layout/item_quality_head_topic_0".equals(tag)) {
          return new app.databinding2.ImageTextBinding18(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_head_topic is invalid. Received: "
            + tag);
      }
      case 273: {
        if ("layout/item_quality_head_user_0".equals(tag)) {
          return new app.databinding2.ItemQualityHeadUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_head_user is invalid. Received: "
            + tag);
      }
      case 274: {
        if ("layout/item_quality_recommend_big_0".equals(tag)) {
          return new app.databinding2.CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_recommend_big is invalid. Received: "
            + tag);
      }
      case 275: {
        if ("layout/item_quality_recommend_small_0".equals(tag)) {
          return new app.databinding2.CardContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_recommend_small is invalid. Received: "
            + tag);
      }
      case 276: {
        if ("layout/item_recommend_user_0".equals(tag)) {
          return new app.databinding2.FollowUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user is invalid. Received: "
            + tag);
      }
      case 277: {
        if ("layout/item_recommend_user_contact_0".equals(tag)) {
          return new app.databinding2.ItemRecommendUserContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user_contact is invalid. Received: "
            + tag);
      }
      case 278: {
        if ("layout/item_report_reson_0".equals(tag)) {
          return new app.databinding2.ItemReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_reson is invalid. Received: "
            + tag);
      }
      case 279: {
        if ("layout/item_search_address_info_0".equals(tag)) {
          return new app.databinding2.ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_address_info is invalid. Received: "
            + tag);
      }
      case 280: {
        if ("layout/item_search_high_school_info_0".equals(tag)) {
          return new app.databinding2.ItemSearchHighSchoolInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_high_school_info is invalid. Received: "
            + tag);
      }
      case 281: {
        if ("layout/item_search_title_view_0".equals(tag)) {
          return new app.databinding2.SpacedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_title_view is invalid. Received: "
            + tag);
      }
      case 282: {
        if ("layout/item_search_topic_0".equals(tag)) {
          return new app.databinding2.IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: "
            + tag);
      }
      case 283: {
        if ("layout/item_select_preview_photo_0".equals(tag)) {
          return new app.databinding2.ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_preview_photo is invalid. Received: "
            + tag);
      }
      case 284: {
        if ("layout/item_share_client_custom_chat_view_0".equals(tag)) {
          return new app.databinding2.ContentGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_client_custom_chat_view is invalid. Received: "
            + tag);
      }
      case 285: {
        if ("layout/item_share_community_detail_chat_view_0".equals(tag)) {
          return new app.databinding2.HtmlDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_community_detail_chat_view is invalid. Received: "
            + tag);
      }
      case 286: {
        if ("layout/item_share_community_feed_chat_view_0".equals(tag)) {
          return new app.client.core.databinding.CommunityFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_community_feed_chat_view is invalid. Received: "
            + tag);
      }
      case 287: {
        // Since equals compares whole strings, "item_share_feed_1_0" cannot match a tag for
        // "item_share_feed_10" (case 288) or "item_share_feed_1_small" (case 290). Each of these
        // similar names needs its own case.
        if ("layout/item_share_feed_1_0".equals(tag)) {
          return new app.databinding2.FrameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_1 is invalid. Received: "
            + tag);
      }
      case 288: {
        // Indices follow the layout names in string order, not numeric order. So
        // "item_share_feed_10" (288) sits between "item_share_feed_1" (287) and
        // "item_share_feed_1_small" (290). Inserting a layout here means finding its place by that
        // ordering.
        if ("layout/item_share_feed_10_0".equals(tag)) {
          return new app.databinding2.ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_10 is invalid. Received: "
            + tag);
      }
      case 289: {
        if ("layout/item_share_feed_10_small_0".equals(tag)) {
          return new app.databinding2.ImageGridPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_10_small is invalid. Received: "
            + tag);
      }
      case 290: {
        if ("layout/item_share_feed_1_small_0".equals(tag)) {
          return new app.databinding2.ItemShareFeed1SmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_1_small is invalid. Received: "
            + tag);
      }
      case 291: {
        if ("layout/item_share_feed_2_0".equals(tag)) {
          return new app.databinding2.ItemShareFeed2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_2 is invalid. Received: "
            + tag);
      }
      case 292: {
        if ("layout/item_share_feed_2_small_0".equals(tag)) {
          return new app.databinding2.ImageTextBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_2_small is invalid. Received: "
            + tag);
      }
      case 293: {
        if ("layout/item_share_feed_3_0".equals(tag)) {
          return new app.databinding2.ItemShareFeed3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_3 is invalid. Received: "
            + tag);
      }
      case 294: {
        if ("layout/item_share_feed_3_small_0".equals(tag)) {
          return new app.databinding2.ImageTextBinding13(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_3_small is invalid. Received: "
            + tag);
      }
      case 295: {
        if ("layout/item_share_feed_4_0".equals(tag)) {
          return new app.databinding2.FeedMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_4 is invalid. Received: "
            + tag);
      }
      case 296: {
        if ("layout/item_share_feed_4_small_0".equals(tag)) {
          return new app.databinding2.ImageGridBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_4_small is invalid. Received: "
            + tag);
      }
      case 297: {
        if ("layout/item_share_feed_5_0".equals(tag)) {
          return new app.databinding2.ImageGridBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_5 is invalid. Received: "
            + tag);
      }
      case 298: {
        if ("layout/item_share_feed_5_small_0".equals(tag)) {
          return new app.databinding2.ImageGridBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_5_small is invalid. Received: "
            + tag);
      }
      case 299: {
        if ("layout/item_share_feed_6_0".equals(tag)) {
          return new app.databinding2.ItemShareFeed6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_6 is invalid. Received: "
            + tag);
      }
      case 300: {
        if ("layout/item_share_feed_6_small_0".equals(tag)) {
          return new app.databinding2.ProfileSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_6_small is invalid. Received: "
            + tag);
      }
    }
    // Reached only for indices outside 251 to 300. Every case either returns a binding or throws,
    // and none falls through to the next case.
    return null;
  }

  /**
   * Maps an internal layout index, together with the root view's tag, to a generated binding. The
   * index picks the case and the tag must then equal one exact string, so both must refer to the
   * same layout.
   */
  // Creates the binding for internal layout indices 301 to 350; other indices yield null.
  public final ViewDataBinding createBinding301To350(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Case values run without gaps from 301 to 350, one per layout. Within this block they follow
    // the alphabetical order of the layout names. A case added here needs an index, tag string and
    // binding class that all belong to the same layout, and the range in the method comment must
    // be updated to match.
    switch(layoutId) {
      // Each case is its own block that either returns or throws, so no case falls through into
      // the next.
      case 301: {
        // The literal is the receiver of equals, so a null tag makes the test false and reaches
        // the throw instead of raising a NullPointerException. The message then ends in "null".
        if ("layout/item_share_feed_7_0".equals(tag)) {
          // Binding class names here do not follow the layout names: item_share_feed_7 gets
          // ImageGridBinding. Look up a pairing by its case, not by guessing from a class name.
          return new ImageGridBinding(component, view);
        }
        // A known index with the wrong tag throws rather than returning null. A view whose root
        // tag does not match this layout therefore never gets a binding silently, and never gets
        // one built for another layout.
        throw new IllegalArgumentException("The tag for item_share_feed_7 is invalid. Received: " + tag);
      }
      case 302: {
        // Tags must match exactly, including the "layout/" prefix and the "_0" suffix.
        // "layout/item_share_feed_7_0" does not satisfy this case, even though it shares the start
        // of the name.
        if ("layout/item_share_feed_7_small_0".equals(tag)) {
          // ImageGridBinding2 binds item_share_feed_7_small, not item_share_feed_7. A numeric
          // suffix on a class name does not tell which layout it binds; MoodInfoBinding2 at 307 is
          // another example.
          return new ImageGridBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_7_small is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_share_feed_8_0".equals(tag)) {
          return new ItemShareFeed8Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_8 is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_share_feed_8_small_0".equals(tag)) {
          return new ItemShareFeed8SmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_8_small is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_share_feed_9_0".equals(tag)) {
          // StickerGridBinding is created for item_share_feed_9. The sticker group layout at 317
          // has its own class, so the two must not be swapped.
          return new StickerGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_9 is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_share_feed_9_small_0".equals(tag)) {
          return new ItemShareFeed9SmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_9_small is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_share_feed_chat_view_0".equals(tag)) {
          return new app.databinding2.MoodInfoBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_feed_chat_view is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_share_mood_bar_0".equals(tag)) {
          return new ViewCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_mood_bar is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_share_study_room_view_0".equals(tag)) {
          return new DetailContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_study_room_view is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_share_user_card_chat_view_0".equals(tag)) {
          return new DetailInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_user_card_chat_view is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_shopping_mall_group_0".equals(tag)) {
          return new ItemShoppingMallGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_mall_group is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_shopping_mall_task_0".equals(tag)) {
          return new ItemShoppingMallTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_mall_task is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_simple_text_link_chat_view_0".equals(tag)) {
          return new UnderlineRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_text_link_chat_view is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_staggered_feed_card_0".equals(tag)) {
          return new SmallFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staggered_feed_card is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_staggered_mood_feed_0".equals(tag)) {
          return new MoodInfoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staggered_mood_feed is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_staggered_mood_small_feed_0".equals(tag)) {
          return new ItemStaggeredMoodSmallFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staggered_mood_small_feed is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/item_sticker_group_0".equals(tag)) {
          return new ItemStickerGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_group is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_study_record_bar_chart_0".equals(tag)) {
          // DividerBinding is the binding for item_study_record_bar_chart. Moving a class to
          // another case would hand a view a binding made for a different layout, and the tag
          // check would not catch it.
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record_bar_chart is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_study_record_cell_0".equals(tag)) {
          return new ItemStudyRecordCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record_cell is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_study_record_rank_0".equals(tag)) {
          return new TextPairBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record_rank is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_study_room_cell_0".equals(tag)) {
          return new ImageTextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_room_cell is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_study_room_new_cell_0".equals(tag)) {
          return new ShadowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_room_new_cell is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_study_target_info_cell_0".equals(tag)) {
          return new FrameTextsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_target_info_cell is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_tag_group_0".equals(tag)) {
          return new ItemTagGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_group is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_tag_operate_0".equals(tag)) {
          return new ItemTagOperateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_operate is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/item_target_icon_view_0".equals(tag)) {
          return new PhotoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_target_icon_view is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_text_0".equals(tag)) {
          return new LargerTextSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_text_chat_view_0".equals(tag)) {
          return new DetailContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_chat_view is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_text_type_face_0".equals(tag)) {
          return new ItemTextTypeFaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_type_face is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_tip_chat_view_0".equals(tag)) {
          return new ItemTipChatViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_chat_view is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/item_together_plan_tip_chat_view_0".equals(tag)) {
          return new app.databinding2.ProfileInfoBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_plan_tip_chat_view is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/item_together_plan_view_0".equals(tag)) {
          return new ItemTogetherPlanViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_plan_view is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/item_tomato_finish_target_0".equals(tag)) {
          return new TwoLargeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tomato_finish_target is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_unfold_comment_tip_0".equals(tag)) {
          return new app.main.module.databinding.LoadFoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unfold_comment_tip is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/item_user_create_chat_0".equals(tag)) {
          return new PlayerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_create_chat is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/item_user_emo_0".equals(tag)) {
          return new ExpandableTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_emo is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/item_user_in_area_view_0".equals(tag)) {
          return new ItemUserInAreaViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_in_area_view is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/item_user_not_register_card_0".equals(tag)) {
          return new ItemUserNotRegisterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_not_register_card is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/item_user_profile_info_0".equals(tag)) {
          // The profile info layout is bound by MainTabsBinding. A pairing like this is easy to
          // break by trusting the class name.
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_info is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/item_user_profile_not_self_head_btn_0".equals(tag)) {
          // FollowStatusBinding and TitleItemBinding at 341 bind the two profile head button
          // variants. Their tags differ only by "not_self" and "self", so a view inflated from one
          // layout throws under the other's index.
          return new FollowStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_not_self_head_btn is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/item_user_profile_self_head_btn_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_self_head_btn is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/item_vertical_feed_0".equals(tag)) {
          return new ItemVerticalFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_feed is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/item_vertical_mood_feed_0".equals(tag)) {
          return new ItemVerticalMoodFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vertical_mood_feed is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/item_wish_list_0".equals(tag)) {
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_activity_banner_0".equals(tag)) {
          return new LayoutActivityBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_banner is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_add_community_answer_dialog_0".equals(tag)) {
          return new EditTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_community_answer_dialog is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_ball_throw_dialog_0".equals(tag)) {
          return new ParentImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ball_throw_dialog is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_be_reply_comment_tip_0".equals(tag)) {
          return new SingleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_be_reply_comment_tip is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_button_only_0".equals(tag)) {
          return new LargerTextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_only is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_clip_goto_dialog_0".equals(tag)) {
          return new LayoutClipGotoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_clip_goto_dialog is invalid. Received: " + tag);
      }
    }
    // Only indices outside 301 to 350 reach this line, because every case above either returns a
    // binding or throws. Null here means the index belongs to no layout in this block. It never
    // means a tag failed to match.
    return null;
  }

  /*
   * Maps layout ids in the range 351 to 400 to their binding classes, checking the given tag
   * for each id and returning null for other ids.
   */
    /**
     * Builds the binding for one layout id in the block 351 to 400. The view must be the root
     * inflated from that layout and carry the tag that layout was compiled with. The component is
     * passed straight to the binding's constructor, and each call creates a new binding object.
     * For example, id 363 with tag "layout/layout_crop_control_0" yields a CropControlBinding. The
     * same id with "layout/layout_crop_control_view_0" throws, and id 401 returns null.
     */
    public final ViewDataBinding createBinding351To400(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case below ends in a return or a throw, so no case falls through to the next one
        // or to the null return at the bottom. A null result therefore only ever means the id lies
        // outside 351 to 400, never that a known id met a bad tag.
        switch(layoutId) {
            case 351: {
                // The constant sits on the left of equals, so a view with no tag (null) compares
                // false and reaches the exception instead of raising a NullPointerException. Only
                // the exact string is accepted. The "layout/" folder prefix and the "_0" suffix
                // must both match, so a tag from any other resource folder, even for a layout of
                // the same name, is rejected.
                if ("layout/layout_comment_action_sheet_dialog_0".equals(tag)) {
                    return new CommentActionSheetDialogBinding(component, view);
                }
                // A known id with the wrong tag is an error rather than a null return, so callers
                // can tell a mismatched view apart from an id this method does not cover. The
                // received tag goes into the message and prints as "null" when the view had none.
                throw new IllegalArgumentException((((("The tag for layout_comment_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 352: {
                if ("layout/layout_comment_bottom_view_0".equals(tag)) {
                    return new CommentInputBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_comment_bottom_view is invalid. Received: " + tag)) + "")));
            }
            // The binding class a case creates does not always echo the layout name. What has to
            // hold is that each id, its tag string and its class stay paired. Editing the tag
            // string here without the layout it belongs to makes every view of this layout throw
            // at this point.
            case 353: {
                if ("layout/layout_common_cut_line_0".equals(tag)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_cut_line is invalid. Received: " + tag)) + "")));
            }
            case 354: {
                if ("layout/layout_common_discord_setting_tab_0".equals(tag)) {
                    return new SearchTabBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_discord_setting_tab is invalid. Received: " + tag)) + "")));
            }
            case 355: {
                if ("layout/layout_common_share_view_0".equals(tag)) {
                    return new CommonShareViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_share_view is invalid. Received: " + tag)) + "")));
            }
            case 356: {
                if ("layout/layout_common_study_title_0".equals(tag)) {
                    return new CommonStudyTitleBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_study_title is invalid. Received: " + tag)) + "")));
            }
            case 357: {
                if ("layout/layout_community_comment_view_0".equals(tag)) {
                    return new CommentInputBinding3(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_comment_view is invalid. Received: " + tag)) + "")));
            }
            case 358: {
                if ("layout/layout_community_detail_video_player_0".equals(tag)) {
                    return new CommunityDetailVideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_detail_video_player is invalid. Received: " + tag)) + "")));
            }
            case 359: {
                if ("layout/layout_community_search_bar_0".equals(tag)) {
                    return new ImageTitleBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_search_bar is invalid. Received: " + tag)) + "")));
            }
            case 360: {
                if ("layout/layout_cover_composite_panel_0".equals(tag)) {
                    return new EditorMainBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_cover_composite_panel is invalid. Received: " + tag)) + "")));
            }
            case 361: {
                if ("layout/layout_cover_sticker_item_0".equals(tag)) {
                    return new RelativeImageBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_cover_sticker_item is invalid. Received: " + tag)) + "")));
            }
            case 362: {
                if ("layout/layout_create_new_group_0".equals(tag)) {
                    return new ImageContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_create_new_group is invalid. Received: " + tag)) + "")));
            }
            // The tags for 363 and 364 share a prefix, but equals compares whole strings. A view
            // carrying the layout_crop_control_view tag never matches here and ends in the
            // exception for this id, not in a CropControlBinding.
            case 363: {
                if ("layout/layout_crop_control_0".equals(tag)) {
                    return new CropControlBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_control is invalid. Received: " + tag)) + "")));
            }
            case 364: {
                if ("layout/layout_crop_control_view_0".equals(tag)) {
                    return new CropControlViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_control_view is invalid. Received: " + tag)) + "")));
            }
            case 365: {
                if ("layout/layout_crop_sticker_0".equals(tag)) {
                    return new ListContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_sticker is invalid. Received: " + tag)) + "")));
            }
            case 366: {
                if ("layout/layout_delete_action_sheet_dialog_0".equals(tag)) {
                    return new TwoTextBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_delete_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 367: {
                if ("layout/layout_detail_head_community_0".equals(tag)) {
                    return new ExpandableJoinBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_community is invalid. Received: " + tag)) + "")));
            }
            case 368: {
                if ("layout/layout_detail_head_community_infomation_0".equals(tag)) {
                    return new DetailHeadCommunityInfomationBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_community_infomation is invalid. Received: " + tag)) + "")));
            }
            case 369: {
                if ("layout/layout_detail_head_goods_0".equals(tag)) {
                    return new DetailHeadGoodsBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_goods is invalid. Received: " + tag)) + "")));
            }
            case 370: {
                if ("layout/layout_detail_head_location_0".equals(tag)) {
                    return new EmptyStateBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_location is invalid. Received: " + tag)) + "")));
            }
            case 371: {
                if ("layout/layout_detail_head_tag_0".equals(tag)) {
                    return new ExpandableTextBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_tag is invalid. Received: " + tag)) + "")));
            }
            case 372: {
                if ("layout/layout_detail_head_topic_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_topic is invalid. Received: " + tag)) + "")));
            }
            case 373: {
                if ("layout/layout_discord_ban_dialog_0".equals(tag)) {
                    return new ThreeTextBinding5(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_ban_dialog is invalid. Received: " + tag)) + "")));
            }
            case 374: {
                if ("layout/layout_discord_bottom_button_0".equals(tag)) {
                    return new LinearTitleBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_bottom_button is invalid. Received: " + tag)) + "")));
            }
            case 375: {
                if ("layout/layout_discord_chat_keyboard_0".equals(tag)) {
                    return new PanelChatBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_chat_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 376: {
                if ("layout/layout_discord_setting_action_sheet_dialog_0".equals(tag)) {
                    return new app.shared.base.databinding.DiscordMoreBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_setting_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 377: {
                if ("layout/layout_download_share_invitation_code_view_0".equals(tag)) {
                    return new DownloadShareInvitationCodeViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_download_share_invitation_code_view is invalid. Received: " + tag)) + "")));
            }
            case 378: {
                if ("layout/layout_download_share_picture_view_0".equals(tag)) {
                    return new InfoRowBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_download_share_picture_view is invalid. Received: " + tag)) + "")));
            }
            case 379: {
                if ("layout/layout_drawer_comment_view_0".equals(tag)) {
                    return new RecyclerPageBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_comment_view is invalid. Received: " + tag)) + "")));
            }
            case 380: {
                if ("layout/layout_drawer_input_keyboard_with_emoji_0".equals(tag)) {
                    return new CommentPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_input_keyboard_with_emoji is invalid. Received: " + tag)) + "")));
            }
            case 381: {
                if ("layout/layout_drawer_mood_select_view_0".equals(tag)) {
                    return new DrawerMoodSelectViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_mood_select_view is invalid. Received: " + tag)) + "")));
            }
            case 382: {
                if ("layout/layout_feed_audio_bar_0".equals(tag)) {
                    return new FeedAudioBarBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_audio_bar is invalid. Received: " + tag)) + "")));
            }
            case 383: {
                if ("layout/layout_feed_detail_bottom_button_0".equals(tag)) {
                    return new BottomMenuBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_detail_bottom_button is invalid. Received: " + tag)) + "")));
            }
            case 384: {
                if ("layout/layout_feed_video_detail_info_0".equals(tag)) {
                    return new FollowCardBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_video_detail_info is invalid. Received: " + tag)) + "")));
            }
            case 385: {
                if ("layout/layout_filter_and_panel_0".equals(tag)) {
                    return new SeekBarTabBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_filter_and_panel is invalid. Received: " + tag)) + "")));
            }
            case 386: {
                if ("layout/layout_find_search_container_0".equals(tag)) {
                    return new RecyclerBinding11(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_find_search_container is invalid. Received: " + tag)) + "")));
            }
            case 387: {
                if ("layout/layout_floating_0".equals(tag)) {
                    return new FrameRootBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_floating is invalid. Received: " + tag)) + "")));
            }
            case 388: {
                if ("layout/layout_flower_text_sticker_0".equals(tag)) {
                    return new RelativeParentBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_flower_text_sticker is invalid. Received: " + tag)) + "")));
            }
            case 389: {
                if ("layout/layout_home_tomato_clock_card_0".equals(tag)) {
                    return new HomeValmeToCardBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_home_tomato_clock_card is invalid. Received: " + tag)) + "")));
            }
            case 390: {
                if ("layout/layout_im_chat_bottom_view_0".equals(tag)) {
                    return new ImChatBottomViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_im_chat_bottom_view is invalid. Received: " + tag)) + "")));
            }
            case 391: {
                if ("layout/layout_input_together_plan_0".equals(tag)) {
                    return new TextInputRowBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_input_together_plan is invalid. Received: " + tag)) + "")));
            }
            // Ids 392 and 393 are separate layouts that produce separate classes,
            // MentionInputBinding2 and MentionInputBindingImpl. Each id checks only its own tag,
            // so a view from one keyboard layout passed with the other's id throws rather than
            // being bound with the neighbouring class.
            case 392: {
                if ("layout/layout_interest_add_keyboard_0".equals(tag)) {
                    return new MentionInputBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_interest_add_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 393: {
                if ("layout/layout_interest_prologue_keyboard_0".equals(tag)) {
                    return new MentionInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_interest_prologue_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 394: {
                if ("layout/layout_item_check_box_0".equals(tag)) {
                    return new ItemCheckBoxBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_item_check_box is invalid. Received: " + tag)) + "")));
            }
            case 395: {
                if ("layout/layout_item_media_view_0".equals(tag)) {
                    return new ItemMediaViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_item_media_view is invalid. Received: " + tag)) + "")));
            }
            case 396: {
                if ("layout/layout_live_info_view_0".equals(tag)) {
                    return new StudyTimeBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_info_view is invalid. Received: " + tag)) + "")));
            }
            case 397: {
                if ("layout/layout_live_mask_select_dialog_0".equals(tag)) {
                    return new CommentListBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_mask_select_dialog is invalid. Received: " + tag)) + "")));
            }
            case 398: {
                if ("layout/layout_live_member_select_dialog_0".equals(tag)) {
                    return new RecyclerBinding8(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_member_select_dialog is invalid. Received: " + tag)) + "")));
            }
            case 399: {
                if ("layout/layout_live_operate_view_0".equals(tag)) {
                    return new ImageTextFrameBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_operate_view is invalid. Received: " + tag)) + "")));
            }
            // This is the last id handled here. Any id above 400, like any below 351, matches no
            // case, skips the tag check and reaches the null return.
            case 400: {
                if ("layout/layout_live_user_info_dialog_0".equals(tag)) {
                    return new ProfileDetailBinding4(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_user_info_dialog is invalid. Received: " + tag)) + "")));
            }
        }
        // Reached only for ids outside 351 to 400. No tag is examined on this path, so a null
        // return says nothing about the view or its tag, and the view and component are left
        // untouched.
        return null;
    }

  /**
   * Maps a layout id and the tag on that layout's root view to the binding class built for it. Only
   * ids 401 to 450 are covered. Each id is paired with exactly one tag and one binding class.
   */
  /**
   * Returns a new binding when the id is in 401–450 and the tag matches that id. It throws
   * IllegalArgumentException when the id is known but the tag does not match, and returns null for
   * any other id. For example, id 430 with tag "layout/layout_search_bar_0" yields a
   * SearchBarBinding, id 430 with "layout/layout_search_bar_1" throws, and id 451 yields null
   * whatever the tag. The method is final, so subclasses cannot change this mapping.
   */
  public final ViewDataBinding createBinding401To450(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Cases run in ascending id order, and the layout names in their tags run in alphabetical
    // order, from layout_login_page_view at 401 to layout_study_time_view at 450. Keep the id, the
    // tag and the binding class of each case together when editing. Moving any one of them changes
    // which binding a view receives.
    switch (layoutId) {
      // Binding class names do not follow layout names. For example, 401 builds an
      // EditTextFormBinding for layout_login_page_view and 404 builds a MoodListBinding for
      // layout_mood_feed_card. The case itself is the only record of which binding belongs to
      // which layout.
      case  401:{
        // The literal is the receiver of equals, so a null tag does not throw here. It compares
        // false and reaches the IllegalArgumentException below. Only the "_0" form of each tag is
        // accepted, and the same layout name with any other suffix is rejected the same way.
        if ("layout/layout_login_page_view_0".equals(tag)) {
          // The view and component go straight to the binding constructor. This mapper keeps no
          // reference to either and builds a new binding on every call, so two calls with the same
          // view give two distinct binding objects.
          EditTextFormBinding editTextFormBinding = new EditTextFormBinding(component, view);
          return editTextFormBinding;
        }
        // A known id with the wrong tag is treated as an error, not a null result, so it cannot be
        // mistaken for an id this mapper does not handle. The message names the layout expected
        // for this id and carries the tag actually received.
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_login_page_view is invalid. Received: ", tag));
      }
      // Every case below repeats the shape of 401: one exact tag, one new binding of a fixed
      // class, and otherwise an exception naming the expected layout.
      case  402:{
        if ("layout/layout_long_click_action_sheet_dialog_0".equals(tag)) {
          LongClickActionSheetDialogBinding longClickActionSheetDialogBinding = new LongClickActionSheetDialogBinding(component, view);
          return longClickActionSheetDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_long_click_action_sheet_dialog is invalid. Received: ", tag));
      }
      case  403:{
        if ("layout/layout_moment_sticker_item_0".equals(tag)) {
          return new ProgressImageBinding(component, view);
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_moment_sticker_item is invalid. Received: ", tag));
      }
      case  404:{
        if ("layout/layout_mood_feed_card_0".equals(tag)) {
          MoodListBinding moodListBinding = new MoodListBinding(component, view);
          return moodListBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_mood_feed_card is invalid. Received: ", tag));
      }
      case  405:{
        if ("layout/layout_mood_info_small_view_0".equals(tag)) {
          FeedCardBinding feedCardBinding = new FeedCardBinding(component, view);
          return feedCardBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_mood_info_small_view is invalid. Received: ", tag));
      }
      case  406:{
        if ("layout/layout_mood_info_view_0".equals(tag)) {
          // Four cases build a class whose name ends in Impl (406, 419, 432 and 445). The declared
          // return type is ViewDataBinding for all of them, so a caller sees only the base type
          // and must cast to reach the layout's own fields.
          PostEditBindingImpl postEditBindingImpl = new PostEditBindingImpl(component, view);
          return postEditBindingImpl;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_mood_info_view is invalid. Received: ", tag));
      }
      case  407:{
        if ("layout/layout_mood_publish_keyboard_view_0".equals(tag)) {
          MoodPublishKeyboardViewBinding moodPublishKeyboardViewBinding = new MoodPublishKeyboardViewBinding(component, view);
          return moodPublishKeyboardViewBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_mood_publish_keyboard_view is invalid. Received: ", tag));
      }
      case  408:{
        if ("layout/layout_mood_select_0".equals(tag)) {
          MoodSelectBinding moodSelectBinding = new MoodSelectBinding(component, view);
          return moodSelectBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_mood_select is invalid. Received: ", tag));
      }
      case  409:{
        if ("layout/layout_note_publish_keyboard_view_0".equals(tag)) {
          ImageTextItemBinding imageTextItemBinding = new ImageTextItemBinding(component, view);
          return imageTextItemBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_note_publish_keyboard_view is invalid. Received: ", tag));
      }
      case  410:{
        if ("layout/layout_notify_banner_item_0".equals(tag)) {
          ImageTextItemBinding2 imageTextItemBinding2 = new ImageTextItemBinding2(component, view);
          return imageTextItemBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_notify_banner_item is invalid. Received: ", tag));
      }
      case  411:{
        if ("layout/layout_notify_banner_view_0".equals(tag)) {
          ContainerBinding2 containerBinding2 = new ContainerBinding2(component, view);
          return containerBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_notify_banner_view is invalid. Received: ", tag));
      }
      case  412:{
        if ("layout/layout_paper_ball_follow_guide_0".equals(tag)) {
          SingleContainerBinding singleContainerBinding = new SingleContainerBinding(component, view);
          return singleContainerBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_paper_ball_follow_guide is invalid. Received: ", tag));
      }
      case  413:{
        if ("layout/layout_paper_ball_know_tip_0".equals(tag)) {
          DragTagBinding dragTagBinding = new DragTagBinding(component, view);
          return dragTagBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_paper_ball_know_tip is invalid. Received: ", tag));
      }
      case  414:{
        if ("layout/layout_paper_limit_0".equals(tag)) {
          LargerTextLinearBinding2 largerTextLinearBinding2 = new LargerTextLinearBinding2(component, view);
          return largerTextLinearBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_paper_limit is invalid. Received: ", tag));
      }
      case  415:{
        if ("layout/layout_plan_calendar_dialog_0".equals(tag)) {
          PlanCalendarDialogBinding planCalendarDialogBinding = new PlanCalendarDialogBinding(component, view);
          return planCalendarDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_plan_calendar_dialog is invalid. Received: ", tag));
      }
      case  416:{
        if ("layout/layout_plan_edit_sheet_dialog_0".equals(tag)) {
          PlanEditSheetDialogBinding planEditSheetDialogBinding = new PlanEditSheetDialogBinding(component, view);
          return planEditSheetDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_plan_edit_sheet_dialog is invalid. Received: ", tag));
      }
      case  417:{
        if ("layout/layout_profile_feed_calendar_0".equals(tag)) {
          CalendarBinding2 calendarBinding2 = new CalendarBinding2(component, view);
          return calendarBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_profile_feed_calendar is invalid. Received: ", tag));
      }
      case  418:{
        if ("layout/layout_profile_guide_dialog_0".equals(tag)) {
          BannerBinding2 bannerBinding2 = new BannerBinding2(component, view);
          return bannerBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_profile_guide_dialog is invalid. Received: ", tag));
      }
      case  419:{
        if ("layout/layout_publish_audio_record_view_0".equals(tag)) {
          SvgaGiftBindingImpl svgaGiftBindingImpl = new SvgaGiftBindingImpl(component, view);
          return svgaGiftBindingImpl;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_audio_record_view is invalid. Received: ", tag));
      }
      case  420:{
        if ("layout/layout_publish_custom_bottom_0".equals(tag)) {
          IncludedBarBinding includedBarBinding = new IncludedBarBinding(component, view);
          return includedBarBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_custom_bottom is invalid. Received: ", tag));
      }
      case  421:{
        if ("layout/layout_publish_edit_back_action_sheet_dialog_0".equals(tag)) {
          PublishEditBackActionSheetDialogBinding publishEditBackActionSheetDialogBinding = new PublishEditBackActionSheetDialogBinding(component, view);
          return publishEditBackActionSheetDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_edit_back_action_sheet_dialog is invalid. Received: ", tag));
      }
      case  422:{
        if ("layout/layout_publish_keyboard_submit_0".equals(tag)) {
          FrameTextItemBinding frameTextItemBinding = new FrameTextItemBinding(component, view);
          return frameTextItemBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_keyboard_submit is invalid. Received: ", tag));
      }
      case  423:{
        if ("layout/layout_publish_preview_action_sheet_dialog_0".equals(tag)) {
          OptionItemBinding optionItemBinding = new OptionItemBinding(component, view);
          return optionItemBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_preview_action_sheet_dialog is invalid. Received: ", tag));
      }
      case  424:{
        if ("layout/layout_publish_preview_back_dialog_0".equals(tag)) {
          ThreeTextBinding4 threeTextBinding4 = new ThreeTextBinding4(component, view);
          return threeTextBinding4;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_preview_back_dialog is invalid. Received: ", tag));
      }
      case  425:{
        if ("layout/layout_publish_preview_select_moment_dialog_0".equals(tag)) {
          ThreeTextLayoutBinding threeTextLayoutBinding = new ThreeTextLayoutBinding(component, view);
          return threeTextLayoutBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_publish_preview_select_moment_dialog is invalid. Received: ", tag));
      }
      case  426:{
        if ("layout/layout_range_bar_0".equals(tag)) {
          VideoRangeSelectBinding videoRangeSelectBinding = new VideoRangeSelectBinding(component, view);
          return videoRangeSelectBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_range_bar is invalid. Received: ", tag));
      }
      case  427:{
        if ("layout/layout_recent_search_container_0".equals(tag)) {
          DragFlowBinding5 dragFlowBinding5 = new DragFlowBinding5(component, view);
          return dragFlowBinding5;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_recent_search_container is invalid. Received: ", tag));
      }
      case  428:{
        if ("layout/layout_red_bag_dialog_0".equals(tag)) {
          RedBagDialogBinding redBagDialogBinding = new RedBagDialogBinding(component, view);
          return redBagDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_red_bag_dialog is invalid. Received: ", tag));
      }
      case  429:{
        if ("layout/layout_rest_dialog_0".equals(tag)) {
          RestDialogBinding restDialogBinding = new RestDialogBinding(component, view);
          return restDialogBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_rest_dialog is invalid. Received: ", tag));
      }
      case  430:{
        if ("layout/layout_search_bar_0".equals(tag)) {
          SearchBarBinding searchBarBinding = new SearchBarBinding(component, view);
          return searchBarBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_search_bar is invalid. Received: ", tag));
      }
      case  431:{
        if ("layout/layout_search_model_container_0".equals(tag)) {
          SearchBarBinding2 searchBarBinding2 = new SearchBarBinding2(component, view);
          return searchBarBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_search_model_container is invalid. Received: ", tag));
      }
      case  432:{
        if ("layout/layout_share_calendar_mood_preview_0".equals(tag)) {
          app.client.core.databinding.ShareMoodBindingImpl shareMoodBindingImpl = new app.client.core.databinding.ShareMoodBindingImpl(component, view);
          return shareMoodBindingImpl;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_share_calendar_mood_preview is invalid. Received: ", tag));
      }
      case  433:{
        if ("layout/layout_share_feed_keyboard_0".equals(tag)) {
          ShareFeedKeyboardBinding shareFeedKeyboardBinding = new ShareFeedKeyboardBinding(component, view);
          return shareFeedKeyboardBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_share_feed_keyboard is invalid. Received: ", tag));
      }
      case  434:{
        if ("layout/layout_share_title_less_view_0".equals(tag)) {
          ShareTitleLessViewBinding shareTitleLessViewBinding = new ShareTitleLessViewBinding(component, view);
          return shareTitleLessViewBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_share_title_less_view is invalid. Received: ", tag));
      }
      case  435:{
        if ("layout/layout_share_to_friend_view_0".equals(tag)) {
          EditFormBinding editFormBinding = new EditFormBinding(component, view);
          return editFormBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_share_to_friend_view is invalid. Received: ", tag));
      }
      case  436:{
        if ("layout/layout_shopping_mall_user_points_0".equals(tag)) {
          UserInfoBinding2 userInfoBinding2 = new UserInfoBinding2(component, view);
          return userInfoBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_shopping_mall_user_points is invalid. Received: ", tag));
      }
      case  437:{
        if ("layout/layout_study_duration_distribution_0".equals(tag)) {
          ThreeLabelBinding threeLabelBinding = new ThreeLabelBinding(component, view);
          return threeLabelBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_duration_distribution is invalid. Received: ", tag));
      }
      case  438:{
        if ("layout/layout_study_rank_and_list_title_0".equals(tag)) {
          FrameContainerBinding2 frameContainerBinding2 = new FrameContainerBinding2(component, view);
          return frameContainerBinding2;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_rank_and_list_title is invalid. Received: ", tag));
      }
      case  439:{
        if ("layout/layout_study_rank_card_0".equals(tag)) {
          LargerTextLinearBinding largerTextLinearBinding = new LargerTextLinearBinding(component, view);
          return largerTextLinearBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_rank_card is invalid. Received: ", tag));
      }
      case  440:{
        if ("layout/layout_study_record_bottom_0".equals(tag)) {
          SingleImageBinding3 singleImageBinding3 = new SingleImageBinding3(component, view);
          return singleImageBinding3;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_bottom is invalid. Received: ", tag));
      }
      case  441:{
        if ("layout/layout_study_record_chart_0".equals(tag)) {
          StudyRecordChartBinding studyRecordChartBinding = new StudyRecordChartBinding(component, view);
          return studyRecordChartBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_chart is invalid. Received: ", tag));
      }
      case  442:{
        if ("layout/layout_study_record_info_card_0".equals(tag)) {
          StudyRecordInfoCardBinding studyRecordInfoCardBinding = new StudyRecordInfoCardBinding(component, view);
          return studyRecordInfoCardBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_info_card is invalid. Received: ", tag));
      }
      case  443:{
        if ("layout/layout_study_record_info_view_0".equals(tag)) {
          ToolGridBinding toolGridBinding = new ToolGridBinding(component, view);
          return toolGridBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_info_view is invalid. Received: ", tag));
      }
      case  444:{
        if ("layout/layout_study_record_pie_chart_0".equals(tag)) {
          SegmentTabBinding3 segmentTabBinding3 = new SegmentTabBinding3(component, view);
          return segmentTabBinding3;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_pie_chart is invalid. Received: ", tag));
      }
      case  445:{
        if ("layout/layout_study_record_summary_card_0".equals(tag)) {
          StudyDetailBindingImpl studyDetailBindingImpl = new StudyDetailBindingImpl(component, view);
          return studyDetailBindingImpl;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_summary_card is invalid. Received: ", tag));
      }
      case  446:{
        if ("layout/layout_study_record_target_card_0".equals(tag)) {
          FrameTextsBinding frameTextsBinding = new FrameTextsBinding(component, view);
          return frameTextsBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_target_card is invalid. Received: ", tag));
      }
      case  447:{
        if ("layout/layout_study_record_user_card_0".equals(tag)) {
          StudyRecordUserCardBinding studyRecordUserCardBinding = new StudyRecordUserCardBinding(component, view);
          return studyRecordUserCardBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_record_user_card is invalid. Received: ", tag));
      }
      case  448:{
        if ("layout/layout_study_room_record_card_0".equals(tag)) {
          LargeTextRowBinding largeTextRowBinding = new LargeTextRowBinding(component, view);
          return largeTextRowBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_room_record_card is invalid. Received: ", tag));
      }
      case  449:{
        if ("layout/layout_study_target_duration_calendar_0".equals(tag)) {
          CalendarBinding4 calendarBinding4 = new CalendarBinding4(component, view);
          return calendarBinding4;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_target_duration_calendar is invalid. Received: ", tag));
      }
      case  450:{
        if ("layout/layout_study_time_view_0".equals(tag)) {
          SixTextBinding sixTextBinding = new SixTextBinding(component, view);
          return sixTextBinding;
        }
        throw new IllegalArgumentException(DialogManager.concat("The tag for layout_study_time_view is invalid. Received: ", tag));
      }
      // Ids outside 401–450 land here without any tag check. An unknown id never throws, even when
      // its tag belongs to one of the cases above.
      default: {
      }
    }
    // Null tells the data binding library that this mapper has no binding for the id. When several
    // mappers are merged, the lookup then moves on to the next one, so returning null here is not
    // an error.
    return null;
  }

  // Creates the binding for internal layout ids 451 to 483 after checking the view's tag.
  public final ViewDataBinding createBinding451To500(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each id from 451 to 483 has exactly one case, pairing one expected tag with one binding
    // class. That pairing cannot be derived from the tag or class name, so edit the tag string and
    // the constructed class together.
    switch(internalId) {
          case  451:
            {
              // The literal is the receiver of equals, so a null tag compares false and ends in
              // the IllegalArgumentException below rather than a NullPointerException. The tag
              // must match exactly, including the "layout/" prefix and the "_0" suffix.
              if ("layout/layout_summary_study_detail_0".equals(tag)) {
                return new SixItemBinding(bindingComponent, view);
              }
              // The message includes the received tag, so a mismatch can be traced back to the
              // view that carried it.
              throw new IllegalArgumentException("The tag for layout_summary_study_detail is invalid. Received: " + tag);
            }
          case  452:
            {
              if ("layout/layout_target_task_keyboard_0".equals(tag)) {
                return new CommentInputBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_target_task_keyboard is invalid. Received: " + tag);
            }
          case  453:
            {
              if ("layout/layout_teenager_model_dialog_0".equals(tag)) {
                return new ImageTextBinding16(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_teenager_model_dialog is invalid. Received: " + tag);
            }
          case  454:
            {
              if ("layout/layout_throw_ball_chat_info_0".equals(tag)) {
                return new StudyRoomBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_throw_ball_chat_info is invalid. Received: " + tag);
            }
          case  455:
            {
              if ("layout/layout_together_plan_calendar_0".equals(tag)) {
                return new TogetherPlanCalendarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_together_plan_calendar is invalid. Received: " + tag);
            }
          case  456:
            {
              if ("layout/layout_tomato_time_view_0".equals(tag)) {
                return new StatsTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_tomato_time_view is invalid. Received: " + tag);
            }
          case  457:
            {
              if ("layout/layout_topic_action_sheet_dialog_0".equals(tag)) {
                return new TextPairBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_topic_action_sheet_dialog is invalid. Received: " + tag);
            }
          case  458:
            {
              if ("layout/layout_video_control_layer_0".equals(tag)) {
                return new VideoRecordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_video_control_layer is invalid. Received: " + tag);
            }
          case  459:
            {
              if ("layout/layout_visitor_model_blank_0".equals(tag)) {
                return new LinearTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_visitor_model_blank is invalid. Received: " + tag);
            }
          case  460:
            {
              if ("layout/layout_wallet_more_0".equals(tag)) {
                return new FourLabelItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_wallet_more is invalid. Received: " + tag);
            }
          case  461:
            {
              if ("layout/layout_water_0".equals(tag)) {
                return new TextRelativeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_water is invalid. Received: " + tag);
            }
          case  462:
            {
              if ("layout/phone_help_select_0".equals(tag)) {
                return new DividerItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for phone_help_select is invalid. Received: " + tag);
            }
          case  463:
            {
              if ("layout/profile_share_card_title_model_0".equals(tag)) {
                return new ProfileShareCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for profile_share_card_title_model is invalid. Received: " + tag);
            }
          case  464:
            {
              if ("layout/publish_common_title_0".equals(tag)) {
                return new EditTextBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_common_title is invalid. Received: " + tag);
            }
          case  465:
            {
              if ("layout/publish_feed_description_0".equals(tag)) {
                return new FeedBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_feed_description is invalid. Received: " + tag);
            }
          case  466:
            {
              if ("layout/publish_notes_bottom_check_0".equals(tag)) {
                return new IconTextGridBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_notes_bottom_check is invalid. Received: " + tag);
            }
          case  467:
            {
              if ("layout/publish_selected_media_0".equals(tag)) {
                return new PublishSelectedMediaBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_selected_media is invalid. Received: " + tag);
            }
          case  468:
            {
              if ("layout/publish_topic_and_location_0".equals(tag)) {
                return new PublishTopicAndLocationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_topic_and_location is invalid. Received: " + tag);
            }
          case  469:
            {
              if ("layout/quality_recommend_activity_0".equals(tag)) {
                return new TitleBarContainerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for quality_recommend_activity is invalid. Received: " + tag);
            }
          case  470:
            {
              if ("layout/search_type_select_bar_0".equals(tag)) {
                return new ImagePairBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for search_type_select_bar is invalid. Received: " + tag);
            }
          case  471:
            {
              if ("layout/settings_about_activity_0".equals(tag)) {
                return new TitleBarPageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for settings_about_activity is invalid. Received: " + tag);
            }
          case  472:
            {
              if ("layout/settings_activity_0".equals(tag)) {
                return new TitleBarContainerBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
            }
          case  473:
            {
              if ("layout/settings_user_info_activity_0".equals(tag)) {
                return new ImageTitleBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for settings_user_info_activity is invalid. Received: " + tag);
            }
          case  474:
            {
              if ("layout/study_share_card_0".equals(tag)) {
                return new UserProfileBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for study_share_card is invalid. Received: " + tag);
            }
          case  475:
            {
              if ("layout/tab_user_feeling_notes_0".equals(tag)) {
                return new TextItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for tab_user_feeling_notes is invalid. Received: " + tag);
            }
          case  476:
            {
              if ("layout/talkie_activity_0".equals(tag)) {
                return new TitleBarBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for talkie_activity is invalid. Received: " + tag);
            }
          case  477:
            {
              if ("layout/ucrop_and_frame_control_0".equals(tag)) {
                return new ScrollBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_and_frame_control is invalid. Received: " + tag);
            }
          case  478:
            {
              if ("layout/ucrop_confirm_view_0".equals(tag)) {
                return new RelativeCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_confirm_view is invalid. Received: " + tag);
            }
          case  479:
            {
              if ("layout/ucrop_controls_0".equals(tag)) {
                return new UcropActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_controls is invalid. Received: " + tag);
            }
          case  480:
            {
              if ("layout/ucrop_frame_0".equals(tag)) {
                return new CropActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_frame is invalid. Received: " + tag);
            }
          case  481:
            {
              if ("layout/ucrop_frame_color_select_0".equals(tag)) {
                return new UcropFrameColorSelectBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_frame_color_select is invalid. Received: " + tag);
            }
          case  482:
            {
              if ("layout/ucrop_frame_ratio_select_0".equals(tag)) {
                return new SingleLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_frame_ratio_select is invalid. Received: " + tag);
            }
          case  483:
            {
              if ("layout/ucrop_frame_rotate_0".equals(tag)) {
                return new AvatarPairBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for ucrop_frame_rotate is invalid. Received: " + tag);
            }
          case  484:
            {
              if ("layout/single_recycler_0".equals(tag)) {
                return new SingleRecyclerBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for single_recycler is invalid. Received: " + tag);
            }
          case  485:
            {
              if ("layout/recycler_list_0".equals(tag)) {
                return new RecyclerListBinding8Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
            }
          case  490:
            {
              if ("layout/item_share_select_feed_0".equals(tag)) {
                return new ImageFrameBinding4Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_share_select_feed is invalid. Received: " + tag);
            }
          case  491:
            {
              if ("layout/follow_item_2_0".equals(tag)) {
                return new FollowItemBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for follow_item_2 is invalid. Received: " + tag);
            }
          case  492:
            {
              if ("layout/image_caption_0".equals(tag)) {
                return new ImageCaptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_caption is invalid. Received: " + tag);
            }
          case  540:
            {
              if ("layout/post_item2_0".equals(tag)) {
                return new PostItemBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for post_item2 is invalid. Received: " + tag);
            }
          case  494:
            {
              if ("layout/activity_settings_information_0".equals(tag)) {
                return new ImageFrameTitleBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_settings_information is invalid. Received: " + tag);
            }
          case  495:
            {
              if ("layout/user_main_page_same_as_activity_0".equals(tag)) {
                return new UserMainPageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for user_main_page_same_as_activity is invalid. Received: " + tag);
            }
          case  486:
            {
              if ("layout/dual_recycler_0".equals(tag)) {
                return new DualRecyclerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dual_recycler is invalid. Received: " + tag);
            }
          case  487:
            {
              if ("layout/text_only_0".equals(tag)) {
                return new TextOnlyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for text_only is invalid. Received: " + tag);
            }
          case  488:
            {
              if ("layout/widget_tag_layout_0".equals(tag)) {
                return new BreatheBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for widget_tag_layout is invalid. Received: " + tag);
            }
          case  489:
            {
              if ("layout/linear_stats_0".equals(tag)) {
                return new LinearStatsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for linear_stats is invalid. Received: " + tag);
            }
          case  496:
            {
              if ("layout/follow_item_4_0".equals(tag)) {
                return new FollowItemBinding4Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for follow_item_4 is invalid. Received: " + tag);
            }
          case  497:
            {
              if ("layout/recycler_list5_0".equals(tag)) {
                return new RecyclerListBinding5Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for recycler_list5 is invalid. Received: " + tag);
            }
          case  498:
            {
              if ("layout/linear_text5_0".equals(tag)) {
                return new LinearTextBinding5Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for linear_text5 is invalid. Received: " + tag);
            }
          case  499:
            {
              if ("layout/image_text_pair_0".equals(tag)) {
                return new ImageTextPairBinding4Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_text_pair is invalid. Received: " + tag);
            }
          case  1201:
            {
              if ("layout/feed_detail_0".equals(tag)) {
                return new FeedDetailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_detail is invalid. Received: " + tag);
            }
          case  1202:
            {
              if ("layout/fragment_cut_0".equals(tag)) {
                return new core.app.main.databinding.FragmentCutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cut is invalid. Received: " + tag);
            }
          case  601:
            {
              if ("layout/calendar5_0".equals(tag)) {
                return new CalendarBinding5Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for calendar5 is invalid. Received: " + tag);
            }
          case  602:
            {
              if ("layout/image_label_0".equals(tag)) {
                return new ImageLabelBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_label is invalid. Received: " + tag);
            }
          case  603:
            {
              if ("layout/layout_im_single_msg_share_sundry_0".equals(tag)) {
                return new CommentGridBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_im_single_msg_share_sundry is invalid. Received: " + tag);
            }
          case  604:
            {
              if ("layout/image_linear_0".equals(tag)) {
                return new ImageLinearBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_linear is invalid. Received: " + tag);
            }
          case  500:
            {
              if ("layout/home_tab_not_login_bottom_v2_0".equals(tag)) {
                return new HomeTabNotLoginBottomBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for home_tab_not_login_bottom_v2 is invalid. Received: " + tag);
            }
          case  493:
            {
              if ("layout/item_country_code_0".equals(tag)) {
                return new TextBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
            }
    }
    // An internal id outside 451 to 483 reaches this line and yields null rather than an
    // exception. So null means the id is not handled in this range. An id inside the range with
    // the wrong tag always throws instead.
    return null;
  }

  /** Flags 501 to 550: layouts bound after the first 500; an unknown flag yields null. */
  private ViewDataBinding createBinding501To550(DataBindingComponent bindingComponent, View view, int flag, Object tag) {
    switch (flag) {
          case  540:
            // post_item2's case stands with flags 451 to 500.
            return createBinding451To500(bindingComponent, view, flag, tag);
          case  801:
            {
              if ("layout/feed_one_image_0".equals(tag)) {
                return new ImageFrameTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_one_image is invalid. Received: " + tag);
            }
          case  830:
            {
              if ("layout/cover_item_0".equals(tag)) {
                return new CoverItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cover_item is invalid. Received: " + tag);
            }
          case  840:
            {
              if ("layout/activity_publish_preview_0".equals(tag)) {
                return new lib.app.core.databinding.ActivityPublishPreviewBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_publish_preview is invalid. Received: " + tag);
            }
          case  841:
            {
              if ("layout/title_desc_0".equals(tag)) {
                return new lib.app.core.databinding.TitleDescBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for title_desc is invalid. Received: " + tag);
            }
          case  842:
            {
              if ("layout/publish_settings_0".equals(tag)) {
                return new lib.app.core.databinding.PublishSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for publish_settings is invalid. Received: " + tag);
            }
          case  843:
            {
              if ("layout/activity_draft_box_page_0".equals(tag)) {
                return new lib.app.core.databinding.ActivityDraftBoxPageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_draft_box_page is invalid. Received: " + tag);
            }
          case  844:
            {
              if ("layout/item_three_text_0".equals(tag)) {
                return new PublishEditBackActionSheetDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_three_text is invalid. Received: " + tag);
            }
          case  850:
            {
              if ("layout/layout_action_dialog_tip_0".equals(tag)) {
                return new shared.app.core.databinding.LayoutActionDialogTipBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_action_dialog_tip is invalid. Received: " + tag);
            }
          case  851:
            {
              if ("layout/dialog_save_draft_0".equals(tag)) {
                return new lib.app.core.databinding.DialogSaveDraftBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_save_draft is invalid. Received: " + tag);
            }
          case  852:
            {
              if ("layout/dialog_share_to_friend_0".equals(tag)) {
                return new shared.app.core.databinding.DialogShareToFriendBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_share_to_friend is invalid. Received: " + tag);
            }
          case  853:
            {
              if ("layout/item_chat_profile_share_feed_0".equals(tag)) {
                return new app.databinding2.ItemChatProfileShareFeedBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_profile_share_feed is invalid. Received: " + tag);
            }
          case  854:
            {
              if ("layout/view_feed_single_0".equals(tag)) {
                return new app.databinding2.ViewFeedSingleBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_single is invalid. Received: " + tag);
            }
          case  855:
            {
              if ("layout/view_feed_two_0".equals(tag)) {
                return new app.databinding2.ViewFeedTwoBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_two is invalid. Received: " + tag);
            }
          case  856:
            {
              if ("layout/view_feed_third_0".equals(tag)) {
                return new app.databinding2.ViewFeedThirdBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_third is invalid. Received: " + tag);
            }
          case  857:
            {
              if ("layout/view_feed_four_0".equals(tag)) {
                return new app.databinding2.ViewFeedFourBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_four is invalid. Received: " + tag);
            }
          case  858:
            {
              if ("layout/view_feed_five_0".equals(tag)) {
                return new app.databinding2.ViewFeedFiveBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_five is invalid. Received: " + tag);
            }
          case  859:
            {
              if ("layout/view_feed_six_0".equals(tag)) {
                return new app.databinding2.ViewFeedSixBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_six is invalid. Received: " + tag);
            }
          case  860:
            {
              if ("layout/view_feed_seven_0".equals(tag)) {
                return new app.databinding2.ViewFeedSevenBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_seven is invalid. Received: " + tag);
            }
          case  861:
            {
              if ("layout/view_feed_eight_0".equals(tag)) {
                return new app.databinding2.ViewFeedEightBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_eight is invalid. Received: " + tag);
            }
          case  862:
            {
              if ("layout/view_feed_nine_0".equals(tag)) {
                return new app.databinding2.ViewFeedNineBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_nine is invalid. Received: " + tag);
            }
          case  863:
            {
              if ("layout/view_feed_ten_0".equals(tag)) {
                return new app.databinding2.ViewFeedTenBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_feed_ten is invalid. Received: " + tag);
            }
          case  864:
            {
              if ("layout/item_calendar_note_0".equals(tag)) {
                return new app.databinding2.ItemCalendarNoteBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_calendar_note is invalid. Received: " + tag);
            }
          case  865:
            {
              if ("layout/feed_two_image_0".equals(tag)) {
                return new app.databinding2.FeedTwoImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_two_image is invalid. Received: " + tag);
            }
          case  866:
            {
              if ("layout/feed_five_image_0".equals(tag)) {
                return new app.databinding2.FeedFiveImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_five_image is invalid. Received: " + tag);
            }
          case  867:
            {
              if ("layout/feed_seven_image_0".equals(tag)) {
                return new app.databinding2.FeedSevenImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_seven_image is invalid. Received: " + tag);
            }
          case  868:
            {
              if ("layout/feed_eight_image_0".equals(tag)) {
                return new app.databinding2.FeedEightImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_eight_image is invalid. Received: " + tag);
            }
          case  869:
            {
              if ("layout/feed_nine_image_0".equals(tag)) {
                return new app.databinding2.FeedNineImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_nine_image is invalid. Received: " + tag);
            }
          case  870:
            {
              if ("layout/feed_ten_image_0".equals(tag)) {
                return new app.databinding2.FeedTenImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_ten_image is invalid. Received: " + tag);
            }
          case  871:
            {
              if ("layout/layout_publish_tool_exit_0".equals(tag)) {
                return new app.databinding2.ThreeTextBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_publish_tool_exit is invalid. Received: " + tag);
            }
          case  873:
            {
              if ("layout/item_list_paper_ball_0".equals(tag)) {
                return new app.databinding2.TextGridBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_list_paper_ball is invalid. Received: " + tag);
            }
          case  874:
            {
              if ("layout/image_dual_text_0".equals(tag)) {
                return new app.databinding2.ImageDualTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_dual_text is invalid. Received: " + tag);
            }
          case  875:
            {
              if ("layout/dialog_together_plan_item_edit_0".equals(tag)) {
                return new app.databinding2.QuadTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_together_plan_item_edit is invalid. Received: " + tag);
            }
          case  876:
            {
              if ("layout/layout_larger_text_0".equals(tag)) {
                return new app.databinding2.LargerTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_larger_text is invalid. Received: " + tag);
            }
          case  877:
            {
              if ("layout/dialog_study_room_members_0".equals(tag)) {
                return new app.databinding2.RecyclerTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_study_room_members is invalid. Received: " + tag);
            }
          case  878:
            {
              if ("layout/image_frame6_0".equals(tag)) {
                return new app.databinding2.ImageFrameBinding6Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_frame6 is invalid. Received: " + tag);
            }
          case  879:
            {
              if ("layout/tomato_task_view_0".equals(tag)) {
                return new app.databinding2.TomatoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for tomato_task_view is invalid. Received: " + tag);
            }
          case  880:
            {
              if ("layout/item_option_picker_text_with_text_0".equals(tag)) {
                return new app.databinding2.TextLargerTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_option_picker_text_with_text is invalid. Received: " + tag);
            }
          case  881:
            {
              if ("layout/item_feed_image_grid_0".equals(tag)) {
                return new app.databinding2.LinearContainerBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_feed_image_grid is invalid. Received: " + tag);
            }
          case  882:
            {
              if ("layout/item_feed_image_grid_first_row_0".equals(tag)) {
                return new app.databinding2.ThreeImageBinding4Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_feed_image_grid_first_row is invalid. Received: " + tag);
            }
          case  883:
            {
              if ("layout/item_feed_image_grid_row_0".equals(tag)) {
                return new app.databinding2.ThreeImageBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_feed_image_grid_row is invalid. Received: " + tag);
            }
          case  884:
            {
              if ("layout/item_clickable_0".equals(tag)) {
                return new app.databinding2.EmptyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_clickable is invalid. Received: " + tag);
            }
          case  885:
            {
              if ("layout/item_visible_only_0".equals(tag)) {
                return new app.databinding2.EmptyViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_visible_only is invalid. Received: " + tag);
            }
          case  886:
            {
              if ("layout/follow_item_0".equals(tag)) {
                return new app.databinding2.FollowItemBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for follow_item is invalid. Received: " + tag);
            }
          case  887:
            {
              if ("layout/image_label3_0".equals(tag)) {
                return new app.databinding2.ImageLabelBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_label3 is invalid. Received: " + tag);
            }
          case  888:
            {
              if ("layout/adapter_text_pair_0".equals(tag)) {
                return new app.databinding2.TextPairBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for adapter_text_pair is invalid. Received: " + tag);
            }
          case  889:
            {
              if ("layout/adapter_image_relative_0".equals(tag)) {
                return new app.databinding2.ImageRelativeBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for adapter_image_relative is invalid. Received: " + tag);
            }
          case  892:
            {
              if ("layout/cell_three_image_0".equals(tag)) {
                return new app.databinding2.ThreeImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cell_three_image is invalid. Received: " + tag);
            }
          case  893:
            {
              if ("layout/image_space_0".equals(tag)) {
                return new app.databinding2.ImageSpaceBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_space is invalid. Received: " + tag);
            }
          case  894:
            {
              if ("layout/image_stats_0".equals(tag)) {
                return new app.databinding2.ImageStatsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_stats is invalid. Received: " + tag);
            }
          case  895:
            {
              if ("layout/frame_list_0".equals(tag)) {
                return new app.databinding2.FrameListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for frame_list is invalid. Received: " + tag);
            }
          case  896:
            {
              if ("layout/expandable_text_0".equals(tag)) {
                return new app.databinding2.ExpandableTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for expandable_text is invalid. Received: " + tag);
            }
          case  897:
            {
              if ("layout/layout_header_expandable_item_0".equals(tag)) {
                return new app.databinding2.ExpandableItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_header_expandable_item is invalid. Received: " + tag);
            }
          case  898:
            {
              if ("layout/profile_header_0".equals(tag)) {
                return new app.databinding2.ProfileHeaderBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
            }
          case  899:
            {
              if ("layout/progress_image_0".equals(tag)) {
                return new app.databinding2.ProgressImageBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for progress_image is invalid. Received: " + tag);
            }
          case  900:
            {
              if ("layout/layout_im_single_msg_discord_invite_0".equals(tag)) {
                return new app.databinding2.DetailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_im_single_msg_discord_invite is invalid. Received: " + tag);
            }
          case  901:
            {
              if ("layout/feed_four_image_0".equals(tag)) {
                return new app.databinding2.FeedFourImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_four_image is invalid. Received: " + tag);
            }
          case  902:
            {
              if ("layout/feed_six_image_0".equals(tag)) {
                return new app.databinding2.FeedSixImageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_six_image is invalid. Received: " + tag);
            }
          case  903:
            {
              if ("layout/dialog_sticker_0".equals(tag)) {
                return new app.databinding2.DialogStickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_sticker is invalid. Received: " + tag);
            }
          case  904:
            {
              if ("layout/single_text_0".equals(tag)) {
                return new app.databinding2.SingleTextLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
            }
          case  905:
            {
              if ("layout/recycler_page_0".equals(tag)) {
                return new app.databinding2.RecyclerListBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for recycler_page is invalid. Received: " + tag);
            }
          case  906:
            {
              if ("layout/two_image_frame_0".equals(tag)) {
                return new app.databinding2.TwoImageFrameBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for two_image_frame is invalid. Received: " + tag);
            }
          case  907:
            {
              if ("layout/video_player_0".equals(tag)) {
                return new app.databinding2.VideoPlayerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
            }
          case  908:
            {
              if ("layout/item_tool_preview_0".equals(tag)) {
                return new app.client.main.databinding.PublishToolPreviewBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tool_preview is invalid. Received: " + tag);
            }
          case  910:
            {
              if ("layout/item_feed_draft_0".equals(tag)) {
                return new app.databinding2.ContainedCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_feed_draft is invalid. Received: " + tag);
            }
          case  921:
            {
              if ("layout/relative_container_0".equals(tag)) {
                return new app.databinding2.RelativeContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for relative_container is invalid. Received: " + tag);
            }
          case  911:
            {
              if ("layout/contained_card_0".equals(tag)) {
                return new ItemStaggeredMoodSmallFeedBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for contained_card is invalid. Received: " + tag);
            }
          case  922:
            {
              if ("layout/calendar_page_layout_0".equals(tag)) {
                return new app.databinding2.CalendarPageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for calendar_page_layout is invalid. Received: " + tag);
            }
          case  923:
            {
              if ("layout/switch_text_0".equals(tag)) {
                return new app.databinding2.SwitchTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for switch_text is invalid. Received: " + tag);
            }
          case  802:
            {
              if ("layout/image_text_pair3_0".equals(tag)) {
                return new ImageTextPairBinding3Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for image_text_pair3 is invalid. Received: " + tag);
            }
          case  803:
            {
              if ("layout/content_grid_0".equals(tag)) {
                return new ContentGridBindingBase(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for content_grid is invalid. Received: " + tag);
            }
          case  804:
            {
              if ("layout/article_detail_0".equals(tag)) {
                return new ArticleDetailBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for article_detail is invalid. Received: " + tag);
            }
          case  531:
            {
              if ("layout/item_post_mood_content_0".equals(tag)) {
                return new ShadowCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_post_mood_content is invalid. Received: " + tag);
            }
          case  532:
            {
              if ("layout/item_post_mood_setting_0".equals(tag)) {
                return new ImageRowBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_post_mood_setting is invalid. Received: " + tag);
            }
          case  533:
            {
              if ("layout/item_media_draft_0".equals(tag)) {
                return new app.client.main.databinding.DraftMediaBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_media_draft is invalid. Received: " + tag);
            }
          case  534:
            {
              if ("layout/item_feed_small_0".equals(tag)) {
                return new ButtonCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_feed_small is invalid. Received: " + tag);
            }
          case  681:
            {
              if ("layout/feed_picture_0".equals(tag)) {
                return new FeedPictureBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for feed_picture is invalid. Received: " + tag);
            }
          case  682:
            {
              if ("layout/layout_three_text_0".equals(tag)) {
                return new ThreeTextBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_three_text is invalid. Received: " + tag);
            }
          case  761:
            {
              if ("layout/layout_icon_text2_0".equals(tag)) {
                return new ImageRelativeTextBinding2Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_icon_text2 is invalid. Received: " + tag);
            }
          case  762:
            {
              if ("layout/layout_icon_text4_0".equals(tag)) {
                return new RelativeTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_icon_text4 is invalid. Received: " + tag);
            }
          case  541:
            {
              if ("layout/chat_keyboard_0".equals(tag)) {
                return new ChatKeyboardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for chat_keyboard is invalid. Received: " + tag);
            }
          case  542:
            {
              if ("layout/segment_tab4_0".equals(tag)) {
                return new SegmentTabBinding4Impl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for segment_tab4 is invalid. Received: " + tag);
            }
          case  543:
            {
              if ("layout/load_more_0".equals(tag)) {
                return new LoadMoreBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for load_more is invalid. Received: " + tag);
            }
          case  763:
            {
              if ("layout/sticker_edit_panel_0".equals(tag)) {
                return new StickerEditBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_edit_panel is invalid. Received: " + tag);
            }
          case  764:
            {
              if ("layout/svga_detail_0".equals(tag)) {
                return new app.databinding2.SvgaDetailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for svga_detail is invalid. Received: " + tag);
            }
          case  765:
            {
              if ("layout/detail_info_0".equals(tag)) {
                return new app.databinding2.DetailInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for detail_info is invalid. Received: " + tag);
            }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check runs before views[0] is read, so an empty array returns null instead of
    // failing on the index. SparseIntArray.get gives 0 for a layout id with no entry, so only
    // layouts stored with a positive flag require a tag. For those layouts, a first view without a
    // tag fails here. Every other input, including a tagged first view, falls through to null.
    if (views != null && views.length != 0 && layoutIdFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No binding is ever built from a view array here, so callers always receive null from this
    // method when nothing throws.
    return null;
  }
}
