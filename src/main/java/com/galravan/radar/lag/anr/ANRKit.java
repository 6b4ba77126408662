/*
 * Declares the ANR kit, identified by the name "anr".
 */
package com.galravan.radar.lag.anr;

import com.galravan.radar.core.BaseKit;

public class ANRKit extends BaseKit {

    @Override
    public String getName() {
        return "anr";
    }
}
