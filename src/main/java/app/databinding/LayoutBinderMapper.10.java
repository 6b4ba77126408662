package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.AvatarPairBinding;
import app.databinding2.CommentInputBinding4;
import app.databinding2.CropActivityBinding;
import app.databinding2.DividerItemBinding;
import app.databinding2.EditTextBinding5;
import app.databinding2.FeedBarBinding;
import app.databinding2.FourLabelItemBinding;
import app.databinding2.ImagePairBinding2;
import app.databinding2.ImageTextBinding16;
import app.databinding2.ImageTitleBarBinding;
import app.databinding2.IconTextGridBinding;
import app.databinding2.LinearTextBinding;
import app.databinding2.ProfileShareCardBinding;
import app.databinding2.PublishSelectedMediaBinding;
import app.databinding2.PublishTopicAndLocationBinding;
import app.databinding2.RelativeCardBinding;
import app.databinding2.ScrollBinding;
import app.databinding2.SingleLayoutBinding;
import app.databinding2.SixItemBinding;
import app.databinding2.StatsTextBinding;
import app.databinding2.TextItemBinding2;
import app.databinding2.TextPairBinding;
import app.databinding2.TextRelativeBinding;
import app.databinding2.ThrowBallChatInfoBinding;
import app.databinding2.TitleBarBinding3;
import app.databinding2.TitleBarContainerBinding;
import app.databinding2.TitleBarContainerBinding2;
import app.databinding2.TitleBarPageBindingImpl;
import app.databinding2.TogetherPlanCalendarBinding;
import app.databinding2.UcropActivityBinding;
import app.databinding2.UcropFrameColorSelectBinding;
import app.databinding2.UserProfileBinding;
import app.databinding2.VideoRecordBindingImpl;
import java.util.HashMap;

public class LayoutBinderMapper extends DataBinderMapper{
  public static class BindingKeys {
    /**
     * Index 0 is the only key and maps to "_all". The capacity of 1 matches that single entry.
     */
    public final static SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }
  /**
   * Keyed by layout id, and a missing key reads as 0, which means no flag. 483 is an initial
   * capacity, not a bound, and the array grows past it.
   */
  public final static SparseIntArray sLayoutFlags = new SparseIntArray(483);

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
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because unboxing a missing key would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * Maps a tag string such as "layout/ucrop_frame_0" to its layout id. HashMap rounds 483 up to
     * 512 buckets, and with the default 0.75 load factor it resizes after 384 entries. So 483 is
     * only a starting size, not a limit.
     */
    public final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(483);
  }

  // Creates the binding for internal layout ids 451 to 483 after checking the view's tag.
  public final ViewDataBinding createBinding4(DataBindingComponent bindingComponent, View view,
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
                return new ThrowBallChatInfoBinding(bindingComponent, view);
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
    }
    // An internal id outside 451 to 483 reaches this line and yields null rather than an
    // exception. So null means the id is not handled in this range. An id inside the range with
    // the wrong tag always throws instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check runs before views[0] is read, so an empty array returns null instead of
    // failing on the index. SparseIntArray.get gives 0 for a layout id with no entry, so only
    // layouts stored with a positive flag require a tag. For those layouts, a first view without a
    // tag fails here. Every other input, including a tagged first view, falls through to null.
    if (views != null && views.length != 0 && sLayoutFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No binding is ever built from a view array here, so callers always receive null from this
    // method when nothing throws.
    return null;
  }
}
