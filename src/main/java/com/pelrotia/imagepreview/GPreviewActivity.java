/*
 * Builds its layout in code: a black frame holding a ViewPager2 with one fragment per item, and a
 * text indicator pinned near the bottom. The items and options come from the launching intent. A
 * page-change callback keeps the indicator in step with the pager, and finish drops the exit
 * animation.
 */
package com.pelrotia.imagepreview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrotia.imagepreview.enitity.IThumbViewInfo;
import com.pelrotia.imagepreview.view.BasePhotoFragment;

import app.preview.DisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image/video preview. Extras: "imagePaths" (ArrayList of IThumbViewInfo),
 * "position" (first page), "isScale" (animate the first page out of its thumbnail) and "type"
 * (DisplayType of the page indicator).
 */
public class GPreviewActivity extends FragmentActivity {

    public List<IThumbViewInfo> items = new ArrayList<>();
    public ViewPager2 viewPager;
    public TextView indicator;
    public DisplayType displayType = DisplayType.Dot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra("imagePaths");
        if (list != null) {
            items.addAll(list);
        }
        // Clamps the requested page into the list. With 3 items, a position of 7 gives 2 and -1
        // gives 0; with no items, min gives -1 and max raises it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), items.size() - 1));
        boolean isScale = getIntent().getBooleanExtra("isScale", false);
        // An absent value, or one of another type, keeps the Dot default.
        Object type = getIntent().getSerializableExtra("type");
        if (type instanceof DisplayType) {
            displayType = (DisplayType) type;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager2(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32 dp converted to pixels; at a density of 2.0 that is 64 px.
        indicatorParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        // Only the fragment for the start page gets the scale flag, and only when isScale was
        // passed. With position 2 and isScale true, page 2 is created with true and every other
        // page with false.
        final int first = position;
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int index) {
                return BasePhotoFragment.newInstance(items.get(index), isScale && index == first);
            }

            @Override
            public int getItemCount() {
                // Reads the live list, so the page count always equals the number of items.
                return items.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                updateIndicator(index);
            }
        });
        // false jumps to the page without a smooth scroll. updateIndicator is also called
        // directly, so the indicator is set at creation without depending on the callback.
        viewPager.setCurrentItem(position, false);
        updateIndicator(position);
    }

    /** "●○○" dots or "2/3"; nothing for a single item. */
    public void updateIndicator(int index) {
        // With zero or one item the indicator is hidden.
        if (items.size() <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        if (displayType == DisplayType.Number) {
            // Pages count from 1, so index 1 of 3 shows "2/3".
            indicator.setText((index + 1) + "/" + items.size());
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // A filled dot marks the current page; index 2 of 3 gives ○○●.
            dots.append(i == index ? '●' : '○');
        }
        indicator.setText(dots);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition; it is called right after
        // super.finish so that it applies to this close.
        overridePendingTransition(0, 0);
    }
}
