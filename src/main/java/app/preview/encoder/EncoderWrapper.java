/*
 * Owns a video stage, an audio stage and a muxer, plus the queues and timing state between them,
 * and tears them all down in finish. finish first waits up to ten seconds for the raw frame queue
 * and both packet queues to empty. It then releases the video stage, the audio stage and finally
 * the muxer under its holder's lock. Last, it drops the formats, tag and listeners. An exception
 * during release is reported to the error handler as event -402.
 */
package app.preview.encoder;

import android.media.MediaFormat;

import app.media.log.AppLog;
import app.muxer.CodecBuffer;
import app.muxer.MuxerBase;
import app.muxer.MuxerEvents;
import app.muxer.MuxerHolder;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

public class EncoderWrapper extends EncoderBase {
  public EncoderStage videoStage;
  public EncoderStage audioStage;
  public MuxerBase muxer;

  public MediaFormat videoFormat;
  public MediaFormat audioFormat;

  public Object lock = new Object();

  public int videoCount = 0;
  public int audioCount = 0;

  public LinkedList<CodecBuffer> videoQueue = new LinkedList<>();
  public LinkedList<CodecBuffer> audioQueue = new LinkedList<>();

  public LinkedBlockingQueue<CodecBuffer> frameQueue = new LinkedBlockingQueue<>();

  public int videoPacketCount;
  public int audioPacketCount;
  public CodecBuffer pendingPacket;

  public Callback callback;

  public Listener listener;

  public Listener progressListener;

  public MuxerEvents errorHandler;

  public long startTime = -1;
  public long videoPts = -1;
  public long audioPts = -1;

  public long lastVideoTime = -1;
  public long lastAudioTime = -1;
  public long lastSampleTime = -1;

  public boolean stopped = false;

  public int frameCount;

  public float timeCount;

  public float speed = 1.0F;

  public int videoTrack;
  public int audioTrack;

  /**
   * Blocks the calling thread for up to ten seconds; nothing here removes from the queues, so they
   * can only empty through other threads.
   */
  public void finish() {
    boolean drained;
    //wait for a while to handle pending packets
    long currentTimeMillis = System.currentTimeMillis();
    while (true) {
      // Recomputed on every pass, so after a timeout it keeps the last result, false.
      drained = frameQueue.isEmpty() && videoQueue.isEmpty() && audioQueue.isEmpty();
      // Example: if a queue still holds data 10,001 ms after the start, the loop exits with
      // drained false and the loss is logged below.
      if (drained || System.currentTimeMillis() - currentTimeMillis > 10 * 1000) {
        break;
      }
      try {
        Thread.sleep(10);
      } catch (Exception e) { /* ignore */ }
    }
    AppLog.debug("MMediaEncoderWrapper", "wait encoder time:" + (System.currentTimeMillis() - currentTimeMillis));
    if (!drained) {
      AppLog.debug("MMediaEncoderWrapper", "May be lost frame , raw frame queue size:" + frameQueue.size()
              + " audio packet queue size:" + audioQueue.size()
              + " video packet queue size:" + videoQueue.size());
    }

    // Release runs video, then audio, then muxer; an exception in an earlier step skips the later
    // ones and goes to the outer catch.
    try {
      //release stages
      if (videoStage != null) {
        videoStage.release();
        videoStage = null;
      }
      if (audioStage != null) {
        if (frameQueue.size() > 0) {
          AppLog.debug("MMediaEncoderWrapper", "May be lost audio frame , frame queue have data packet cnt is " + frameQueue.size());
        }
        audioStage.release();
        audioStage = null;
      }


      if (this.muxer != null) {
        // The muxer must be a MuxerHolder; any other subtype throws ClassCastException, which is
        // caught below and reported as -402.
        MuxerHolder holder = (MuxerHolder) this.muxer;
        synchronized (holder.lock) {
          // Only a started muxer is stopped. Stop and release sit in separate try blocks, so a
          // failing stop still lets release run, and the holder is nulled either way.
          if (holder.muxer != null && holder.started) {
            try {
              holder.muxer.stop();
            } catch (Exception e) {
              e.printStackTrace();
            }
            try {
              holder.muxer.release();
            } catch (Exception e) {
              e.printStackTrace();
            }
            holder.muxer = null;
            holder.started = false;
          }
        }
        this.muxer = null;
      }
    } catch (Exception e1) {
      e1.printStackTrace();

      if (errorHandler != null) {
        errorHandler.onEvent(-402, 0, null);
      }
    }

    // Cleared whether or not the release steps succeeded.
    audioFormat = null;
    videoFormat = null;

    tag = null;
    callback = null;
    listener = null;
    progressListener = null;


  }

  public interface Callback {
  }

  public interface Listener {
  }
}
