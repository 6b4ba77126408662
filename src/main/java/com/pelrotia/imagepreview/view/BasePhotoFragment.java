/*
 * Builds one preview page entirely in code and loads its picture. newInstance stores the thumbnail
 * info and an animate-in flag in the fragment arguments. onViewCreated reads them back, starts a
 * Glide bitmap load whose callback runs onBitmap, wires a tap on the image to exit and a tap on
 * the play icon to playVideo, and can start transformIn. onBitmap passes the decoded bitmap to a
 * PhotoLoadHandler made for the current view. exit registers an end listener on the image before
 * starting transformOut, so the activity finishes only after the shrink animation ends.
 */
package com.pelrotia.imagepreview.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelrotia.imagepreview.enitity.IThumbViewInfo;
import com.pelrotia.imagepreview.wight.SmoothImageView;

import app.image.ImageLoader;
import app.photo.PhotoLoadHandler;

/**
 * One page of the full-screen preview: the zoomable image, a loading spinner and, for a video, a
 * play button. A tap on the image closes the preview; a tap on play hands the video url to
 * previewListener, or opens it in a video player app when none is set.
 */
public class BasePhotoFragment extends Fragment {

    /** Told when the user taps play on a video page; callers reset it before opening a preview. */
    public interface OnVideoClickListener {
        void onPlayerVideo(String url);
    }

    /**
     * Static, so one listener is shared by every page and outlives them. When it is null,
     * playVideo falls back to an ACTION_VIEW intent.
     */
    public static OnVideoClickListener previewListener;

    /**
     * These argument keys are written by newInstance and read back in onViewCreated.
     */
    public static final String KEY_INFO = "key_item";
    public static final String KEY_ANIMATE_IN = "key_trans_photo";

    public IThumbViewInfo photoInfo;
    public SmoothImageView imageView;
    public View loadingView;
    public ImageView videoPlayView;
    public View rootView;

    /**
     * The info travels in the fragment arguments, so it is still there when the framework
     * recreates the fragment.
     */
    public static BasePhotoFragment newInstance(IThumbViewInfo info, boolean animateIn) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        args.putBoolean(KEY_ANIMATE_IN, animateIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Children draw in the order they are added, so the play icon sits above the spinner,
        // which sits above the image.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new SmoothImageView(inflater.getContext(), null);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoPlayView = new ImageView(inflater.getContext());
        videoPlayView.setImageResource(android.R.drawable.ic_media_play);
        // The play icon starts both GONE and at alpha 0, so both must change before it can be
        // seen.
        videoPlayView.setVisibility(View.GONE);
        videoPlayView.setAlpha(0f);
        root.addView(videoPlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments or no info, the method returns before any listener is set, so the page
        // keeps its spinner and taps do nothing.
        photoInfo = args == null ? null : args.getParcelable(KEY_INFO);
        if (photoInfo == null) {
            return;
        }
        // A new handler is made for each created view, and the load callback below captures it.
        PhotoLoadHandler handler = new PhotoLoadHandler(this);
        Glide.with(this).asBitmap().load(photoInfo.getUrl())
                .listener(new ImageLoader.BitmapCallbackListener(bitmap -> onBitmap(handler, bitmap)))
                .into(imageView);
        imageView.setSingleTapListener(this::exit);
        videoPlayView.setOnClickListener(v -> playVideo());
        // args cannot be null here, because photoInfo was read from it and is non-null.
        if (args.getBoolean(KEY_ANIMATE_IN)) {
            // Posted so that it runs after layout. animateBetween needs a non-zero width and the
            // on-screen location, and without them it only fades.
            imageView.post(() -> imageView.transformIn(photoInfo.getBounds()));
        }
    }

    public void onBitmap(PhotoLoadHandler handler, Bitmap bitmap) {
        // The bitmap can arrive after the fragment has been detached, and getResources below needs
        // an attached fragment.
        if (!isAdded()) {
            return;
        }
        if (bitmap != null) {
            handler.onImageLoaded(new BitmapDrawable(getResources(), bitmap));
        }
        // A video page shows its play button over the cover, loaded or not.
        handler.showVideoCover();
    }

    public void playVideo() {
        String url = photoInfo == null ? null : photoInfo.getVideoUrl();
        // Pages without a video url ignore the play tap.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (previewListener != null) {
            previewListener.onPlayerVideo(url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /** Shrinks back into the thumbnail (when known), then closes the preview. */
    public void exit() {
        if (getActivity() == null) {
            return;
        }
        // The listener is set before transformOut starts, so finish runs when the shrink ends.
        // overridePendingTransition(0, 0) stops the window from animating on top of it.
        imageView.stateEndListener = state -> {
            // The activity may already be gone by the time the animation ends.
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        };
        // Null bounds make animateBetween fade without moving the image.
        imageView.transformOut(photoInfo == null ? null : photoInfo.getBounds());
    }
}
