/*
 * Enum that pairs each ranking with a display title and a relative request path; get turns a
 * position into a constant.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

/**
 * 排行榜
 */
public enum RankType {

    STUDY_ROOM("自习室排行榜","v1/studyroom/history/rankingList"),
    TOMATO_CLOCK("番茄排行榜","v1/tomatoclock/history/rankingListByTime"),

    ;

    public String title;
    public String api;
    RankType(String title, String api) {
        this.title = title;
        this.api = api;
    }

    /**
     * Scans for the constant whose ordinal equals pos and falls back to STUDY_ROOM otherwise, so
     * get(1) gives TOMATO_CLOCK, while get(5) or get(-1) gives STUDY_ROOM.
     */
    public static RankType get(int pos){
        RankType[] rankTypes = values();
        RankType rankType = RankType.STUDY_ROOM;
        for (int i = 0; i < rankTypes.length; i++) {
            if(rankTypes[i].ordinal()==pos){
                rankType = rankTypes[i];
                break;
            }
        }
        return rankType;
    }
}
