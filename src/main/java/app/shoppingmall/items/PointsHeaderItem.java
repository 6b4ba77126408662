/*
 * Header row showing the user's avatar, point total, an optional notice and four shortcut clicks.
 * Each bindData builds a request through RequestFactory, tied to ViewUtils.lifecycleOwner, with
 * ShoppingUserPointApi and a PointsHeaderCallback that keeps this item and the holder. On success
 * the callback calls setPresenterData, which fills the CircleAvatarBinding and attaches the
 * clicks. bindData itself writes nothing to the views; they change only when that response
 * arrives.
 */
package app.shoppingmall.items;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.api.ShoppingUserPointApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MallUserPointEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.ShoppingMallMainPresenter;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.PointsDetailDialog;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.core.AppConfig;
import app.databinding2.CircleAvatarBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

/**
 * 积分title
 */
public class PointsHeaderItem extends BasePresenterModel<ShoppingMallMainPresenter, PointsHeaderItem.PointsHeaderHolder> {

    /**
     * Package-private so PointsHeaderCallback can call it; data.getUserInfo() must be non-null,
     * since the avatar load dereferences it.
     */
    void setPresenterData(CircleAvatarBinding binding, MallUserPointEntity data) {
        ImageLoader.loadAvatar(data.getUserInfo().getAvatar(), binding.avatar);
        binding.tvName.setText(String.valueOf(data.getPoints()));
        // INVISIBLE rather than GONE keeps the notice's space in the layout when the text is empty
        // or null.
        int notifyVisibility = TextUtils.isEmpty(data.getNotifyText()) ? View.INVISIBLE : View.VISIBLE;
        binding.tvFans.setVisibility(notifyVisibility);
        VdsAgent.onSetViewVisibility(binding.tvFans, notifyVisibility);
        binding.tvFans.setText(ViewUtils.textOrEmpty(data.getNotifyText()));
        // tvFollow shows the points dialog, tvLike and tvDesc use the shared listener singletons,
        // and tvComment opens the web page at AppConfig.shoppingListUrl.
        ViewUtils.setClick(binding.tvFollow, v -> showPointsDialog(v));
        ViewUtils.setClick(binding.tvLike, MyOrderClickListener.INSTANCE);
        ViewUtils.setClick(binding.tvComment, v -> openHelpPage(v));
        ViewUtils.setClick(binding.tvDesc, WishListClickListener.INSTANCE);
    }

    public static void openHelpPage(View v) {
        // The view is ignored; the page is started with an empty string and null as the other two
        // arguments.
        CommonWebViewActivity.start(AppConfig.shoppingListUrl, "", null);
    }

    public static void showPointsDialog(View view) {
        FragmentActivity topActivity = ViewUtils.getTopActivity();
        // No dialog is shown when there is no top activity or when it is finishing.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        DialogFragment pointsDetailDialog = new PointsDetailDialog();
        FragmentManager supportFragmentManager = topActivity.getSupportFragmentManager();
        // The same tag is used for showing the dialog and for the VdsAgent report.
        String tag = "points_dialog_key";
        pointsDetailDialog.show(supportFragmentManager, tag);
        VdsAgent.showDialogFragment(pointsDetailDialog, supportFragmentManager, tag);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        PointsHeaderHolder viewHolder = (PointsHeaderHolder) holder;
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new ShoppingUserPointApi());
        request.setCallback(new PointsHeaderCallback(this, viewHolder));
    }

    @Override
    public @NonNull ViewHolderCreator<PointsHeaderHolder> getViewHolderCreator() {
        return PointsHeaderHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_shopping_mall_user_points;
    }

    public static class PointsHeaderHolder extends BaseViewHolder<CircleAvatarBinding> {
        public PointsHeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
