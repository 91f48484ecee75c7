/*
 * Fetches the trending list of all media types, with matches, from the repository.
 */
package app.core

class AllJobCoroutine(
    private val cacheClearer: TmdbRepository
) {
    suspend operator fun invoke(): List<TmdbItem> =
        cacheClearer.getTrendingAllWithMatches()
}
