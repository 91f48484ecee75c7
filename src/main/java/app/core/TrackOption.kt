package app.core

/**
 * One selectable track of the player's track lists (PlayerNavLambda.trackItems): [id] identifies
 * the track and is compared with the selected id; [label] is the text its row shows.
 */
data class TrackOption(
    val id: String,
    val label: String
)
