// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): ImageEngine backed by Glide 4.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // No high priority and no fitCenter are requested in this stub, unlike Matisse's
        // GlideEngine, which asks for both.
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY))
                .into(imageView);
    }
}
