// Stand-in for the photo zoom attacher library: only the listener type that PhotoViewHolder implements.
package zoom.image.view.attacher;

public interface PhotoAttacher {

    interface Listener {
    }
}
