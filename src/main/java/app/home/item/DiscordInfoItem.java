/*
 * Binds a DiscordInfoEntity into a list row: the avatar loads into the icon, and the title, member
 * summary and description fill the texts. The primary text becomes the action button. A click
 * hands the entity to callback at once when the user has already joined. Otherwise it first asks
 * DiscordHelper to join and hands the entity over when that request answers.
 */
package app.home.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;

import app.core.SingleCallback;
import app.databinding2.UserInfoBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class DiscordInfoItem extends BasePresenterModel<BasePresenter<?>, DiscordInfoItem.DiscordInfoHolder> {
    /**
     * Must be set before the row is clicked, because the listener calls it without a check.
     */
    public SingleCallback<DiscordInfoEntity> callback;
    public DiscordInfoItem(DiscordInfoEntity info, SingleCallback<DiscordInfoEntity> callback) {
        this.info = info;
        this.callback = callback;
    }
    public DiscordInfoEntity info;

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        DiscordInfoHolder myHolder = (DiscordInfoHolder) holder;

        ImageLoader.displayImage(info.getAvatar(), myHolder.binding.iconImage, null);

        myHolder.binding.trailingText.setText(info.getTitle());
        myHolder.binding.tertiaryText.setText(info.generateMembersInfo());
        myHolder.binding.secondaryText.setText(info.getDesc());
        // Looked up once per bind and captured by the listener, so the label and the click action
        // use the same value and only change on the next bind.
        final boolean hasJoinDiscord = DiscordHelper.of().hasJoinDiscord(info.getRole());
        myHolder.binding.primaryText.setText(hasJoinDiscord ? "查看" : "立即加入");
        ViewUtils.setClickListener(myHolder.binding.primaryText, view -> {
            if (hasJoinDiscord) {
                callback.accept(info);
                return;
            }
            DiscordHelper.of().addDiscord(info.getDiscordId(), ret -> {
                // Runs when the join request answers; ret is not read, and the bound info is
                // passed instead.
                callback.accept(info);
            });

        });

    }

    @NonNull
    @Override
    public ViewHolderCreator<DiscordInfoHolder> getViewHolderCreator() {
        return DiscordInfoHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_search;
    }

    public static class DiscordInfoHolder extends BaseViewHolder<UserInfoBinding> {

        public DiscordInfoHolder(View convertView) {
            super(convertView);
        }

    }
}
