/*
 * Shows one point-task group as a collapsible card. A header holds the group title, a count of
 * tasks in RECEIVE status, and an expand or collapse label and icon. Below it sits a container
 * with one row per task. bindData rebuilds the rows on every bind and wires the header click,
 * which flips the open state, stores it in expanded, and reports the adapter position when
 * opening. updateHeader applies every visual tied to the open state. Tapping a row's status either
 * claims the points by request, updating the row at once, or opens the task's target when it is
 * unfinished.
 */
package app.shoppingmall.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.api.ReceiveTaskPointApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.PointTaskEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.TaskStatus;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.ShoppingMallMainPresenter;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.ItemShoppingMallTaskBinding;
import app.databinding2.LinearStatsBinding;
import app.deeplink.OpenPolicy;

import java.util.List;

/**
 * description：制作任务展开收起样式
 */
public class PointTaskItem extends BasePresenterModel<ShoppingMallMainPresenter, PointTaskItem.PointTaskHolder> {

    /**
     * Receives the holder's adapter position each time a header click opens the card; it is not
     * called on collapse or during bind.
     */
    public SingleCallback<Integer> positionListener;
    public SingleCallback<Void> clickListener;

    public PointTaskEntity taskEntity;
    /**
     * Open state kept across rebinds: bindData applies it through updateHeader, and header clicks
     * overwrite it.
     */
    public boolean expanded;

    public PointTaskItem(PointTaskEntity entity, boolean expanded) {
        this.taskEntity = entity;
        this.expanded = expanded;
    }

    public PointTaskEntity getTaskEntity() {
        return taskEntity;
    }

    public void setTaskEntity(PointTaskEntity item) {
        this.taskEntity = item;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
    }

    @Override public int getLayoutRes() {
        return R.layout.item_shopping_mall_task;
    }

    @NonNull @Override public BaseAdapter.ViewHolderCreator<PointTaskHolder> getViewHolderCreator() {
        return PointTaskHolder::new;
    }

    public static class PointTaskHolder extends BaseViewHolder<ItemShoppingMallTaskBinding> {

        public PointTaskHolder(View itemView) {
            super(itemView);
        }
    }

    @Override public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        PointTaskHolder holder = (PointTaskHolder) viewHolder;
        ItemShoppingMallTaskBinding binding = holder.binding;
        LinearLayout firstViewGroup = binding.firstContainer;

        List<PointTaskEntity.ItemTask> taskList = taskEntity.getTaskList();
        // Rows are cleared first because a recycled holder still carries the rows of the item it
        // showed before.
        firstViewGroup.removeAllViews();
        if (!ViewUtils.isEmpty(taskList)) {
            for (int taskNum = 0; taskNum < taskList.size(); taskNum++) {
                PointTaskEntity.ItemTask pointEntity = taskList.get(taskNum);

                View view = CommonUtils.inflate(R.layout.linear_stats);
                // A null binding skips the row entirely, so it is never added to the container.
                LinearStatsBinding pointBinding = DataBindingUtil.bind(view);
                if (pointBinding != null) {
                    // True for every row but the last. With 3 tasks, rows 0 and 1 get the line
                    // colour and row 2 gets the rounded bottom background.
                    boolean visibility = (taskNum != taskList.size() - 1);
                    pointBinding.rootLayout.setBackgroundResource(visibility ? R.color.color_line : R.drawable.round_item_bottom_bg);
                    pointBinding.nameText.setText(pointEntity.getName());
                    pointBinding.timeText.setText(pointEntity.getDesc());
                    TaskStatus taskStatus = pointEntity.getTaskStatus();
                    // NONE hides the status label. Any other status shows it, with a blue
                    // background only for RECEIVE and grey otherwise.
                    int statVisibility = taskStatus == TaskStatus.NONE ? View.GONE : View.VISIBLE;
                    pointBinding.statText.setVisibility(statVisibility);
                    // VdsAgent is told of each visibility change right after the matching
                    // setVisibility call.
                    VdsAgent.onSetViewVisibility(pointBinding.statText, statVisibility);
                    pointBinding.statText.setText(taskStatus.text);
                    pointBinding.statText.setBackgroundResource(taskStatus == TaskStatus.RECEIVE ? R.drawable.round_fill_blue_bg : R.drawable.round_fill_gray85_bg);
                    // The click keeps this row's task and binding, so onTaskClick updates only
                    // this row.
                    ViewUtils.setOnClick(pointBinding.statText, v -> {
                        onTaskClick(pointEntity, pointBinding, v);
                    });
                    firstViewGroup.addView(view);
                }
            }
        }

        binding.secondText.setText(taskEntity.getTitle());

        ViewUtils.setOnClick(binding.secondContainer, v -> {
            // The next state comes from the container's current visibility, not from expanded.
            boolean visible = binding.firstContainer.getVisibility() != View.VISIBLE;
            this.expanded = visible;
            updateHeader(binding, visible ? View.VISIBLE : View.GONE);
            if (positionListener != null && visible) {
                positionListener.accept(holder.getAbsoluteAdapterPosition());
            }
        });

        // Applied last so the stored open state replaces whatever the recycled views were showing.
        updateHeader(binding, expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新任务完成条数和图标
     *
     * @param binding    资源
     * @param visibility 任务列表可见性
     */
    public final void updateHeader(ItemShoppingMallTaskBinding binding, int visibility) {
        // Counts claimable tasks. Statuses RECEIVE, FINISHED, RECEIVE give 2, shown as "2", while
        // a count of 0 shows an empty string.
        int taskNum = 0;
        for (PointTaskEntity.ItemTask item : taskEntity.getTaskList()) {
            if (item.getTaskStatus() == TaskStatus.RECEIVE)
                taskNum++;
        }
        final String num = taskNum == 0 ? "" : String.valueOf(taskNum);
        binding.firstText.setText(num);


        // The count badge shows only while collapsed and nonzero; an open card or empty text hides
        // it.
        int numVisibility = (visibility == View.VISIBLE || TextUtils.isEmpty(num)) ? View.GONE : View.VISIBLE;
        binding.firstText.setVisibility(numVisibility);
        VdsAgent.onSetViewVisibility(binding.firstText, numVisibility);
        binding.firstContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.firstContainer, visibility);
        // The label, arrow icon and header background all follow the same visibility value, so the
        // open and closed looks stay in step.
        binding.thirdText.setText(ViewUtils.getString(visibility == View.VISIBLE ? R.string.str_chapter_up : R.string.str_chapter_down));

        binding.iconImage.setImageResource(visibility == View.VISIBLE ? R.drawable.icon_swipe_up : R.drawable.icon_swipe_down);

        binding.secondContainer.setBackgroundResource(visibility == View.VISIBLE ? R.drawable.round_top_bg : R.drawable.round_item_bg);
    }

    public void onTaskClick(PointTaskEntity.ItemTask pointTask, LinearStatsBinding binding, View v) {
        // Claiming changes the status locally before the request is sent. A task at 3 of 3 becomes
        // FINISHED, while 1 of 3 becomes UNFINISHED, so a later tap opens its target instead.
        if (pointTask.getTaskStatus() == TaskStatus.RECEIVE) {
            final TaskStatus status = (pointTask.getFinishNum() == pointTask.getLimitNum()) ? TaskStatus.FINISHED : TaskStatus.UNFINISHED;
            pointTask.setStatus(status.status);
            binding.statText.setText(status.text);
            binding.statText.setBackgroundResource(R.drawable.round_fill_gray85_bg);
            // The request result goes to PointTaskCallback together with this item and the claimed
            // task.
            RequestBuilder request = RequestFactory.requestFor(ViewUtils.appContext);
            request.api(new ReceiveTaskPointApi(pointTask.getId()));
            ((ApiRequest) request).request(new PointTaskCallback(this, true, pointTask));
        } else if (pointTask.getTaskStatus() == TaskStatus.UNFINISHED) {
            // An unfinished task opens its target, serialized to JSON, with OpenPolicy.ALWAYS_NOT.
            // With no target, or with FINISHED or NONE status, the tap does nothing.
            GotoBean gotoX = pointTask.getGotoX();
            if (gotoX != null)
                CommonUtils.openGoto(JsonUtils.toJson(gotoX), OpenPolicy.ALWAYS_NOT);
        }

    }


}
