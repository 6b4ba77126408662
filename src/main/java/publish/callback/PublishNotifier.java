/*
 * Static hooks that PublishToolView's default methods forward to. Every body is empty, so those
 * defaults do nothing unless a view overrides them.
 */
package publish.callback;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

/* PublishToolView 的默认空实现
 * */
public final class PublishNotifier {
    public static void notifyMessage(PublishToolView view, String msg){
    }
    public static void notifyInfo(PublishToolView view, String msg){
    }
    public static void notifyMediaChanged(PublishToolView view, ItemMedia media, boolean add){
    }
    public static void notifyIndexChanged(PublishToolView view, int index){
    }

}
