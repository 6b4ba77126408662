/*
 * Two-icon toggle that lets the user pick pictures, videos or neither, keeps that choice in
 * mediaType and reports it through an optional callback. Icon clicks reach onClick, which builds
 * an AspectJ join point and hands a MediaTypeClickAction closure to SingleClickAspect's around
 * advice together with the method's SingleClick annotation. setMediaType holds the state machine:
 * choosing the active type again clears it, choosing the other type switches to it, and NONE
 * resets both icons. Each icon's activated flag mirrors the resulting state.
 */
package com.pelrotia.zhiqiu.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.core.SingleCallback;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import g.n0.b.q.search.MediaTypeClickAction;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MediaTypeSelectContainer extends FrameLayout implements View.OnClickListener {

    public ImageView pictureIcon;
    public ImageView videoIcon;

    public ItemMedia.MediaType mediaType;

    public SingleCallback<ItemMedia.MediaType> selectStateCallback;

    public MediaTypeSelectContainer(Context context) {
        this(context, null, 0);
    }

    public MediaTypeSelectContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTypeSelectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.widget_search_media_type_select_layout, this, true);

        pictureIcon = inflate.findViewById(R.id.iv_pictures);
        videoIcon = inflate.findViewById(R.id.iv_video);

        setMediaType(ItemMedia.MediaType.NONE);

        pictureIcon.setOnClickListener(this);
        videoIcon.setOnClickListener(this);

        // setMediaType only changes anything once mediaType equals one of NONE, PICTURE or VIDEO.
        // The field is therefore set to NONE here so that later calls enter the state machine.
        mediaType = ItemMedia.MediaType.NONE;
    }


    /**
     * The static description of the onClick join point is built once in the static block and
     * reused for every click.
     */
    public static final JoinPoint.StaticPart joinPointSignature;
    /**
     * Holds onClick's SingleClick annotation after the first reflective lookup.
     */
    public static Annotation onClickAnnotation;

    static {
        Factory factory = new Factory("MediaTypeSelectContainer.java", MediaTypeSelectContainer.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.widget.search.MediaTypeSelectContainer", "android.view.View", "v", "", "void"), 106);
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            // The click is reported to the GrowingIO agent before the aspect decides whether the
            // click body runs.
            VdsAgent.onClick(this, view);
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, (Object) this, (Object) view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Bundles this container, the clicked view and the join point into the closure that
            // the around advice can proceed with.
            ProceedingJoinPoint proceedingJoinPoint = new MediaTypeClickAction(new Object[]{ this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // The first click reads the annotation by reflection and caches it; later clicks reuse
            // the cached value.
            if (annotation == null) {
                annotation = MediaTypeSelectContainer.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever was caught, checked exceptions included, without wrapping it. The
            // throw keyword is only there to satisfy the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 点击事件触发业务
     */
    public final void setMediaType(ItemMedia.MediaType type) {
        // 没有状态
        if (mediaType == ItemMedia.MediaType.NONE) {
            switch (type) {
                // 点击了文本
                case NONE:
                    pictureIcon.setActivated(false);
                    videoIcon.setActivated(false);
                    break;
                // 点击了视频
                case VIDEO:
                    pictureIcon.setActivated(false);
                    videoIcon.setActivated(true);
                    break;
                // 点击了图片
                case PICTURE:
                    pictureIcon.setActivated(true);
                    videoIcon.setActivated(false);
                    break;
                default:
                    break;
            }

            // From NONE the requested type is stored as given. For example, PICTURE activates only
            // the picture icon and makes PICTURE the state.
            mediaType = type;
        } else if (mediaType == ItemMedia.MediaType.PICTURE) { // 图片状态
            switch (type) {
                // 点击了文本
                case NONE:
                    pictureIcon.setActivated(false);
                    videoIcon.setActivated(false);
                    mediaType = ItemMedia.MediaType.NONE;
                    break;
                // 点击了视频
                case VIDEO:
                    pictureIcon.setActivated(false);
                    videoIcon.setActivated(true);
                    mediaType = ItemMedia.MediaType.VIDEO;
                    break;
                // 点击了图片
                case PICTURE:
                    // Picking picture again while PICTURE is active toggles it off. The video icon
                    // is already inactive in this state, so only the picture icon is reset.
                    pictureIcon.setActivated(false);
                    mediaType = ItemMedia.MediaType.NONE;
                    break;
                default:
                    break;
            }
        } else if (mediaType == ItemMedia.MediaType.VIDEO) { // 视频状态
            switch (type) {
                // 点击了文本
                case NONE:
                    pictureIcon.setActivated(false);
                    videoIcon.setActivated(false);
                    mediaType = ItemMedia.MediaType.NONE;
                    break;
                // 点击了视频
                case VIDEO:
                    // Picking video again while VIDEO is active toggles it off, mirroring the
                    // picture case.
                    videoIcon.setActivated(false);
                    mediaType = ItemMedia.MediaType.NONE;
                    break;
                // 点击了图片
                case PICTURE:
                    pictureIcon.setActivated(true);
                    videoIcon.setActivated(false);
                    mediaType = ItemMedia.MediaType.PICTURE;
                    break;
                default:
                    break;
            }
        }

        // 通知外界状态变化
        if (selectStateCallback != null) {
            // Fires on every call, including NONE followed by NONE, so a listener can receive the
            // same value twice in a row.
            selectStateCallback.accept(mediaType);
        }

    }

    /**
     * Holds a single callback: a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setSelectStateChangeCallback(SingleCallback<ItemMedia.MediaType> callback) {
        this.selectStateCallback = callback;
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked exception escape without being
        // declared. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
