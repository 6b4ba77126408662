/*
 * Carries the edit settings for selected media: one VideoCutParams for a video, or per-item
 * ImageCropParams for pictures keyed by string. Factories build each kind, and of() gives an empty
 * holder.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import app.crop.edit.ImageCropParams;
import app.beauty2.FilterParam;
import app.media.save.VideoCutParams;
import app.text.style.StickerParam;
import app.media.timeline.VideoCut;
import g.n0.b.q.tag.TagBean;
import lombok.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class MediaOperateParams {
    public VideoCutParams videoOperateParam;
    public Map<String, ImageCropParams> pictureOperateParams;

    public MediaOperateParams() {
        pictureOperateParams = new HashMap<>();
    }

    public static MediaOperateParams of() {
        return new MediaOperateParams();
    }

    /**
     * Stores the caller's map itself, not a copy, so a later removeItem changes that same map.
     */
    public static MediaOperateParams ofImage(Map<String, ImageCropParams> pictureOperateParams) {
        MediaOperateParams ofImage = new MediaOperateParams();
        ofImage.pictureOperateParams = pictureOperateParams;

        return ofImage;
    }

    public static MediaOperateParams ofVideo(VideoCut videoCut, long startTime, long endTime,
                                             List<TagBean> videoMarkers, FilterParam filterParam,
                                             List<StickerParam> stickerParamList, List<StickerParam> textStyleParamList, String coverPath) {
        // A null videoCut yields an empty cut list rather than a list holding null; the other
        // arguments pass straight to VideoCutParams.
        List<VideoCut> videoCuts = new ArrayList<>();
        if (null != videoCut) videoCuts.add(videoCut);
        VideoCutParams videoOperateParam = new VideoCutParams(videoCuts, startTime, endTime, videoMarkers, filterParam, stickerParamList, textStyleParamList,  coverPath);
        MediaOperateParams ofVideo = new MediaOperateParams();
        ofVideo.videoOperateParam = videoOperateParam;

        return ofVideo;
    }

    /**
     * Replaces the Lombok getter with lazy creation, so callers never see null; a default
     * VideoCutParams is built once and then kept.
     */
    public VideoCutParams getVideoOperateParam() {
        if (null == videoOperateParam){
            videoOperateParam = new VideoCutParams();
        }
        return videoOperateParam;
    }

    public void removeItem(String guid) {
        pictureOperateParams.remove(guid);
    }
}
