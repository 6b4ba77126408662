package app.text.style;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    public double amplitude; // 振幅
    public double period; // 周期
    public float decay; // 默认 -6

    public ElasticInterpolator(double amplitude, double period) {
        this.amplitude = amplitude;
        this.period = period;
        this.decay = -6f;
        // y = amplitude * 2^(decay * x) * sin((x - r) * (2*PI) / period) + 1, r = period / (2*PI) * asin(1 / amplitude)
    }


    @Override
    public float getInterpolation(float input) {
        // Pins the endpoints; at 1 the formula leaves a small residual oscillation instead of
        // exactly 1.
        if (input == 0 || input == 1) {
            return input;
        }
        double r;
        // amplitude must be at least 1; otherwise asin gets an argument above 1 and the result is
        // NaN.
        r = (period / (2 * Math.PI)) * Math.asin(1 / amplitude);
        return (float) (amplitude * Math.pow(2.0d, decay * input) * Math.sin((((double) input) - r) * (2 * Math.PI) / this.period) + 1);
    }
}
