package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps an internal layout index plus the root view's tag to the binding class for that layout.
 * Each index accepts exactly one tag string, and each case pairs that tag with one binding class.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  // Creates the binding for the layout with the given internal index after checking its root tag.
  public final ViewDataBinding getDataBinder2(DataBindingComponent component, View view,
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
          return new app.databinding2.ProgressItemBinding(component, view);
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
          return new app.databinding2.ItemShareCommunityFeedChatViewBinding(component, view);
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

}
