/*
 * Banner item that inflates an image and a text view and routes its clicks through
 * SingleClickAspect. The static block builds the join-point description of onClick once. Each
 * click then builds a join point for this view and its argument and wraps it in a
 * NotifyBannerClickTask closure. It hands that closure, with the SingleClick annotation, to
 * aroundSingleClick, which decides whether the click body runs.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.momocv.R;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.ui.NotifyBannerClickTask;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotifyBannerItem extends FrameLayout implements View.OnClickListener {
	/**
	 * Caches the SingleClick annotation of onClick, which is looked up by reflection on the first
	 * click.
	 */
	public static Annotation clickAnnotation;
	public static final JoinPoint.StaticPart clickStaticPart;
	public ImageView imageView;
	public TextView textView;

	static {
		Factory factory;
		clickStaticPart = (factory = new Factory("NotifyBannerItem.java", NotifyBannerItem.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.widget.NotifyBannerItem", "android.view.View", "v", "", "void"),
				50);
	}

	public NotifyBannerItem(Context context) {
		this(context, null);
	}

	public NotifyBannerItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NotifyBannerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflated with attachToRoot true, so the returned view is this FrameLayout and the
		// lookups search its new children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_notify_banner_item, this, true);
		imageView = view.findViewById(R.id.image);
		textView = view.findViewById(R.id.text);
	}

	public ImageView getImage() {
		return imageView;
	}

	public TextView getText() {
		return textView;
	}


	@Override
	@SingleClick
	@Instrumented
	public void onClick(View v) {
		try {
			// The click is reported to VdsAgent before the aspect decides whether to run it.
			VdsAgent.onClick(this, v);
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			ProceedingJoinPoint closure = new NotifyBannerClickTask(args).linkClosureAndJoinPoint(69648);
			Annotation annotation = clickAnnotation;
			if (annotation == null) {
				// getDeclaredMethod can throw NoSuchMethodException; the catch below rethrows it
				// unchecked.
				annotation = NotifyBannerItem.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
				clickAnnotation = annotation;
			}
			aspect.aroundSingleClick(closure, (SingleClick) annotation);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public static final void onClickAroundBody() {}

	public static void handleClick() {
		onClickAroundBody();
	}

	/**
	 * Relies on generic erasure: the cast to T is unchecked, so any Throwable, checked or not, is
	 * thrown unchanged. The RuntimeException return type only lets callers write throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
