package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.net.Uri;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ui.util.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** genz:// links go through the app's router to their screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void userLinkOpensTheProfileOfThatUser() {
        ViewUtils.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("genz://goto_user_info?uid=42")));
        Intent started = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(UserMainPageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownHostsAndEmptyUidsOpenNothing() {
        assertFalse(ViewUtils.openSchema("genz://no_such_page", null, null));
        // openSchema returns true for the known host even with no uid, yet the started-activity
        // queue checked next stays empty, so true only tells that the link was recognised.
        assertTrue(ViewUtils.openSchema("genz://goto_user_info", null, null));
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
    }
}
