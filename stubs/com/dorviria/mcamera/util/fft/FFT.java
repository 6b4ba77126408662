// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): the FFT of the sound spectrum stickers.
package com.dorviria.mcamera.util.fft;

/**
 * Fast Fourier transform of a block of timeSize samples (a power of two). After forward(), band i
 * (0 to timeSize / 2) holds the amplitude of frequency i * sampleRate / timeSize.
 */
public class FFT {

    public final int timeSize;
    public final float sampleRate;
    private final float[] spectrum;

    public FFT(int timeSize, float sampleRate) {
        if (timeSize <= 0 || (timeSize & (timeSize - 1)) != 0) {
            throw new IllegalArgumentException("FFT: timeSize must be a power of two");
        }
        this.timeSize = timeSize;
        this.sampleRate = sampleRate;
        this.spectrum = new float[timeSize / 2 + 1];
    }

    public int specSize() {
        return spectrum.length;
    }

    public float getBand(int i) {
        return i < 0 || i >= spectrum.length ? 0f : spectrum[i];
    }

    public void forward(float[] buffer) {
        int n = timeSize;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n && i < buffer.length; i++) {
            re[i] = buffer[i];
        }
        // bit-reversal permutation
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            double wr = Math.cos(ang);
            double wi = Math.sin(ang);
            for (int i = 0; i < n; i += len) {
                double cr = 1;
                double ci = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * cr - im[b] * ci;
                    double xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                    double ncr = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = ncr;
                }
            }
        }
        for (int i = 0; i < spectrum.length; i++) {
            spectrum[i] = (float) Math.sqrt(re[i] * re[i] + im[i] * im[i]);
        }
    }
}
