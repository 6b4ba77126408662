/*
 * Maps integer key-type codes to constants, and of() turns a code back into its constant.
 */
package com.pelrotia.zhiqiu.business.home.entity;

public enum PublicKeyType {
    NONE(0),
    INIT_KEY(1),
    SERVER_KEY(2);
    public int type;

    private PublicKeyType(int type) {
        this.type = type;
    }

    public static PublicKeyType of(int type) {
        for (PublicKeyType publicKeyType : values()) {
            if (type == publicKeyType.type) {
                return publicKeyType;
            }
        }
        // Unknown codes fall back to NONE, so of() never returns null and cannot be told apart
        // from code 0.
        return PublicKeyType.NONE;
    }


}
