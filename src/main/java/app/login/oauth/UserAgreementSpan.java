/*
 * Clickable user-agreement text. A tap opens the user agreement URL with its own string resource.
 * The text is drawn black with no underline or shadow and keeps its paint style, and the view is
 * not cast.
 */
package app.login.oauth;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.core.AppConfig;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

public class UserAgreementSpan extends ClickableSpan {

  @Override
  @Instrumented
  public void onClick(@NonNull View view) {
    VdsAgent.onClick(this, view);
    ViewUtils.openWebPage(AppConfig.userAgreementUrl, AppUtils.getString(2131887302));
  }

  public UserAgreementSpan(LoginViewController controller) {
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    ds.setColor(AppUtils.getColor(R.color.black));
    ds.setUnderlineText(false);
    // Clearing the shadow layer drops any shadow the surrounding text paint carries into this
    // span.
    ds.clearShadowLayer();
  }
}
