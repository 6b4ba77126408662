package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.UnderlineRowBinding;
import app.databinding2.PhotoTileBinding;
import app.databinding2.MainTabsBinding;
import app.databinding2.ImageGridBinding;
import app.databinding2.ToolbarButtonPanelBinding;
import app.databinding2.LargerTextSingleBinding;
import app.databinding2.FollowStatusBinding;
import app.databinding2.ImageGridBinding2;
import app.databinding2.MoodInfoButtonBinding;
import app.databinding2.DetailContentBinding;
import app.databinding2.TitleItemBinding;
import app.databinding2.ItemShareFeed8Binding;
import app.databinding2.ItemStaggeredMoodSmallFeedBinding;
import app.databinding2.ItemTextTypeFaceBinding;
import app.databinding2.ItemVerticalFeedBinding;
import app.databinding2.ItemShareFeed8SmallBinding;
import app.databinding2.ItemStickerGroupBinding;
import app.databinding2.ItemTipChatViewBinding;
import app.databinding2.ItemVerticalMoodFeedBinding;
import app.databinding2.StickerGridBinding;
import app.databinding2.DividerBinding;
import app.databinding2.ProfileInfoBinding;
import app.databinding2.ActionBarBinding;
import app.databinding2.ItemShareFeed9SmallBinding;
import app.databinding2.ItemStudyRecordCellBinding;
import app.databinding2.ItemTogetherPlanViewBinding;
import app.databinding2.LayoutActivityBannerBinding;
import app.databinding2.MoodInfoBinding2;
import app.databinding2.LargeTextBinding2;
import app.databinding2.DualTextBinding2;
import app.databinding2.EditTextBinding2;
import app.databinding2.ViewCountBinding;
import app.databinding2.ImageTextItemBinding3;
import app.databinding2.FrameTextBinding3;
import app.databinding2.ParentImageBinding;
import app.databinding2.DetailContentBinding2;
import app.databinding2.ShadowLayoutBinding;
import app.databinding2.PlayerInfoBinding;
import app.databinding2.SingleRootBinding;
import app.databinding2.DetailInfoBinding3;
import app.databinding2.FrameTextsBinding2;
import app.databinding2.ExpandableTextBinding4;
import app.databinding2.LargerTextFrameBinding;
import app.databinding2.ItemShoppingMallGroupBinding;
import app.databinding2.ItemTagGroupBinding;
import app.databinding2.ItemUserInAreaViewBinding;
import app.databinding2.LayoutClipGotoDialogBinding;
import app.databinding2.ItemShoppingMallTaskBinding;
import app.databinding2.ItemTagOperateBinding;
import app.databinding2.ItemUserNotRegisterCardBinding;

/**
 * Maps an internal layout index, together with the root view's tag, to a generated binding. The
 * index picks the case and the tag must then equal one exact string, so both must refer to the
 * same layout.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  // Creates the binding for internal layout indices 301 to 350; other indices yield null.
  public final ViewDataBinding createBinding2(DataBindingComponent component, View view,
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
          return new MoodInfoBinding2(component, view);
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
          return new ToolbarButtonPanelBinding(component, view);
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
          return new LargeTextBinding2(component, view);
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
          return new ProfileInfoBinding(component, view);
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
          return new DualTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tomato_finish_target is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_unfold_comment_tip_0".equals(tag)) {
          return new FrameTextBinding3(component, view);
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
}
