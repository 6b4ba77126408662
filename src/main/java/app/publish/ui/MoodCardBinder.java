/*
 * Fills mood cards and the mood picker from mood data, through a singleton that holds no state of
 * its own. fetchMoodConfig loads the mood configuration, stores the background list in the app
 * config cache and hands the icon list to its callback. showMoodSelector lays moods out in rows of
 * three through addMoodItems and forwards taps to the caller's callback. bindMoodCard fills the
 * editor's card and bindFeedMoodCard fills the feed card; both turn a seconds timestamp into
 * month/day, year and weekday labels, and both style the dividers and the photo border with
 * applyLineColor and applyBorderStyle.
 */
package app.publish.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.tools.api.MoodConfigApi;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodCardData;
import com.pelrotia.zhiqiu.business.tools.entity.MoodConfigEntity;
import com.pelrotia.zhiqiu.business.tools.entity.MoodSelectParams;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.widget.ImageLoad9PatchWithBorderRadius;

import app.cache.entity.AppConfigCache;
import app.calendar.WeekdayNames;
import app.common.misc.SessionUtils;
import app.client.core.common.util.CommonUtils;
import app.core.SingleCallback;
import app.databinding2.FeedItemBinding;
import app.databinding2.ImageRowBinding2;
import app.databinding2.PostEditBinding;
import app.databinding2.ShadowCardBinding;
import app.image.ImageLoader;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.ui.shape.CornerDrawer;

import common.text.StringConcat;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Binds mood card UI on publish editor and feed.
 */
public class MoodCardBinder {

    /**
     * Shared instance. The class has no fields, so every caller can use this one object.
     */
    public static final MoodCardBinder INSTANCE = new MoodCardBinder();

    /**
     * Builds one centered horizontal row from the given moods and appends it to linearLayout. Each
     * item is a square one third of the screen width wide, so three items fill the width.
     */
    public final void addMoodItems(LinearLayout linearLayout, List<ItemMoodData> list, SingleCallback<ItemMoodData> callback) {
        //one row
        LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int index = 0; index < list.size(); index++) {
            ItemMoodData moodData = list.get(index);
            View itemView = ViewUtils.inflateView(R.layout.item_post_mood_content);
            ShadowCardBinding itemPostMoodContentBinding = (ShadowCardBinding) DataBindingUtil.bind(itemView);
            // If binding fails, that mood is skipped and the row simply has fewer items.
            if (itemPostMoodContentBinding != null) {
                // Both the item root and its shadow layout forward taps through a MoodItemCallback
                // built from the callback and this mood.
                CommonUtils.setOnClickListeners(Arrays.asList(itemPostMoodContentBinding.getRoot(), itemPostMoodContentBinding.shadowLayout), new MoodItemCallback(callback, moodData));
                int itemSize = ViewUtils.getScreenWidth() / 3;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemPostMoodContentBinding.frameLayout.getLayoutParams();
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;
                // Three-item rows get a raised middle: indices 0 and 2 get a 20dp top margin and
                // index 1 gets none. Rows of one or two items get no top margin at all.
                if (list.size() < 3) {
                    layoutParams.topMargin = 0;
                } else if (index != 1) {
                    layoutParams.topMargin = ViewUtils.dp2px(20.0f);
                } else {
                    layoutParams.topMargin = 0;
                }
                itemPostMoodContentBinding.frameLayout.setLayoutParams(layoutParams);
                ImageLoader.displayImage(moodData.getIcon(), itemPostMoodContentBinding.iconImage, null);
                itemPostMoodContentBinding.labelText.setText(moodData.getName());
                linearLayout2.addView(itemView);
            }
        }
        linearLayout.addView(linearLayout2);
    }

    /**
     * Editor card. The space view shows only outside editing, the add image shows only while
     * editing with a picture, and the shadow layout shows whenever a picture exists. The title
     * edit stays visible while editing even if the description is empty.
     */
    public void bindMoodCard(PostEditBinding postEditBinding, boolean isEditing, MoodCardData moodCardData) {
        postEditBinding.legacySpaceView.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        postEditBinding.addImage.setVisibility((!isEditing || TextUtils.isEmpty(moodCardData.picture)) ? View.GONE : View.VISIBLE);
        postEditBinding.shadowLayout.setVisibility(TextUtils.isEmpty(moodCardData.picture) ? View.GONE : View.VISIBLE);
        ImageLoader.displayImage(moodCardData.picture, postEditBinding.coverImage, null);
        ItemMoodData moodData = moodCardData.moodInfo;
        ImageLoader.displayImage(moodData.getIcon(), postEditBinding.deleteImage, null);
        postEditBinding.contentEdit.setText(CommonUtils.nullToEmpty(moodData.getMoodText()));
        postEditBinding.titleEdit.setText(CommonUtils.nullToEmpty(moodCardData.moodDesc));
        postEditBinding.titleEdit.setVisibility(isEditing || !TextUtils.isEmpty(moodCardData.moodDesc) ? View.VISIBLE : View.GONE);
        // serverTime is in seconds and is scaled to milliseconds. Joda's LocalDate takes the date
        // in the default time zone.
        LocalDate dateTime = new LocalDate(moodData.getServerTime() * 1000L);
        postEditBinding.rightText.setText(CommonUtils.stringOf(dateTime.getYear()));
        int monthOfYear = dateTime.getMonthOfYear();
        int dayOfMonth = dateTime.getDayOfMonth();
        // Month and day are zero-padded to two digits, so 5 March becomes "03/05" and 25 December
        // becomes "12/25". The year goes in a separate view.
        postEditBinding.leftText.setText(String.format(Locale.CHINA, "%s/%s", new Object[]{monthOfYear < 10 ? StringConcat.concat("0", monthOfYear) : CommonUtils.stringOf(monthOfYear), dayOfMonth < 10 ? StringConcat.concat("0", dayOfMonth) : CommonUtils.stringOf(dayOfMonth)}));
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so subtracting one gives
        // indexes 0 to 6 into both name arrays, which therefore need seven entries.
        postEditBinding.titleText.setText(WeekdayNames.weekdayTitles[dateTime.getDayOfWeek() - 1]);
        postEditBinding.subtitleText.setText(WeekdayNames.weekdaySubtitles[dateTime.getDayOfWeek() - 1]);
        postEditBinding.photoImage.loadImageMatchingHeight(moodData.getMoodBackground(), postEditBinding.photoContainer);
        applyLineColor(postEditBinding.topDividerView, moodData.getWeekLineColor());
        applyLineColor(postEditBinding.bottomDividerView, moodData.getYearLineColor());
        // Passing false gives all four corners the 12 radius.
        applyBorderStyle(postEditBinding.photoImage, moodData.getBorderColor(), false);
    }

    /**
     * Feed card. The first image's guid, or an empty string when there are no images, drives the
     * shadow layout and the badge image. The subtitle falls back to the mood name when the mood
     * text is empty, and the title hides when the description is empty.
     */
    public void bindFeedMoodCard(FeedItemBinding feedItemBinding, ItemCommonFeedEntity itemCommonFeedEntity) {
        ItemCommonFeedEntity.ItemMedia firstMedia = CommonUtils.getFirst(itemCommonFeedEntity.getImages());
        String guid = firstMedia == null ? "" : firstMedia.getGuid();
        feedItemBinding.shadowLayout.setVisibility(TextUtils.isEmpty(guid) ? View.GONE : View.VISIBLE);
        ImageLoader.displayImage(guid, feedItemBinding.badgeImage, null);
        ItemMoodData moodInfo = itemCommonFeedEntity.getMoodInfo();
        ImageLoader.displayImage(moodInfo.getIcon(), feedItemBinding.coverImage, null);
        feedItemBinding.subtitleText.setText(TextUtils.isEmpty(moodInfo.getMoodText()) ? moodInfo.getName() : moodInfo.getMoodText());
        feedItemBinding.titleText.setText(CommonUtils.nullToEmpty(itemCommonFeedEntity.getDesc()));
        feedItemBinding.titleText.setVisibility(TextUtils.isEmpty(itemCommonFeedEntity.getDesc()) ? View.GONE : View.VISIBLE);
        // Feed time is also in seconds and yields the same date labels as the editor card.
        LocalDate dateTime = new LocalDate(itemCommonFeedEntity.getTime() * 1000L);
        feedItemBinding.secondText.setText(CommonUtils.stringOf(dateTime.getYear()));
        int monthOfYear = dateTime.getMonthOfYear();
        int dayOfMonth = dateTime.getDayOfMonth();
        feedItemBinding.firstText.setText(String.format(Locale.CHINA, "%s/%s", new Object[]{monthOfYear < 10 ? StringConcat.concat("0", monthOfYear) : CommonUtils.stringOf(monthOfYear), dayOfMonth < 10 ? StringConcat.concat("0", dayOfMonth) : CommonUtils.stringOf(dayOfMonth)}));
        feedItemBinding.timeText.setText(WeekdayNames.weekdayTitles[dateTime.getDayOfWeek() - 1]);
        feedItemBinding.countText.setText(WeekdayNames.weekdaySubtitles[dateTime.getDayOfWeek() - 1]);
        feedItemBinding.backgroundImage.loadImageMatchingHeight(moodInfo.getMoodBackground(), feedItemBinding.frameLayout);
        applyLineColor(feedItemBinding.firstDivider, moodInfo.getWeekLineColor());
        applyLineColor(feedItemBinding.secondDivider, moodInfo.getYearLineColor());
        // Passing true rounds only the top corners.
        applyBorderStyle(feedItemBinding.backgroundImage, moodInfo.getBorderColor(), true);
    }

    /**
     * The callback runs only from onSucceed, and only when both the response and its data are
     * non-null; no other path in this code calls it.
     */
    public void fetchMoodConfig(SingleCallback<List<ItemMoodData>> singleCallback) {
        ApiRequest request = RequestFactory.requestFor(CommonUtils.appContext);
        request.setApi(new MoodConfigApi());
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object obj) {
                ResponseData responseData = (ResponseData) obj;
                if (responseData != null && responseData.getData() != null) {
                    AppConfigCache configCache = SessionUtils.getConfig().getAppConfigCache();
                    // Backgrounds are cached and saved before the callback receives the icon list,
                    // which is built using the response timestamp.
                    configCache.moodBackgrounds = ((MoodConfigEntity) responseData.getData()).getBackground();
                    configCache.saveSettings();
                    singleCallback.accept(((MoodConfigEntity) responseData.getData()).getIcon(responseData.getTimestamp()));
                }
            }
        });
    }

    /**
     * Replaces the container's content with one settings view. The close image's visibility
     * follows showCloseButton, and its taps go to a MoodSelectParamsCallback. If binding fails,
     * the container is left empty.
     */
    public void showMoodSelector(MoodSelectParams moodSelectParams, List list) {
        moodSelectParams.container.removeAllViews();
        View settingView = ViewUtils.inflateView(R.layout.item_post_mood_setting);
        ImageRowBinding2 itemPostMoodSettingBinding = (ImageRowBinding2) DataBindingUtil.bind(settingView);
        if (itemPostMoodSettingBinding != null) {
            itemPostMoodSettingBinding.image.setVisibility(moodSelectParams.showCloseButton ? View.VISIBLE : View.GONE);
            CommonUtils.setOnClickListener(itemPostMoodSettingBinding.image, new MoodSelectParamsCallback(moodSelectParams));
            itemPostMoodSettingBinding.row.removeAllViews();
            // Three moods per row.
            for (Object rowItems : CommonUtils.partition(list, 3)) {
                // Each group becomes its own row, so a final group of fewer than three gets no
                // raised middle from addMoodItems.
                addMoodItems(itemPostMoodSettingBinding.row, (List<ItemMoodData>) rowItems, moodSelectParams.clickItemCallback);
            }
            moodSelectParams.container.addView(settingView);
        }
    }

    /**
     * Stroke color is the black resource when borderColor is empty, otherwise its parsed value.
     * Stroke width is then set to 1.5 in both branches.
     */
    public void applyBorderStyle(ImageLoad9PatchWithBorderRadius imageLoad9PatchWithBorderRadius, String borderColor, boolean roundTopOnly) {
        int strokeColor = TextUtils.isEmpty(borderColor) ? CommonUtils.getColor(R.color.black) : ViewUtils.parseColor(borderColor);
        if (roundTopOnly) {
            // Round only the top corners.
            CornerDrawer cornerDrawer = (CornerDrawer) imageLoad9PatchWithBorderRadius.delegate;
            if (cornerDrawer.context != null) {
                cornerDrawer.radiusTopLeft = ViewUtils.dp2pxWithContext(cornerDrawer.context, 12.0f);
                cornerDrawer.radiusTopRight = ViewUtils.dp2pxWithContext(cornerDrawer.context, 12.0f);
                cornerDrawer.radiusBottomLeft = ViewUtils.dp2pxWithContext(cornerDrawer.context, 0.0f);
                cornerDrawer.radiusBottomRight = ViewUtils.dp2pxWithContext(cornerDrawer.context, 0.0f);
                if (cornerDrawer.view != null) {
                    cornerDrawer.setSize(cornerDrawer.width, cornerDrawer.height);
                    cornerDrawer.view.invalidate();
                }
            }
        } else {
            // All corners get the 12 radius through the image view's own setter.
            imageLoad9PatchWithBorderRadius.setRadius(12.0f);
        }
        imageLoad9PatchWithBorderRadius.setStrokeColor(strokeColor);
        imageLoad9PatchWithBorderRadius.setStrokeWidth(1.5f);
    }

    /**
     * An empty color falls back to the zm_mW color resource; a non-empty string goes through
     * ViewUtils.parseColor.
     */
    public void applyLineColor(View view, String color) {
        view.setBackgroundColor(TextUtils.isEmpty(color) ? CommonUtils.getColor(R.color.zm_mW) : ViewUtils.parseColor(color));
    }
}
