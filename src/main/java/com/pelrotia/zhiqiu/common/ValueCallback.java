package com.pelrotia.zhiqiu.common;

/**
 * Receives one computed value.
 */
public interface ValueCallback<T> {
    void onResult(T value);
}
