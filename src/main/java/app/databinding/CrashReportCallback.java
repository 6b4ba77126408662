/*
 * Crash callback passed to Rifle during SDK setup; its crash-start hook only delegates to the base
 * CrashCallback behaviour.
 */
package app.databinding;

import com.mm.rifle.CrashCallback;
import com.mm.rifle.CrashType;

public class CrashReportCallback extends CrashCallback  {

    public CrashReportCallback(SdkInitializer initializer) {
    }

    @Override
    public void onCrashStart(CrashType type,String useInfo) {

        super.onCrashStart(type, useInfo);

    }


}
