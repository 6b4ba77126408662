/*
 * Displays a number of up to three decimal digits as flip-card cells, ordered hundreds, tens and
 * ones from left to right. Each cell is a binding with four text views. The first update writes
 * the digit into all four views without animation, and later updates animate only the cells whose
 * digit changed. The hundreds cell is hidden for values below 100.
 */
package com.pelrotia.zhiqiu.business.valmeto.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;

import app.main.core.common.widget.view.helper.ViewHelper;
import app.databinding2.FourTextBinding;

public class TomatoTimeView extends LinearLayout {

    public FourTextBinding onesDigit;
    public FourTextBinding tensDigit;
    public FourTextBinding hundredsDigit;

    /**
     * -1 means no value has been shown yet. It is set only on the first update, so afterwards it
     * works only as a first-call flag.
     */
    public long currentValue = -1;

    public TomatoTimeView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TomatoTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TomatoTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void updateDigits(long value) {
        if (currentValue == -1) {
            currentValue = value;
            // Example: 125 puts 5 in the ones cell, 2 in the tens cell and 1 in the hundreds cell.
            onesDigit.textThree.setText(String.valueOf(value % 10));
            onesDigit.textFour.setText(String.valueOf(value % 10));
            onesDigit.textOne.setText(String.valueOf(value % 10));
            onesDigit.textTwo.setText(String.valueOf(value % 10));

            tensDigit.textThree.setText(String.valueOf(value % 100 / 10));
            tensDigit.textFour.setText(String.valueOf(value % 100 / 10));
            tensDigit.textOne.setText(String.valueOf(value % 100 / 10));
            tensDigit.textTwo.setText(String.valueOf(value % 100 / 10));

            hundredsDigit.textThree.setText(String.valueOf(value / 100));
            hundredsDigit.textFour.setText(String.valueOf(value / 100));
            hundredsDigit.textOne.setText(String.valueOf(value / 100));
            hundredsDigit.textTwo.setText(String.valueOf(value / 100));
            hundredsDigit.getRoot().setVisibility(value >= 100 ? VISIBLE : GONE);
            return;
        }
        // For 45, the hundreds cell is hidden and the cells animate to 5 and 4; below 100, 45 / 10
        // gives the same tens digit as 45 % 100 / 10.
        if (value >= 100) {
            animateDigit(onesDigit, String.valueOf(value % 10));
            animateDigit(tensDigit, String.valueOf((value % 100 / 10)));
            animateDigit(hundredsDigit, String.valueOf(value / 100));
            hundredsDigit.getRoot().setVisibility(VISIBLE);
        } else {
            hundredsDigit.getRoot().setVisibility(GONE);
            animateDigit(onesDigit, String.valueOf(value % 10));
            animateDigit(tensDigit, String.valueOf(value / 10));

        }
    }

    // flips the digit over in two rotation steps when its text changes
    public final void animateDigit(FourTextBinding binding, String num) {
        // textThree already holds the target digit once a flip has started, so asking for the same
        // digit mid-flip starts nothing new.
        if (TextUtils.equals(num, binding.textThree.getText())) {
            return;
        }
        // The visible textFour turns away in a first 200 ms step, from 0 to -90 degrees about a
        // pivot 120 dp down.
        binding.textFour.setVisibility(VISIBLE);

        binding.textThree.setText(num);
        binding.textTwo.setText(num);

        binding.textFour.setPivotY(ViewHelper.dpToPx(120.0F));
        ViewHelper.animateInt(0, -90, 200, anim -> {
            binding.textFour.setRotationX((int) anim.getAnimatedValue());
            // The second step starts only when an update reports exactly -90; textTwo, which
            // already shows the new digit, then turns from 90 to 0.
            if (-90 == (int) anim.getAnimatedValue()) {
                binding.textFour.setVisibility(GONE);
                binding.textTwo.setVisibility(VISIBLE);
                binding.textFour.setText(num);
                ViewHelper.animateInt(90, 0, 200, v -> {
                    binding.textTwo.setRotationX((int) v.getAnimatedValue());
                    // At 0 the flip ends and textOne takes the new digit, so all four views hold
                    // it for the next comparison.
                    if ((int) v.getAnimatedValue() == 0) {
                        binding.textTwo.setVisibility(GONE);
                        binding.textOne.setText(num);
                    }
                });
            }
        });
    }

    public void setWidthByCount(int count) {
        // 90 dp per digit: 2 gives 180 dp and 3 gives 270 dp. This needs existing layout params,
        // so the view must already have them from its parent.
        getLayoutParams().width = ViewHelper.dpToPx(count * 90);
        requestLayout();
    }

    public final void initViews() {
        this.setOrientation(HORIZONTAL);
        View onesView = ViewHelper.inflate(R.layout.layout_tomato_time_view);
        View tensView = ViewHelper.inflate(R.layout.layout_tomato_time_view);
        View hundredsView = ViewHelper.inflate(R.layout.layout_tomato_time_view);
        onesDigit = DataBindingUtil.bind(onesView);
        tensDigit = DataBindingUtil.bind(tensView);
        hundredsDigit = DataBindingUtil.bind(hundredsView);

        // If any binding could not be created, no cells are added.
        if (onesDigit == null || tensDigit == null || hundredsDigit == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // One params object with weight 1 is shared by the three cells, so they split the width
        // evenly.
        params.weight = 1;
        // The add order decides placement: hundreds on the left, ones on the right.
        addView(hundredsView, params);
        addView(tensView, params);
        addView(onesView, params);
    }
}
