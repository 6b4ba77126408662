/*
 * Mutable width and height pair set by the constructor; toString prints both with a TXILiveSize
 * label.
 */
package liveroom.adapter;

public class LiveSize {
    public int width = 0;
    public int height = 0;

    public LiveSize(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public String toString() {
        return "TXILiveSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
