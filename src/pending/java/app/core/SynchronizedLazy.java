/*
 * Lazy value computed at most once under a lock on this object. The volatile value lets reads
 * after initialization skip locking.
 */
package app.core;

import java.io.Serializable;
import kotlin.Lazy;

public final class SynchronizedLazy implements Lazy, Serializable {
  public ZeroArgFunction initializer;
  public volatile Object value = Markers.UNINITIALIZED;
  public final Object lock;
  
  @Override
  public final Object getValue() {
    final Object obj = this.value;
    final Markers obj2 = Markers.UNINITIALIZED;
    if (obj != obj2) return obj;
    Object obj3;
    // The value is checked again inside the lock, since another thread may have initialized it
    // meanwhile; the initializer is then dropped.
    synchronized (this.lock) {
      obj3 = this.value;
      if (obj3 == obj2) {
        Object created = this.initializer.invoke();
        this.value = created;
        this.initializer = null;
        obj3 = created;
      }
    }
      return obj3;
    
  }
  
  @Override
  public final boolean isInitialized() {
    return this.value != Markers.UNINITIALIZED;
  }
  
  @Override
  public final String toString() {
    Object obj = this.value;
    // toString never triggers initialization.
    if (obj != Markers.UNINITIALIZED) return String.valueOf(this.getValue());
    return "Lazy value not initialized yet.";
    
  }
  
  public SynchronizedLazy(ZeroArgFunction initializer) {
    super();
    this.initializer = initializer;
    this.lock = this;
  }
}
