/*
 * Full-width popup showing a vertical list driven by the public ModelAdapter; callers fill
 * adapter.models and notify the adapter.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;

import app.list.ModelAdapter;

public class RecyclerPopWindow extends PopupWindow {
    public ModelAdapter adapter = new ModelAdapter();

    public RecyclerPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(2131559007, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(16777215));
        // Focusable, so the popup takes key input such as Back while it is shown.
        setFocusable(true);
        setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // No item animator, so model changes redraw without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
