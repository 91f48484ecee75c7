package app.core

/**
 * An Xtream category (id, name, parent id): the category [TvDto] under the name the category
 * filters and selectors use.
 */
typealias XtreamCategory = TvDto
