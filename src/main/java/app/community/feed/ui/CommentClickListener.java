/*
 * Sends a tap on a comment's replied-to text through the AspectJ single-click advice instead of
 * acting on it here. onClick reports the tap to VdsAgent and builds a join point from the static
 * part prepared at class load. It then wraps the listener, the view and that join point in a
 * ReplyJumpTask closure and hands the resulting ProceedingJoinPoint to
 * SingleClickAspect.aroundSingleClick, together with the method's SingleClick annotation. Any
 * Throwable raised along the way leaves onClick unchanged.
 */
package app.community.feed.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentClickListener implements View.OnClickListener {
    /**
     * Filled by reflection on the first click and reused by every later click.
     */
    public static Annotation singleClickAnnotation;
    public static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * The three fields are final and are set only from ItemCommunityCommentModel.bindData, once
     * per bind.
     */
    public final ReplyInfo replyInfo;
    public final boolean deletedReply;
    public final ItemCommunityCommentModel parentModel;

    // Describes the onClick execution join point handed to the single-click aspect
    static {
        // Built once per class load, so each click only has to create the per-call join point.
        Factory factory = new Factory("ItemCommunityCommentModel.java", CommentClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.community.mvp.model.ItemCommunityCommentModel$1",
                        "android.view.View", "v", "", "void"), 226);
    }

    public CommentClickListener(ItemCommunityCommentModel parent, boolean deleted, ReplyInfo replyInfo2) {
        this.parentModel = parent;
        this.deletedReply = deleted;
        this.replyInfo = replyInfo2;
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            VdsAgent.onClick(this, view);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure state keeps the order listener, view, join point.
            Object[] closureState = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ReplyJumpTask(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = CommentClickListener.singleClickAnnotation;
            if (annotation == null) {
                // This reflection lookup runs only while the cache is still empty.
                annotation = CommentClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                CommentClickListener.singleClickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // This keeps checked exceptions from the advice intact instead of wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates as it is. The
        // RuntimeException return type only lets the caller write throw, and this method never
        // returns normally.
        throw (T) thrown;
    }
}
