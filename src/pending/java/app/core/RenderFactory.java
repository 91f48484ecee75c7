/*
 * Picks one shared RandomProvider when the class loads: the thread-local provider below API level
 * 34, and the platform provider at 34 or above or when the level is unknown.
 */
package app.core;

public abstract class RenderFactory {
    public static final RandomProvider provider;
    static {
        Integer apiLevel = PlatformVersion.apiLevel;
        provider = (apiLevel != null && apiLevel < 34) ? new ThreadLocalRandomProvider() : new PlatformRandomProvider();                    
    }

    public RenderFactory() {}

    public RenderFactory(int value) {}
}
