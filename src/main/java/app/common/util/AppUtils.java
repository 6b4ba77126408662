package app.common.util;

import android.text.TextUtils;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.galravan.photon.im.PhotonIMDatabase;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.report.ReportReasonSelectDialog;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import app.cache.entity.ImDataCache;
import app.comment.ui.SimpleUserInfoListToken;
import app.common.misc.SessionUtils;
import app.im.chat.session.PaperBallSessionManager;
import app.json.GsonUtils;
import app.peltenia.pickup.InterestDragAdapter;
import app.ui.dialog.BasicAlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityJoinEntity;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.PaperBallFollowStatus;
import com.pelrotia.zhiqiu.business.setting.api.CommunityInfoSettingApi;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.shoppingMall.api.OrderDeleteApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.widget.JoinStatusButton;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.api.RoomCreateApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomCreateEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.SingleCallback;
import app.databinding2.StudyShareCardBinding;
import app.list.ModelAdapter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.studyroom.adapter.StudyRecordLabelItem;
import app.studyroom.live.LiveRoomController;
import app.ui.util.ViewUtils;

/**
 * Shared helpers known to callers as AppUtils; the common members live in ViewUtils.
 */
public class AppUtils extends ViewUtils {

    /**
     * A stored text as its writer reads it (the publish description, a draft's label, the comment
     * bar): [@name](uid) mentions read "@name" and runs of blank lines close up.
     */
    public static String formatText(String text) {
        return toPlainText(ViewUtils.formatText(text));
    }

    // ---- study room / study record ----

    /** Segment titles of the study charts, one per ChartTabType except AFTER_STUDY, in type order. */
    public static String[] getTabNames() {
        return new String[]{"日", "周", "月"};
    }

    /** Tab titles of the study ranking, indexed like ChartTabType (position + 1 = type). */
    public static String[] getTabTitles() {
        return new String[]{"日榜", "周榜", "月榜"};
    }

    /** Tab titles of the study-record share page, indexed like ChartTabType (position + 1 = type). */
    public static String[] getChartTabs() {
        return new String[]{"今日", "本周", "本月"};
    }

    /** Whether this device is in a study room right now: its live engine exists or has joined. */
    public static boolean hasActiveRoom() {
        LiveRoomController controller = LiveRoomController.getInstance();
        return controller.engine != null || controller.joined;
    }

    /**
     * Creates a study room; onCreated gets the new room once the server accepts it.
     */
    public static void createRoom(String name, String introduction, int viewPermissions, SingleCallback<RoomCreateEntity> onCreated) {
        RequestBuilder builder = RequestFactory.with(ViewUtils.appLifecycle);
        builder.api(new RoomCreateApi(name, introduction, viewPermissions));
        ((ApiRequest) builder).request(new ResponseCallback<ResponseData<RoomCreateEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<RoomCreateEntity> data) {
                if (data != null && data.getData() != null && onCreated != null) {
                    onCreated.accept(data.getData());
                }
            }
        });
    }

    /**
     * Brings the app's task (and the study room in it) back to the front, e.g. from the floating
     * study window.
     */
    public static void moveToFront(Activity activity) {
        Context ctx = activity != null ? activity : ViewUtils.appContext;
        Intent intent = new Intent(ctx, StudyRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Groups study records by day, in arrival order. Keys are "今天" / "昨天" relative to
     * requestTime (server time, seconds or ms), else the date. A time that is not a number is used
     * as its own key.
     */
    public static Map<String, List<StudyRecordListEntity.Item>> groupRecords(boolean isRefresh, List<StudyRecordListEntity.Item> items, long requestTime) {
        Map<String, List<StudyRecordListEntity.Item>> groups = new LinkedHashMap<>();
        if (items == null) {
            return groups;
        }
        long nowMs = requestTime <= 0 ? System.currentTimeMillis() : (requestTime < 100000000000L ? requestTime * 1000 : requestTime);
        for (StudyRecordListEntity.Item item : items) {
            if (item == null) continue;
            String key = recordDayLabel(item.getTime(), nowMs);
            List<StudyRecordListEntity.Item> list = groups.get(key);
            if (list == null) {
                list = new java.util.ArrayList<>();
                groups.put(key, list);
            }
            list.add(item);
        }
        return groups;
    }

    private static String recordDayLabel(String time, long nowMs) {
        long ms;
        try {
            ms = Long.parseLong(time == null ? "" : time.trim());
        } catch (NumberFormatException e) {
            return time == null ? "" : time;
        }
        if (ms < 100000000000L) ms *= 1000;
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMs);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        if (now.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            int diff = now.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
            if (diff == 0) return "今天";
            if (diff == 1) return "昨天";
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(day.getTime());
        }
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(day.getTime());
    }

    /**
     * Whether a record for the given day should show the day header, i.e. the adapter holds no
     * record row of that day yet.
     */
    public static boolean hasDateHeader(ModelAdapter adapter, String time) {
        if (adapter == null) return true;
        for (Object model : adapter.models) {
            if (model instanceof StudyRecordLabelItem && android.text.TextUtils.equals(((StudyRecordLabelItem) model).label, time)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the study share card: study time of the period, total days / continuous days and the
     * rank, each as a value over a caption. A StudyShareCardBinding gets one block in each of its
     * three columns; any other binding gets a row of three blocks added to its root.
     */
    public static void showShareRecord(ViewDataBinding binding, ChartTabType type, StudyRecordShareEntity entity) {
        if (binding == null || entity == null) return;
        String period = type == ChartTabType.WEEK ? "本周学习" : type == ChartTabType.MONTH ? "本月学习" : "今日学习";
        String rank = entity.getRank();
        if (android.text.TextUtils.isEmpty(rank) || "0".equals(entity.getRealRank())) rank = "未上榜";
        String[][] blocks = {
                {ViewUtils.formatDuration(entity.getStudySecond()).toString(), period},
                {entity.getTotalDay() + "天", "连续" + entity.getContinuityDay() + "天"},
                {rank, "排名"},
        };
        if (binding instanceof StudyShareCardBinding) {
            StudyShareCardBinding card = (StudyShareCardBinding) binding;
            ViewGroup[] columns = {card.leftLayout, card.centerLayout, card.rightLayout};
            for (int i = 0; i < columns.length; i++) {
                if (columns[i] == null) continue;
                columns[i].removeAllViews();
                columns[i].addView(shareRecordBlock(columns[i].getContext(), blocks[i]));
            }
            return;
        }
        View root = binding.getRoot();
        if (!(root instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) root;
        View old = group.findViewWithTag("share_record_row");
        if (old != null) group.removeView(old);
        LinearLayout row = new LinearLayout(group.getContext());
        row.setTag("share_record_row");
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String[] block : blocks) {
            row.addView(shareRecordBlock(group.getContext(), block), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        group.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static View shareRecordBlock(Context ctx, String[] texts) {
        LinearLayout block = new LinearLayout(ctx);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setGravity(Gravity.CENTER);
        TextView value = new TextView(ctx);
        value.setTextSize(18f);
        value.setTextColor(Color.BLACK);
        value.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        value.setText(texts[0]);
        TextView caption = new TextView(ctx);
        caption.setTextSize(11f);
        caption.setTextColor(0xFF999999);
        caption.setText(texts[1]);
        block.addView(value);
        block.addView(caption);
        return block;
    }

    /**
     * Saves a paper-ball session's follow status in its extra as {ballId}and{status}, the form the
     * chat page reads back.
     */
    public static void updateFollowStatus(PhotonIMSession session, PaperBallFollowStatus status) {
        if (session == null || status == null) {
            return;
        }
        if (session.extra == null) {
            session.extra = new java.util.HashMap<>();
        }
        String ballId = ViewUtils.nullToEmpty(session.extra.get(IMBusinessExtra.PAPER_BALL_ID));
        session.extra.put(PaperBallFollowStatus.EXTRA_KEY, ballId + "and" + status.type);
    }

    /**
     * Changes one field (key) of a community to value on the server; callback gets the reply.
     */
    public static void updateCommunity(String id, String key, String value, ResponseCallback callback) {
        ApiRequest request = RequestFactory.with(ViewUtils.appContext);
        request.api(new CommunityInfoSettingApi(id, key, value));
        request.request(callback);
    }

    /**
     * Removes the order on the server; onDeleted gets the order id once that succeeded.
     */
    public static void deleteOrder(String id, SingleCallback<String> onDeleted) {
        ApiRequest request = RequestFactory.with(ViewUtils.appContext);
        request.api(new OrderDeleteApi(id));
        request.request(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onSucceed(ResponseData data) {
                if (onDeleted != null) {
                    onDeleted.accept(id);
                }
            }
        });
    }

    /**
     * Asks on the top activity whether the order should be deleted; only a confirmation deletes
     * it (see deleteOrder).
     */
    public static void confirmDelete(String id, SingleCallback<String> onDeleted) {
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage("确定删除该订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> deleteOrder(id, onDeleted))
                .show();
    }

    /**
     * Click on a community join button: a community not joined yet (or an invitation received)
     * sends the join request, and the new status is posted to every button of that community.
     * Joined or pending communities are left as they are.
     */
    public static void handleJoinClick(JoinStatusButton button, ItemCommunityDataEntity entity, boolean owner) {
        if (entity == null) {
            return;
        }
        int status = entity.getJoinStatus();
        if (isJoined(status) || isChecking(status)) {
            return;
        }
        ApiRequest request = RequestFactory.with(ViewUtils.appContext);
        request.api(new ShareBottomCellType.JoinCommunityRequest(entity.getId()));
        request.request(new ResponseCallback<ResponseData<CommunityJoinEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<CommunityJoinEntity> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                entity.setJoinStatus(data.getData().joinStatus);
                button.postJoinStatus(entity);
            }
        });
    }

    // ---- IM, comments and labels ----

    /** Drops the single-chat session with uid (its messages stay) and the chat's cached data. */
    public static void removeSession(String uid) {
        PhotonIMDatabase.getInstance().deleteSession(1, uid, false);
        ImDataCache cache = SessionUtils.getConfig().getImDataCache();
        if (cache.chatWithDataMap != null && cache.chatWithDataMap.remove(uid) != null) {
            cache.saveChatData();
        }
    }

    /** Deletes every stored message of the single chat with uid. */
    public static void clearChatHistory(String uid) {
        PhotonIMDatabase.getInstance().clearMessage(1, uid);
    }

    /**
     * Records in the cached chat with uid whether the two follow each other through a paper ball
     * (a mutual follow also sets relation 3). save writes the chat cache at once.
     */
    public static void setFollowEachOther(String uid, boolean followEachOther, boolean save) {
        ChatWithData chat = PaperBallSessionManager.fetchInstance().getChat(uid);
        ChatBallInfoEntity ballInfo = chat == null ? null : chat.getChatBallInfo();
        if (ballInfo == null) {
            return;
        }
        ballInfo.setFollowEachOtherByBall(followEachOther);
        if (followEachOther) {
            ballInfo.setRelation(3);
        }
        if (save) {
            SessionUtils.getConfig().getImDataCache().saveChatData();
        }
    }

    /** Reloads the user info (and so the relation) of the chat with uid from the server into the cache. */
    public static void syncRelation(String uid) {
        PaperBallSessionManager.fetchInstance().queryUserInfo(true, 1, uid, userInfo -> {
        });
    }

    /** Opens the report-reason sheet for the user uid. */
    public static void reportUser(FragmentActivity activity, String uid) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ReportReasonSelectDialog dialog = new ReportReasonSelectDialog();
        dialog.reportType = ReportType.User;
        dialog.reportId = uid;
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        dialog.show(manager, "report");
        VdsAgent.showDialogFragment(dialog, manager, "report");
    }

    /**
     * Fills the flow layout with interest labels; a null adapter uses the plain label chips.
     * draggable lets the user reorder them.
     */
    public static void setChildLabels(DragFlowLayout layout, DragAdapter adapter,
                                      List<InterestEntity.ItemInterestBean> labels, boolean draggable) {
        if (layout == null) {
            return;
        }
        layout.setDragAdapter(adapter == null ? new InterestDragAdapter(null) : adapter);
        layout.removeAllViews();
        List<InterestEntity.ItemInterestBean> items = nonNullList(labels);
        layout.getDragItemManager().addItems(items);
        layout.setDraggable(draggable);
        layout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads one page of a feed's comments from start (cid narrows it to one comment's thread); the
     * callback gets the page, or null when the request fails.
     */
    public static void loadFeedComments(FragmentActivity activity, String feedId, String cid, int start,
                                        SingleCallback<CommentEntity> callback) {
        loadCommentList(activity, feedId, cid, start, callback);
    }

    /** Users from a JSON array; never null. */
    public static List<SimpleUserInfo> parseUserInfoList(String json) {
        List<SimpleUserInfo> list = GsonUtils.fromJsonList(json, new SimpleUserInfoListToken().getType());
        return nonNullList(list);
    }

    /**
     * Asks for a study-room name (prefilled with name) and creates the room with the given
     * introduction and view permission; onCreated gets the new room.
     */
    public static void showInputDialog(String name, String introduction, int viewPermissions,
                                       SingleCallback<RoomCreateEntity> onCreated) {
        FragmentActivity activity = getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(name);
        input.setSelection(input.length());
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.CUSTOM);
        builder.customView = input;
        builder.setNegativeText(R.string.cancel);
        builder.setPositiveText(R.string.text_confirm_with_no_space);
        builder.negativeListener = (dialog, which) -> dialog.dismiss();
        builder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            String text = input.getText().toString().trim();
            createRoom(TextUtils.isEmpty(text) ? name : text, introduction, viewPermissions, onCreated);
        };
        builder.showDialog();
    }
    /** A download of url into the app's download folder, not started yet. */
    public static com.liulishuo.filedownloader.BaseDownloadTask buildDownloadTask(String url) {
        return com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                .setPath(ViewUtils.getDownloadPath(url), false);
    }

    /** Starts task; onDone gets the local path, or "" when the download fails. */
    public static void downloadAsync(com.liulishuo.filedownloader.BaseDownloadTask task, app.core.SingleCallback<String> onDone) {
        task.setListener(new app.download.DownloadListener() {
            @Override
            public void onSuccess(com.liulishuo.filedownloader.BaseDownloadTask request) {
                if (onDone != null) {
                    onDone.accept(request.getPath());
                }
            }

            @Override
            public void onError(com.liulishuo.filedownloader.BaseDownloadTask request, Throwable e) {
                if (onDone != null) {
                    onDone.accept("");
                }
            }
        }).start();
    }
    /** Long press on a feed's media: a sheet that saves the feed's media to the album. */
    public static void showMediaMenu(com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity.ItemMedia media,
                                     com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity feed) {
        FragmentActivity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing() || media == null || feed == null) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"保存到相册"}, (dialog, which) -> {
                    dialog.dismiss();
                    com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData data =
                            new com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData(activity);
                    data.setItemFeedData(feed);
                    new app.share.dialog.FeedSharePresenter(activity).generateShareImage(true, data);
                })
                .show();
    }
}
