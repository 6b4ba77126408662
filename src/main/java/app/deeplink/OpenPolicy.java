package app.deeplink;

/**
 * Launch policy carried in DeepLinkRequest.mode.
 */
public enum OpenPolicy {
  /**
   *@Desc 启动应用
   */
  ALWAYS,
  /**
   *@Desc 不启动应用
   */
  ALWAYS_NOT,
  /**
   *@Desc 应用不在前台时启动
   */
  ONLY_WHEN_APP_NOT_FRONT,
  /**
   *@Desc 清除 task 并启动
   */
  ALWAYS_WITH_CLEAR_TSK
}
