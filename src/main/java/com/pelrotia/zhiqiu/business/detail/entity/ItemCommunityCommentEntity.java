/*
 * Comment item that adds nothing to BaseItemCommentEntity beyond Lombok's generated members.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import lombok.Data;

@Data
public class ItemCommunityCommentEntity extends BaseItemCommentEntity {
}
