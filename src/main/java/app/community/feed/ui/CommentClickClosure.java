package app.community.feed.ui;

import com.pelrotia.zhiqiu.business.community.activity.CommentReplyListActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityFeedDetailPresenter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Body of CommentClickListener.onClick, run by the single-click aspect: a tap on a comment's
 * reply preview opens the comment's reply list, unless the previewed reply was deleted, the
 * comment has no replies or the item is read-only.
 */
public class CommentClickClosure extends AroundClosure {

    public CommentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] variables) {
        // state[0] is the CommentClickListener, state[1] the clicked view, state[2] the join point.
        CommentClickListener listener = (CommentClickListener) this.state[0];
        ItemCommunityCommentModel model = listener.parentModel;
        if (listener.deletedReply || model.isReadOnly || model.comment.getReplyCount() <= 0) {
            return null;
        }
        CommentReplyListActivity.launch(model.comment, model.feed,
                ((CommunityFeedDetailPresenter) model.presenter).getPosition());
        return null;
    }
}
