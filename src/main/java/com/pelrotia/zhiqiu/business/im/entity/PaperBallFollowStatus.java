/*
 * Maps integer follow-status codes (0 to 6) to constants, each carrying the label text for its
 * button. EXTRA_KEY is the key name under which the status is passed.
 */
package com.pelrotia.zhiqiu.business.im.entity;

public enum PaperBallFollowStatus {
    NONE(0, "发起互关，查看资料"),

    BE_ACCEPT(1, "对方已接受"),
    BE_REFUSE(2, "对方已拒绝"),
    WAIT(3, "等待对方接受中"),

    RECEIVE_REQUEST(4, "接受互关邀请"),
    ACCEPT(5, "已接受"),
    REFUSE(6, "已拒绝");

    public int type;
    public String buttonText;

    public static final String EXTRA_KEY = "followStatus";

    PaperBallFollowStatus(int type, String buttonText) {
        this.type = type;
        this.buttonText = buttonText;
    }

    /**
     * Linear scan over the constants by code. An unknown code falls back to NONE: for example,
     * of(9) finds no match and returns NONE.
     */
    public static PaperBallFollowStatus of(int m) {
        PaperBallFollowStatus[] statuses = values();
        for (PaperBallFollowStatus status : statuses) {
            if (status.type == m) {
                return status;
            }
        }
        return NONE;
    }
}
