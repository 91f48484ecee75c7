/*
 * Maps free-text ratings to AgeRating buckets. Texts are tried in order, and each is matched first
 * against exact labels, then against the US table, then against the first number it contains.
 */
package app.core

/**
 * Reads an age rating from the texts the panel (age, mpaa_rating) and TMDB (the BR or US
 * certification) give: "L"/"Livre" or a Brazilian age ("10", "12", "14+", "16 anos", "A18"), else
 * a US certification (G, PG, PG-13, R, NC-17 and the TV-Y..TV-MA ratings). The first text that
 * gives a rating wins; null when none does.
 */
object AgeRatingParser {

    /**
     * Keys are exact uppercase labels; input is trimmed and uppercased first, so "pg-13" finds
     * PG-13.
     */
    private val US_RATINGS = mapOf(
        "G" to AgeRating.L, "TV-Y" to AgeRating.L, "TV-G" to AgeRating.L, "TV-Y7" to AgeRating.ANOS_10,
        "PG" to AgeRating.ANOS_10, "TV-PG" to AgeRating.ANOS_10, "PG-13" to AgeRating.ANOS_12,
        "TV-14" to AgeRating.ANOS_14, "R" to AgeRating.ANOS_16, "NC-17" to AgeRating.ANOS_18,
        "TV-MA" to AgeRating.ANOS_18,
    )

    @JvmStatic
    fun parse(vararg texts: String?): AgeRating? {
        // parse("", "PG") skips the blank first text and returns ANOS_10 from the second; with no
        // match at all the result is null.
        for (text in texts) {
            parseOne(text)?.let { return it }
        }
        return null
    }

    private fun parseOne(text: String?): AgeRating? {
        val value = text?.trim()?.uppercase() ?: return null
        if (value.isEmpty()) return null
        // Checked before the number rule, which would find no digits in these labels and return
        // null.
        if (value == "L" || value == "LIVRE" || value == "AL" || value == "ER") return AgeRating.L
        US_RATINGS[value]?.let { return it }
        // Takes the first run of one or two digits: "A18" gives 18, "16 anos" 16, "14+" 14, and
        // "100" gives 10. A text with no digits, such as "NR", gives null.
        val age = Regex("(\\d{1,2})").find(value)?.groupValues?.get(1)?.toIntOrNull() ?: return null
        // An age falls into the highest bucket not above it: 13 gives ANOS_12, 9 gives L and 21
        // gives ANOS_18.
        return when {
            age >= 18 -> AgeRating.ANOS_18
            age >= 16 -> AgeRating.ANOS_16
            age >= 14 -> AgeRating.ANOS_14
            age >= 12 -> AgeRating.ANOS_12
            age >= 10 -> AgeRating.ANOS_10
            else -> AgeRating.L
        }
    }
}
