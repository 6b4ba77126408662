/*
 * Carries one preview item (an id, an image url, an optional video url and the on-screen Rect of
 * its thumbnail) through the IThumbViewInfo interface. It also writes itself to and reads itself
 * from a Parcel, so it can be passed between Android components. The getters pass the string
 * fields through ViewUtils.nullToEmptyString, while the setters and public fields store values
 * exactly as given.
 */
package com.pelrotia.zhiqiu.common.preview.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.pelrotia.imagepreview.enitity.IThumbViewInfo;

import app.ui.util.ViewUtils;

public class PhotoPreviewBean implements IThumbViewInfo {

    public String id;
    public String url;
    public String videoUrl;
    /**
     * Screen rectangle of the thumbnail, stored as given (null included) and parcelled with
     * writeParcelable.
     */
    public Rect bounds;

    /**
     * videoUrl stays null here; only setVideoUrl or the Parcel constructor fill it.
     */
    public PhotoPreviewBean(String id ,String url ,Rect rect){
        this.id = id;
        this.url = url;
        this.bounds = rect;
    }


    //get
    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getId() {
        return ViewUtils.nullToEmptyString(id);
    }

    @Override
    public String getUrl() {
        return ViewUtils.nullToEmptyString(url);
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return ViewUtils.nullToEmptyString(videoUrl);
    }

    //set
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    //parcelable
    public PhotoPreviewBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them (id, url, bounds,
        // videoUrl); changing one side without the other shifts every later field.
        id = in.readString();
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(videoUrl);
    }

    /**
     * Android finds this static field by name to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<PhotoPreviewBean> CREATOR = new Parcelable.Creator<PhotoPreviewBean>() {
        @Override
        public PhotoPreviewBean createFromParcel(Parcel in) {
            return new PhotoPreviewBean(in);
        }

        @Override
        public PhotoPreviewBean[] newArray(int size) {
            return new PhotoPreviewBean[size];
        }
    };
}
