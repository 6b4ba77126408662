package app.thread;

/**
 * App-wide file paths that are only known once a Context exists; set during start-up.
 */
public class PathConfig {
    /** Folder for quick-chat video files, under the app's private "mm_source" dir. */
    public static String quickChatVideoPath;
}
