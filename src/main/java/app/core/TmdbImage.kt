/*
 * Gson-mapped image metadata; every field is nullable, so absent JSON keys stay null.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TmdbImage(
    @SerializedName("file_path") val filePath: String?,
    @SerializedName("iso_639_1") val language: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
