/*
 * Supplies cover thumbnails to a RecyclerView, with one blank spacer view before the first bitmap
 * and one after the last. Covers are drawn by CoverImageView, which darkens each image with a
 * translucent overlay. Spacers are plain Views whose width comes from spacerWidth and whose height
 * matches the covers.
 */
package com.pelrotia.zhiqiu.business.crop.cover_select;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 封面适配器
 */
public class CoverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view-type tags, and the values only need to differ from each other.
     */
    private static final int SPACER = 404;
    private static final int COVER = 1;

    /**
     * The constructor does not set the spacer width, so it stays 0 unless it is assigned before
     * onCreateViewHolder creates a spacer.
     */
    public int spacerWidth;
    public int itemWidth;
    public int itemHeight;

    public List<Bitmap> bitmaps;

    public CoverListAdapter(int itemWidth, int itemHeight, List<Bitmap> bitmaps) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getItemCount() {
        // Two extra slots hold the spacers. With 3 bitmaps there are 5 items, and positions 0 and
        // 4 are spacers.
        return bitmaps.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position size+1 is the trailing spacer, and every position in between is a cover.
        if (position == 0 || position == bitmaps.size() + 1) {
            return SPACER;
        } else {
            return COVER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Cover positions are offset by one for the leading spacer, so position 1 shows bitmaps[0]
        // and position 3 shows bitmaps[2]. Spacers need no binding.
        if (getItemViewType(position) == COVER) {
            ((ImageView) holder.itemView).setImageBitmap(bitmaps.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == COVER) {
            CoverImageView imageView = new CoverImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
            imageView.setLayoutParams(params);
            // Center-crop fills the fixed itemWidth by itemHeight box, trimming whichever side of
            // the bitmap overflows it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return new ImageViewHolder(imageView);
        }
        // Every non-cover view type falls through to a plain spacer view.
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(spacerWidth, itemHeight);
        view.setLayoutParams(params);

        return new SpacerViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CoverImageView extends AppCompatImageView {

        public CoverImageView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Paints translucent black over the drawn bitmap (alpha 0x7F, roughly half opacity),
            // so every cover appears dimmed.
            canvas.drawColor(0x7F000000);
        }
    }
}
