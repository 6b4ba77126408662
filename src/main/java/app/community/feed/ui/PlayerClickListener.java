/*
 * Click listener that passes each click through SingleClickAspect before the video player opens
 * for the model's feed data. onClick reports the click to VdsAgent, builds a join point from the
 * static signature, packs this listener, the view and that join point into a
 * VideoPlayerClickClosure, and lets the aspect decide whether it proceeds.
 */
package app.community.feed.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlayerClickListener implements View.OnClickListener {
    /**
     * Signature of onClick, built once in the static block and reused for every click's join
     * point.
     */
    public static final JoinPoint.StaticPart joinPoint;
    /**
     * SingleClick annotation, read reflectively on the first click and cached for later ones.
     */
    public static Annotation cachedAnnotation;

    public final FeedDetailModel model;

    static {
        Factory factory = new Factory("CommunityFeedDetailInfoModel.java", PlayerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.community.mvp.model.CommunityFeedDetailInfoModel$1", "android.view.View", "v", "", "void"), 311);
    }

    public PlayerClickListener(FeedDetailModel model) {
        this.model = model;
    }

    // 通过防重复点击切面执行点击
    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            VdsAgent.onClick(this, view);
            JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // VideoPlayerClickClosure reads index 0 as this listener, so it must come first.
            Object[] state = new Object[]{this, view, currentJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VideoPlayerClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = PlayerClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }

            aspect.checkSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * Throws the given throwable unchanged through an unchecked cast, checked types included; it
     * never returns, and the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
