// Stand-in for the momo media ext filter parameters (com.talvetra.momomediaext.filter; the media SDK is not served): the magic effects applied, by name.
package com.talvetra.momomediaext.filter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FilterParameters {

    /** Magic (gesture-triggered) effects in use, by trigger name. */
    public final Map<String, Object> effectMagicMap = new ConcurrentHashMap<>();
}
