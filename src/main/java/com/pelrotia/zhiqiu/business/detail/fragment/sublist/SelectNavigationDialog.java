/*
 * Bottom sheet with three text entries, where the first and third show only when the app with the
 * given package name is installed. initView sets those visibilities and makes this dialog the
 * click listener of all three entries. onClick reports each click to VdsAgent, wraps the call in a
 * join point and passes it, with the SingleClick annotation of onClick, to
 * SingleClickAspect.aroundClick.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.SelectNavigationPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.common.util.AppUtils;
import app.databinding2.ThreeTextBinding2;
import app.detail.navigation.action.NavigationDialogClickAction;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectNavigationDialog extends BaseFullBottomSheetFragment<SelectNavigationPresenter, ThreeTextBinding2>
        implements View.OnClickListener {

    /**
     * Cached SingleClick annotation of onClick, filled by reflection on the first click.
     */
    public static Annotation clickAnnotation;
    /**
     * Static description of the onClick execution, built once in the static block and reused for
     * every join point.
     */
    public static final JoinPoint.StaticPart clickStaticPart;
    public AddressInfoEntity addressInfo;

    static {
        Factory factory = new Factory("SelectNavigationDialog.java", SelectNavigationDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.detail.fragment.sublist.SelectNavigationDialog",
                        "android.view.View", "v", "", "void"), 40);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_three_text;
    }

    @Override
    public void initView() {
        super.initView();
        int baiduVisibility = AppUtils.isAppInstalled("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE;
        binding.firstText.setVisibility(baiduVisibility);
        // Each visibility change is also reported to VdsAgent along with the view.
        VdsAgent.onSetViewVisibility(binding.firstText, baiduVisibility);
        int amapVisibility = AppUtils.isAppInstalled("com.autonavi.minimap") ? View.VISIBLE : View.GONE;
        binding.thirdText.setVisibility(amapVisibility);
        VdsAgent.onSetViewVisibility(binding.thirdText, amapVisibility);
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
    }

    @SingleClick
    @Override
    @Instrumented
    public void onClick(View v) {
        // 点击交给 SingleClick 切面处理
        try {
            VdsAgent.onClick(this, v);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // closureArgs carries the dialog, the clicked view and the join point into the action
            // that builds the proceeding join point.
            ProceedingJoinPoint proceedingJoinPoint = new NavigationDialogClickAction(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = SelectNavigationDialog.clickAnnotation;
            // Reflection runs only while the cache is empty; later clicks reuse the stored
            // annotation.
            if (annotation == null) {
                annotation = SelectNavigationDialog.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                SelectNavigationDialog.clickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked ones included, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the
     * RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
