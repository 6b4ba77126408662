/*
 * Declares which body encoding, form or JSON, applies.
 */
package app.net.config.source;

import app.net.config.type.ContentType;

/**
 * 请求体类型配置
 */
public interface TypeSource {

    ContentType getType();
}
