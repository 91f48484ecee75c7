package app.core;

/** AgeRating's companion object; its lookup by label is inlined where it is used. */
public final class AgeRatingCompanion {
}
