/*
 * Serializable integer balance and state for the wallet, with accessors generated by Lombok @Data.
 */
package com.pelrotia.zhiqiu.business.wallet.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class WalletInfoEntity implements Serializable {

    public int balance;
    public int state;
}
