/*
 * Measures TCP connect latency to a domain over several rounds. Each round submits pingable to the
 * normal pool. pingable resolves the domain, connects to port 80 within mTimeout, writes one byte,
 * closes the socket and returns the elapsed time in milliseconds. doPingTask waits up to mTimeout
 * for each round, pads finished rounds out to mInterValTime, records -1 for failed rounds and
 * packs the results into a ResultBean. mStartTime, mRttTime, mSocket and mCdnIp are written on the
 * pool thread.
 */
package tv.danmaku.ijk.media.util.netspeedutil;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TcpPing implements SpeedTask{

    public String domain;
    public Socket mSocket;
    public long mStartTime;
    public OnPingCompleteListener mOnPingCompleteListener;

    public int messageSize;
    public int port = 80;

    public ByteBuffer mDumpBuffer = null;
    public long mRttTime = 0;
    public ArrayList<Long> mRttTimeArray;
    public String mCdnIp = "";

    public int mPingCount = 0;
    public int mTimeout = 500;
    public int mInterValTime = 500;

    public boolean mTaskQuit = false;

    public Thread pingThread;

    public Callable<Long> pingable = new Callable<Long>() {
        @Override
        public synchronized Long call() throws Exception {

            String cdnip = getCdnIp();
            initChannel(cdnip);
            if (mDumpBuffer != null) {
                ping(mDumpBuffer);
            }
            // Converts nanoseconds to whole milliseconds by truncating, so 35,400,000 ns gives 35.
            return mRttTime / 1000000;
        }
    };

    public TcpPing(String domain, int messageSize, int mPingCount, int mTimeout, int mInterValTime)
            throws IOException, InterruptedException {
        this.domain = domain;

        this.messageSize = messageSize;

        mDumpBuffer = ByteBuffer.allocate(messageSize);

        this.mPingCount = mPingCount;
        // A negative mPingCount throws here, so the loop below only ever sees zero or more rounds,
        // and zero runs no rounds at all.
        mRttTimeArray = new ArrayList<>(mPingCount);

        this.mTimeout = mTimeout;
        this.mInterValTime = mInterValTime;

    }

    private String getCdnIp() throws IOException {
        mStartTime = System.nanoTime();
        InetAddress InetAddress = java.net.InetAddress.getByName(domain);
        return InetAddress.getHostAddress();
    }

    @Override
    public ResultBean startTask(final String url) {

        return doPingTask();
    }

    public ResultBean doPingTask(){
        System.currentTimeMillis();

        ResultBean resultBean = new ResultBean();
        boolean hasError = false;
        resultBean.setIp("");
        resultBean.setCdnip("");
        int count = this.mPingCount;
        while (count != 0 && !mTaskQuit){

            Future<Long> future = MediaThreadUtils.submit(pingable);

            if (future != null){
                long t2 = System.currentTimeMillis();
                long time = -1;
                try {
                    time = future.get(mTimeout, TimeUnit.MILLISECONDS);
                    // wait out the rest of the ping interval
                    long elapsed = System.currentTimeMillis() - t2;
                    // A round that finishes in 120 ms with a 500 ms interval sleeps for 380 ms.
                    // Failed rounds skip the sleep.
                    if (elapsed > 0 && elapsed < mInterValTime){
                        Thread.sleep(mInterValTime - elapsed);
                    }
                }catch (ExecutionException e) {
                    e.printStackTrace();
                    hasError = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    time = -1;
                    hasError = true;
                    // Restores the interrupt flag for the caller. The finally block still runs
                    // before the break, so this round is recorded as -1.
                    Thread.currentThread().interrupt();
                    break;
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    hasError = true;
                }
                finally {
                    count--;
                    // Each round adds exactly one entry, which is -1 when no time came back.
                    mRttTimeArray.add(time);
                }

            }
        }
        resultBean.setErrcode(hasError?1:0);
        resultBean.setCdnip(mCdnIp);
        resultBean.setIp(NetWorkUtil.getIpaddr());
        resultBean.setRtt(mRttTimeArray);
        return resultBean;
    }

    private boolean isBlocking(){
        return false;
    }

    public void initChannel(String ip) throws IOException {
        if (TextUtils.isEmpty(ip)){
            return;
        }
        mSocket = new Socket();
        mCdnIp = ip;
        try {
            mSocket.connect(new InetSocketAddress(ip, port), mTimeout);
        } catch (IOException e) {
            // Closes the unconnected socket and rethrows, so doPingTask sees the round as an
            // ExecutionException.
            mSocket.close();
            throw e;
        }
    }

    public void ping(ByteBuffer dump) throws IOException {
        try {
            OutputStream outputStream = mSocket.getOutputStream();
            // Once all messageSize bytes have been sent, the position returns to byte 0. With a
            // size of 2, for example, the rounds send indexes 0, 1, 0, 1.
            if (!dump.hasRemaining()) {
                dump.rewind();
            }
            // Writes a single byte read from the buffer (zero when it is empty), which advances
            // the buffer's position.
            outputStream.write(dump.hasRemaining() ? dump.get() : 0);
        } finally {
            // If the write throws, mRttTime keeps its previous value.
            mSocket.close();
        }
        // The measured span starts before the DNS lookup in getCdnIp, so it covers lookup,
        // connect, write and close.
        mRttTime = System.nanoTime() - mStartTime;
    }

    @Override
    public long getSendSize() {
        return 0;
    }

    @Override
    public void setOnPushCompleteListener(SpeedTask.OnPushCompleteListener listener) {

    }

    @Override
    public void setOnPingCompleteListener(SpeedTask.OnPingCompleteListener listener) {
        mOnPingCompleteListener = listener;
    }

    @Override
    public int stopTestSpeed() {
        // The flag is checked only between rounds, so a round already in progress runs until it
        // returns or times out.
        mTaskQuit = true;
        return 0;
    }

    @Override
    public int releaseTask() {
        return 0;
    }

    public void setTaskQuit(){
        mTaskQuit = true;
    }
}
