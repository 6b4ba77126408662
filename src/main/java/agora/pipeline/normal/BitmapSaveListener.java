/*
 * Takes a finished bitmap from the image output, stores it on the pipeline and posts a handler
 * message carrying a description and the image path. It then binds the stored player source back
 * to the pipeline's filter host and sets its output path from the host's config.
 */
package agora.pipeline.normal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import app.player.impl.EmptyVideoPlayer;
import app.engine.PipelineHost;
import gl.image.core.output.BitmapOutput.BitmapCallback;

public class BitmapSaveListener implements BitmapCallback {

    public final EmptyVideoPlayer source;
    public final String imagePath;
    public final BasePushFilter pipeline;

    public BitmapSaveListener(BasePushFilter pipeline, String imagePath, EmptyVideoPlayer source) {
        this.pipeline=pipeline;
        this.imagePath=imagePath;
        this.source=source;
    }

    // Reports the snapshot, then hands the source back to the pipeline with its configured output path
    @Override
    public void bitmapCreated(Bitmap bitmap) {
        // Kept on the pipeline for later reads, and set before the message is posted; each new
        // snapshot overwrites the previous one.
        pipeline.lastBitmap=bitmap;
        Message message = pipeline.handler.obtainMessage();
        message.what = 8225;
        Bundle bundle = new Bundle();
        bundle.putString("RecordDesc", "截图成功");
        bundle.putString("imagePath",imagePath);
        message.setData(bundle);
        pipeline.handler.sendMessage(message);
        ((PipelineHost) pipeline.pipelineContext).bindSource(pipeline.filterHost,source);
        ((PipelineHost) pipeline.pipelineContext).setOutput(source,((PipelineHost) pipeline.pipelineContext).state.config.path);
    }
}
