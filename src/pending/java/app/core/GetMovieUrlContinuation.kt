package app.core

// Movie functions
suspend fun XtreamContentRepository.getMovieUrl(
    streamId: Int,
    extension: String
) = repository.resolveStreamUrl(
    streamId = streamId,
    contentType = "movie",
    extension = extension
)
