/*
 * Reports the SDK version as a fixed string literal.
 */
package com.talvetra.momomediaext;

public class MomoMediaSDKInfo {

    /**
     * SDK版本号
     */
    public static String getSdkVersion() {
        return "1.5.9.1_20210721";//  版本号_日期
    }

}
