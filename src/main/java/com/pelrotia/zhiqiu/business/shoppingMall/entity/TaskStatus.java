/*
 * Maps integer task status codes to display text, and get returns the constant whose code matches,
 * falling back to NONE for any unknown code.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

public enum TaskStatus {

    RECEIVE("领取",1),
    UNFINISHED("未完成",2),
    FINISHED("已完成",3),
    NONE("",4)//无效值
    ;

    TaskStatus(String text, int status) {
        this.text = text;
        this.status = status;
    }

    public String text;
    public int status;

    public static TaskStatus get(int status){

        for (TaskStatus value : TaskStatus.values()) {
            if(value.status == status)return value;
        }
        return NONE;
    }

}
