/*
 * Shows the user's targets in a list adapter and deletes them on request. Loading fetches the
 * target list, then either replaces the adapter contents with a single hint item or builds one
 * removable row per target. Removing a row updates the adapter and a local copy of the list
 * together, then asks the server to delete the target. On success, the timer state machine may
 * switch to the stored fallback target.
 */
package com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter;

import app.list.presenter.PageView;
import app.valmeto.ValmeToHelper;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.api.TargetDeleteApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;

import app.common.util.AppUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.tomato.timer.TomatoTaskStateMachine;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import java.util.ArrayList;
import java.util.List;
import valmeto.target.ui.item.TargetListItem;

/**
 * Presenter for the target list; the first remaining target is kept as the fallback when the
 * active target is deleted.
 */
public class TargetManagePresenter extends BasePresenter<PageView> {
    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Reset on each non-empty load and reassigned when the row holding it is removed; it becomes
     * null after the last row is removed.
     */
    public TargetListEntity.ItemTarget defaultTarget;

    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * A null result leaves the adapter unchanged.
     */
    public void loadTargetListData() {
        ValmeToHelper.loadTargetList(data -> {
            if (data == null) {
                return;
            }
            handleTargetListModels(data);
        });
    }

    private void handleTargetListModels(TargetListEntity topicListEntity) {
        // Runs in the load callback, so the view may already be detached; nothing is touched then.
        if (view == null) {
            return;
        }

        if (ViewUtils.isEmpty(topicListEntity.getList())) {
            // no targets: show a single hint item
            adapter.clear();
            TextBlockItem textModelItem = new TextBlockItem();
            textModelItem.subheading = ViewUtils.getString(R.string.not_has_any_target);
            // Position is 0 after the clear, so exactly one insertion is reported.
            int position = adapter.models.size();
            adapter.models.add(textModelItem);
            adapter.notifyItemInserted(position);
            return;
        }

        // The first remaining entry is the fallback target used after the active target is
        // deleted on the server.
        defaultTarget = topicListEntity.getList().get(0);
        // Copy that tracks the rows still present; every removal handler from this load shares it,
        // so it decides the next fallback.
        List<TargetListEntity.ItemTarget> remaining = new ArrayList<>(topicListEntity.getList());
        adapter.clear();
        for (TargetListEntity.ItemTarget itemTarget : topicListEntity.getList()) {
            TargetListItem targetListItem = new TargetListItem(itemTarget);
            // Each handler captures its own entry. Example: rows A, B, C with A as fallback;
            // removing A leaves [B, C] and B becomes the fallback; removing B and then C leaves it
            // null.
            targetListItem.onRemove = (pos, targetId) -> {
                adapter.remove(adapter.getItem(pos));
                remaining.remove(itemTarget);
                // Reference comparison: only removing the entry currently held as fallback picks a
                // new one.
                if (itemTarget == defaultTarget) {
                    defaultTarget = remaining.isEmpty() ? null : remaining.get(0);
                }
                notifyServerDeleteTarget(targetId);
            };
            adapter.addModel(targetListItem.setPresenter(this));

        }
    }

    private void notifyServerDeleteTarget(String targetId) {
        // Read before the request is sent, so the success check compares against the target that
        // was active when the deletion was requested.
        TargetListEntity.ItemTarget currentTarget = TomatoTaskStateMachine.instance.target;
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new TargetDeleteApi(targetId));
        ((RequestBuilder) request).enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object result) {
                // Only when the deleted target was the active one does the state machine switch to
                // the first remaining target.
                if (defaultTarget != null && TextUtils.equals(currentTarget.getTid(), targetId)) {
                    TomatoTaskStateMachine.instance.setTarget(defaultTarget);
                }
            }
        });
    }
}
