package app.media.url;

public enum MediaFormat2 {
    S("_S.jpg"),
    M("_M.jpg"),
    B("_B.jpg"),
    L("_L.jpg"),
    E("_E.jpg"),
    T("_T.jpg"),
    F("_F.jpg"),
    VIDEO(".mp4"),
    AUDIO(".opus"),
    GIF(".gif");

    /** The size used when a caller asks for no particular one. */
    public static final MediaFormat2 DEFAULT_FORMAT = M;
    /**
     * This suffix goes right after the file name and includes the extension, for example "_M.jpg".
     */
    public String level;

    MediaFormat2(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }
}
