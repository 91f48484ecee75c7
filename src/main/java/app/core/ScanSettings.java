/*
 * A plain mutable holder of six public settings. Each is false, null or zero until assigned.
 */
package app.core;

public final class ScanSettings {
	public boolean isEnabled;
	public String label;
	public int timeoutMs;
	public int retryCount;
	public boolean isCached;
	public int priority;
}
