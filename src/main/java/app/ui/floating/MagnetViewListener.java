package app.ui.floating;

import com.pelrotia.zhiqiu.widget.floating.FloatingMagnetView;

/**
 * Tap on a {@link FloatingMagnetView} (a touch that ends without a drag).
 */
public interface MagnetViewListener {
    void onClick(FloatingMagnetView view);
}
