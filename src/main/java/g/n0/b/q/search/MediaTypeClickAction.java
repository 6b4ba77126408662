/*
 * Handles a click inside the media type selector by matching the clicked view against the
 * container's two icons and setting the picture or video media type on the container.
 */
package g.n0.b.q.search;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.widget.search.MediaTypeSelectContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the media type click handling of the container.
public class MediaTypeClickAction extends AroundClosure {

    public MediaTypeClickAction(Object[] variables) {
        super(variables);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the container at index 0, the clicked view at 1 and the join point
        // at 2, and the casts below depend on that order.
        Object[] vars = this.state;
        MediaTypeSelectContainer container = (MediaTypeSelectContainer) vars[0];
        View view = (View) vars[1];
        JoinPoint joinPoint = (JoinPoint) vars[2];
        // Views are compared by reference, so a click on any other view leaves the media type
        // unchanged; run returns null in every case.
        if (view == container.pictureIcon) {
            container.setMediaType(ItemMedia.MediaType.PICTURE);
        } else if (view == container.videoIcon) {
            container.setMediaType(ItemMedia.MediaType.VIDEO);
        }
        return null;
    }
}
