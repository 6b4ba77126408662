// Stand-in for the media engine's keyed object table (momo media core; not served by any registry): a concurrent map.
package app.engine.util;

import java.util.concurrent.ConcurrentHashMap;

public class ObjectFactory<K, V> extends ConcurrentHashMap<K, V> {
}
