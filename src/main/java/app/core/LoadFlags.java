/*
 * Reads one system property once, when the class is first loaded, and keeps the result in a
 * constant that callers read without looking it up again.
 */
package app.core;

/**
 * Guava AbstractFuture's switch GENERATE_CANCELLATION_CAUSES under the name the decompiled code
 * uses: set by the system property {@code guava.concurrent.generate_cancellation_cause}, it makes
 * each cancellation build its own result with a cause instead of sharing the default ones.
 */
public final class LoadFlags {
    public static final boolean skipDefaults;

    static {
        boolean generate;
        try {
            // A missing property reads as "false". Only "true", in any letter case, turns the
            // switch on.
            generate = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            // If the security manager denies access to the property, the switch stays off.
            generate = false;
        }
        skipDefaults = generate;
    }

    private LoadFlags() {}
}
