/*
 * Mutable carrier for one deep-link dispatch: the raw url, its JSON params, an open policy and a
 * result callback.
 */
package app.deeplink;

import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public class DeepLinkRequest {
  public String url;
  public JSONObject params;
  public OpenPolicy mode;
  /**
   * DeepLinkRouter calls this on success without a null check, so it must be set;
   * EmptyResultCallback.instance serves callers that ignore the result.
   */
  public ResultCallback callback;

  public DeepLinkRequest(String url, JSONObject params, OpenPolicy mode, ResultCallback callback) {
    this.url = url;
    this.params = params;
    this.mode = mode;
    this.callback = callback;
  }

  public interface ResultCallback {
    /**
     * 返回结果给调用方
     *
     * @param success 是否成功处理
     * @param data    扩展数据
     */
    void onResult(boolean success, @Nullable Map<String,String> data);
  }
}
