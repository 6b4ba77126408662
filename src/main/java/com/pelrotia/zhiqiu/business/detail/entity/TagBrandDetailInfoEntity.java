/*
 * Holds series and brand lists for a tag detail view, each entry a BrandOrGoodsInfoBean with id,
 * name, icon, type and description. Static helpers build placeholder content, with getTestEntity
 * filling both lists from getTestBean.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class TagBrandDetailInfoEntity implements Serializable {
	
	public List<BrandOrGoodsInfoBean> seriesInfo;
	public List<BrandOrGoodsInfoBean> brandInfo;
	
	@Data
	@AllArgsConstructor
	public static class BrandOrGoodsInfoBean implements Serializable{
		public String id;
		public String name;
		public String icon;
		public int type;
		public String desc;
		
		/**
		 * Builds a bean with a fixed id, name, icon and long repeated description, so only the
		 * type differs; it is passed through from the caller.
		 */
		public static BrandOrGoodsInfoBean getTestBean(int type) {
			return new BrandOrGoodsInfoBean("111", "namenamename", "812FF0EA-F0EE-66CB-26AA-8AED0E80667720210904", type,
					"descdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdesc");
		}
	}
	
	public static TagBrandDetailInfoEntity getTestEntity(int type) {
		TagBrandDetailInfoEntity tagBrandDetailInfoEntity = new TagBrandDetailInfoEntity();
		// Both lists are created here because a new entity leaves them null.
		tagBrandDetailInfoEntity.seriesInfo = new ArrayList<>();
		tagBrandDetailInfoEntity.brandInfo = new ArrayList<>();
		// Each pass adds a separate new bean to each list, so both lists end with four equal
		// entries; e.g. type 1 gives four type-1 beans in each.
		for (int i = 0; i < 4; i++) {
			tagBrandDetailInfoEntity.seriesInfo.add(BrandOrGoodsInfoBean.getTestBean(type));
			tagBrandDetailInfoEntity.brandInfo.add(BrandOrGoodsInfoBean.getTestBean(type));
		}
		return tagBrandDetailInfoEntity;
		
	}
}
