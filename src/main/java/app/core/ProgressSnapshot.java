/*
 * Immutable value that holds counts of live channels, movies and series alongside three flags.
 * equals, hashCode and toString each cover all six fields, so two snapshots with the same counts
 * and flags are equal and hash alike.
 */
package app.core;

public final class ProgressSnapshot {
    public final boolean metaHasLiveChannels;
    public final boolean metaHasMovies;
    public final boolean metaHasSeries;
    public final int liveChannels;
    public final int movies;
    public final int series;

    public ProgressSnapshot(int liveChannels, int movies, int series, boolean metaHasLiveChannels, boolean metaHasMovies, boolean metaHasSeries) {
        this.liveChannels = liveChannels;
        this.movies = movies;
        this.series = series;
        this.metaHasLiveChannels = metaHasLiveChannels;
        this.metaHasMovies = metaHasMovies;
        this.metaHasSeries = metaHasSeries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressSnapshot)) {
            return false;
        }
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        if (this.liveChannels != progressSnapshot.liveChannels) {
            return false;
        }
        if (this.movies != progressSnapshot.movies) {
            return false;
        }
        if (this.series != progressSnapshot.series) {
            return false;
        }
        if (this.metaHasLiveChannels != progressSnapshot.metaHasLiveChannels) {
            return false;
        }
        if (this.metaHasMovies != progressSnapshot.metaHasMovies) {
            return false;
        }
        return this.metaHasSeries == progressSnapshot.metaHasSeries;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, mapping each boolean to 1231
        // or 1237. Example: counts 1, 0, 0 with all flags false give 29857492. Large counts
        // overflow and wrap silently.
        return (((((((((this.liveChannels * 31) + this.movies) * 31) + this.series) * 31) + (this.metaHasLiveChannels ? 1231 : 1237)) * 31) + (this.metaHasMovies ? 1231 : 1237)) * 31) + (this.metaHasSeries ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressSnapshot(liveChannels=");
        sb.append(this.liveChannels);
        sb.append(", movies=");
        sb.append(this.movies);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", metaHasLiveChannels=");
        sb.append(this.metaHasLiveChannels);
        sb.append(", metaHasMovies=");
        sb.append(this.metaHasMovies);
        sb.append(", metaHasSeries=");
        // StringBuilders.appendLast receives the last flag and the closing ')' to finish the text.
        return StringBuilders.appendLast(sb, this.metaHasSeries, ')');
    }
}
