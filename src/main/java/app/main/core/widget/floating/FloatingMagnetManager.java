package app.main.core.widget.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrotia.zhiqiu.widget.floating.FloatingMagnetView;

import app.ui.util.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * Holds the one floating view shown above every page (for example the study room window). The view
 * sits in the content container of the started activity; BaseMVPActivity moves it across activities
 * in onStart/onStop.
 */
public class FloatingMagnetManager {
    private static final FloatingMagnetManager INSTANCE = new FloatingMagnetManager();

    public View floatingView;
    public WeakReference<FrameLayout> containerRef;

    public static FloatingMagnetManager getInstance() {
        return INSTANCE;
    }

    public FrameLayout findContainer(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            return content instanceof FrameLayout ? (FrameLayout) content : null;
        } catch (Exception e) {
            return null;
        }
    }

    public FrameLayout getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    /**
     * Wraps the view in a draggable magnet view and shows it in the current page. A tap on the
     * floating window clicks the shown view.
     */
    public void show(View view) {
        dismiss();
        FloatingMagnetView magnetView = new FloatingMagnetView(view.getContext());
        magnetView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        magnetView.setMagnetViewListener(v -> view.performClick());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        params.setMargins(13, 0, 13, 300);
        magnetView.setLayoutParams(params);
        floatingView = magnetView;
        FrameLayout container = getContainer();
        if (container == null) {
            container = findContainer(ViewUtils.getCurrentActivity());
            containerRef = new WeakReference<>(container);
        }
        if (container != null) {
            container.addView(magnetView);
        }
    }

    public void dismiss() {
        if (floatingView == null) {
            return;
        }
        View view = floatingView;
        floatingView = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }
}
