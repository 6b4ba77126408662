/*
 * Declares the memory alert kit, identified by the name "memory_alert".
 */
package com.galravan.radar.memory.alert;

import com.galravan.radar.core.BaseKit;

public class MemoryAlertKit extends BaseKit {

    @Override
    public String getName() {
        return "memory_alert";
    }
}
