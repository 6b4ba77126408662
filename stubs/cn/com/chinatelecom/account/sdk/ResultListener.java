// Stand-in for China Telecom account SDK cn.com.chinatelecom.account (not served by Maven Central): JSON result callback.
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
