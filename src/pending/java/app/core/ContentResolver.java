/*
 * Declares the resolution of a ResourceRequest with options into a Callback, and shares one
 * DefaultContentResolver as DEFAULT.
 */
package app.core;

public interface ContentResolver {
    Callback resolve(ResourceRequest request, ResolveOptions options);

    public static final DefaultContentResolver DEFAULT = new DefaultContentResolver();
}
