package app.core

/** A category of the live TV list: the panel's category entry (id and name). */
typealias LiveCategory = TvDto
