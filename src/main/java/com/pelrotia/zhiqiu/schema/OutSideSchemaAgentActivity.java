/*
 * Acts as a transparent in-between screen for push clicks and outside links. It logs the push
 * click and sends users without a uid to the login flow. Otherwise it passes the intent to
 * ViewUtils.handleIntent after 100 ms and closes itself. The finish override pairs with the
 * slide-in transition set in onCreate, so the screen leaves toward the bottom.
 */
package com.pelrotia.zhiqiu.schema;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.photon.push.PhotonPushManager;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import app.util.ThreadUtils;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;

public class OutSideSchemaAgentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setStatusBar(getWindow(), ViewUtils.getColorValue(R.color.color_transparent), true);
        overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.none);

        // 创建 LinearLayout 为透明背景
        LinearLayout contentView = new LinearLayout(this);
        // A full-size transparent view keeps the activity invisible over whatever is underneath
        // it.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        contentView.setBackgroundColor(Color.TRANSPARENT);
        setContentView(contentView);

        //推送点击打点
        PhotonPushManager.getInstance().logPushClick(getIntent());

        // The push click has already been logged by this point, using whatever getIntent returned,
        // even if it is null.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // 未登录 = 唤起登录页
        if (TextUtils.isEmpty(SessionUtils.getUid2())) {
            // On this path the activity is not finished and the intent is never handled.
            WelcomePageActivity.startLogin(true);
            return;
        }

        // The delay moves routing and finish out of onCreate and into a callback that runs 100 ms
        // later.
        ThreadUtils.postDelayedWithDelay(() -> {
            ViewUtils.handleIntent(intent);
            finish();
        }, 100L);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_to_bottom);
    }

}
