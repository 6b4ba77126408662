package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.DialogManager;
import app.databinding2.CollapsingPagerBinding;
import app.databinding2.TabPagerTextBinding;
import app.databinding2.ImageZoomBinding2;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerFrameBinding;
import app.databinding2.ViewPagerBinding3;
import app.databinding2.DiscordSettingBinding;
import app.databinding2.TitleRecyclerBinding;
import app.databinding2.RecyclerOnlyBinding;
import app.databinding2.ListContainerBinding2;
import app.databinding2.VideoEditBinding;
import app.databinding2.SimpleListBinding;
import app.databinding2.RecyclerImageBinding;
import app.databinding2.DiscordBinding;
import app.databinding2.LinearBinding;
import app.databinding2.RecyclerBinding4;
import app.databinding2.TwoPanelBinding;
import app.databinding2.MixedContentBinding;
import app.databinding2.RecyclerPanelBinding2;
import app.databinding2.RecyclerOnlyBinding2;
import app.databinding2.TitleBarItemBinding;
import app.databinding2.RecyclerViewBinding2;
import app.databinding2.DividerTextBinding;
import app.databinding2.RecyclerListBinding6;
import app.databinding2.SwipeRecyclerBinding;
import app.databinding2.RecyclerFrameBinding2;
import app.databinding2.EditTextTitleBinding2;
import app.databinding2.TabPagerBinding4;
import app.databinding2.RecyclerTitleBinding4;
import app.databinding2.UserProfileBinding2;
import app.databinding2.RecyclerListBinding7;
import app.databinding2.EditTextBinding4;
import app.databinding2.FollowCommunityBinding2;
import app.databinding2.RecyclerImageBinding3;
import app.databinding2.SingleTextBindingImpl;
import app.databinding2.StudyRecordBindingImpl;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.TextPairBinding6;
import app.databinding2.TextPairBindingImpl;
import app.databinding2.ImageTitleBinding3;
import app.databinding2.TitleListBinding;
import app.databinding2.ListItemBinding2;
import app.databinding2.ProfileInfoBinding2;
import app.databinding2.LinearOnlyBinding;
import app.databinding2.RecyclerLayoutBinding;
import app.databinding2.FrameRecyclerBinding2;
import app.databinding2.RecyclerOnlyBinding4;
import app.databinding2.DiscordSettingBinding2;
import app.databinding2.RecyclerItemBinding;
import app.databinding2.TabPagerBinding7;

/**
 * Maps layout ids to their binding classes. Ids 101 to 150 are covered with one layout each, and
 * which binding class serves which layout is set only by the switch in bindByTag.
 */
public class LayoutBinderMapper extends DataBinderMapper {


  /**
   * Holds the names of bindable ids, keyed by id.
   */
  public static class BindingKeys {
    /**
     * Capacity 1 matches the single entry put below, and SparseArray grows if more ids are added.
     */
    public static final SparseArray<String> idNames = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry, the data binding key meaning every bindable property at once.
      idNames.put(0, "_all");
    }
  }

  // Creates the binding for a layout id after checking that the view's tag matches that layout.
  public final ViewDataBinding bindByTag(DataBindingComponent component, View view, int layoutId,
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
          return new VideoEditBinding(component, view);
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

}
