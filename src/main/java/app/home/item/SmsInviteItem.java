/*
 * Row model that shows a contact's nickname. On tap it opens a messaging app addressed to that
 * contact's mobile number, with the invite text already filled in.
 */
package app.home.item;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.databinding2.ImageStatsBinding;

public class SmsInviteItem extends BasePresenterModel<BasePresenter<?>, SmsInviteItem.SmsInviteViewHolder> {

    public SimpleUserInfo user;

    public SmsInviteItem(SimpleUserInfo user) {
        this.user = user;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<SmsInviteViewHolder> getViewHolderCreator() {
        return SmsInviteViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_stats;
    }

    @Override
    public void bindData(@NonNull SmsInviteViewHolder holder) {
        holder.binding.firstText.setText(user.getNickName());
        ViewUtils.setClickListener(holder.itemView, this::onSmsClick);
    }

    public void onSmsClick(View v) {
        String mobile = user.getMobile();
        String content = user.getSmsContent();
        // An smsto: URI combined with ACTION_SENDTO asks for an app that sends text messages to
        // the given number.
        String address = "smsto:" + mobile;
        Uri uri = Uri.parse(address);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // sms_body is the extra that messaging apps read to prefill the message text.
        intent.putExtra("sms_body", content);
        // This flag is needed because the start uses the application context rather than an
        // activity, and Android requires a new task in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ViewUtils.startIntent(ViewUtils.appContext, intent);
    }

    public static class SmsInviteViewHolder extends BaseViewHolder<ImageStatsBinding> {
        public SmsInviteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
