package app.core

/**
 * A category header of the movie and OSD category lists (id, name, parent id): the Xtream
 * category [TvDto] under the name the lists use.
 */
typealias HeaderState = TvDto
