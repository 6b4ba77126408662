// Stand-in for momocv (Momo vision library, not served by Maven Central): orientation of a processed frame.
package com.momocv;

public class BaseParams {
    public int rotate_degree_;
    public int restore_degree_;
    public boolean fliped_show_;
}
