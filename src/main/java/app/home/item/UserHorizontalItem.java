/*
 * Row model holding a horizontally scrolling strip of users, plus a text control that opens the
 * interest-user list. Each bind attaches this item's own ModelAdapter to the holder's inner list
 * and refills it with one UserItem per user. The adapter and its models therefore stay with the
 * item, while the holder and its divider stay with the view.
 */
package app.home.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.simplepage.activity.InterestUserListActivity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.databinding2.RecyclerTextBinding;

import java.util.List;

public class UserHorizontalItem extends BasePresenterModel<BasePresenter<?>, UserHorizontalItem.UserHorizontalViewHolder> {

    public List<SimpleUserInfo> users;
    public ModelAdapter adapter = new ModelAdapter();
    public ListDividerDecoration decoration;

    public UserHorizontalItem(List<SimpleUserInfo> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<UserHorizontalViewHolder> getViewHolderCreator() {
        return UserHorizontalViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_text;
    }

    @Override
    public void bindData(@NonNull UserHorizontalViewHolder holder) {
        CommonRecyclerView recyclerView = holder.binding.recyclerView;
        // Pull-to-refresh is turned off, while load-more stays on for the inner list.
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);

        // A 7dp divider is added only on the first bind of each holder. Later binds skip it because
        // the holder's field is then set.
        if (holder.decoration == null) {
            holder.decoration = new ListDividerDecoration(0, DisplayUtils.dpToPx(7.0F));
            recyclerView.getRecyclerView().addItemDecoration(holder.decoration);
        }
        // This model field only mirrors the divider owned by the holder that is currently bound.
        decoration = holder.decoration;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // Clearing first means each bind shows exactly the current users. users must not be null,
        // and an empty list leaves the strip empty.
        adapter.clear();
        for (SimpleUserInfo user : users) {
            ModelAdapter target = adapter;
            UserItem userItem = new UserItem(user);
            // Each user is appended at the end and announced by its own insert, e.g. three users
            // give inserts at positions 0, 1 and 2.
            int position = target.models.size();
            target.models.add(userItem);
            target.notifyItemInserted(position);
        }

        ViewUtils.setClickListener(holder.binding.largerSizeText, v -> InterestUserListActivity.launch());
    }

    public static class UserHorizontalViewHolder extends BaseViewHolder<RecyclerTextBinding> {
        /**
         * Set on the first bind and then reused, because each addItemDecoration call would stack
         * one more divider on the same RecyclerView.
         */
        private ListDividerDecoration decoration;

        public UserHorizontalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
