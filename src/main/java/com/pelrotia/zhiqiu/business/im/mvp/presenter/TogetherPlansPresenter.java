/*
 * Fills one shared ModelAdapter with together-plan rows for a chat partner, loaded either from a
 * collection-box request or from a calendar-day request. In calendar mode a CalendarItem sits at
 * adapter position 0, and its date listener starts a day fetch; each day response removes every
 * other row, then appends a spacer and the plan rows. Each plan row gets a checkbox handler and a
 * click handler. The checkbox sends a finish-status, complete or cancel request; the click opens a
 * bottom dialog that can delete the plan or pass it to the view for editing. Once a request
 * succeeds, control goes back to the view through view.showError(targetUid), and every response
 * handler checks view for null first.
 */
package com.pelrotia.zhiqiu.business.im.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.necer.calendar.BaseCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.api.CalendarPlansByDayApi;
import com.pelrotia.zhiqiu.business.im.api.CancelCompletedPlanApi;
import com.pelrotia.zhiqiu.business.im.api.ChangeFinishStatusPlanApi;
import com.pelrotia.zhiqiu.business.im.api.CollectionBoxPlansApi;
import com.pelrotia.zhiqiu.business.im.api.CompleteItemPlanApi;
import com.pelrotia.zhiqiu.business.im.api.DeleteItemPlanApi;
import com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.TextBlockItem;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.util.ToastUtils;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.databinding2.QuadTextBinding;
import app.dialog.dismiss.DismissDialogAction;
import app.im.chat.cell.CalendarItem;
import app.im.chat.cell.TogetherPlanItem;
import app.im.plan.TogetherPlanListView;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.SessionUtils;
import app.recycler.ListItem;

import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;

public class TogetherPlansPresenter extends BasePresenter<TogetherPlanListView> {

    /**
     * Every row is appended to models and then notifyItemInserted is called with the size read
     * before the add, so the notified position is the new row's index.
     */
    public ModelAdapter adapter;

    public TogetherPlansPresenter() {
        adapter = new ModelAdapter();
    }

    /**
     * When both lists are empty, the adapter gets a single text row with the no-plans message.
     * Otherwise it gets the same rows as a calendar day, without the leading 25dp spacer.
     */
    private void bindCollectionBoxModels(String targetUid, TogetherPlanListEntity entity) {
        List<TogetherPlanListEntity.Item> selectedList = entity.getTaskList();
        List<TogetherPlanListEntity.Item> unSelectList = entity.getFinishTaskList();

        if (ViewUtils.isEmpty(selectedList) && ViewUtils.isEmpty(unSelectList)) {
            TextBlockItem textBlockItem = new TextBlockItem();
            textBlockItem.subheading = ViewUtils.getString(R.string.no_together_plans);
            textBlockItem.headingColorRes = R.color.text_dark;
            // Read before the add: with 3 rows already present, the text row lands at index 3 and
            // position 3 is notified.
            int size = adapter.models.size();
            adapter.models.add(textBlockItem);
            adapter.notifyItemInserted(size);
        } else {
            bindTogetherPlanModels(targetUid, entity);
        }
    }

    /**
     * Picks the row background from the row's place in its own list, so each group draws as one
     * block. A one-item list gets the single background; otherwise index 0 gets head, the last
     * index gets end and the rest get body. For a list of 3, that gives head, body, end. isSelect
     * picks the selected or unselected variant.
     */
    private void bindItemTogetherPlanModel(String targetUid, boolean isSelect, List<TogetherPlanListEntity.Item> itemList, int index) {
        TogetherPlanListEntity.Item item = itemList.get(index);

        int bgRes;
        if (itemList.size() == 1) {
            if (isSelect) {
                bgRes = R.drawable.together_plan_row_selected_single_bg;
            } else {
                bgRes = R.drawable.together_plan_row_unselected_single_bg;
            }
        } else {
            if (index == 0) {
                if (isSelect) {
                    bgRes = R.drawable.together_plan_row_selected_head_bg;
                } else {
                    bgRes = R.drawable.together_plan_row_unselected_head_bg;
                }
            } else if (index == itemList.size() - 1) {
                if (isSelect) {
                    bgRes = R.drawable.together_plan_row_selected_end_bg;
                } else {
                    bgRes = R.drawable.together_plan_row_unselected_end_bg;
                }
            } else {
                if (isSelect) {
                    bgRes = R.drawable.together_plan_row_selected_body_bg;
                } else {
                    bgRes = R.drawable.together_plan_row_unselected_body_bg;
                }
            }
        }

        TogetherPlanItem model = new TogetherPlanItem(isSelect, bgRes, item);
        // Only the last row of a list gets the right gap, and only the first row of the finished
        // list (isSelect true) shows the label. For a finished list of 2, index 0 shows the label
        // and index 1 has the gap.
        model.hasRightGap = (index == itemList.size() - 1);
        model.showLabel = (isSelect && index == 0);
        model.itemClickListener = modelTogetherPlanItem -> onItemClick(targetUid, modelTogetherPlanItem);
        // Checking sends the finish-status request by task id. Unchecking goes through
        // completeItemPlan, which chooses between cancel and complete. Either way, the view is
        // notified only after the request succeeds and only while it is still attached.
        model.checkListener = (checked, item12) -> {
            if (checked) {
                changeFinishPlanStatus(item12.getId(), (Void) -> {
                    if (null != view) {
                        view.showError(targetUid);
                    }
                });
            } else {
                completeItemPlan(targetUid, item12, (Void) -> {
                    if (null != view) {
                        view.showError(targetUid);
                    }
                });
            }
        };
        model.setPresenter(this);

        int size = adapter.models.size();
        adapter.models.add(model);
        adapter.notifyItemInserted(size);
    }

    /**
     * Pending tasks are bound first with isSelect false, then a 20dp spacer, then finished tasks
     * with isSelect true. The spacer is always added, even when one of the lists is empty.
     */
    private void bindTogetherPlanModels(String targetUid, TogetherPlanListEntity entity) {
        for (int i = 0; i < ViewUtils.nonNullList(entity.getTaskList()).size(); i++) {
            bindItemTogetherPlanModel(targetUid, false, entity.getTaskList(), i);
        }

        ItemSpacerCell space = new ItemSpacerCell();
        space.heightDp = 20;
        int size = adapter.models.size();
        adapter.models.add(space);
        adapter.notifyItemInserted(size);

        for (int i = 0; i < ViewUtils.nonNullList(entity.getFinishTaskList()).size(); i++) {
            bindItemTogetherPlanModel(targetUid, true, entity.getFinishTaskList(), i);
        }
    }

    /**
     * No failure handler is overridden here, so the callback runs only from onSucceed.
     */
    private void changeFinishPlanStatus(String taskId, SingleCallback<Void> callback) {
        RequestFactory.requestFor(this)
                .api(new ChangeFinishStatusPlanApi(taskId))
                .request(new ResponseCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> response) {
                        if (null != callback) {
                            callback.accept(null);
                        }
                    }
                });
    }

    /**
     * Keeps only CalendarItem rows, so the calendar at position 0 survives a day reload.
     * iterator.remove avoids a concurrent-modification error while looping. A single
     * notifyDataSetChanged follows, because many positions shift at once; an empty list returns
     * without notifying.
     */
    private void clearListDataWithoutCalendarModel() {
        if (ViewUtils.isEmpty(adapter.models)) {
            return;
        }

        Iterator<ListItem> iterator = adapter.models.iterator();
        while (iterator.hasNext()) {
            ListItem model = iterator.next();
            if (model instanceof CalendarItem) {
                continue;
            }
            iterator.remove();
            adapter.removeModel(model);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * With fewer than two users nothing is sent and the callback never runs.
     */
    private void completeItemPlan(String targetUid, TogetherPlanListEntity.Item item, SingleCallback<Void> callback) {
        List<TogetherPlanListEntity.ItemUser> list = item.getUserList();
        if (ViewUtils.isEmpty(list) || list.size() < 2) {
            return;
        }

        TogetherPlanListEntity.ItemUser itemUserSelf;
        TogetherPlanListEntity.ItemUser itemUserToUid;
        // The defaults are the first and last users. The loop then assigns any user whose uid
        // matches the session uid as self and any other user as the partner; when several users
        // match, the last one wins.
        itemUserSelf = list.get(0);
        itemUserToUid = list.get(list.size() - 1);
        for (TogetherPlanListEntity.ItemUser itemUser : list) {
            if (TextUtils.equals(itemUser.getUid(), SessionUtils.getUid2())) {
                itemUserSelf = itemUser;
            } else {
                itemUserToUid = itemUser;
            }
        }

        ApiRequest request;
        // Cancel is sent only when the current user has finished and the partner has not. For
        // example, self finished and partner not gives CancelCompletedPlanApi. Both finished, or
        // self not finished, gives CompleteItemPlanApi with the target uid, plan id and plan time.
        if (!itemUserToUid.isFinish() && itemUserSelf.isFinish()) {
            request = new CancelCompletedPlanApi(item.getId());
        } else {
            request = new CompleteItemPlanApi(targetUid, item.getId(), item.getTime());
        }

        RequestFactory.requestFor(this)
                .api(request)
                .request(new ResponseCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> response) {
                        if (null != callback) {
                            callback.accept(null);
                        }
                    }
                });
    }

    /**
     * On success the callback runs before the toast is shown.
     */
    private void deleteItemPlan(final boolean isSelect, String targetUid, TogetherPlanListEntity.Item item, SingleCallback<Void> callback) {
        RequestFactory.requestFor(this)
                .api(new DeleteItemPlanApi(isSelect, targetUid, item.getId()))
                .request(new ResponseCallback<ResponseData<Object>>(true) {
                    @Override
                    public void onSucceed(ResponseData<Object> response) {
                        if (null != callback) {
                            callback.accept(null);
                        }
                        ToastUtils.show(R.string.delete_together_plan_item_success);
                    }
                });
    }

    /**
     * Nothing is shown when the view is detached or its activity is finishing, or when the layout
     * cannot be bound.
     */
    private void showTogetherPlanEditDialog(final boolean isSelect, TogetherPlanListEntity.Item item, SingleCallback<Void> callback) {
        Activity activity = null == view ? null : view.getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            View dialogRootView = ViewUtils.inflate(R.layout.dialog_together_plan_item_edit);
            QuadTextBinding binding = DataBindingUtil.bind(dialogRootView);
            if (null == binding) {
                return;
            }

            // Finished rows (isSelect true) hide the third and fourth options, so only pending
            // rows offer the two update actions.
            binding.thirdText.setVisibility(isSelect ? View.GONE : View.VISIBLE);
            binding.fourthText.setVisibility(isSelect ? View.GONE : View.VISIBLE);

            BottomDialog dialog = BottomDialog.createAndShow(activity, dialogRootView);

            ViewUtils.setOnClick(binding.firstText, new DismissDialogAction(dialog));

            // This option runs the caller's callback, which in onItemClick removes the row and
            // sends the delete, and then closes the dialog.
            ViewUtils.setOnClick(binding.secondText, v -> {
                if (null != callback) {
                    callback.accept(null);
                }
                dialog.dismiss();
            });

            // The third and fourth options both hand the plan to the view; they differ only in the
            // boolean, false here and true below.
            ViewUtils.setOnClick(binding.thirdText, v -> {
                view.onPlanUpdated(false, item);
                dialog.dismiss();
            });

            ViewUtils.setOnClick(binding.fourthText, v -> {
                view.onPlanUpdated(true, item);
                dialog.dismiss();
            });
        }
    }

    private void startFetchSelectDataPlans(String targetUid, final LocalDate date) {
        // The API expects the day in seconds
        long time = (date.toDate().getTime()) / 1000L;

        RequestFactory.requestFor(this)
                .api(new CalendarPlansByDayApi(targetUid, time))
                .request(new ResponseCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> response) {
                        // A null response or null data returns early, leaving the current rows and
                        // the refresh indicator as they were.
                        if (null == response || null == response.getData()) {
                            return;
                        }

                        // Old rows are cleared only while a view is attached; without one, the new
                        // rows are added after whatever is already there.
                        if (null != view) {
                            view.stopRefresh();
                            clearListDataWithoutCalendarModel();
                        }

                        TogetherPlanListEntity entity = (TogetherPlanListEntity) response.getData();

                        // An empty day reports true to the view and adds no rows. A non-empty day
                        // reports false, then adds a 25dp spacer under the calendar, followed by
                        // the plan rows.
                        if (ViewUtils.isEmpty(entity.getTaskList()) && ViewUtils.isEmpty(entity.getFinishTaskList())) {
                            if (null != view) {
                                view.onDateSelected(date, true);
                            }
                        } else {
                            if (null != view) {
                                view.onDateSelected(date, false);
                            }
                            ItemSpacerCell spacer = new ItemSpacerCell();
                            spacer.heightDp = 25;
                            int size = adapter.models.size();
                            adapter.models.add(spacer);
                            adapter.notifyItemInserted(size);
                            bindTogetherPlanModels(targetUid, entity);
                        }
                    }
                });
    }

    public void onItemClick(String targetUid, TogetherPlanItem model) {
        // The row is removed from the adapter before the delete request is sent. After the delete
        // succeeds, the view reloads its own tab, the collection box or the calendar day.
        showTogetherPlanEditDialog(model.isSelected, model.item, (Void) -> {
            adapter.removeModel(model);
            deleteItemPlan(model.isSelected, targetUid, model.item, (Void1) -> {
                if (null != view) {
                    view.showError(targetUid);
                }
            });

        });
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * On init, a CalendarItem is added whose date listener fetches whichever day the user picks,
     * and today's plans are then loaded. On a later call, position 0 is cast to CalendarItem, and
     * the fetch uses the first checked date of the calendar's current page, falling back to today
     * when there is no calendar or no checked date.
     */
    public void loadCalendarDotByMonth(String targetUid, boolean isInit) {

        LocalDate dotDate = LocalDate.now();

        if (isInit) {
            CalendarItem model = new CalendarItem(targetUid);
            model.dateListener = itemDate -> {
                startFetchSelectDataPlans(targetUid, itemDate);
            };

            adapter.addModel(model.setPresenter(this));

        } else {
            // This cast relies on the calendar having been added at position 0 by an earlier init
            // call.
            CalendarItem calendarModel = (CalendarItem) adapter.getModel(0);
            if (null != calendarModel) {
                BaseCalendar calendar = calendarModel.calendar;
                if (null == calendar) {
                    dotDate = LocalDate.now();
                } else {
                    List<LocalDate> checkDateList = calendar.getCurrPagerCheckDateList();
                    if (ViewUtils.isEmpty(checkDateList)) {
                        dotDate = LocalDate.now();
                    } else {
                        dotDate = checkDateList.get(0);
                    }
                }
            }
            // Redraws the calendar row before the day's plans are fetched again.
            adapter.notifyItemChanged(0);
        }

        startFetchSelectDataPlans(targetUid, dotDate);
    }

    /**
     * Unlike the day fetch, this clears every row, including any calendar, and only while a view
     * is attached. It then binds the collection-box lists, or the no-plans text when both are
     * empty.
     */
    public void loadCollectionBoxData(String targetUid) {

        RequestFactory.requestFor(this)
                .api(new CollectionBoxPlansApi(targetUid))
                .request(new ResponseCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> response) {
                        if (null == response || null == response.getData()) {
                            return;
                        }
                        if (null != view) {
                            view.stopRefresh();
                            adapter.clearModels();
                        }
                        bindCollectionBoxModels(targetUid, (TogetherPlanListEntity) response.getData());
                    }
                });

    }
}
