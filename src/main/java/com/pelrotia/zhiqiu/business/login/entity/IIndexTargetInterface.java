/*
 * Contract for items that expose a target string through getTarget.
 */
package com.pelrotia.zhiqiu.business.login.entity;

/**
 * description：获取索引的接口
 */
public interface IIndexTargetInterface {
    String getTarget();
}
