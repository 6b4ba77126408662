/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.pelrotia.zhiqiu.common.entity;

public class ClearStorageEvent {
}
