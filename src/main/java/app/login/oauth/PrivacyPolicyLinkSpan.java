/*
 * A clickable privacy-policy link. A tap opens the privacy URL with a string resource it shares
 * with ThirdPartyLinkSpan, and the text is drawn black with a light stroke and no underline.
 */
package app.login.oauth;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.core.AppConfig;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

public class PrivacyPolicyLinkSpan extends ClickableSpan {

  @Override
  @Instrumented
  public void onClick(@NonNull View view) {
    // The view is cast to TextView, so this span must sit in a TextView. Highlight colour 0 is
    // transparent, which removes the tap highlight.
    VdsAgent.onClick(this, view);
    ((TextView) view).setHighlightColor(0);
    ViewUtils.openWebPage(AppConfig.privacyUrl, AppUtils.getString(2131886550));
  }


  @Override
  public void updateDrawState(TextPaint ds) {
    // FILL_AND_STROKE with a 0.7 px stroke thickens the glyphs a little, like a faux bold.
    ds.setStyle(Paint.Style.FILL_AND_STROKE);
    ds.setStrokeWidth(0.7F);
    ds.setColor(AppUtils.getColor(R.color.black));
    ds.setUnderlineText(false);
  }

  public PrivacyPolicyLinkSpan(LoginViewController controller) {
  }
}
