package app.core

import com.google.gson.annotations.SerializedName

/**
 * Item resumido de VOD. Vários campos aceitam nomes alternativos no JSON.
 */
data class XtreamMovie(
    @SerializedName(value = "stream_id", alternate = ["streamId", "id", "vod_id"])
    val stream_id: Int,
    val name: String,
    @SerializedName(value = "stream_icon", alternate = ["streamIcon", "icon", "cover", "poster"])
    val stream_icon: String?,
    val rating: String?,
    // Nota na escala 0–5.
    @SerializedName(value = "rating_5based", alternate = ["rating5based", "rating_5", "vote_average"])
    val rating_5based: Double = 0.0,
    val added: String?,
    // Categoria do filme (`category_id`).
    @SerializedName(value = "category_id", alternate = ["categoryId", "cat_id"])
    val category_id: String,
    // Extensão do container (`container_extension`). Opcional.
    @SerializedName(value = "container_extension", alternate = ["containerExtension", "extension"])
    val container_extension: String? = null,
    /** SID customizado. */
    @SerializedName(value = "custom_sid", alternate = ["customSid"])
    val custom_sid: String? = null,
    // URL completa que o painel fornece (`direct_source`). Opcional.
    @SerializedName(value = "direct_source", alternate = ["directSource", "source"])
    val direct_source: String? = null,
) {
    val streamId: Int get() = stream_id

    val categoryId: String get() = category_id

    val streamIcon: String? get() = stream_icon

    val rating5based: Double get() = rating_5based
}

/** Movie entries of the catalogue as the TMDB matching, search and grid code name them. */
typealias XtreamItem = XtreamMovie
