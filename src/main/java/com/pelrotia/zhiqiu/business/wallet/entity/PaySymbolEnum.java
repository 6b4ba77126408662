/*
 * Maps IN and OUT to the lowercase strings held in value.
 */
package com.pelrotia.zhiqiu.business.wallet.entity;

public enum PaySymbolEnum {
    IN("in"),
    OUT("out");

    public String value;

    PaySymbolEnum(String value) {
        this.value = value;
    }
}
