/*
 * Five style strings for displaying a mood, serializable and built through a Lombok constructor.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

/**
 * AllArgsConstructor takes its five String arguments in field declaration order, so reordering
 * fields silently changes what each argument means.
 */
@Data
@AllArgsConstructor
public class ItemMoodBgData implements Serializable {

  /** 样式1：按钮背景 */
  public String buttonBackground;

  /** 样式2：面板背景 */
  public String moodBackground;

  /** 样式3：面板边框颜色 */
  public String borderColor;

  /** 样式4：年视图连续背景 */
  public String yearLineColor;

  /** 样式5：周视图连续背景 */
  public String weekLineColor;
}
