/*
 * A thread-safe memoizing wrapper that calls its delegate at most once and then returns the cached
 * value. The volatile delegate field works as the "not yet computed" flag: it is swapped for the
 * ABSENT sentinel after the first call. value is written before that volatile write, so a thread
 * that sees ABSENT also sees the value. A null result is cached like any other.
 */
package app.core;

public final class MemoizedSupplier implements ValueProvider {
	public volatile ValueProvider delegate;
	public static final ServiceFactory ABSENT = new ServiceFactory(3);
	public Object value;
	@Override
	public final String toString() {
		final Object delegate = this.delegate;
		// Shows the delegate before the first call and the cached value after it.
		return new StringBuilder("Suppliers.memoize(").append(delegate == MemoizedSupplier.ABSENT ? "<supplier that returned " + this.value + ">" : delegate)
				.append(")").toString();
	}

	@Override
	public final Object get() {
		// Double-checked locking. The check outside the lock skips locking once the value is
		// cached, and the check inside stops two threads from both calling the delegate.
		if(this.delegate != MemoizedSupplier.ABSENT) {
			synchronized(this.lock) {
				if(this.delegate != MemoizedSupplier.ABSENT) {
					// If the delegate throws, it is not replaced, so the next call tries again.
					Object object = this.delegate.get();
					this.value = object;
					this.delegate = MemoizedSupplier.ABSENT;
					return object;
				}
			}
		}
		return this.value;
	}

	public final Object lock;

	public MemoizedSupplier(ValueProvider delegate) {
		this.lock = new Object();
		this.delegate = delegate;
	}
}
