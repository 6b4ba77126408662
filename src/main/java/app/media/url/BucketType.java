/*
 * Pairs each media bucket's upload name with the path prefix used in download URLs. NONE and
 * REPORT have an empty download prefix, so URLs built with them have no bucket segment between the
 * base and the two-level path.
 */
package app.media.url;

public enum BucketType {
    NONE("", ""),
    FEED("feed", "genzimage/"),
    IM("im", "genzim/"),
    REPORT("report", ""),
    STATICS("static", "genzstatic/"),
    AVATAR("avatar", "genzavatar/"),
    COMMENT("comment", "genzcomment/");
    public String upBucketName;
    public String downBucketName;

    BucketType(String upBucketName, String downBucketName) {
        this.upBucketName = upBucketName;
        this.downBucketName = downBucketName;
    }

    public String getDownBucketName() {
        return downBucketName;
    }

    public String getUpBucketName() {
        return upBucketName;
    }
}
