package app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import app.databinding2.ItemShadowCardBindingImpl;
import app.databinding2.ItemCountrySelectBindingImpl;
import app.databinding2.ItemCropSelectBindingImpl;
import app.databinding2.ItemCustomMessageStyleChatViewBindingImpl;
import app.databinding2.ItemDiscordAvatarBindingImpl;
import app.databinding2.ItemDiscordChannelBindingImpl;
import app.databinding2.LayoutChannelDiscoveryBindingImpl;
import app.databinding2.LayoutDiscordInfoShareBindingImpl;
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
import app.databinding2.ItemLargerTextBindingImpl;
import app.databinding2.ItemImDiscordChatBindingImpl;
import app.databinding2.ItemMessageActionBindingImpl;
import app.databinding2.ItemMessageHistoryHistoryBindingImpl;
import app.databinding2.ItemMessageInviteBindingImpl;
import app.databinding2.ItemMessageOperateBindingImpl;
import app.databinding2.ItemImageChatViewBindingImpl;
import app.databinding2.ItemTwoFingerScaleBindingImpl;
import app.databinding2.IterPersonLayoutBindingImpl;
import app.databinding2.ItemCommentLevel1BindingImpl;
import app.databinding2.ItemCommentLevel2BindingImpl;
import app.databinding2.ItemLiveStickerSelectBindingImpl;
import app.databinding2.ItemMainTestViewBindingImpl;
import app.databinding2.ItemMoodBackgroundBindingImpl;
import app.databinding2.ItemMoodCellBindingImpl;
import app.databinding2.ItemMoodDraftBoxViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids and BR ids to binding objects for this module's layouts. It answers only from
 * its own tables and lists the base adapters mapper as a dependency in collectDependencies.
 */
public class LayoutBinderMapper extends DataBinderMapper {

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
   * BR ids resolve only through InnerBrLookup, which holds a single entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 yields null rather
    // than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of BR ids known to this module. Only id 0 is present.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 1 fits the one entry put in the static block. Further puts would grow the
     * array.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is "_all", the id that stands for every bindable property at once rather than one of
      // them.
      sKeys.put(0, "_all");
    }
  }

  // Creates the binding for internal layout ids 201-250 after checking the view's tag.
  public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, View view,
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
          return new LayoutChannelDiscoveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_info_head is invalid. Received: " + tag);
      case  208:
        if ("layout/item_discord_info_share_0".equals(tag)) {
          return new LayoutDiscordInfoShareBindingImpl(bindingComponent, view);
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
          return new ItemFeedVideoBindingImpl(bindingComponent, view);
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
          return new ItemFocusTargetBindingImpl(bindingComponent, view);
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
          return new ItemImageChatViewBindingImpl(bindingComponent, view);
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

}
