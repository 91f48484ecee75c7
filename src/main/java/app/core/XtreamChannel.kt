/*
 * Maps one channel entry from Gson-parsed JSON. Each @SerializedName lists alternate keys, so any
 * of those spellings fills the same field. Fields without the annotation are matched by their
 * property names. Camel-case getters expose three snake_case fields under other names.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class XtreamChannel(
    val num: Int = 0,
    val name: String,

    @SerializedName("stream_type", alternate = ["streamType", "type"]) 
    val stream_type: String = "live",

    @SerializedName("stream_id", alternate = ["streamId", "id"]) 
    val stream_id: Int,

    @SerializedName("stream_icon", alternate = ["streamIcon", "icon", "logo"]) 
    val stream_icon: String?,

    @SerializedName("epg_channel_id", alternate = ["epgChannelId", "epg_id"]) 
    val epg_channel_id: String?,

    val added: String? = null,

    @SerializedName("category_id", alternate = ["categoryId", "cat_id"]) 
    val category_id: String,

    @SerializedName("custom_sid", alternate = ["customSid"])
    val custom_sid: String? = null,

    @SerializedName("tv_archive", alternate = ["tvArchive", "catchup"]) 
    val tv_archive: Int,

    @SerializedName("direct_source", alternate = ["directSource", "source"]) 
    val direct_source: String? = null,

    @SerializedName("tv_archive_duration", alternate = ["tvArchiveDuration", "catchup_days"]) 
    val tv_archive_duration: Int
) {
    /**
     * Read-only alias with no state of its own, so it always matches stream_id.
     */
    val streamId: Int get() = stream_id

    val categoryId: String get() = category_id

    val streamIcon: String? get() = stream_icon
}
