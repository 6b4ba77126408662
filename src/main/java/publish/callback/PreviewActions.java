/*
 * Static hooks that take a MediaPreviewView; both bodies are empty, so calls have no effect.
 */
package publish.callback;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

/* MediaPreviewView 的默认空实现
 * */
public final class PreviewActions {
    public static void refresh(MediaPreviewView view){
    }
    public static void bindMedia(MediaPreviewView view, ItemMedia item){
    }


}
