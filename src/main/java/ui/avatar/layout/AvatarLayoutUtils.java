package ui.avatar.layout;

import android.widget.FrameLayout;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;

import java.util.List;

import app.image.ImageLoader;
import app.ui.util.ViewUtils;

/**
 * Row of overlapping round avatars drawn into a frame.
 */
public final class AvatarLayoutUtils {

    private AvatarLayoutUtils() {
    }

    /**
     * Replaces the frame's children with one avatar per user, each sizeDp wide, every next one
     * shifted by two thirds of the size so they overlap, the first on top.
     */
    public static void fillAvatars(FrameLayout frame, int sizeDp, List<SimpleUserInfo> users) {
        if (frame == null) return;
        frame.removeAllViews();
        if (users == null) return;
        int size = ViewUtils.dp2px(sizeDp);
        int step = size * 2 / 3;
        for (int i = users.size() - 1; i >= 0; i--) {
            SimpleUserInfo user = users.get(i);
            CircleImageView imageView = new CircleImageView(frame.getContext());
            ImageLoader.loadAvatar(user == null ? null : user.getAvatar(), imageView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.setMarginStart(i * step);
            frame.addView(imageView, lp);
        }
    }
}
