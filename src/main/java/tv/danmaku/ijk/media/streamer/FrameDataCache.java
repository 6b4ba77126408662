/*
 * A bounded pool of at most CACHE_SIZE frame byte arrays. offer stores a buffer and take hands one
 * back, allocating a fresh one sized for the stored width and height when the queue is empty.
 */
package tv.danmaku.ijk.media.streamer;

import app.helper.DialogManager;
import app.log.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public class FrameDataCache {
    public static final int CACHE_SIZE = 5;
    public LinkedBlockingQueue<DataWrapper> cachedData =
            new LinkedBlockingQueue<>(CACHE_SIZE);
    public int mWidth, mHeight;

    public static class DataWrapper {
        public byte[] dataWrapped;

        public DataWrapper(int width, int height) {
            dataWrapped = new byte[DialogManager.yuvBufferSize(width, height, 3, 2)];
        }

        public DataWrapper() {
        }
    }

    ;

    public FrameDataCache(int width, int height) {
        mWidth = width;
        mHeight = height;

    }

    /**
     * When the queue already holds five buffers, the offer fails and the buffer is dropped after
     * logging.
     */
    public void offer(byte[] data) {
        if(data == null) {
            return;
        }
        DataWrapper wrapper = new DataWrapper();
        wrapper.dataWrapped = data;

        boolean succeed = cachedData.offer(wrapper);
        if(!succeed) {
            Logger.log("mira", "队列居然满了，消费的太慢了?");
        }
    }

    public void reset() {
        cachedData.clear();
    }

    /**
     * Never returns null. With an empty queue, each call allocates a new array sized by
     * DialogManager.yuvBufferSize.
     */
    public byte[] take() {
        DataWrapper wrapper = cachedData.poll();
        if(wrapper == null) {
            wrapper = new DataWrapper(mWidth, mHeight);
        }

        return wrapper.dataWrapped;
    }
}
