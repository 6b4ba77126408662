/*
 * Serializable record of a page action: what happened, where, and the content list; serializing it
 * needs the list and its elements to be serializable too.
 */
package app.page.tracking.event;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"unused", "CanBeFinal"})
public class PageEvent implements Serializable {

    public String action;
    public String position;
    //一定是list
    public List<?> content;

    public PageEvent(String action, String position, List<?> content) {
        this.action = action;
        this.position = position;
        this.content = content;
    }
}
