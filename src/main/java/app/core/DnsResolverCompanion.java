/*
 * The setting sits in an AtomicReference, so a replacement made on one thread is seen whole by
 * lookups on other threads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DnsResolver's shared state: the DNS setting its lookups follow. Until a setting is applied the
 * system resolver answers (AUTOMATIC).
 */
public final class DnsResolverCompanion {
    public final AtomicReference<DnsConfig> current = new AtomicReference<>(new DnsConfig(LookupStrategy.AUTOMATIC, "", null));
}
