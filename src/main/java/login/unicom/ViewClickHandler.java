package login.unicom;

import android.content.Context;

import com.unicom.xiaowo.account.shield.CustomInterface;

/**
 * Click handler for the registered custom view. The provider argument is not kept.
 */
public class ViewClickHandler implements CustomInterface {

    public ViewClickHandler(UnicomLoginProvider loginProvider){

    }

    @Override
    public void onClick(Context context) {
        // Clicks on the custom view are ignored.
    }
}
