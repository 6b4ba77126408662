/*
 * Serializable points record; Lombok @Data generates the remaining accessors, equals and hashCode.
 */
package app.community.action.operate;

import java.io.Serializable;

import lombok.Data;

@Data
public class OperateEntity implements Serializable {

    public String count;

    public String info;

    public String url;

    public OperateEntity(String count, String info) {
        this.count = count;
        this.info = info;
    }

    /**
     * Ignores the info field and builds the text from count, e.g. count "5" gives "获得5积分".
     */
    public String getInfo() {
        return "获得" + count +"积分";
    }
}
