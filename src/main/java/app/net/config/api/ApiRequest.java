package app.net.config.api;

/**
 * 接口定义: a request class names its relative path, and its public fields are the parameters.
 */
public interface ApiRequest {

    //接口路径，相对于主站域名，不带前导斜杠
    String getApi();

    //游客模式下拦截（需要登录）
    default boolean interceptByVisitor() {
        return true;
    }

    //失败后不重试
    default boolean abandonFailTry() {
        return false;
    }
}
