/*
 * A FrameLayout panel that wraps a seek-bar binding and a filter pager adapter. Both public fields
 * must be assigned by outside code before onActionClick or setProgress is called, because those
 * methods dereference them.
 */
package com.pelrotia.zhiqiu.business.crop.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.beauty2.FilterCallback;
import app.beauty2.FilterPagerAdapter;
import app.databinding2.TabSeekBinding;

public class FilterAndBeautyPanel extends FrameLayout {

    public TabSeekBinding binding;

    public FilterPagerAdapter adapter;

    public String thumbPath;

    public FilterAndBeautyPanel(@NonNull Context context) {
        super(context);
    }

    public FilterAndBeautyPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterAndBeautyPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The panel's reset action: clears the selection, then tells cb to reset.
     */
    public void onActionClick(FilterCallback cb, View view) {
        // Clears the adapter's selection first and then calls the callback's onReset. The view
        // argument is not used.
        adapter.clearFilterSelection();
        cb.onReset();
    }

    public void setProgress(float progress) {
        // Forwards the value directly to the bound seek bar.
        binding.seekBar.setProgress(progress);
    }

}
