package app.client.core.module.mall.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ui.util.ViewUtils;

/**
 * Clips the wish pages' picture and content areas to rounded 10 dp corners.
 */
public class RoundedOutlineProvider extends ViewOutlineProvider {

    public final Context context;

    public RoundedOutlineProvider(Context context) {
        this.context = context;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewUtils.dp2px(10.0f));
    }
}
