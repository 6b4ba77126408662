/*
 * Holds a community's detail data on top of the inherited detail fields: notice, background, join
 * question and status, administrators and header navigation topics. Equality and hashing are
 * hand-written over the same subset of fields, so the two stay consistent. Because they are
 * written explicitly, Lombok's @Data does not generate its own versions.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;

import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class ItemCommunityDataEntity extends BaseDetailEntity {

    public boolean isPrivate;
    public String notice;//社区公告
    public String background;//背景图
    public String joinQuestion;//加入社区的问题
    public int joinStatus;//是否可加入
    public List<AdministratorsBean> administrators;//管理员列表
    public List<ItemTopicEntity> navigationBar;//头部导航栏数据
    public String joinApplicationCountText;//申请数量
    public String showText;
    public boolean showThumbnail;
    public String roomStudyText;
    public boolean fromTomato;

    public ItemCommunityDataEntity() {

    }

    /**
     * Sets only the inherited id and name. Every other field keeps its Java default: false, 0 or
     * null.
     */
    public ItemCommunityDataEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns a bare instance with nothing set. Callers get null strings and lists, false flags
     * and a zero joinStatus.
     */
    public static ItemCommunityDataEntity generateStudyRoomEntity() {
        return new ItemCommunityDataEntity();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemCommunityDataEntity)) {
            return false;
        }
        // Inherited fields must match first. The checks after this cover only the listed fields,
        // so two entities that differ only in showText, showThumbnail, roomStudyText or fromTomato
        // compare equal.
        if (!super.equals(o)) {
            return false;
        }
        ItemCommunityDataEntity that = (ItemCommunityDataEntity) o;
        return isPrivate() == that.isPrivate() && getJoinStatus() == that.getJoinStatus()
                && Objects.equals(getNotice(), that.getNotice())
                && Objects.equals(getBackground(), that.getBackground())
                && Objects.equals(getJoinQuestion(), that.getJoinQuestion())
                && Objects.equals(getDesc(), that.getDesc())
                && Objects.equals(getAdministrators(), that.getAdministrators())
                && Objects.equals(getNavigationBar(), that.getNavigationBar())
                && Objects.equals(getJoinApplicationCountText(), that.getJoinApplicationCountText());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, plus the parent hash, so equal entities
        // always give equal hashes.
        return Objects.hash(super.hashCode(), isPrivate(), getNotice(), getBackground(), getJoinQuestion(),
                getJoinStatus(), getDesc(), getAdministrators(), getNavigationBar(), getJoinApplicationCountText());
    }

    @Data
    public static class AdministratorsBean {
        public String uid;
        public String avatar;
    }
}
