/*
 * Hosts the publish media picker as two pager pages, an album page and a camera page, driven by
 * three tab labels for album, video and picture. The static start methods pass the publish type,
 * draft id, start-tab flag, address or topics as extras. onCreate turns these into draft state on
 * the presenter, builds both fragments and a MediaPreviewHelper, and wires the tabs. Video and
 * picture taps go through P1 and R1, which hand the call and the prior permission state to
 * PermissionsAspect. onClick goes through SingleClickAspect. changeToVideo and changeToPicture
 * switch the camera page's mode. An instance rebuilt from saved state closes itself at once.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment;
import com.pelrotia.zhiqiu.business.tools.fragment.MediaRecordFragment;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;

import app.tools.mediaselect.TopicListTypeToken;
import app.tools.mediaselect.ContainerFlagHideAction;
import app.tools.mediaselect.ContainerFlagShowAction;
import app.tools.mediaselect.ContainerViewClickAction;
import app.publish.ui.MediaPreviewHelper;
import publish.callback.PublishToolView;
import publish.callback.PublishNotifier;
import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.ViewPagerTabBinding;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.core.common.view.adapter.TabPagerAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择图片/拍照、录视频
 */
public class MediaSelectContainerActivity extends BaseMVPActivity<MediaSelectPresenter, ViewPagerTabBinding> implements PublishToolView, View.OnClickListener {

    /**
     * Intent extra keys. EXTRA_KEY_SWITCH_TO_VIDEO_TAB holds the startAtAlbumTab argument, which
     * onCreate forwards to the album fragment's startAtSecondTab.
     */
    private static final String EXTRA_KEY_PUBLISH_TYPE = "key_publish_type";
    private static final String EXTRA_KEY_ITEM_DRAFT_ID = "key_item_draft_id";
    private static final String EXTRA_KEY_SWITCH_TO_VIDEO_TAB = "key_switch_to_video_tab";
    private static final String EXTRA_KEY_ADDRESS_INFO = "key_address_info";
    private static final String EXTRA_KEY_TOPIC_INFO = "key_topic_info";
    /**
     * Written into every saved state and checked in onCreate, so an instance rebuilt from saved
     * state finishes immediately.
     */
    private static final String EXTRA_KEY_FINISH_PAGE = "key_finish_when_page_recycle";

    // Cached annotations and join points used by the aspect-woven methods
    public static Annotation clickAnnotation;
    /**
     * The annotation fields hold what reflection reads on the first call of onClick, R1 and P1,
     * and are reused afterwards, so each lookup happens once.
     */
    public static Annotation takePictureAnnotation;
    public static Annotation recordAnnotation;
    /**
     * Built once in the static block. Each call of onClick, P1 or R1 combines its part with the
     * target and arguments into a fresh join point.
     */
    public static final JoinPoint.StaticPart CLICK_STATIC_PART;
    public static final JoinPoint.StaticPart TAKE_PICTURE_STATIC_PART;
    public static final JoinPoint.StaticPart RECORD_STATIC_PART;

    /**
     * The same object as the second tab fragment; the tab switches reach the camera through it.
     */
    public MediaRecordFragment recordFragment;
    /**
     * Assigned after the album fragment's listener is created, which works because that listener
     * reads the field only when it runs.
     */
    public MediaPreviewHelper tabCoordinator;
    /**
     * Parallel lists: index 0 is the album page and index 1 the camera page, in the order the
     * adapter shows them.
     */
    public final List<String> tabTitles = new ArrayList<>();
    public final List<BaseFragment> tabFragments = new ArrayList<>();

    static {
        // Each static part records the name, owner, parameter type and parameter name of one
        // method, for the aspects to inspect.
        Factory factory = new Factory("MediaSelectContainerActivity.java", MediaSelectContainerActivity.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity",
                "android.view.View", "v", "", "void"), 186);
        TAKE_PICTURE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "changeToTakePicture",
                "com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity", "boolean", "preHasPermission",
                "", "void"), 203);
        RECORD_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "changeToRecord", "com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity",
                "boolean", "preHasPermission", "", "void"), 211);
    }

    /**
     * Starts with no extras, so onCreate falls back to PublishType.of(0), draft id 0 and a false
     * start-tab flag.
     */
    public static void launch() {
        ViewUtils.openActivity(MediaSelectContainerActivity.class);
    }

    /**
     * @param type 从发布类型(动态/笔记)
     * @param draftId 草稿箱id
     * @param startAtAlbumTab 强制首tab定位在图库还是录像
     */
    public static void startWithDraft(PublishType type, long draftId, boolean startAtAlbumTab) {
        Bundle bundle = new Bundle();
        // The type travels as its ordinal and is rebuilt with PublishType.of, so both ends depend
        // on the same enum order.
        bundle.putInt(EXTRA_KEY_PUBLISH_TYPE, type.ordinal());
        bundle.putLong(EXTRA_KEY_ITEM_DRAFT_ID, draftId);
        bundle.putBoolean(EXTRA_KEY_SWITCH_TO_VIDEO_TAB, startAtAlbumTab);
        ViewUtils.startActivity(ViewUtils.context, bundle, MediaSelectContainerActivity.class);
    }

    /**
     * @param type 从发布类型(动态/笔记)
     * @param startAtAlbumTab 强制首tab定位在图库还是录像
     */
    public static void startWithType(PublishType type, boolean startAtAlbumTab) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_PUBLISH_TYPE, type.ordinal());
        bundle.putBoolean(EXTRA_KEY_SWITCH_TO_VIDEO_TAB, startAtAlbumTab);
        ViewUtils.startActivity(ViewUtils.context, bundle, MediaSelectContainerActivity.class);
    }

    /**
     * @param info 地址信息实体类
     */
    public static void startWithAddress(AddressInfoEntity info) {
        Bundle bundle = new Bundle();
        // The address travels as JSON. onCreate copies it to the draft only on the NOTES path, and
        // because no type extra is set here, the type comes from PublishType.of(0).
        bundle.putString(EXTRA_KEY_ADDRESS_INFO, GsonUtils.toJson(info));
        ViewUtils.startActivity(ViewUtils.context, bundle, MediaSelectContainerActivity.class);
    }

    /**
     * @param infoList 话题信息实体类集合
     */
    public static void startWithTopics(List<ItemTopicEntity> infoList ) {
        Bundle bundle = new Bundle();
        // Topics travel as a JSON array and are parsed back in onCreate with TopicListTypeToken;
        // like the address, they are used only on the NOTES path.
        bundle.putString(EXTRA_KEY_TOPIC_INFO, GsonUtils.toJson(infoList));
        ViewUtils.startActivity(ViewUtils.context, bundle, MediaSelectContainerActivity.class);
    }

    /**
     * The page slides in from the bottom and leaves the same way.
     */
    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type extra reads as ordinal 0, and a missing draft id as 0.
        PublishType publishType = PublishType.of(getIntent().getIntExtra(EXTRA_KEY_PUBLISH_TYPE, 0));
        long draftId = getIntent().getLongExtra(EXTRA_KEY_ITEM_DRAFT_ID, 0);

        presenter.setDraftId(draftId);

        // Notes get a fresh draft that picks up the address and topics passed in.
        if (publishType == PublishType.NOTES) {
            presenter.getDraftFeedDataProvider().createDraft(PublishType.NOTES);
            presenter.getDraftFeedDataProvider().findValidDraft().setAddressInfo(getIntent().getStringExtra(EXTRA_KEY_ADDRESS_INFO));
            // Parsing errors are printed and ignored, so a bad topic string still lets the page
            // open, just without topics.
            try {
                TopicListTypeToken typeToken = new TopicListTypeToken(this);
                String infoListStr = getIntent().getStringExtra(EXTRA_KEY_TOPIC_INFO);
                List<ItemTopicEntity> infoList = GsonUtils.fromJsonList(infoListStr, typeToken.getType());
                // An empty or missing list leaves the draft's topics untouched.
                if (!ViewUtils.isEmpty(infoList)) {
                    presenter.getDraftFeedDataProvider().findValidDraft().setTopics(infoList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean startAtAlbumTab = getIntent().getBooleanExtra(EXTRA_KEY_SWITCH_TO_VIDEO_TAB, false);

        MediaAllAlbumFragment fragment1 = new MediaAllAlbumFragment();
        fragment1.draftId = draftId;
        fragment1.startAtSecondTab = startAtAlbumTab;
        // Album picks go to the preview helper together with this draft id.
        fragment1.selectListener = (media , eventKey)-> tabCoordinator.updateMediaView(media, eventKey, draftId);
        tabFragments.add(fragment1);
        tabTitles.add(getString(R.string.tab_album));


        MediaRecordFragment fragment2 = new MediaRecordFragment();
        fragment2.publishType = publishType;
        recordFragment = fragment2;

        tabFragments.add(fragment2);
        tabTitles.add(getString(R.string.tab_pic));

        // Must exist before any album pick reaches the listener above.
        tabCoordinator = new MediaPreviewHelper(this,binding.layoutPreview, draftId);

        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);


        // Swipe paging is off, so pages change only through selectTab.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        binding.viewPager.setCanScroll(false);
        binding.viewPager.setAdapter(adapter);
        // The page opens on the album tab.
        selectTab(0);

        // Any value posted on this key opens the picture tab, passing whether the camera
        // permission is already granted.
        LiveEventBus.get("observe_take_picture", String.class).observe(
                this,
                leiFengBus -> R1(
                        PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
                )
        );

        // The album fragment can show or hide frameLayout through this key; INVISIBLE keeps its
        // space in the layout.
        LiveEventBus.get("observe_album_tab_visible", Boolean.class).observe(this,
                flag -> {
                    FrameLayout layoutAlbumTab = binding.frameLayout;
                    int visibility = flag ? View.VISIBLE : View.INVISIBLE;
                    layoutAlbumTab.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(layoutAlbumTab, visibility);
                });

        // A true flag means this instance was rebuilt from saved state, which always carries the
        // flag, so the page closes instead of restoring.
        if (savedInstanceState != null && savedInstanceState.getBoolean(EXTRA_KEY_FINISH_PAGE)) {//是否页面创建后意外销毁
            ViewUtils.finishActivity(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_KEY_FINISH_PAGE, true);
    }

    /**
     * Styles all three labels and maps them onto two pages. Tab 0 shows page 0, while tabs 1 and 2
     * both show page 1; for example, selectTab(2) sets Math.min(2, 1) = 1. The camera fragment's
     * media type is what tells video from picture.
     */
    public final void selectTab(int tabIndex) {
        updateTabStyle(tabIndex, binding.firstText, 0);
        updateTabStyle(tabIndex, binding.secondText, 1);
        updateTabStyle(tabIndex, binding.thirdText, 2);
        binding.viewPager.setCurrentItem(Math.min(tabIndex, 1));
    }

    public final void updateTabStyle(int currentTabIndex, TextView button, int buttonIndex) {
        // The chosen label is bold black; the others are plain black50.
        button.setTextColor(ViewUtils.getColor(currentTabIndex == buttonIndex ? R.color.black : R.color.black50));
        button.setTypeface(currentTabIndex == buttonIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onBackPressed() {
        // For a comment draft with no media yet, back does nothing.
        ItemPreparePublishData itemPreparePublishData = presenter.getDraftFeedDataProvider().findValidDraft();
        if (itemPreparePublishData.getPublishType() == PublishType.COMMENT &&
                ViewUtils.isEmptyMap(itemPreparePublishData.getMediaMap())
        ) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the video tab, stores preHasPermission in the camera fragment's isPaused, and starts
     * its camera preview. Only then does it switch the media type, and only if it is not already
     * VIDEO.
     */
    public static final void changeToVideo(MediaSelectContainerActivity activity,boolean preHasPermission) {
        activity.selectTab(1);
        activity.recordFragment.isPaused = preHasPermission;
        activity.recordFragment.initCameraPreview();
        if (ItemMedia.MediaType.VIDEO != activity.recordFragment.mediaType) {
            activity.recordFragment.setMediaType(ItemMedia.MediaType.VIDEO);
        }
    }

    /**
     * Same steps as changeToVideo, for the picture tab and the PICTURE type.
     */
    public static final void changeToPicture(MediaSelectContainerActivity activity,boolean preHasPermission) {
        activity.selectTab(2);
        activity.recordFragment.isPaused = preHasPermission;
        activity.recordFragment.initCameraPreview();
        if (ItemMedia.MediaType.PICTURE != activity.recordFragment.mediaType) {
            activity.recordFragment.setMediaType(ItemMedia.MediaType.PICTURE);
        }
    }

    // Click handling body, run through the single-click aspect
    public static final void handleClick(MediaSelectContainerActivity activity, View v) {
        // Video counts as already permitted only when both camera and microphone are granted;
        // picture needs only the camera.
        ViewPagerTabBinding binding = activity.binding;
        if (v == binding.firstText) {
            activity.selectTab(0);
        } else if (v == binding.secondText) {
            activity.P1(PermissionChecker.checkSelfPermission(activity , Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED &&
                            PermissionChecker.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED);
        } else if (v == binding.thirdText) {
            activity.R1(PermissionChecker.checkSelfPermission(activity , Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED);
        }
    }

    /**
     * Reports the click to VdsAgent, then lets the single-click aspect decide whether the click
     * body runs.
     */
    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The activity, view and join point are packed into ContainerViewClickAction for the
            // aspect to proceed with.
            ProceedingJoinPoint proceedingJoinPoint = new ContainerViewClickAction(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = MediaSelectContainerActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    // Switches to the video tab once the permission aspect lets it through
    @PermissionRequired({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public final void P1(boolean preHasPermission) {
        // Builds a join point with the flag boxed, wraps it in ContainerFlagHideAction, and passes
        // it with the cached PermissionRequired annotation to PermissionsAspect.aroundPermission.
        try {
            JoinPoint joinPoint = Factory.makeJP(RECORD_STATIC_PART, this, this, new Boolean(preHasPermission));
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] args = {this, new Boolean(preHasPermission), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ContainerFlagHideAction(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = recordAnnotation;
            if (annotation == null) {
                // The annotation is read from P1 itself, so the permission list declared on P1 is
                // the one the aspect gets.
                annotation = MediaSelectContainerActivity.class.getDeclaredMethod("P1", boolean.class).getAnnotation(PermissionRequired.class);
                recordAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Switches to the picture tab once the permission aspect lets it through
    @PermissionRequired(Manifest.permission.CAMERA)
    public final void R1(boolean preHasPermission) {
        // Same steps as P1, but with ContainerFlagShowAction and R1's camera-only annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(TAKE_PICTURE_STATIC_PART, this, this, new Boolean(preHasPermission));
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] args = {this, new Boolean(preHasPermission), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ContainerFlagShowAction(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = takePictureAnnotation;
            if (annotation == null) {
                annotation = MediaSelectContainerActivity.class.getDeclaredMethod("R1", boolean.class).getAnnotation(PermissionRequired.class);
                takePictureAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pager_tab;
    }

    /**
     * This callback and the three below each forward to PublishNotifier, passing this activity
     * first.
     */
    @Override
    public void onIndexChanged(int progress) {
        PublishNotifier.notifyIndexChanged(this , progress);
    }

    @Override
    public void updateMedia(ItemMedia itemMedia, boolean delete) {
        PublishNotifier.notifyMediaChanged(this , itemMedia , delete);
    }

    @Override
    public void showDraftPath(String draftPath) {
        PublishNotifier.notifyInfo(this , draftPath);
    }

    @Override
    public void showMessage(String message) {
        PublishNotifier.notifyMessage(this , message);
    }

    /**
     * Casts to a type variable erased at run time, so the cast never fails and the original
     * throwable, even a checked one, leaves unchanged. The RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
