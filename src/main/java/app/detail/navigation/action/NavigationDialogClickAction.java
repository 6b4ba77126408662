/*
 * AspectJ around-closure for a click in the navigation choice dialog. It reads the dialog, the
 * clicked view and the join point from state. When the dialog has an address, firstText asks
 * LocationHelper for a location with a BaiduMapNavigator, and thirdText opens a route URI. Any
 * click then dismisses the dialog.
 */
package app.detail.navigation.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrotia.zhiqiu.business.detail.fragment.sublist.SelectNavigationDialog;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.common.misc.BaiduMapNavigator;
import app.common.misc.LocationHelper;
import app.databinding2.ThreeTextBinding2;
import app.ui.util.ViewUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationDialogClickAction extends AroundClosure {
    public NavigationDialogClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SelectNavigationDialog dialog = (SelectNavigationDialog)state[0];
        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];

        AddressInfoEntity  addressInfo = dialog.addressInfo;

        double lat;
        double lng;
        String name;

        // With no address nothing runs and the dialog stays open.
        if (addressInfo != null) {
            // The view is matched by identity against the binding's views; a view that is neither
            // branch's only dismisses the dialog.
            if (view == ((ThreeTextBinding2)dialog.binding).firstText) {
                lat = addressInfo.parsLat();
                addressInfo = dialog.addressInfo;

                lng = addressInfo.parsLng();
                addressInfo = dialog.addressInfo;

                name = addressInfo.getName();

                // Coordinates and name are handed to the navigator, which receives the location
                // result.
                LocationHelper.getInstance().getLocation(new BaiduMapNavigator(lat, lng, name));
            }

            // This is a separate if, not an else, but a view can match only one of the two.
            if (view == ((ThreeTextBinding2)dialog.binding).thirdText) {
                addressInfo = dialog.addressInfo;

                lat = addressInfo.parsLat();
                AddressInfoEntity  lngSource = dialog.addressInfo;

                lng = lngSource.parsLng();
                AddressInfoEntity  nameSource = dialog.addressInfo;

                name = nameSource.getName();
                // the name is encoded so that characters such as '&' cannot break the query
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=com.pelrotia.zhiqiu&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=1"));
                // A new task is needed because the start comes from the application context, not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ViewUtils.startActivity(ViewUtils.appContext, intent);
            }

            dialog.dismiss();
        }

        return null;
    }
}
