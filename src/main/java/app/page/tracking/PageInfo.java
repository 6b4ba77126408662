/*
 * Value object naming a tracked page and its parameters. Equality and hashing cover both fields
 * and treat null as a value, so two pages match only when each field is equal or null in both.
 */
package app.page.tracking;

import java.util.Map;

@SuppressWarnings("unused")
public class PageInfo {

    //页面名
    public String pageName;
    //页面参数
    public Map<String, Object> params;

    public PageInfo(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PageInfo)) return false;
        final PageInfo other = (PageInfo) o;
        final Object this$pageName = this.pageName;
        final Object other$pageName = other.pageName;
        if (this$pageName == null ? other$pageName != null : !this$pageName.equals(other$pageName))
            return false;
        final Object this$params = this.params;
        final Object other$params = other.params;
        if (this$params == null ? other$params != null : !this$params.equals(other$params))
            return false;
        return true;
    }

    /**
     * Mixes each field in with the prime 59 and uses 43 for null: with both fields null the result
     * is (1*59+43)*59+43 = 6061. Both fields are public and mutable, so changing them alters the
     * hash of an instance already held in a hashed collection.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pageName = this.pageName;
        result = result * PRIME + ($pageName == null ? 43 : $pageName.hashCode());
        final Object $params = this.params;
        result = result * PRIME + ($params == null ? 43 : $params.hashCode());
        return result;
    }

    public String toString() {
        return "PageInfo(pageName=" + this.pageName + ", params=" + this.params + ")";
    }
}
