/*
 * Mood item bean for which Lombok generates accessors, equals and hashCode over every field,
 * serverTime included.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import app.json.SkipSerialization;
import lombok.Data;

import java.io.Serializable;

@Data
public class ItemMoodData implements Serializable {

  public String id;
  public String name;
  public String icon;
  public String moodText;
  public String moodBackground;
  public String borderColor;
  public String yearLineColor;
  public String weekLineColor;

  /**
   * The field is not transient, so Java serialization still writes it.
   */
  @SkipSerialization public long serverTime;

}
