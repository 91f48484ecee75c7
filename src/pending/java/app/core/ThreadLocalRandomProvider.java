/*
 * Supplies a Random by casting whatever randomHolder.get() returns.
 */
package app.core;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomSourceBase {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        return (Random) this.randomHolder.get();
    }
}
