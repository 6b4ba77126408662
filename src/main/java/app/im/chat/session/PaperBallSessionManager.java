/*
 * Process-wide singleton that keeps per-peer chat data (user info and paper-ball details) and
 * last-message summaries in the ImDataCache taken from the session config, saving the cache after
 * each change. fetchUserInfo and queryUserInfo answer from the cache or request the user from the
 * server, storing a fresh result through putChat before calling back. loadPaperBallUser does the
 * same for paper-ball chats and builds the displayed name from the ball's labels.
 * updateSessionSummary stores a readable summary of a session's last message, keyed by peer or by
 * paper-ball id plus peer.
 */
package app.im.chat.session;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.im.api.IMUserInfoApi;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.ObtainBallInfoApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.List;

import app.cache.entity.ImDataCache;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.emoji.EmojiManager;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.util.UiUtils;

public class PaperBallSessionManager {

   /**
    * Shared with the session config; every read and write here goes through its maps and
    * saveChatData.
    */
   public final ImDataCache cache;

   // 单例持有类
   public static final class InstanceHolder {
      public static final PaperBallSessionManager INSTANCE = new PaperBallSessionManager();
   }

   /**
    * Holder and SingletonHolder both hand out the InstanceHolder object, which is created on the
    * first access to InstanceHolder.
    */
   public static final class Holder {
      public static final PaperBallSessionManager INSTANCE = InstanceHolder.INSTANCE;
   }

   public static final class SingletonHolder {
      public static final PaperBallSessionManager INSTANCE = InstanceHolder.INSTANCE;
   }

   public static PaperBallSessionManager fetchInstance() {
      return InstanceHolder.INSTANCE;
   }

   private PaperBallSessionManager() {
      // Creating the singleton reads the session config, so the config must be available when any
      // holder is first touched.
      cache = SessionUtils.getConfig().getImDataCache();
   }

   /**
    * Entries with an empty chatWith are dropped. Otherwise the entry replaces any existing one for
    * the same peer, and the whole cache is saved.
    */
   public void putChat(ChatWithData chatWithData) {
      if (!TextUtils.isEmpty(chatWithData.chatWith())) {
         cache.chatWithDataMap.put(chatWithData.chatWith(), chatWithData);
         cache.saveChatData();
      }
   }

   /**
    * The two sides followed each other through this paper ball: every cached chat of that ball
    * records the mutual follow (relation 3) and is saved.
    */
   public void updatePaperSessionCacheByPaperBall(String paperBallId) {
      if (TextUtils.isEmpty(paperBallId) || !ViewUtils.isNotEmpty(cache.chatWithDataMap)) {
         return;
      }
      boolean changed = false;
      for (ChatWithData data : cache.chatWithDataMap.values()) {
         ChatBallInfoEntity ballInfo = data == null ? null : data.getChatBallInfo();
         if (ballInfo == null || ballInfo.getBallInfo() == null || !paperBallId.equals(ballInfo.getBallInfo().getId())) {
            continue;
         }
         ballInfo.setRelation(3);
         ballInfo.setFollowEachOtherByBall(true);
         changed = true;
      }
      // Saves once after the loop, and only when at least one cached chat matched the ball id.
      if (changed) {
         cache.saveChatData();
      }
   }

   public ChatWithData getChat(String chatWith) {
      // Yields null for an empty map as well as for an unknown peer.
      return !ViewUtils.isNotEmpty(cache.chatWithDataMap) ? null : cache.chatWithDataMap.get(chatWith);
   }

   public void fetchUserInfo(int chatType, String chatWith, final SingleCallback<SimpleUserInfo> callback) {
      // 该会话类型不查询用户信息
      if (chatType == 3) {
         // The callback receives null at once, with no cache lookup and no request.
         callback.accept(null);
         return;
      }
      queryUserInfo(false, chatType, chatWith, callback);
   }

   /**
    * forceRequest bypasses the cache. With it, or on a cache miss, the server answer goes through
    * notifyUserInfo, which caches new info before calling back.
    */
   public void queryUserInfo(boolean forceRequest, int chatType, String chatWIth, final SingleCallback<SimpleUserInfo> callback) {
      ChatWithData chatWithData = PaperBallSessionManager.InstanceHolder.INSTANCE.getChat(chatWIth);
      if (forceRequest || chatWithData == null) {
         requestUserInfo(chatWIth, userInfo -> notifyUserInfo(chatWithData, callback, chatType, userInfo));
      } else {
         callback.accept(chatWithData.getUserInfo());
      }
   }

   public static void notifyUserInfo(ChatWithData chatWithData, final SingleCallback<SimpleUserInfo> callback, int chatType, SimpleUserInfo userInfo) {
      // A null userInfo from an empty or failed request falls back to the previously cached entry.
      // If there is none, the callback is not invoked at all.
      if (userInfo == null) {
         if (chatWithData != null) {
            callback.accept(chatWithData.getUserInfo());
         }
         return;
      }
      // New info replaces the cached entry with a fresh ChatWithData, so ball info held by the old
      // entry is not kept.
      ChatWithData newChatWithData = new ChatWithData(chatType, 0, userInfo);
      InstanceHolder.INSTANCE.putChat(newChatWithData);
      callback.accept(userInfo);
   }

   public void loadPaperBallUser(String chatWith, int chatType, String paperBallId, final SingleCallback<SimpleUserInfo> callback) {
      ChatWithData chatWithData = PaperBallSessionManager.InstanceHolder.INSTANCE.getChat(chatWith);
      // The cache is used only when it has ball info and its user has an avatar. In that case the
      // cached user's nickname is overwritten in place with the label path.
      if (chatWithData != null && chatWithData.getChatBallInfo() != null && !TextUtils.isEmpty(chatWithData.getUserInfo().getAvatar())) {
         SimpleUserInfo userInfo = chatWithData.getUserInfo();
         StringBuilder sb = buildPaperBallLabel(chatWithData);
         userInfo.setNickName(sb.toString());
         callback.accept(userInfo);
      } else {
         // On a cache miss the ball info is fetched. A null response or empty data returns without
         // calling back.
         ApiRequest request = RequestFactory.requestFor(ViewUtils.appLifecycleOwner);
         request.api(new ObtainBallInfoApi(chatWith, paperBallId));
         request.request(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
               ResponseData<ChatBallInfoEntity> responseData = (ResponseData<ChatBallInfoEntity>) data;
               if (responseData == null || responseData.getData() == null) {
                  return;
               }
               ChatBallInfoEntity chatBallInfo = responseData.getData();
               // The user is built from the ball: the avatar is the ball icon, the uid is the
               // peer, the nickname is the label path and the relation comes from the response. It
               // is cached with the paperBallChat tag.
               SimpleUserInfo userInfo = new SimpleUserInfo();
               ChatWithData newChatWithData = new ChatWithData(chatType, 0, userInfo, IMBusinessExtra.paperBallChat);
               newChatWithData.setChatBallInfo(chatBallInfo);
               StringBuilder sb = buildPaperBallLabel(newChatWithData);
               userInfo.setAvatar(chatBallInfo.getBallInfo().getBallIcon());
               userInfo.setUid(chatWith);
               userInfo.setNickName(sb.toString());
               userInfo.setRelation(chatBallInfo.getRelation());
               InstanceHolder.INSTANCE.putChat(newChatWithData);
               callback.accept(userInfo);
            }
         });
      }
   }

   /**
    * Calls back with the server's user on success, and with null for an empty response or a failed
    * request.
    */
   public void requestUserInfo(String chatWith, final SingleCallback<SimpleUserInfo> callback) {
      ApiRequest request = RequestFactory.requestFor(ViewUtils.appLifecycleOwner);
      request.api(new IMUserInfoApi(chatWith));
      request.request(new ResponseCallback() {
         @Override
         public void onSucceed(Object data) {
            ResponseData<SimpleUserInfo> responseData = (ResponseData<SimpleUserInfo>) data;
            if (responseData == null || responseData.getData() == null) {
               callback.accept(null);
               return;
            }
            callback.accept(responseData.getData());
         }

         @Override
         public void onFail(Exception exception) {
            callback.accept(null);
         }
      });
   }

   /**
    * 更新会话的最后一条消息摘要缓存
    *
    * @param session  参数 session 不为空
    * @param dataType session 对象的数据类型
    */
   public void updateSessionSummary(PhotonIMSession session, BaseNotifyData.DataType dataType) {
      if (session.lastMsg == null) {
         return;
      }
      // Paper-ball sessions are stored under getSessionKey and single chats under the bare peer
      // id. Each needs both the matching extra key and the matching data type, so a paper-ball
      // message arriving as IM_SESSION is not stored.
      if (ViewUtils.safeMap(session.lastMsg.extra).containsKey(IMBusinessExtra.paperBallChat.name()) && dataType == BaseNotifyData.DataType.THROW_BALL_SESSION) {
         cache.lastMsgContent.put(getSessionKey(session), getLastMsgSummary(session));
         cache.saveChatData();
      }
      if (ViewUtils.safeMap(session.lastMsg.extra).containsKey(IMBusinessExtra.singleChat.name()) && dataType == BaseNotifyData.DataType.IM_SESSION) {
         cache.lastMsgContent.put(session.chatWith, getLastMsgSummary(session));
         cache.saveChatData();
      }
   }

   /**
    * With no last message the key is chatWith alone. Otherwise it is paperBallID, a hyphen and
    * chatWith: ball b1 with peer u9 gives b1-u9, and a missing paperBallID gives null-u9.
    */
   public String getSessionKey(PhotonIMSession item) {
      String sessionKey;
      if (item.lastMsg == null) {
         sessionKey = item.chatWith;
      } else {
         String paperBallId = (String) ViewUtils.safeMap(item.lastMsg.extra).get("paperBallID");
         sessionKey = paperBallId + "-" + item.chatWith;
      }
      return sessionKey;
   }

   /**
    * 解析 session 对象最后一条消息的摘要文本
    */
   @SuppressLint("SwitchIntDef")
   public final String getLastMsgSummary(PhotonIMSession session) {
      String summary;
      // Types 3 and 4 map to fixed strings, and 2 renders emoji in the content at 16dp. Type 1
      // asks the custom type picked by lastMsgArg1. Any other type, or an unknown custom type,
      // gets the same fallback string.
      switch (session.lastMsgType) {
         case 3:
            summary = ViewUtils.getString(2131886958);
            break;
         case 4:
            summary = ViewUtils.getString(2131886957);
            break;
         case 2:
            summary = EmojiManager.Holder.instance.buildEmojiString(session.lastMsgContent, UiUtils.dpToPx(16.0F)).toString();
            break;
         case 1:
            CustomMessageType customType = CustomMessageType.get(session.lastMsgArg1);
            if (customType == null) {
               summary = ViewUtils.getString(2131887047);
            } else {
               summary = customType.getCustomTip(session);
            }
            break;
         default:
            summary = ViewUtils.getString(2131887047);
            break;
      }
      return summary;
   }

   /**
    * Joins the parent label name and each child label name with slashes; for example, parent Music
    * with children Jazz and Rock gives Music/Jazz/Rock. It needs ball info, a parent label and a
    * non-null child list.
    */
   public final StringBuilder buildPaperBallLabel(ChatWithData chatWithData) {
      MyPaperBallEntity.ListBean ballInfo = chatWithData.getChatBallInfo().getBallInfo();
      StringBuilder sb = new StringBuilder();
      sb.append(ballInfo.getParentLabel().getName());
      List<InterestEntity.ItemInterestBean> list = ballInfo.getChildLabels();
      for (InterestEntity.ItemInterestBean itemInterestBean : list) {
         sb.append("/").append(itemInterestBean.getName());
      }
      return sb;
   }
}
