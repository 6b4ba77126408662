package app.thread;

import java.lang.ref.WeakReference;

/**
 * {@link ThreadLocal}-based lazily created value cache. <br />
 * Each thread keeps its own reference to the value; threads share the last
 * created value through a weak reference until it is collected.
 */
public class ThreadLocalCache<T> {


  /**
   * Creates values for the cache.
   */
  public interface Factory<T> {

    /**
     * Produces new value instance for cache.
     */
    T newInstance();
  }


  //////////////////////////////////////////////////////////////////////////////////////////////////
  // Members


  public final Factory<T> factory;
  public final ThreadLocal<T> localValue = new ThreadLocal<T>();
  public WeakReference<T> sharedRef = new WeakReference<T>(null);


  //////////////////////////////////////////////////////////////////////////////////////////////////
  // Constructors


  /**
   * Initializes a new cache.
   */
  public ThreadLocalCache(Factory<T> factory) {
    this.factory = factory;
  }


  //////////////////////////////////////////////////////////////////////////////////////////////////
  // Property


  /**
   * References context-specific value for current thread. <br />
   * Factory method will be invoked if no value exist.
   */
  public T get() {
    T v = this.localValue.get();
    if (v == null) {
      // Falls back to the value another thread created, so threads share one instance while it is
      // still reachable.
      v = this.sharedRef.get();
      if (v == null) {
        // Checked again under the lock, so concurrent first calls do not each create an instance.
        synchronized (this) {
          v = this.sharedRef.get();
          if (v == null) {
            v = this.factory.newInstance();
            this.sharedRef = new WeakReference<T>(v);
          }
        }
      }
      // This strong per-thread reference keeps the shared value alive while any thread caches it.
      // A null from the factory is never cached, so it is called again.
      this.localValue.set(v);
    }
    return v;
  }
}
