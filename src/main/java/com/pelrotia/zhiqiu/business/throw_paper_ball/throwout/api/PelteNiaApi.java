/*
 * Submits a new throw through throw submit, carrying the parent and child label ids, the opening
 * text and the match limits. Lombok's builder and the explicit constructor both set all six
 * fields.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;
import lombok.Builder;

@Builder
public class PelteNiaApi implements ApiRequest {

    /**
     * 大的标签id
     */
    public String parentLabelId;

    /**
     * 小标签id列表
     */
    public String childLabelIds;

    /**
     * 开场白
     */
    public String prologue;

    /**
     * 投掷天数
     */
    public int expirationDays;

    /**
     * 匹配性别
     */
    public int matchGender;

    /**
     * 匹配年龄
     */
    public int matchAge;

    /**
     * Takes the values in field order; the three ints sit next to each other, so mixing up
     * expirationDays, matchGender and matchAge compiles without any warning.
     */
    public PelteNiaApi(String parentLabelId, String childLabelIds, String prologue, int expirationDays, int matchGender, int matchAge) {
        this.parentLabelId = parentLabelId;
        this.childLabelIds = childLabelIds;
        this.prologue = prologue;
        this.expirationDays = expirationDays;
        this.matchGender = matchGender;
        this.matchAge = matchAge;
    }

    @Override
    public String getApi() {
        return "v1/paperball/throw/submit";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        // Among the requests shown, this is the only one whose abandonFailTry returns true.
        return true;
    }
}
