/*
 * Holder for a TickSeekBar plus scale, offset, label, reverse flag and tick count; the constructor
 * sets only the bar.
 */
package crop.seek;

import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;

public class TickSeekState {
    public float progressScale;
    public float progressOffset;
    public String label;
    public boolean reverse;
    public int tickCount;
    public TickSeekBar seekBar;

    public TickSeekState(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }

}
