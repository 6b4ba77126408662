/*
 * AspectJ around closure that unpacks the activity, the crop listener and the selection listener
 * from slots 0, 1 and 2 of its state array, then launches the Matisse picker through
 * CropAvatarActivity. The join point in slot 3 is read but not used, and the closure returns null.
 */
package app.avatar.upload;

import android.app.Activity;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;

import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CropAvatarStartTask extends AroundClosure {

  public CropAvatarStartTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Activity activity = (Activity) state[0];
    OnCropListener helper = (OnCropListener) state[1];
    OnSelectedListener listener = (OnSelectedListener) state[2];
    JoinPoint joinPoint = (JoinPoint) state[3];
    CropAvatarActivity.launchMatisse(activity, helper, listener);
    return null;
  }

}
