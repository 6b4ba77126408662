/*
 * Checked exception for cache model failures. It carries a message and, optionally, an underlying
 * cause.
 */
package app.cache.model;

public class CacheException extends Exception {
    public static final long serialVersionUID = 1L;

    public CacheException(String e) {
        super(e);
    }

    public CacheException(String e, Throwable cause) {
        super(e, cause);
    }
}
