package app.databinding;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.MoodListBinding;
import app.databinding2.CalendarBinding2;
import app.databinding2.SearchBarBinding;
import app.databinding2.ToolGridBinding;
import app.databinding2.FeedCardBinding;
import app.databinding2.BannerBinding2;
import app.databinding2.SearchBarBinding2;
import app.databinding2.SegmentTabBinding3;
import app.databinding2.PostEditBindingImpl;
import app.databinding2.SvgaGiftBindingImpl;
import app.databinding2.CircleListBindingImpl;
import app.databinding2.StudyDetailBindingImpl;
import app.databinding2.MoodPublishKeyboardViewBinding;
import app.databinding2.PublishCustomBottomBinding;
import app.databinding2.ShareFeedKeyboardBinding;
import app.databinding2.FrameTextsBinding;
import app.databinding2.MoodSelectBinding;
import app.databinding2.PublishEditBackActionSheetDialogBinding;
import app.databinding2.ShareTitleLessViewBinding;
import app.databinding2.StudyRecordUserCardBinding;
import app.databinding2.ImageTextItemBinding;
import app.databinding2.FrameTextItemBinding;
import app.databinding2.EditFormBinding;
import app.databinding2.LargeTextRowBinding;
import app.databinding2.ImageTextItemBinding2;
import app.databinding2.OptionItemBinding;
import app.databinding2.UserInfoBinding2;
import app.databinding2.CalendarBinding4;
import app.databinding2.ContainerBinding2;
import app.databinding2.ThreeTextBinding4;
import app.databinding2.ThreeLabelBinding;
import app.databinding2.SixTextBinding;
import app.databinding2.SingleContainerBinding;
import app.databinding2.ThreeTextLayoutBinding;
import app.databinding2.FrameContainerBinding2;
import app.databinding2.DragTagBinding;
import app.databinding2.VideoRangeSelectBinding;
import app.databinding2.LargerTextLinearBinding;
import app.databinding2.EditTextFormBinding;
import app.databinding2.LargerTextLinearBinding2;
import app.databinding2.DragFlowBinding5;
import app.databinding2.SingleImageBinding3;
import app.databinding2.LongClickActionSheetDialogBinding;
import app.databinding2.PlanCalendarDialogBinding;
import app.databinding2.RedBagDialogBinding;
import app.databinding2.StudyRecordChartBinding;
import app.databinding2.MomentStickerItemBinding;
import app.databinding2.PlanEditSheetDialogBinding;
import app.databinding2.RestDialogBinding;
import app.databinding2.StudyRecordInfoCardBinding;
import app.common.misc.DialogManager;

/**
 * Maps a layout id and the tag on that layout's root view to the binding class built for it. Only
 * ids 401 to 450 are covered. Each id is paired with exactly one tag and one binding class.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Returns a new binding when the id is in 401–450 and the tag matches that id. It throws
   * IllegalArgumentException when the id is known but the tag does not match, and returns null for
   * any other id. For example, id 430 with tag "layout/layout_search_bar_0" yields a
   * SearchBarBinding, id 430 with "layout/layout_search_bar_1" throws, and id 451 yields null
   * whatever the tag. The method is final, so subclasses cannot change this mapping.
   */
  public final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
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
          MomentStickerItemBinding momentStickerItemBinding = new MomentStickerItemBinding(component, view);
          return momentStickerItemBinding;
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
          PublishCustomBottomBinding publishCustomBottomBinding = new PublishCustomBottomBinding(component, view);
          return publishCustomBottomBinding;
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
          CircleListBindingImpl circleListBindingImpl = new CircleListBindingImpl(component, view);
          return circleListBindingImpl;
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
}
