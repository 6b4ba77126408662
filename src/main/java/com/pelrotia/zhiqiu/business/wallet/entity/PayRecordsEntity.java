/*
 * One page of wallet records, made up of isRemain, nextStart and the list of entries. Each
 * ListBean replaces the Lombok getter for create_time with a scaled one and derives completion
 * from tradeStatus.
 */
package com.pelrotia.zhiqiu.business.wallet.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PayRecordsEntity implements Serializable {

    public boolean isRemain;
    public String nextStart;
    public List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        public String record_id;
        public String user_id;
        public String symbol;
        public String remark;
        public String created_at;
        public long money;
        public long balance;
        public long create_time;
        public String status;

        public int tradeStatus;

        // create_time 乘以 1000 后返回
        public long getCreate_time() {
            // Only this getter scales the value; code that reads create_time directly gets the
            // unscaled number, e.g. 5 rather than 5000.
            return create_time * 1000L;
        }

        /**
         * Only tradeStatus 4 counts as finished; every other value, including the default 0,
         * returns false.
         */
        public boolean isFinish(){
            return tradeStatus == 4;
        }
    }
}
