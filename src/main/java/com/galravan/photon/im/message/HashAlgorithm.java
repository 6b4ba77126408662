/*
 * Lists the hash algorithms a file can name, each tied to the integer stored on the wire, with
 * NONE as 0.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 文件Hash算法类型
 * </pre>
 */
public enum HashAlgorithm
        implements
        Internal.EnumLite {
        NONE(0),

    MD5(1),

    SHA1(2),


    SHA256(3),

    /**
     * forNumber never returns this constant; unknown numbers give null instead.
     */
    UNRECOGNIZED(-1),

    ;
    @Override
    public final int getNumber() {
        return value;
    }

    public static HashAlgorithm forNumber(int value) {
        switch (value) {
            case 0: return NONE;
            case 1: return MD5;
            case 2: return SHA1;
            case 3: return SHA256;
            default: return null;
        }
    }

    /**
     * Lets protobuf code resolve wire numbers by delegating to forNumber, so it also returns null
     * for unknown numbers.
     */
    public static final Internal.EnumLiteMap<
            HashAlgorithm> internalValueMap =
            new Internal.EnumLiteMap<
                    HashAlgorithm>() {
                @Override
                public final HashAlgorithm findValueByNumber(int number) {
                    return HashAlgorithm.forNumber(number);
                }
            };

    public final int value;

    private HashAlgorithm(int value) {
        this.value = value;
    }

}
