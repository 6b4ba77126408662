/*
 * AspectJ around-closure that, when the advice proceeds, takes the fragment and cursor from its
 * state array and calls MediaAllAlbumFragment.populateAlbums with them.
 */
package app.tools.mediafragment;

import android.database.Cursor;

import com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 媒体选择组件：环绕调用 populateAlbums 的闭包
 */
public class AlbumCursorAction extends AroundClosure {

    public AlbumCursorAction(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] objects) {

        // State holds the target fragment at index 0, the cursor at 1 and the join point at 2.
        MediaAllAlbumFragment fragment = (MediaAllAlbumFragment) state[0];
        Cursor cursor = (Cursor) state[1];
        JoinPoint actionContext = (JoinPoint) state[2];
        MediaAllAlbumFragment.populateAlbums(fragment, cursor);
        return null;
    }

}
