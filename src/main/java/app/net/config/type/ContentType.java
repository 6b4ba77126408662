package app.net.config.type;

/**
 * 请求体类型
 */
public enum ContentType {
    //表单 application/x-www-form-urlencoded（含文件时为 multipart/form-data）
    FORM,
    //JSON application/json
    JSON
}
