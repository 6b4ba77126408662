package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common.DialogManager;
import app.databinding2.CommonRecyclerBinding;
import app.databinding2.CommentItemBinding2;
import app.databinding2.CommentItemBinding7;
import app.databinding2.DetailHeaderBinding;
import app.databinding2.DragFlowFollowBinding;
import app.databinding2.EditTitleBinding2;
import app.databinding2.FeedCommentItemBinding;
import app.databinding2.FollowStatusBinding2;
import app.databinding2.FragmentSelectImageAlbumBinding;
import app.databinding2.FragmentUserFeelingNotesBinding;
import app.databinding2.HorizontalLoadMoreBinding;
import app.databinding2.IconGroupBinding;
import app.databinding2.IconTextRowBinding;
import app.databinding2.ImageFrameBinding3;
import app.databinding2.ImageOverlayBinding3;
import app.databinding2.ImageTextBinding4;
import app.databinding2.ImageTextOverlayBinding;
import app.databinding2.ImageTextsBinding;
import app.databinding2.ItemChatSessionViewBinding;
import app.databinding2.ItemCommentDetailBinding;
import app.databinding2.ItemCommentFooterBinding;
import app.databinding2.ItemCommunityDraftBoxViewBinding;
import app.databinding2.ItemStatsBinding2;
import app.databinding2.LinearImageTextBinding;
import app.databinding2.MediaStatusBinding;
import app.databinding2.PlainListBinding;
import app.databinding2.ProfileCardBinding;
import app.databinding2.ProfileCardBinding2;
import app.databinding2.ProfileDetailBinding2;
import app.databinding2.ProgressImageBinding;
import app.databinding2.RecyclerBinding10;
import app.databinding2.RecyclerBinding13;
import app.databinding2.RecyclerBinding16;
import app.databinding2.RecyclerBinding3;
import app.databinding2.RecyclerBinding5;
import app.databinding2.RecyclerBinding7;
import app.databinding2.RecyclerListBinding3;
import app.databinding2.RecyclerListBinding9;
import app.databinding2.RecyclerPanelBinding3;
import app.databinding2.RecyclerRelativeBinding;
import app.databinding2.RecyclerSectionBinding;
import app.databinding2.RecyclerViewBinding3;
import app.databinding2.RelativeRecyclerBinding;
import app.databinding2.SingleImageBinding;
import app.databinding2.SizedTextBinding;
import app.databinding2.SwitchSettingsBinding;
import app.databinding2.TitleBarEditBinding;
import app.databinding2.TitleBarFrameBinding2;
import app.databinding2.TwoTextBinding3;
import app.databinding2.WheelPickerBinding2;

/**
 * Maps layout ids 151 to 200 to their binding classes.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Lookup table from numeric binding ids to their names, reachable without an instance of the
   * mapper.
   */
  public static class BindingKeys {
    /**
     * Sized for one entry, the only one put into it.
     */
    public static final SparseArray<String> idNames = new SparseArray<>(1);
    static {
      // Id 0 is mapped to "_all". Any further id must be added here with a key distinct from 0, or
      // it would replace this entry.
      idNames.put(0, "_all");
    }
  }

  /**
   * Builds the binding for one inflated view from its numeric layout id and the tag found on the
   * view. The id picks the branch and the tag must then match that branch's expected string
   * exactly. For ids 151 to 200 the result is a new binding or an IllegalArgumentException. Any
   * other id gives null. Callers can therefore tell an id this mapper does not cover (null) from a
   * covered id whose view carries the wrong tag (exception).
   */
  public final ViewDataBinding createBinding(DataBindingComponent component, View view,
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
            // RecyclerListBinding9 on the given view. The same id with a null tag, or with the tag
            // for id 154, throws instead.
            return new RecyclerListBinding9(component, view);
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
            return new DetailHeaderBinding(component, view);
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

}
