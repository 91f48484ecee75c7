package app.core

import com.google.gson.annotations.SerializedName

/** A category of the Xtream catalogue (live, movies or series), as player_api.php lists it. */
data class TvDto(
    @SerializedName(value = "category_id", alternate = ["categoryId", "id"]) val id: String,
    @SerializedName(value = "category_name", alternate = ["categoryName", "name"]) val name: String,
    @SerializedName(value = "parent_id", alternate = ["parentId"]) val parentId: Int = 0
) {
    /** The series screen names the id [categoryId]. */
    val categoryId: String get() = id
}
