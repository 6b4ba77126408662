/*
 * Binds the contact-friend recommendation card. Its caption depends on whether READ_CONTACTS is
 * granted at bind time, and count is the number shown in the granted-state message. The whole card
 * gets a ContactFriendClickHandler, which runs the permission check before opening the contact
 * search.
 */
package app.recommend.cards;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.databinding2.ImageCaptionBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.RecyclerViewHolder;

public class ContactFriendItem extends BasePresenterModel<RecommendUserPresenter, ContactFriendItem.ContactFriendHolder> {

  public int count;

  public ContactFriendItem(int count) {
    this.count = count;
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder viewHolder) {
    ContactFriendHolder holder = (ContactFriendHolder) viewHolder;
    super.bindData(holder);

    // The permission is checked on every bind, so the caption only switches to the granted text
    // once the row is bound again.
    boolean permissionGranted = PermissionChecker.checkSelfPermission(ViewUtils.appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    if (permissionGranted) {
      // For example, count 0 hides the caption, and count 5 shows the formatted message filled
      // with 5.
      int visibility = count == 0 ? View.GONE : View.VISIBLE;
      holder.binding.captionText.setVisibility(visibility);
      VdsAgent.onSetViewVisibility(holder.binding.captionText, visibility);
      holder.binding.captionText.setText(ViewUtils.getStringFormatted(R.string.contact_recommend_message, count));
    } else {
      // Without the permission, the caption is always visible with the fixed prompt, whatever
      // count is.
      holder.binding.captionText.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(holder.binding.captionText, View.VISIBLE);
      holder.binding.captionText.setText(ViewUtils.getStringById(R.string.contact_recommend));
    }

    // A new handler is set on every bind, replacing the listener left by the holder's previous
    // item.
    ViewUtils.setClickCallback(holder.itemView, new ContactFriendClickHandler(this));
  }

  @NonNull
  @Override
  public app.recycler.BaseAdapter.ViewHolderCreator<ContactFriendItem.ContactFriendHolder> getViewHolderCreator() {
    return ContactFriendHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.image_caption;
  }

  public static class ContactFriendHolder extends BaseViewHolder<ImageCaptionBinding> {

    public ContactFriendHolder(View itemView) {
      super(itemView);
    }
  }
}
