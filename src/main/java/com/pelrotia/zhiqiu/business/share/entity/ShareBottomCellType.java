/*
 * Enumerates the share-sheet actions: each constant passes a label and an icon to the constructor
 * and overrides the abstract itemClick with its action. Several actions delegate to the shared
 * static helpers showReport, setBlack and subscribeTopic. Requests go through RequestFactory bound
 * to the activity. On success, an action shows a toast, updates the share data's entity or posts a
 * LiveEventBus event keyed by the event class's simple name. Actions that read a specific
 * ShareDataEntity subtype mostly check it with instanceof and return silently for others.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.api.ExitCommunityApi;
import com.pelrotia.zhiqiu.business.detail.api.SubscribeTopicApi;
import com.pelrotia.zhiqiu.business.report.ReportReasonSelectDialog;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.common.api.BlackUserApi;
import com.pelrotia.zhiqiu.common.api.DeleteItemFeedApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.common.misc.CommunityJoinCallback;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.share.dialog.FeedSharePresenter;
import app.util.ToastUtils;

/**
 * Action cells in the middle row of the share sheet. Each has a label, an icon and the action run
 * when it is tapped, against the share data the sheet was opened with.
 */
public enum ShareBottomCellType {
    REPORT("举报", R.drawable.share_cell_report) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // A ShareUserData is reported as a user and any other data as a feed; no room id is
            // passed.
            showReport(activity, data instanceof ShareUserData ? ReportType.User : ReportType.FEED, data.getId(), null);
        }
    },
    BLOCK("拉黑", R.drawable.share_cell_block) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // BLOCK and REMOVE_BLOCK differ only in the flag they pass to setBlack.
            setBlack(activity, data, true);
        }
    },
    REMOVE_BLOCK("取消拉黑", R.drawable.share_cell_remove_block) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            setBlack(activity, data, false);
        }
    },
    DELETE("删除", R.drawable.share_cell_delete) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            String feedId = data.getId();
            // The feed id is captured before the request, so the event names the same feed that
            // was deleted.
            RequestFactory.requestFor(activity).setApi(new DeleteItemFeedApi(feedId)).execute(new ResponseCallback(true) {
                @Override
                public void onSucceed(Object o) {
                    ToastUtils.show("已删除");
                    // Subscribers must listen on DeleteItemFeedEvent's simple class name, the key
                    // used here.
                    LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                            .post(new DeleteItemFeedEvent(feedId));
                }
            });
        }
    },
    SAVE_PIC("保存图片", R.drawable.share_cell_save_pic) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // SAVE_PIC passes true; both download cells pass false and make the same call.
            new FeedSharePresenter(activity).generateShareImage(true, data);
        }
    },
    DOWNLOAD_SHARE_PIC("下载分享图", R.drawable.share_cell_download_pic) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            new FeedSharePresenter(activity).generateShareImage(false, data);
        }
    },
    DOWNLOAD_SHARE_VIDEO("下载视频", R.drawable.share_cell_download_video) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            new FeedSharePresenter(activity).generateShareImage(false, data);
        }
    },
    SECOND_EDIT("编辑", R.drawable.share_cell_edit) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // Only feed share data can be edited; other data does nothing.
            if (!(data instanceof ShareItemFeedData)) {
                return;
            }
            ItemCommonFeedEntity feed = ((ShareItemFeedData) data).getItemFeedData();
            // Community feeds reopen the community editor; every other feed opens the notes
            // editor.
            if (feed.isCommunityFeed()) {
                CommunityPublishPreviewActivity.startWithFeed(feed);
            } else {
                NotesPublishPreviewActivity.openNotesFeed(feed);
            }
        }
    },
    SUBSCRIBE_TOPIC("订阅话题", R.drawable.share_cell_subscribe) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            subscribeTopic(activity, data, true);
        }
    },
    UNSUBSCRIBE_TOPIC("取消订阅", R.drawable.share_cell_unsubscribe) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            subscribeTopic(activity, data, false);
        }
    },
    JOIN_COMMUNITY("加入社区", R.drawable.share_cell_join_community) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            if (!(data instanceof ShareCommunityData)) {
                return;
            }
            ItemCommunityDataEntity community = ((ShareCommunityData) data).getItemCommunityData();
            // The request takes the share data's id; CommunityJoinCallback receives the community
            // entity and shows the toast on its status callback.
            RequestFactory.requestFor(activity).setApi(new JoinCommunityRequest(data.getId()))
                    .execute(new CommunityJoinCallback(community, status -> ToastUtils.show("已申请加入")));
        }
    },
    EXIT_COMMUNITY("退出社区", R.drawable.share_cell_exit_community) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // Sends the exit for the share data's id before any type check.
            RequestFactory.requestFor(activity).setApi(new ExitCommunityApi(data.getId())).execute(new ResponseCallback(true) {
                @Override
                public void onSucceed(Object o) {
                    ToastUtils.show("已退出社区");
                    // The cast runs only after success and holds only when the sheet was opened
                    // with ShareCommunityData. The shared entity is then set to join status 0 and
                    // passed to DetailActivity.postCommunityInfoChanged.
                    ItemCommunityDataEntity community = ((ShareCommunityData) data).getItemCommunityData();
                    community.setJoinStatus(0);
                    DetailActivity.postCommunityInfoChanged(community);
                }
            });
        }
    },
    EDIT_STUDY_ROOM_NAME("修改名称", R.drawable.share_cell_edit_name) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            if (!(data instanceof ShareStudyRoomData)) {
                return;
            }
            ItemStudyRoomEntity room = ((ShareStudyRoomData) data).getItemStudyRoom();
            // The input starts with the room's current title.
            EditText input = new EditText(activity);
            input.setText(room.title);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("修改自习室名称")
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> {
                        // The name is trimmed, so input of only spaces becomes empty and the
                        // dialog closes without a change.
                        String name = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            // The introduction is sent unchanged; the privacy flag maps private to
                            // 1 and anything else to 2.
                            StudyRoomActivity.modifyRoom(room.roomId, name, room.introduction, room.isPrivate ? 1 : 2);
                        }
                    })
                    .create();
            dialog.show();
            // The dialog is handed to VdsAgent after it is shown.
            VdsAgent.showDialog(dialog);
        }
    },
    STUDY_ROOM_COPY_ID("复制房间号", R.drawable.share_cell_copy_id) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // Without a clipboard service, nothing is copied and no toast appears.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("roomId", data.getId()));
                ToastUtils.show("房间号已复制");
            }
        }
    },
    STUDY_ROOM_REPORT("举报房间", R.drawable.share_cell_report) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            // The room id is passed both as the report target and as the room id.
            showReport(activity, ReportType.ROOM, data.getId(), data.getId());
        }
    },
    SETTING("设置", R.drawable.share_cell_setting) {
        @Override
        public void itemClick(FragmentActivity activity, ShareDataEntity data) {
            SettingsActivity.launch();
        }
    };

    /**
     * Label and drawable of the cell, fixed per constant by the constructor.
     */
    public final String text;
    public final int iconRes;

    ShareBottomCellType(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Runs the cell's action.
     */
    public abstract void itemClick(FragmentActivity activity, ShareDataEntity data);

    /**
     * Tap with the cell's view; for cells that change their own view. None of the cells do.
     */
    public void itemClick(FragmentActivity activity, ShareDataEntity data, View cellView) {
    }

    /**
     * The dialog's fields are set before show; the same "report" tag is passed to show and to
     * VdsAgent.
     */
    static void showReport(FragmentActivity activity, ReportType type, String reportId, String roomId) {
        ReportReasonSelectDialog dialog = new ReportReasonSelectDialog();
        dialog.reportType = type;
        dialog.reportId = reportId;
        dialog.reportRoomId = roomId;
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        dialog.show(manager, "report");
        VdsAgent.showDialogFragment(dialog, manager, "report");
    }

    static void setBlack(FragmentActivity activity, ShareDataEntity data, boolean black) {
        // Only user share data can be blocked or unblocked; anything else returns without a
        // request.
        if (!(data instanceof ShareUserData)) {
            return;
        }
        ShareUserData userData = (ShareUserData) data;
        RequestFactory.requestFor(activity).setApi(new BlackUserApi(black, userData.getId())).execute(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object o) {
                // The cached isBlack on this share data's user info is updated only after the
                // server accepts, so later reads reflect the change.
                userData.getUserInfo().isBlack = black;
                ToastUtils.show(black ? "已拉黑" : "已取消拉黑");
            }
        });
    }

    static void subscribeTopic(FragmentActivity activity, ShareDataEntity data, boolean subscribe) {
        // The share data's id is used as the topic id, with no type check.
        RequestFactory.requestFor(activity).setApi(new SubscribeTopicApi(data.getId(), subscribe)).execute(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object o) {
                // The event carries only the new subscribed state, not the topic id.
                LiveEventBus.get(NotifySubscribeStatusEvent.class.getSimpleName())
                        .post(new NotifySubscribeStatusEvent(subscribe));
            }
        });
    }

    /**
     * Join request of a community; the answer carries the new join status.
     */
    public static final class JoinCommunityRequest implements ApiRequest {
        /**
         * Community id; only getApi is overridden, so the request names just the path shown.
         */
        public String id;

        public JoinCommunityRequest(String id) {
            this.id = id;
        }

        @Override
        public String getApi() {
            return "v1/community/detail/join";
        }
    }
}
