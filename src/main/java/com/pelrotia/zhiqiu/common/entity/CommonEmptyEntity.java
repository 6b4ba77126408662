/*
 * Serializable class with no fields; only its type carries meaning.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

public class CommonEmptyEntity implements Serializable {
}
