// Stand-in for momocv (Momo vision library, not served by Maven Central): one picture handed to the vision processor.
package com.momocv;

public class MMFrame {
    public int format_;
    public int width_;
    public int height_;
    public int step_;
    public byte[] data_ptr_;
    public int data_len_;
}
