/*
 * Keeps a shared audio-background path in a static field and builds avatar stickers that always
 * show one frame of a given bitmap. The two sticker factories differ only in sticker type and
 * square image size; each wraps the bitmap in an ImageDelegateProvider that returns that same
 * instance on every call.
 */
package com.talvetra.momomediaext.filter;

import android.graphics.Bitmap;

import com.dorviria.mcamera.mask.MaskModel;
import com.dorviria.mcamera.mask.Sticker;
import com.dorviria.mcamera.mask.delegate.ImageDelegateProvider;

public class AudioEffectHelper {

	public static interface AudioBackgroundCallback {
		void onSuccess();

		void onFail();
	}

	/**
	 * Writes the public static sAudioBackground, so the last call wins for every reader.
	 */
	public static void setAudioBackground(String filePath) {
		sAudioBackground = filePath;
	}

	public static String sAudioBackground;

	/**
	 * The body is empty: srcModel and needLoop are not read and neither callback method is
	 * invoked.
	 */
	public static void generateAudioMaskModel(MaskModel srcModel,
			boolean needLoop, AudioBackgroundCallback callback) {
	}


	/**
	 * Type 99 with a 480x480 image; 9999999999 needs the long suffix because it exceeds int range.
	 */
	public static Sticker getAvatarSticker(final Bitmap target) {
		Sticker avatarSticker = new Sticker();
		avatarSticker.setAlwaysShow(true);
		avatarSticker.setStickerType("avatar");
		avatarSticker.setType(99);
		avatarSticker.setDuration(9999999999l);
		avatarSticker.setFrameNumber(1);
		avatarSticker.setImageWidth(480);
		avatarSticker.setImageHeight(480);
		avatarSticker.setImageProvider(new ImageDelegateProvider() {

			@Override
			public Bitmap getRealBitmap() {
				return target;
			}
		});
		return avatarSticker;
	}

	/**
	 * Same construction as getAvatarSticker but with type 2 and a 320x320 image.
	 */
	public static Sticker getMasterAvatarSticker(final Bitmap target) {
		Sticker avatarSticker = new Sticker();
		avatarSticker.setAlwaysShow(true);
		avatarSticker.setStickerType("avatar");
		avatarSticker.setType(2);
		avatarSticker.setDuration(9999999999l);
		avatarSticker.setFrameNumber(1);
		avatarSticker.setImageWidth(320);
		avatarSticker.setImageHeight(320);
		avatarSticker.setImageProvider(new ImageDelegateProvider() {

			@Override
			public Bitmap getRealBitmap() {
				return target;
			}
		});

		return avatarSticker;
	}

}
