/*
 * Common read-only shape shared by media cards: identity, texts, image, rating, age and content
 * type.
 */
package app.core

sealed interface MediaItem2 {
    abstract val age: Int?
    abstract val description: String?
    abstract val id: Int
    abstract val imageUrl: String?
    abstract val name: String
    abstract val plot: String?
    abstract val rating: Double
    abstract val title: String?
    abstract val type: app.core.ContentType2
}
