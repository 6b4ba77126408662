/*
 * Declares the lag kit, identified by the name "lag".
 */
package com.galravan.radar.lag.lag;

import com.galravan.radar.core.BaseKit;

public class LagKit extends BaseKit {

    @Override
    public String getName() {
        return "lag";
    }
}
