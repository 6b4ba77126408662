/*
 * Request with no fields of its own for the checkUserHaveOldRoom endpoint; Lombok's @Data adds
 * only equals, hashCode and toString here.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import app.net.config.api.ApiRequest;
import lombok.Data;

@Data
public class CheckOldRoomApi implements ApiRequest {


    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/studyroom/action/checkUserHaveOldRoom";
    }
}
