/*
 * Name-based test for adult categories, with isAdult as a second entry point that gives the same
 * result.
 */
package app.core

/**
 * Recognises adult categories by their name, as the catalogue and the player lock them: a name
 * holding "adult", "xxx", "18+" or "porn" (any case) is adult; a blank name is not.
 */
object AdultContentFilter {

    @JvmStatic
    fun isAdultName(name: String?): Boolean {
        // A null name gives false. Trimming and lowercasing make "  XXX Filmes " match.
        val value = name?.trim()?.lowercase() ?: return false
        if (value.isEmpty()) return false
        // These are substring tests, so "Adultos" or "Canal 18+" also match.
        return value.contains("adult") || value.contains("xxx") || value.contains("18+") ||
            value.contains("porn")
    }

    @JvmStatic
    fun isAdult(name: String?): Boolean = isAdultName(name)
}
