/*
 * Page view that receives a cropped bitmap and shows bitmaps with a chosen scale type.
 */
package app.crop.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.list.presenter.PageView;

public interface CropBitmapView extends PageView {
    void setCropBitmap(Bitmap bitmap);
    void showScaledBitmap(ImageView.ScaleType scaleType, Bitmap bitmap);
}
