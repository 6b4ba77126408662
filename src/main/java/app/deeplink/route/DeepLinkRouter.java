/*
 * Composite handler that dispatches a request to a fixed, ordered list of route handlers. handle
 * offers the request to each handler in list order, stops at the first one that returns true, and
 * reports success through the request's callback. canHandle is true when any registered handler's
 * canHandle is true. For handlers built on BaseRouteHandler, canHandle ignores the scheme, so it
 * can be true for a url whose scheme handle would reject. Order matters only when two handlers
 * would accept the same request.
 */
package app.deeplink.route;

import android.content.Context;
import android.net.Uri;

import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.handler.CameraFrameRoute;
import app.deeplink.route.handler.CommunityDetailRoute;
import app.deeplink.route.handler.CommunityJoinAuditRoute;
import app.deeplink.route.handler.CommunityPostDetailRoute;
import app.deeplink.route.handler.DiscordInviteRoute;
import app.deeplink.route.handler.EditProfileRoute;
import app.deeplink.route.handler.FeedPictureRoute;
import app.deeplink.route.handler.FeedVideoRoute;
import app.deeplink.route.handler.FindFriendRoute;
import app.deeplink.route.handler.GlobalSearchRoute;
import app.deeplink.route.handler.GoodsDetailRoute;
import app.deeplink.route.handler.GotoSubjectListAction;
import app.deeplink.route.handler.GotoTagDetailAction;
import app.deeplink.route.handler.GotoTogetherPlanAction;
import app.deeplink.route.handler.GotoTomatoRankAction;
import app.deeplink.route.handler.MainFrameRoute;
import app.deeplink.route.handler.MallOrderRoute;
import app.deeplink.route.handler.NotifyListRoute;
import app.deeplink.route.handler.OpenAppRoute;
import app.deeplink.route.handler.PaperBallChatRoute;
import app.deeplink.route.handler.PaperBallRoute;
import app.deeplink.route.handler.PointsMallRoute;
import app.deeplink.route.handler.QualityFeedRoute;
import app.deeplink.route.handler.StudyRoomDetailRoute;
import app.deeplink.route.handler.StudyRoomRankRoute;
import app.deeplink.route.handler.StudyRoomRoute;
import app.deeplink.route.handler.TopicDetailRoute;
import app.deeplink.route.handler.UserProfileRoute;
import app.deeplink.route.handler.WalletRoute;
import app.deeplink.route.handler.WebViewRoute;

import java.util.ArrayList;

public class DeepLinkRouter implements DeepLinkHandler {
  /**
   * The list is public and modifiable, and anything appended is tried after these defaults.
   */
  public final ArrayList<DeepLinkHandler> handlers;
  public DeepLinkRouter(){
    handlers = new ArrayList<>();
    // Registration order is dispatch order, so the earliest handler that accepts a request wins.
    handlers.add(new MainFrameRoute());
    handlers.add(new WebViewRoute());
    handlers.add(new FeedPictureRoute());
    handlers.add(new FeedVideoRoute());
    handlers.add(new NotifyListRoute());
    handlers.add(new UserProfileRoute());
    handlers.add(new OpenAppRoute());
    handlers.add(new CameraFrameRoute());
    handlers.add(new TopicDetailRoute());
    handlers.add(new GotoTagDetailAction());
    handlers.add(new GoodsDetailRoute());
    handlers.add(new CommunityDetailRoute());
    handlers.add(new CommunityPostDetailRoute());
    handlers.add(new CommunityJoinAuditRoute());
    handlers.add(new StudyRoomDetailRoute());
    handlers.add(new EditProfileRoute());
    handlers.add(new FindFriendRoute());
    handlers.add(new StudyRoomRoute());
    handlers.add(new MallOrderRoute());
    handlers.add(new PointsMallRoute());
    handlers.add(new WalletRoute());
    handlers.add(new GotoTogetherPlanAction());
    handlers.add(new PaperBallChatRoute());
    handlers.add(new PaperBallRoute());
    handlers.add(new StudyRoomRankRoute());
    handlers.add(new GotoTomatoRankAction());
    handlers.add(new GotoSubjectListAction());
    handlers.add(new GlobalSearchRoute());
    handlers.add(new QualityFeedRoute());
    handlers.add(new DiscordInviteRoute());
  }

  @Override
  public boolean handle(Context context,DeepLinkRequest request) {
    for (DeepLinkHandler handler : handlers) {
      if (handler.handle(context,request)){
        // Success carries null extra data. The callback must be non-null, because it is invoked
        // after the route has already run.
        request.callback.onResult(true, null);
        return true;
      }
    }
    // On failure the callback is not called, and the caller sees only the false result.
    return false;
  }

  @Override
  public boolean canHandle(Uri uri) {
    // Any single match suffices, so order does not change this answer.
    for (DeepLinkHandler handler : handlers) {
      if (handler.canHandle(uri)){
        return true;
      }
    }
    return false;
  }
}
