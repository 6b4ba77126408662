/*
 * Shows recent search terms in a flow layout with dragging disabled and offers a clear button that
 * empties the list and notifies a listener. The constructor inflates the layout, registers this
 * container as the clear button's click listener and gives the flow layout a RecentSearchAdapter
 * built with this container. onClick runs under SingleClickAspect's around advice through a
 * RecentSearchClickAction closure. onClearClick is static, takes the container explicitly and
 * performs the clearing when given the clear button.
 */
package com.pelrotia.zhiqiu.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import g.n0.b.q.search.RecentSearchAdapter;
import g.n0.b.q.search.RecentSearchClickAction;
import g.n0.b.q.search.RecentSearchListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecentSearchContainer extends FrameLayout implements View.OnClickListener {

    public DragFlowLayout flowLayout;
    public RecentSearchListener stateChangeListener;

    public RecentSearchContainer(Context context) {
        this(context, null, 0);
    }

    public RecentSearchContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View inflate = inflater.inflate(R.layout.widget_recent_search_layout, this, true);
        // The container itself handles the click, so the clearing logic checks the view id before
        // acting.
        inflate.findViewById(R.id.iv_clear).setOnClickListener(this);

        flowLayout = inflate.findViewById(R.id.flow_list);
        flowLayout.setDraggable(false);
        flowLayout.setDragAdapter(new RecentSearchAdapter(this));
    }

    /**
     * The join-point description is built once in the static block and shared by every click.
     */
    public static final JoinPoint.StaticPart joinPointSignature;
    /**
     * Holds onClick's SingleClick annotation after the first reflective lookup.
     */
    public static Annotation onClickAnnotation;

    static {
        Factory factory = new Factory("RecentSearchContainer.java", RecentSearchContainer.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.widget.search.RecentSearchContainer", "android.view.View", "v", "", "void"), 86);
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            VdsAgent.onClick(this, view);
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, (Object) this, (Object) view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Wraps this container, the clicked view and the join point into the closure that the
            // around advice proceeds with.
            ProceedingJoinPoint proceedingJoinPoint = new RecentSearchClickAction(new Object[]{ this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // The annotation is read by reflection only on the first click and cached for
                // later ones.
                annotation = RecentSearchContainer.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any caught throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 清空数据
     */
    public static final void onClearClick(RecentSearchContainer container, View view) {
        // 清空
        if (view.getId() == R.id.iv_clear) {
            // 清空本地数据
            container.setFlowData(new ArrayList<>());
            // 通知外界删除
            if (container.stateChangeListener != null) {
                // The listener is optional; with none set, only the on-screen list is emptied.
                container.stateChangeListener.onClearHistory();
            }
        }
    }

    /**
     * 设置本地搜索数据
     */
    public void setFlowData(List<String> list) {
        // Existing item views are removed first, so each call replaces the shown terms rather than
        // adding to them.
        flowLayout.removeAllViews();

        if (flowLayout != null) {
            flowLayout.getDragItemManager().addItems(list);
            flowLayout.prepareItemsByCount(3);
        }
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnRecentSearchStateChangeListener(RecentSearchListener listener) {
        stateChangeListener = listener;
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through undeclared.
        throw (T) thrown;
    }

}
