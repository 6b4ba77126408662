/*
 * Singleton share sheet that builds invite-code share data for a user; it opens no dialog itself.
 */
package share.sheet;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.share.entity.ShareInviteCodeData;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.client.core.share.ShareChannel;

import java.util.Arrays;

public class ShareInviteDialog extends ShareDialogBase {

    public static final class InstanceHolder {
        public static final ShareInviteDialog instance = new ShareInviteDialog();
    }

    public static final class Holder {
        public static final ShareInviteDialog INSTANCE = InstanceHolder.instance;
    }

    private ShareInviteDialog() {
    }

    public ShareInviteCodeData buildInviteData(FragmentActivity activity, SimpleUserInfo userInfo) {
        ShareInviteCodeData shareDataEntity = new ShareInviteCodeData(activity);
        shareDataEntity.setUserInfo(userInfo);
        ShareChannel[] canBeSharedChannels = shareDataEntity.getCanBeSharedChannels();
        // Drops the first channel from the entity's default list, e.g. A, B, C becomes B, C; an
        // empty array makes copyOfRange throw because 1 exceeds the length.
        shareDataEntity.setCanBeSharedChannels(Arrays.copyOfRange(canBeSharedChannels, 1, canBeSharedChannels.length));
        // Runs after the user info and channel list are set on the entity.
        shareDataEntity.initLocalImageUrl();
        return shareDataEntity;
    }

}
