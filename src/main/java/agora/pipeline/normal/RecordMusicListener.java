/*
 * Maps the accompaniment player's error codes to pipeline record events, each known code getting
 * its own event number and description. Every call, whether or not the code is known, is forwarded
 * to the pipeline's event listener if one is set.
 */
package agora.pipeline.normal;

import android.os.Bundle;
import android.os.Message;

import app.player.callback.PlayerControl;
import camera.pipeline.MusicStatusListener;

import com.galravan.mdlog.MDLog;

public class RecordMusicListener implements MusicStatusListener{
    public final BasePushFilter pipeline;

    public RecordMusicListener(BasePushFilter pipeline) {
        this.pipeline=pipeline;
    }

    // Translates the accompaniment player's status into a record event for the pipeline listener
    @Override
    public void OnSurroundMusicStatus(Object o, int error, int status) {
        // Stays 0 for any error value other than -1, 1 or 2, so the listener then receives event 0
        // with an empty bundle.
        int ret=0;
        Bundle bundle = new Bundle();
        switch (error) {
            case -1:
                ret= -8198;
                bundle.putString("RecordDesc", "播放伴奏播放器失败");
                MDLog.e("BasePusherPipline_RecordFile", "播放伴奏播放器失败");
                break;
            case 1:
                ret=8200;
                bundle.putString("RecordDesc", "播放伴奏播放器Prepared");
                MDLog.e("BasePusherPipline_RecordFile", "播放伴奏播放器Prepared");
                break;
            case 2:
                ret=8201;
                bundle.putString("RecordDesc", "播放伴奏完成");
                // Only the completion case is also posted to the pipeline handler, with the same
                // bundle the listener receives below.
                Message msg = pipeline.handler.obtainMessage();
                msg.what = ret;
                msg.setData(bundle);
                pipeline.handler.sendMessage(msg);
                MDLog.e("BasePusherPipline_RecordFile", "播放伴奏完成");
                break;
        }
        PlayerControl.EventListener listener = pipeline.eventListener;
        if (listener!=null) {
            listener.onEvent(ret, bundle);
        }
    }
}
