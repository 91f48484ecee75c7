/*
 * Defines the constant 0; class loading creates four ThreadLocal objects in a local array.
 */
package app.core;

public abstract class ThreadLocalPool {
    public static final int initialValue = 0;

    static {
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
    }
}
