/*
 * Full-screen, zoomable preview of one media item, which arrives as JSON in the fragment
 * arguments. GIFs are loaded as animations from their raw path. Other media go through the image
 * loader, with the L level appended to the path. A single tap is passed to the host activity when
 * it implements OnFragmentInteractionListener. The presenter can swap or reload the shown media
 * through showMedia and refreshPreview.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.AlbumPreviewPresenter;

import publish.callback.MediaPreviewView;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.json.GsonUtils;
import app.databinding2.ImageZoomBinding;
import app.common.misc.SessionUtils;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ItemAlbumPreviewFragment extends BaseMVPFragment<AlbumPreviewPresenter, ImageZoomBinding> implements MediaPreviewView {

    /**
     * Host listener, set only while attached and only when the activity implements the interface.
     */
    public OnFragmentInteractionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps after detach do not reach the old host.
        listener = null;
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments there is no media to show, so the view stays empty and no tap listener
        // is installed.
        if (args == null) {
            return;
        }
        // Fit to screen so the whole picture is visible before the user zooms.
        binding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        String data = args.getString("key_item_media_data");
        // The arguments carry an ItemMedia as a JSON string, under the same key that
        // refreshPreview reads.
        ItemMedia itemMedia = GsonUtils.fromJson(data, ItemMedia.class);
        if (itemMedia.getMediaType() == ItemMedia.MediaType.GIF) {
            ImageLoader.loadGif(view.getContext(), itemMedia.getMediaPath(), binding.imageView);
        } else {
            String mediaPath = itemMedia.getMediaPath();
            // Non-GIF media are displayed from the path after SessionUtils appends the L size
            // level to it.
            ImageLoader.displayImage(SessionUtils.appendLevel(mediaPath, MediaFormat2.L), binding.imageView, null);
        }
        binding.imageView.setSingleTapListener(() -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /** Shows media in place of the current picture. */
    @Override
    public void showMedia(ItemMedia itemMedia) {
        // Returns quietly when there is nothing to show or the view binding is not there.
        if (itemMedia == null || binding == null) {
            return;
        }
        // Same GIF-or-image branch as onInflated, so a swapped item is drawn the same way.
        if (itemMedia.getMediaType() == ItemMedia.MediaType.GIF) {
            ImageLoader.loadGif(binding.imageView.getContext(), itemMedia.getMediaPath(), binding.imageView);
        } else {
            ImageLoader.displayImage(SessionUtils.appendLevel(itemMedia.getMediaPath(), MediaFormat2.L), binding.imageView, null);
        }
    }

    /** Loads this page's media (from the arguments) again. */
    @Override
    public void refreshPreview() {
        Bundle args = getArguments();
        if (args != null) {
            // Hands the result to showMedia, which ignores a null item.
            showMedia(GsonUtils.fromJson(args.getString("key_item_media_data"), ItemMedia.class));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_album_preview;
    }
}
