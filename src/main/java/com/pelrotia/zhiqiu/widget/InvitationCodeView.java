/*
 * Renders a numeric invitation code as a row of digit images on a rounded background. setCode
 * peels digits off the right with % 10 and / 10 and inserts each new image at index 0, so the row
 * reads left to right in normal order. The fourth digit from the right gets an end margin, which
 * splits the last three digits off as a group.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

/**
 * 邀请码展示view
 */
public class InvitationCodeView extends LinearLayout {

    /**
     * Indexed by digit value, so digitResIds[d] is the image for d; the ten entries cover 0 to 9.
     */
    public static final int[] digitResIds = new int[]{
            R.drawable.ic_invitation_code_0,
            R.drawable.ic_invitation_code_1,
            R.drawable.ic_invitation_code_2,
            R.drawable.ic_invitation_code_3,
            R.drawable.ic_invitation_code_4,
            R.drawable.ic_invitation_code_5,
            R.drawable.ic_invitation_code_6,
            R.drawable.ic_invitation_code_7,
            R.drawable.ic_invitation_code_8,
            R.drawable.ic_invitation_code_9,
    };

    public InvitationCodeView(Context context) {
        super(context);
        init();
    }

    public InvitationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvitationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InvitationCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init(){
        // Set background
        setBackground(ViewUtils.getDrawable(R.drawable.bg_round_main_color));
    }

    /**
     * 设置邀请码展示
     *
     * @param code 邀请码
     */
    public void setCode(int code){
        // Only positive codes add views: 0 or a negative code adds none. Existing children are
        // kept, and the new digits go in front of them.
        while (code > 0) {
            final int digit = code % 10;

            ImageView imageView = new ImageView(getContext());
            // Each digit is 45 dp tall and as wide as its drawable.
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(45f));
            // The margin goes to the digit added while three children exist. For 123456 the digits
            // 6, 5 and 4 come first, then 3 gets the margin, which shows 123 456 with a gap after
            // the 3.
            if (getChildCount() == 3){
                params.setMarginEnd(CommonUtils.dp2px(10f));
            }

            imageView.setImageResource(digitResIds[digit]);
            addView(imageView, 0, params);

            code /= 10;
        }
    }

}
