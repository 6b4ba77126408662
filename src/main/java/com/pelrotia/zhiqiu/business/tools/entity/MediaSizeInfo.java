/*
 * Plain width and height pair with Lombok accessors and an all-fields constructor.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MediaSizeInfo {
    public int width;
    public int height;
}
