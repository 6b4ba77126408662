/*
 * One page of discords, whether more remain, and the nextStart value sent to request the following
 * page.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DiscordListEntity implements Serializable {

    /**
     * discord列表
     */
    public List<DiscordInfoEntity> list;

    /**
     * 还有剩余
     */
    public boolean isRemain;

    /**
     * 请求下一页传入的参数
     */
    public String nextStart;
}
