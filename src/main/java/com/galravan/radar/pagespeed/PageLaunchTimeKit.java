/*
 * Declares the page launch time kit, identified by the name "page_launch_time".
 */
package com.galravan.radar.pagespeed;

import com.galravan.radar.core.BaseKit;

public class PageLaunchTimeKit extends BaseKit {

    @Override
    public String getName() {
        return "page_launch_time";
    }
}
