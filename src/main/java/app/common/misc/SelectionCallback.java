/*
 * Reports selected file paths on pick, on the final result split by success, and on cancel.
 */
package app.common.misc;

import java.util.List;

public interface SelectionCallback {
    void onPicked(List<String> successPath);

    void onResult(boolean success, List<String> successPaths, List<String> failedPaths);

    void onCancelled(List<String> paths);
}
