/*
 * Response body for the reason list: a list of reasons, each with a display name and an id.
 */
package com.pelrotia.zhiqiu.business.report.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 举报原因实体bean
 */
@Data
public class ReportReasonEntity implements Serializable {

    public List<ReasonBean> list;

    @Data
    public static class ReasonBean {
        public String name;
        public int id;
    }

}
