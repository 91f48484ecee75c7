package app.core

/**
 * The OSD's category list (favourites first) and the channels of each category, by category id.
 */
data class CategoryGroups(
    val categories: List<HeaderState>,
    val channelsByCategory: Map<String, List<LiveChannelContent>>,
)
