package com.pelrotia.zhiqiu.business.study_room.api;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;

import app.net.config.api.ApiRequest;

/**
 * Ranking list of study time, for the study room or the tomato clock (the rank type picks the
 * path); type is the chart tab's period and start the paging cursor.
 */
public class StudyRecordRankApi implements ApiRequest {

    public int type;
    public String start;
    public RankType rankType;

    public StudyRecordRankApi(RankType rankType, ChartTabType type, String start) {
        this.rankType = rankType == null ? RankType.STUDY_ROOM : rankType;
        this.type = type.type;
        this.start = start;
    }

    public StudyRecordRankApi(ChartTabType type, String start) {
        this(RankType.STUDY_ROOM, type, start);
    }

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
        return rankType.api;
    }
}
