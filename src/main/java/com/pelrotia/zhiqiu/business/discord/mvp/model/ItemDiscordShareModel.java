/*
 * Binds one list row for picking a discord to share into. It shows the avatar, the title and the
 * member summary. Tapping the row passes the entity to the presenter's `showChannelSelectDialog`.
 * Unlike the header model, `bindData` here does not call `super.bindData`.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSelectPresenter;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.databinding2.ItemInfoBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

public class ItemDiscordShareModel extends BasePresenterModel<DiscordSelectPresenter, ItemDiscordShareModel.ViewHolder> {
	public DiscordInfoEntity entity;

	public ItemDiscordShareModel(DiscordInfoEntity entity) {
		this.entity = entity;
	}

	@NonNull
	@Override
	public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
		return ViewHolder::new;
	}

	@SuppressLint("SwitchIntDef")
	@Override
	public void bindData(@NonNull ViewHolder holder) {
		ImageLoader.loadCircleCrop(entity.getAvatar(), holder.binding.iconImage);
		holder.binding.leftText.setText(entity.getTitle());
		holder.binding.titleText.setText(entity.generateMembersInfo());
		// `presenter` is the inherited field of `BasePresenterModel`. It is read when the row is
		// clicked, not at bind time, so it must be set by then.
		ViewUtils.setOnClick(holder.itemView, v -> presenter.showChannelSelectDialog(entity));
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_discord_info_share;
	}

	public static class ViewHolder extends BaseViewHolder<ItemInfoBinding> {
		public ViewHolder(View view){
			super(view);
		}
	}
}
