/*
 * Event payload telling listeners whether audio recording is on, set through the constructor and
 * read with isRecording.
 */
package com.pelrotia.zhiqiu.business.tools.entity.event;

public class PublishAudioRecordStatusEvent {

    public boolean recording;

    public PublishAudioRecordStatusEvent(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }
}
