/*
 * Click callback that casts its argument to View, dismisses the stored ImageAlertDialog, then
 * calls ShoppingMallMainActivity.launch. A non-View argument throws before the dialog closes.
 */
package app.util;

import android.view.View;

import com.pelrotia.zhiqiu.business.shoppingMall.ui.ShoppingMallMainActivity;

import app.core.SingleCallback;
import app.ui.dialog.ImageAlertDialog;

public final class DismissAndLaunchListener implements SingleCallback {
    public final ImageAlertDialog dialog;

    @Override
    public final void accept(Object clicked) {
      clicked = (View) clicked;
      dialog.dismiss();
      ShoppingMallMainActivity.launch();
    }

    public DismissAndLaunchListener(ImageAlertDialog dialog) {
      this.dialog = dialog;
    }
  }
