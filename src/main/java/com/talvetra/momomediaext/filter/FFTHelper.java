/*
 * Turns a block of little-endian 16-bit PCM into a 1024-byte strip of spectrum intensities.
 * getFreqByFFT decodes at most mAccuracy samples, scales them to about -1..1, tapers them with a
 * raised cosine peaking at the block's midpoint, runs the FFT and packs the first 256
 * log-magnitude bands as 4 bytes each.
 */
package com.talvetra.momomediaext.filter;

import com.dorviria.mcamera.util.fft.FFT;

public class FFTHelper {

	public static int mAccuracy = 512;

	// little-endian 16-bit PCM bytes to samples
	public static short[] byteToShortArray(byte[] data, int items) {

		// Needs data.length of at least 2*items; e.g. bytes 0x34,0x12 give 0x1234 = 4660.
		short[] retVal = new short[items];
		for (int i = 0; i < retVal.length; i++)
			retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);

		return retVal;
	}

	public static byte[] getFreqByFFT(FFT fft, byte[] fftBuffer) {

		float[] chunkData = new float[mAccuracy];
		float hammingWidow = 0f;

		// A buffer shorter than mAccuracy samples leaves the rest of chunkData at 0, and an odd
		// trailing byte is dropped.
		short[] short_buffer = byteToShortArray(fftBuffer,
				fftBuffer.length / 2 > mAccuracy ? mAccuracy
						: fftBuffer.length / 2);
 		for (int localI = 0; localI < short_buffer.length; localI++) {
			chunkData[localI] = short_buffer[localI] / 32767f;
		}

 		// hanning window
		for (int i = 0; i < mAccuracy / 2; i++) {
			// With mAccuracy 512 the weight is 1 at i=0 (the midpoint), 0.5 at i=128 and near 0 at
			// the edges.
			hammingWidow = (float) (0.5 + 0.5 * Math.cos(Math.PI * i / (mAccuracy / 2)));

			if (i > mAccuracy / 2) {
				hammingWidow = 0f;
			}
 			chunkData[mAccuracy / 2 + i] *= hammingWidow;
			chunkData[mAccuracy / 2 - i] *= hammingWidow;
		}
		chunkData[0] = 0;

		fft.forward(chunkData);

		float[] fftSpectrum = new float[fft.specSize()];
		int[] hz = new int[fft.specSize()];
		float fftSpectrumMax = 0f;
		for(int i=0; i<fft.specSize(); i++){
			// log10(band+1): a band of 99 gives 2.0, which becomes color 200 below.
			fftSpectrum[i] = (float) Math.log10(fft.getBand(i) + 1.0f);
			hz[i] = Math.round(44100f / (float) mAccuracy * i);

 			fftSpectrumMax = fft.getBand(i) > fftSpectrumMax ? fft.getBand(i): fftSpectrumMax;
		}

		// If fft.specSize() is below 256 the spectrum index throws and the catch returns null.
		try {
			byte[] imgData = new byte[1024];

			for(int k = 0; k < 1; k++)
			{
				for(int m=0; m < 256; m++)
				{
					int color = (int) (100 * fftSpectrum[m + k  * 256]);
					// A band of 999 gives 3.0, so color 300 is clamped to 255.
					if (color > 255)
						color = 255;
					// set pixel data
					imgData[m*4 + k  * 256 * 4 + 0 ] = (byte) (color & 0xFF);
					imgData[m*4 + k  * 256 * 4 + 1 ] = (byte) ((color >> 8) & 0xFF);
					imgData[m*4 + k  * 256 * 4 + 2 ] = (byte) ((color >> 16) & 0xFF);
					imgData[m*4 + k  * 256 * 4 + 3 ] = (byte) ((color >> 24) & 0xFF);
				}
			}

			return imgData;
		} catch (Exception e) {
		}
		return null;
	}

}
