/*
 * Each call builds a new BrandingProbeCoroutine from the index, the timeout and the repository,
 * and returns what its run produces.
 */
package app.core

/**
 * One attempt of the domain search: probes the domain at the given index for its branding, within
 * the given time.
 */
class DomainSuccessCallback(
    private val repository: AccountRepository2
) : suspend (Int, Int) -> ProbeOutcome {

    override suspend fun invoke(index: Int, timeoutMs: Int): ProbeOutcome =
        BrandingProbeCoroutine(index, timeoutMs, repository).run()
}
