/*
 * Binds the publish editor's bottom bar (media buttons, anonymous toggle, address line, topic
 * chips and community row) from the ItemPreparePublishData draft. Each bind method sets visibility
 * and click handlers from the draft. Topic removal edits the draft's list and reruns bindTopics so
 * the chips and add button refresh. The address row follows the same rule in bindAddress and
 * bindTopics, so either can run last. Location taps go to PermissionsAspect with a fine-location
 * PermissionRequired annotation.
 */
package app.community.feed.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTagEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.core.SingleCallback;
import app.databinding2.IncludedBarBinding;
import app.databinding2.TwoLabelBinding;
import app.json.GsonUtils;
import app.list.presenter.PresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PublishToolPreviewBinder extends PresenterModel<PublishToolPreviewPresenter, PublishToolPreviewBinder.Holder> {

    /**
     * Built from the constructor's view; updateActionButtons does nothing if it or its binding is
     * null.
     */
    public PublishToolPreviewBinder.Holder holder;

    public PublishToolPreviewBinder(View view) {
        this.holder = new Holder(view);
    }

    /**
     * Flips the toggle, stores 1 when selected and 0 otherwise as the anonymous flag, then saves
     * the draft at once.
     */
    public void onAnonymousToggle(IncludedBarBinding binding, ItemPreparePublishData data, View v) {
        binding.anonymousToggle.setSelected(!binding.anonymousToggle.isSelected());
        data.setAnonymous(binding.anonymousToggle.isSelected() ? 1 : 0);
        presenter.getDraftFeedDataProvider().saveDraft();
    }

    public void onMediaSelectClick(IncludedBarBinding binding, View v) {
        // The video button asks the media picker for video, any other view for pictures; the draft
        // id ties the result to this draft.
        MediaSelectContainerActivity.startWithDraft(PublishType.COMMUNITY, presenter.getDraftId(), v == binding.videoButton);
    }

    public void updateActionButtons(boolean shouldEditMedia) {
        if (holder != null && holder.binding != null) {
            // Media buttons work only when media editing is allowed and this is not a second edit;
            // otherwise they are disabled and drawn at half opacity.
            boolean isFromSecondEdit = presenter.isFromSecondEdit();
            holder.binding.pictureButton.setEnabled(shouldEditMedia && !isFromSecondEdit);
            holder.binding.videoButton.setEnabled(shouldEditMedia && !isFromSecondEdit);
            // 设置透明度
            holder.binding.pictureButton.setAlpha(shouldEditMedia && !isFromSecondEdit ? 1f : 0.5f);
            holder.binding.videoButton.setAlpha(shouldEditMedia && !isFromSecondEdit ? 1f : 0.5f);
        }
    }

    public final void bindAddress(IncludedBarBinding binding, ItemPreparePublishData data) {
        // The address is stored as JSON; a null parse leaves the name empty and the text hidden.
        AddressInfoEntity addressEntity = GsonUtils.fromJson(data.getAddressInfo(), AddressInfoEntity.class);
        String addressText = addressEntity == null ? "" : addressEntity.getName();
        binding.addressText.setText(addressText);
        int addressTextVisibility = TextUtils.isEmpty(addressText) ? View.GONE : View.VISIBLE;
        binding.addressText.setVisibility(addressTextVisibility);
        VdsAgent.onSetViewVisibility(binding.addressText, addressTextVisibility);
        // Icon and text both start the permission-checked location flow.
        ViewUtils.setClickListeners(Arrays.asList(new View[]{binding.addressIcon, binding.addressText}), new LocationClickCallback());
        // The row turns INVISIBLE, keeping its space, only with no topics and no address.
        int addressLayoutVisibility = ViewUtils.isListEmpty(data.getTopics()) && addressEntity == null ? View.INVISIBLE : View.VISIBLE;
        binding.addressLayout.setVisibility(addressLayoutVisibility);
        VdsAgent.onSetViewVisibility(binding.addressLayout, addressLayoutVisibility);
    }

    public static void openFriendPicker(View view) {
        CommonAtFriendActivity.launch(ViewUtils.getCurrentActivity());
    }

    public final void bindTopics(IncludedBarBinding binding, ItemPreparePublishData data) {
        List<ItemTopicEntity> topicList = data.getTopics();
        // With fewer than three valid topics, say two, the add button is enabled with the plus
        // icon; at three or more it is disabled and shows the disabled icon.
        binding.addTopicButton.setEnabled(ViewUtils.getValidItems(topicList).size() < 3);
        binding.addTopicButton.setImageResource(ViewUtils.getValidItems(topicList).size() < 3 ? R.drawable.ic_publish_topic_jia : R.drawable.ic_publish_topic_jia_disabled);
        // Topic search starts only from a live activity and returns its choice as an activity
        // result.
        ViewUtils.setClickListener(binding.addTopicButton, v -> {
            Activity currentActivity = ViewUtils.getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                SearchTopicActivity.launchForResult(currentActivity);
            }
        });
        AddressInfoEntity addressEntity = GsonUtils.fromJson(data.getAddressInfo(), AddressInfoEntity.class);
        int topicsVisibility = ViewUtils.isListEmpty(topicList) ? View.GONE : View.VISIBLE;
        binding.topicsLayout.setVisibility(topicsVisibility);
        VdsAgent.onSetViewVisibility(binding.topicsLayout, topicsVisibility);
        // Same row rule as bindAddress, so removing the last topic with no address hides the row.
        int addressLayoutVisibility = ViewUtils.isListEmpty(topicList) && addressEntity == null ? View.INVISIBLE : View.VISIBLE;
        binding.addressLayout.setVisibility(addressLayoutVisibility);
        VdsAgent.onSetViewVisibility(binding.addressLayout, addressLayoutVisibility);
        // Topics are wrapped in a fresh feed entity for the shared topic popup; tapping a chip
        // opens the remove dialog for that tag.
        ItemCommonFeedEntity feed = new ItemCommonFeedEntity();
        feed.setTopic(topicList);
        CommonUtils.showTopicPopup(v -> showRemoveTopicDialog(binding, data, v), binding.topicsLayout, feed, R.drawable.bg_item_tag_remove_provider_dark);
    }

    /**
     * Left text cancels and right text removes; no dialog appears without a live activity or a
     * bound layout.
     */
    public void showRemoveTopicDialog(IncludedBarBinding binding, ItemPreparePublishData data, ItemTagEntity topicEntity) {
        Activity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = CommonUtils.inflate(R.layout.layout_two_label);
        TwoLabelBinding twoLabelBinding = DataBindingUtil.bind(view);
        if (twoLabelBinding == null) {
            return;
        }
        BottomDialog dialog = BottomDialog.createAndShow(activity, view);
        ViewUtils.setClickListener(twoLabelBinding.leftText, new DialogDismissListener(dialog));
        ViewUtils.setClickListener(twoLabelBinding.rightText, v -> {
            dialog.dismiss();
            // Every topic whose name matches the tapped tag's topic-info name is removed,
            // duplicates included, using Iterator.remove so deleting inside the loop does not
            // throw ConcurrentModificationException.
            for (Iterator<ItemTopicEntity> iterator = data.getTopics().iterator(); iterator.hasNext(); ) {
                ItemTopicEntity next = iterator.next();
                BaseDetailEntity topicInfo = topicEntity.getTopicInfo();
                String topicName = topicInfo == null ? "" : topicInfo.getName();
                if (TextUtils.equals(next.getName(), topicName)) {
                    iterator.remove();
                }
            }
            // Rebinding refreshes the chips, the three-topic limit and the address row.
            bindTopics(binding, data);
        });
    }

    public final void bindCommunity(IncludedBarBinding binding, ItemPreparePublishData data, boolean shouldEditMedia) {
        // With neither room study text nor community name, the row shows whatever the caller
        // passed; both empty and shouldEditMedia false still give VISIBLE.
        if (TextUtils.isEmpty(data.getRoomStudyText()) && TextUtils.isEmpty(data.getCommunityName())) {
            shouldEditMedia = true;
        }
        int communityVisibility = shouldEditMedia ? View.VISIBLE : View.GONE;
        binding.communityLayout.setVisibility(communityVisibility);
        VdsAgent.onSetViewVisibility(binding.communityLayout, communityVisibility);
        binding.communityNameText.setText(data.getCommunityName());
        ViewUtils.setClickListener(binding.communityLayout, v -> {
            FragmentActivity activity = ViewUtils.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                SearchActivity.openCommunitySearchForResult(activity);
            }
        });
    }

    /**
     * accept wraps the tap in a SearchAddressCommand closure and passes it, with method b's
     * PermissionRequired annotation, to PermissionsAspect.checkPermission.
     */
    public static class LocationClickCallback implements SingleCallback {
        public static Annotation cachedAnnotation;
        public static final JoinPoint.StaticPart joinPoint;

        static {
            Factory factory = new Factory("PublishCustomBottomModel.java", LocationClickCallback.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCall", "com.pelrotia.zhiqiu.business.community.mvp.model.PublishCustomBottomModel$1",
                            "android.view.View", "target", "", "void"), 128);
        }

        // 通过权限切面执行点击
        @Override
        @PermissionRequired(android.Manifest.permission.ACCESS_FINE_LOCATION)
        public void accept(Object o) {
            try {
                // Callers must pass a View; anything else throws ClassCastException.
                View view = (View) o;
                JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                PermissionsAspect aspect = PermissionsAspect.aspectOf();
                Object[] state = {this, view, currentJoinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new SearchAddressCommand(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    // Read from method b, not accept, on first use and cached in the static field
                    // both methods share.
                    annotation = LocationClickCallback.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
                    cachedAnnotation = annotation;
                }
                aspect.checkPermission(proceedingJoinPoint, (PermissionRequired) annotation);
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }

        /**
         * Same permission-wrapped flow as accept, taking the View directly.
         */
        @PermissionRequired(android.Manifest.permission.ACCESS_FINE_LOCATION)
        public void b(View view) {
            try {
                JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                PermissionsAspect aspect = PermissionsAspect.aspectOf();
                Object[] state = {this, view, currentJoinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new SearchAddressCommand(state).linkClosureAndJoinPoint(69648);
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    annotation = LocationClickCallback.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
                    cachedAnnotation = annotation;
                }
                aspect.checkPermission(proceedingJoinPoint, (PermissionRequired) annotation);
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holder for the IncludedBarBinding bottom bar.
     */
    public static class Holder extends BaseViewHolder<IncludedBarBinding> {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
