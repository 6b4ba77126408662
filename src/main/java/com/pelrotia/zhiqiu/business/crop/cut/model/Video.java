package com.pelrotia.zhiqiu.business.crop.cut.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local video file being cut or cropped. width, height and length (duration in ms) are 0 until
 * the file's metadata has been read (ViewUtils.fillVideoInfo / prepareVideo).
 */
public class Video implements Parcelable {

    public String path;

    /** Duration in milliseconds. */
    public long length;

    public int width;

    public int height;

    /** Rotation in degrees from the file's metadata. */
    public int rotation;

    public Video(String path) {
        this.path = path;
    }

    /** Width as displayed, i.e. with the rotation applied. */
    public int getWidth() {
        return (rotation == 90 || rotation == 270) ? height : width;
    }

    /** Height as displayed, i.e. with the rotation applied. */
    public int getHeight() {
        return (rotation == 90 || rotation == 270) ? width : height;
    }

    /** Handed between screens as an intent extra (the old cut screen reads "key_video"). */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            Video video = new Video(in.readString());
            video.length = in.readLong();
            video.width = in.readInt();
            video.height = in.readInt();
            video.rotation = in.readInt();
            return video;
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(length);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
    }
}
