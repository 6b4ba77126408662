/*
 * Routes the outcome of a runtime permission request back to the chat bottom bar. Picked and
 * cancelled lists go to PermissionRequestUtils with this callback, and the final result goes to
 * IMChatBottomModel.onRecordPermissionResult along with the stored activity.
 */
package app.im.chat.cell;

import androidx.fragment.app.FragmentActivity;

import app.common.misc.PermissionRequestUtils;
import app.common.misc.SelectionCallback;

import java.util.List;

public final class ChatBottomPermissionCallback implements SelectionCallback {
  public final IMChatBottomModel owner;

  public final FragmentActivity activity;

  public ChatBottomPermissionCallback(IMChatBottomModel owner,
      FragmentActivity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void onPicked(List<String> data) {
    PermissionRequestUtils.grantPermissions(this, data);
  }

  @Override
  public final void onResult(boolean all, List grantList, List deniedList) {
    // The activity is kept here so the camera capture can be started from it once every requested
    // permission is granted.
    owner.onRecordPermissionResult(activity, all, grantList, deniedList);
  }

  @Override
  public void onCancelled(List<String> data) {
    PermissionRequestUtils.denyPermissions(this, data);
  }
}
