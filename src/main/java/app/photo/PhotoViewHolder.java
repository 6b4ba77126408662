/*
 * Attacher listener bound to a BasePhotoFragment; it adds no methods of its own, only the fragment
 * reference.
 */
package app.photo;

import com.pelrotia.imagepreview.view.BasePhotoFragment;

import zoom.image.view.attacher.PhotoAttacher;

public class PhotoViewHolder implements PhotoAttacher.Listener {

    public final BasePhotoFragment fragment;

    public PhotoViewHolder(BasePhotoFragment fragment) {
        this.fragment = fragment;
    }
}
