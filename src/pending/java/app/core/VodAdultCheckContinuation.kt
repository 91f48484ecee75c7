package app.core

/**
 * Re-enters [XtreamContentRepository.isVodCategoryAdult] when its suspended call resumes.
 */
private class VodAdultCheckContinuation(
    private val repository: XtreamContentRepository,
) {
    /**
     * Always re-enters with a null category and false.
     */
    suspend operator fun invoke() = repository.isVodCategoryAdult(null, false)
}
