package app.core

/**
 * What the player plays: a movie, an episode or a channel with its title, images and the Xtream
 * entry it stands for. The screens hand the player a [TrendingContent] (the item of the lists and
 * details), so this is that class under the name the player uses.
 */
typealias PlayableContent = TrendingContent
