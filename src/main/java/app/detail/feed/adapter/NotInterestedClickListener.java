/*
 * Stateless callback that shows a fixed toast for any value; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.detail.feed.adapter;

import app.core.SingleCallback;
import app.util.ToastUtils;

public final class NotInterestedClickListener implements SingleCallback {
   public static final NotInterestedClickListener INSTANCE = new NotInterestedClickListener();

   @Override
   public final void accept(Object value) {
      ToastUtils.show("不喜欢");
   }

   private NotInterestedClickListener() {}
}
