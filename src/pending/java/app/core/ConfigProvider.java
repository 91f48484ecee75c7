/*
 * Single-method interface through which a SessionConfig is obtained.
 */
package app.core;

public interface ConfigProvider {
    SessionConfig getConfig();
}
