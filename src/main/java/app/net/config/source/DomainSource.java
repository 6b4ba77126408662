package app.net.config.source;

/**
 * 域名配置
 */
public interface DomainSource {

    //域名前缀（接口路径前的公共部分）
    String getPrefix();

    //主站域名，以斜杠结尾
    String getBaseUrl();
}
