/*
 * AspectJ around closure that takes the crop activity and the clicked view from slots 0 and 1 of
 * its state array and passes them to CropAvatarActivity.handleButtonClick, then returns null.
 */
package app.avatar.upload;

import android.view.View;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CropAvatarViewTask extends AroundClosure {

  public CropAvatarViewTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    CropAvatarActivity activity = (CropAvatarActivity) state[0];
    View button = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    CropAvatarActivity.handleButtonClick(activity, button);
    return null;
  }

}
