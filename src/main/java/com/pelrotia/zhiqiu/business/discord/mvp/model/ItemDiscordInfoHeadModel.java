/*
 * Binds a discord's header row in a list: round-cropped avatar, title, member summary and
 * description, plus a join-or-invite button and a "more" action sheet. The button's label and
 * action depend on whether `DiscordHelper` treats the entity's role as joined. A joined user opens
 * the invite-friend search screen. Otherwise a `DiscordAddApi` request is enqueued with a
 * `JoinDiscordCallback`. The action sheet offers invite, admin settings (only for admins),
 * notification settings and quit (hidden for role 0). Quitting enqueues `QuitDiscordApi` and, on
 * success, hands the discord id to `changeStatusCallback` so the owner can react.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordMainPresenter;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordAdminSettingActivity;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordNotifySettingActivity;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.business.home.api.QuitDiscordApi;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.discord.action.DismissDialogCallback;
import app.discord.action.JoinDiscordCallback;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.DefaultApiRequest;
import app.net.config.callback.ResponseCallback;
import app.util.UiUtils;
import app.image.ImageLoader;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.shared.base.databinding.DiscordMoreBinding;
import app.databinding2.ImageInfoBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

public class ItemDiscordInfoHeadModel extends BasePresenterModel<HomeDiscordMainPresenter, ItemDiscordInfoHeadModel.ViewHolder> {

	public final DiscordInfoEntity entity;
	/**
	 * May be null; it is only called after a successful quit, with the quit discord id as
	 * argument.
	 */
	public final SingleCallback<String> changeStatusCallback;

	public ItemDiscordInfoHeadModel(DiscordInfoEntity entity, SingleCallback<String> changeStatusCallback) {
		this.entity = entity;
		this.changeStatusCallback = changeStatusCallback;
	}

	/**
	 * `isJoined` is computed once per bind and captured by the click lambda, so a role change only
	 * shows up in the label and action after the row is bound again. The two numbers are string
	 * resource ids chosen by that flag.
	 */
	public final void bindAddOrInviteButton(LargerSizeTextView button) {
		final boolean isJoined = DiscordHelper.of().hasJoinDiscord(entity.getRole());
		button.setText(ViewUtils.getString(isJoined ? 2131886944 : 2131886951));
		ViewUtils.setOnClick(button, v-> joinDiscord(isJoined, button, v));
	}

	/**
	 * The request is tied to `ViewUtils.lifecycleOwner`; only the success path is overridden here.
	 */
	private void handleQuitDiscord(String discordId) {
		ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
		request.setApi(QuitDiscordApi.builder().discordId(discordId).build());
		((DefaultApiRequest) request).enqueue(new ResponseCallback<ResponseData>() {
			@Override public void onSucceed(ResponseData data) {
				if(changeStatusCallback != null){
					changeStatusCallback.accept(discordId);
				}
			}
		});
	}

	/**
	 * The `view` argument is unused; `button` is only passed on to `JoinDiscordCallback` together
	 * with this model.
	 */
	public void joinDiscord(boolean isJoined, LargerSizeTextView button, View view) {
		if(isJoined){
			SearchActivity.openDiscordInviteFriend(this.entity);
			return;
		}
		ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
		// The join request targets this entity's discord id.
		request.setApi(new DiscordAddApi(entity.getDiscordId()));
		((DefaultApiRequest) request).enqueue(new JoinDiscordCallback(ItemDiscordInfoHeadModel.this, button));
	}

	public DiscordInfoEntity getEntity() {
		return entity;
	}

	@NonNull
	@Override
	public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
		return ViewHolder::new;
	}

	@Override
	public void bindData(@NonNull ViewHolder holder) {
		super.bindData(holder);
		ImageLoader.loadCircleCrop(entity.getAvatar(), holder.binding.rightImage);
		holder.binding.valueText.setText(entity.getTitle());
		holder.binding.secondLabel.setText(entity.generateMembersInfo());
		holder.binding.firstLabel.setText(entity.getDesc());
		bindAddOrInviteButton(holder.binding.titleText);
		// The left image opens the action sheet. It is guarded against a missing or finishing
		// activity because the dialog needs a live window.
		ViewUtils.setOnClick(holder.binding.leftImage, view -> {
			Activity activity = ViewUtils.getCurrentActivity();
			if (activity != null && !activity.isFinishing()) {
				View contentView = UiUtils.inflate(R.layout.layout_discord_setting_action_sheet_dialog);
				DiscordMoreBinding layoutRoot = DataBindingUtil.bind(contentView);
				// If the inflated layout cannot be bound, the click does nothing and no dialog is
				// shown.
				if (layoutRoot == null) {
					return;
				}
				BottomDialog dialog = BottomDialog.createAndShow(activity, contentView);
				// The admin row shows only when `DiscordSettingHelper` reports the role as admin,
				// and the quit row is hidden for role 0.
				layoutRoot.adminLayout.setVisibility(DiscordSettingHelper.instance.isAdmin(entity.getRole()) ? View.VISIBLE : View.GONE);
				layoutRoot.quitView.setVisibility(entity.getRole() == 0 ? View.GONE : View.VISIBLE);
				ViewUtils.setOnClick(layoutRoot.inviteView, v-> {
					dialog.dismiss();
					SearchActivity.openDiscordInviteFriend(this.entity);
				});
				ViewUtils.setOnClick(layoutRoot.adminLayout, v-> {
					dialog.dismiss();
					DiscordAdminSettingActivity.launch(entity.getDiscordId());
				});
				ViewUtils.setOnClick(layoutRoot.notifyView, v-> {
					DiscordNotifySettingActivity.launch(entity);
					dialog.dismiss();
				});

				// The quit request is enqueued before the dialog is dismissed; its result arrives
				// later through `handleQuitDiscord`'s callback.
				ViewUtils.setOnClick(layoutRoot.quitView, v-> {
					handleQuitDiscord(entity.getDiscordId());
					dialog.dismiss();
				});
				ViewUtils.setOnClick(layoutRoot.cancelView, new DismissDialogCallback(dialog));
			}
		});
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_discord_info_head;
	}
	public static class ViewHolder extends BaseViewHolder<ImageInfoBinding> {
		public ViewHolder(View view){
			super(view);
		}
	}
}
