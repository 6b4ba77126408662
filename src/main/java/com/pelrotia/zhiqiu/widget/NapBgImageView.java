/*
 * Image view that holds a selected flag and tells one optional callback when that flag changes.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.SingleCallback;

public class NapBgImageView extends AppCompatImageView {

    public NapBgImageView(@NonNull Context context) {
        super(context);
    }

    public NapBgImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NapBgImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean selected;

    public SingleCallback<Boolean> selectionCallback;


    /**
     * Calls with the current value are ignored, so the callback fires only on real transitions;
     * for example, false, true, true calls it once.
     */
    public void updateSelected(boolean newState){
        if (selected == newState) {
            return;
        }
        this.selected = newState;
        if (selectionCallback != null) {
            selectionCallback.accept(newState);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setCallback(SingleCallback<Boolean> onSelectionChanged){
        this.selectionCallback = onSelectionChanged;
    }
}
