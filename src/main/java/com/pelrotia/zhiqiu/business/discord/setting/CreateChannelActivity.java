/*
 * Screen for creating a channel inside a discord group. It receives the discord and group ids
 * through launch extras and offers a row of selectable channel icons plus a name field with a live
 * length counter. Submitting sends a create request with the name and the selected icon. On
 * success it stamps the group id onto the returned channel, broadcasts it on LiveEventBus and
 * finishes.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.discord.api.CreateItemChannelApi;
import com.pelrotia.zhiqiu.business.discord.entity.CreateItemChannelEvent;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.discord.setting.helper.ChannelIcon;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.databinding2.EditInputBarBinding;
import app.list.presenter.PageStateHelper;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;
import app.ui.input.TextChangeWatcher;
import app.util.ToastUtils;
import app.image.ImageLoader;

public class CreateChannelActivity extends BaseMVPActivity<DiscordSettingPresenter, EditInputBarBinding> {

    /**
     * launch writes these keys and submitCreateChanel reads them back from the intent, so the two
     * sides must use the same constants.
     */
    public static final String KEY_DISCORD_ID = "key_discord_id";
    public static final String KEY_GROUP_ID = "key_group_id";
    /**
     * Both the counter text and the warning color use this value.
     */
    public static final int MAX_COUNT = 15;
    /**
     * This field holds the icon that is sent on submit. It starts as icon_1 and is replaced
     * whenever an icon is tapped.
     */
    public ChannelIcon channelIcon = ChannelIcon.icon_1;

    /**
     * Every call clears the container and rebuilds every tile, so tapping an icon redraws the
     * whole row to move the highlight.
     */
    private void bindChannelIcons(ChannelIcon[] channelIcons, ChannelIcon checkItem) {
        binding.container.removeAllViews();
        // The gaps total 14 per space between icons plus 40 overall, and the remaining screen
        // width is split evenly among the tiles. For example, with 4 icons dp2px receives 3*14+40
        // = 82, and what is left of the screen width is divided by 4.
        int viewSize = (ViewUtils.getScreenWidth() - ViewUtils.dp2px((channelIcons.length - 1) * 14 + 40)) / channelIcons.length;
        for (int i = 0; i < channelIcons.length; i++) {
            FrameLayout frameLayout = new FrameLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewSize, viewSize);
            frameLayout.setLayoutParams(params);
            // Tiles are compared by icon string rather than by enum identity. Any constant whose
            // icon string equals the checked one is drawn with the stroked background.
            frameLayout.setBackgroundResource(TextUtils.equals(checkItem.icon, channelIcons[i].icon)
                    ? R.drawable.bg_round_stoke_1_00a6a6_12
                    : R.drawable.bg_round_1_f8f9fb_12);
            frameLayout.setForegroundGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewUtils.dp2px(22f), ViewUtils.dp2px(22f));
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            ImageLoader.displayImage(channelIcons[i].icon, imageView, null);
            frameLayout.addView(imageView);
            binding.container.addView(frameLayout);

            // A 14-wide spacer goes between tiles but not after the last one, which matches the 14
            // per gap in the width formula.
            if (i != channelIcons.length - 1) {
                Space space = new Space(this);
                ViewGroup.LayoutParams space_params = new ViewGroup.LayoutParams(ViewUtils.dp2px(14f), ViewGroup.LayoutParams.WRAP_CONTENT);
                space.setLayoutParams(space_params);
                binding.container.addView(space);
            }
            // The loop index is copied into a final variable so the click lambda can capture it.
            final int index = i;
            ViewUtils.setClickListener(frameLayout, v -> {
                // Tapping a tile stores the icon used at submit time and then rebuilds the row.
                channelIcon = channelIcons[index];
                bindChannelIcons(channelIcons, channelIcon);
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_channel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tapping the label starts the create request; the title bar's left view closes the
        // screen.
        ViewUtils.setClickListener(binding.label, view -> submitCreateChanel());
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), v -> ViewUtils.finish(this));

        // 初始化ui
        bindChannelIcons(ChannelIcon.values(), channelIcon);
        // The counter starts at 0 out of MAX_COUNT, before any text is typed.
        binding.subtitle.setText(ViewUtils.formatString(R.string.name_in_group_hint, 0, MAX_COUNT));

        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is rewritten on every edit using the current text length.
                binding.subtitle.setText(ViewUtils.formatString(R.string.name_in_group_hint, s.length(), MAX_COUNT));
                // The warning color appears only when the length equals exactly 15; any other
                // length uses the normal color.
                binding.subtitle.setTextColor(ViewUtils.getColor(s.length() == MAX_COUNT ? R.color.c_ff6b5f : R.color.c_ff00a6a6));
            }
        });
    }

    @Override
    public void dismissLoadingDialog(long delay) {

    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    /**
     * The activity is started from the application context with both ids in the extras bundle, so
     * callers need no Activity instance.
     */
    public static void launch(String discordId, String groupId) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_DISCORD_ID, discordId);
        bundle.putString(KEY_GROUP_ID, groupId);
        ViewUtils.startActivity(ViewUtils.appContext, bundle, CreateChannelActivity.class, new int[0]);
    }

    /**
     * An empty name shows a toast and sends nothing. The check is TextUtils.isEmpty, so a name
     * made only of spaces still goes through.
     */
    private void submitCreateChanel() {
        String name = binding.editText.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.empty_channel_name);
            return;
        }
        // groupId is read once here and captured for the callback, where it is needed again.
        String groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        CreateItemChannelApi api = CreateItemChannelApi.builder()
                .discordId(getIntent().getStringExtra(KEY_DISCORD_ID))
                .groupId(groupId).channelName(name)
                .icon(channelIcon.icon)
                .build();
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(api);
        ((RequestBuilder) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData responseData = (ResponseData) o;
                DiscordChannelEntity entity = (DiscordChannelEntity) responseData.getData();
                // The group id is set on the returned entity before the event is posted, so
                // listeners can tell which group the new channel belongs to.
                entity.setChannelGroupId(groupId);
                // The bus channel key is the event class's simple name, so a subscriber must use
                // the same key to receive it.
                LiveEventBus.get(CreateItemChannelEvent.class.getSimpleName())
                        .post(new CreateItemChannelEvent(entity));
                // The screen closes only on success; if the request fails, the user stays on the
                // form.
                ViewUtils.finish(CreateChannelActivity.this);
            }
        });
    }
}
