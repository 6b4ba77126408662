/*
 * Shows one text view filled from emptyText. emptyText is read only in onInflated, so it must be
 * set before that runs.
 */
package com.pelrotia.zhiqiu.common.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;

import app.databinding2.SingleTextBinding6;

public class EmptyFragment extends BaseMVPFragment<EmptyPresenter, SingleTextBinding6> {
    public String emptyText;

    @Override
    public void onInflated(View v, Bundle savedInstanceState) {
        binding.textView.setText(emptyText);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_empty;
    }
}
