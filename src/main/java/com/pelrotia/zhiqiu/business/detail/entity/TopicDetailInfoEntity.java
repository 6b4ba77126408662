/*
 * Carries a topic's detail data: the topic, its description, and lists of uploading users and
 * uploaded posts. Each count is its own field, separate from its list, so it can differ from that
 * list's size.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TopicDetailInfoEntity implements Serializable {
	public ItemTopicEntity topic;
	public String desc;
	public List<SimpleUserInfo> uploadUser;
	// 上传用户的个数
	public int uploadUserCount;
	public List<ItemCommunityDataEntity> uploadCommunity;
	// 上传帖子的个数
	public int uploadCommunityCount;
}
