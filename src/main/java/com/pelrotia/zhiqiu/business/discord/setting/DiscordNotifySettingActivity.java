/*
 * Shows three selectable rows for the community notification level and sends the chosen level to
 * the server. launch hands over the entity to edit through the static discordInfo field before
 * starting the activity. onCreate then reads that entity's level into notifySetting, or uses 1
 * when no entity was set. Tapping a row updates both notifySetting and the entity and rebuilds all
 * rows so the chosen one shows the selected icon. It then submits the level through
 * NotifySettingApi, and the response is not used.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.discord.api.NotifySettingApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.databinding2.LinearTitleBarBinding3;
import app.list.presenter.PageStateHelper;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.util.LayoutUtils;

/**
 * 社区通知设置
 */
public class DiscordNotifySettingActivity extends BaseMVPActivity<DiscordSettingPresenter, LinearTitleBarBinding3> {

    /**
     * Set by launch and read in onCreate and in row clicks. It keeps pointing at the last launched
     * entity, and each click writes the new level into that entity.
     */
    public static DiscordInfoEntity discordInfo;
    public int notifySetting; //通知设置 1：全部打开  2：除@我之外的消息静音 3：全部关闭

    /**
     * 绑定三个设置项
     */
    private void bindNotifySettingItems() {


        // All rows are removed and inflated again on every call, so the selection icon is
        // refreshed by recreating the views rather than by updating them.
        binding.contentLayout.removeAllViews();
        //全部打开
        binding.contentLayout.addView(getItemCell("全部打开",1));
        binding.contentLayout.addView(getItemCell("除@我之外的消息静音",2));
        //全部关闭
        binding.contentLayout.addView(getItemCell("全部关闭",3));

    }

    private View getItemCell(String content,int setting){
        View itemRow = LayoutUtils.inflate(R.layout.item_invite_setting);
        ImageView iconStatus = itemRow.findViewById(R.id.icon_status);
        TextView textStatus = itemRow.findViewById(R.id.text_status);
        // A row shows the selected icon only when its value equals notifySetting. For levels 1, 2
        // or 3 exactly one row is marked; for any other value no row is.
        iconStatus.setImageResource(setting == notifySetting ? R.mipmap.ic_invite_selected : R.mipmap.ic_invite_unselected);
        textStatus.setText(content);
        ViewUtils.setClickCallback(itemRow,v->{
            notifySetting = setting;
            if (discordInfo != null) {
                discordInfo.setNotifySetting(setting);
            }
            bindNotifySettingItems();
            // A missing entity gives an empty id, which submitNotifySetting drops without sending
            // a request, while the local choice still changes.
            String discordId = discordInfo == null ? "" : discordInfo.getDiscordId();
            submitNotifySetting(discordId,notifySetting);
        });
        return itemRow;
    }


    /**
     * The entity is passed through a static field instead of intent extras, so it must be assigned
     * before the activity is started.
     */
    public static void launch(DiscordInfoEntity _discordInfo) {
        discordInfo = _discordInfo;
        ViewUtils.startActivityNoExtras(DiscordNotifySettingActivity.class);



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_setting;
    }




    @Override
    public void setCanLoadMore(boolean result){

    }
    @Override
    public void stopRefresh(){

    }


    @Override
    public void dismissLoadingDialog(long delay) {

    }


    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), v -> onBackPressed());
        // Without an entity the screen starts at level 1.
        notifySetting = discordInfo == null ? 1 : discordInfo.getNotifySetting();
        bindNotifySettingItems();

    }


    private void submitNotifySetting(String discordid, int selectedIndex) {

        // A null or empty id returns before any request is built.
        if (TextUtils.isEmpty(discordid)) {
            return;
        }
        NotifySettingApi api = NotifySettingApi.builder()
                .discordId(discordid)
                .notifySetting(selectedIndex)
                .build();
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.setApi(api);
        ((ApiRequest) builder).execute(new ResponseCallback<ResponseData<Object>>() {
                    @Override
                    public void onSucceed(ResponseData<Object> data) {

                    }
                });
    }

}
