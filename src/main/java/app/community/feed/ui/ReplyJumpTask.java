/*
 * Closure run around a reply click. It unpacks the click listener from its stored state and opens
 * the reply list for that comment unless the reply was deleted or has no reply info.
 */
package app.community.feed.ui;

import android.view.View;

import com.pelrotia.zhiqiu.business.community.activity.CommentReplyListActivity;
import com.pelrotia.zhiqiu.business.detail.entity.ReplyInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyJumpTask extends AroundClosure {

  public ReplyJumpTask(Object[] objects) {
    super(objects);
  }

  @Override
  public Object run(Object[] objects) {
    // The closure state is an array holding the listener at index 0, the clicked view at index 1
    // and the join point at index 2; this order must match how the closure is constructed.
    CommentClickListener listener = (CommentClickListener) ((Object[]) this.state)[0];
    View view = (View) ((Object[]) this.state)[1];
    JoinPoint actionContext = (JoinPoint) ((Object[]) this.state)[2];
    // Nothing opens for a deleted reply or a null replyInfo; the reply list receives the parent
    // model's feed and its presenter's position.
    if (!listener.deletedReply) {
      ReplyInfo replyInfo = listener.replyInfo;
      if (replyInfo != null) {
        CommentReplyListActivity.launch(replyInfo, listener.parentModel.feed, listener.parentModel.presenter.getPosition());
      }
    }
    return null;
  }
}
