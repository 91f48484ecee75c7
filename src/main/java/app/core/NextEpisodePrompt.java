/*
 * Immutable value holding an episode, a series id and title, and a countdown in seconds, with
 * equality, hashing and text form all built from these four fields.
 */
package app.core;

public final class NextEpisodePrompt {
    public final XtreamEpisode nextEpisode;
    public final int seriesId;
    public final String seriesTitle;
    public final int countdownSeconds;

    /**
     * Arguments map in order: i becomes seriesId and i3 countdownSeconds; none of the values is
     * checked.
     */
    public NextEpisodePrompt(XtreamEpisode xtreamEpisode, int i, String seriesTitle, int i3) {
        this.nextEpisode = xtreamEpisode;
        this.seriesId = i;
        this.seriesTitle = seriesTitle;
        this.countdownSeconds = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextEpisodePrompt)) {
            return false;
        }
        NextEpisodePrompt other = (NextEpisodePrompt) obj;
        // The two ints compare with ==, while the episode and title go through
        // ObjectsUtil.areEqual.
        return ObjectsUtil.areEqual(this.nextEpisode, other.nextEpisode) && this.seriesId == other.seriesId && ObjectsUtil.areEqual(this.seriesTitle, other.seriesTitle) && this.countdownSeconds == other.countdownSeconds;
    }

    @Override
    public final int hashCode() {
        // nextEpisode.hashCode() is called directly, so hashing needs a non-null episode. Episode
        // hash 1 and seriesId 2 give (1*31+2)*31 = 1023, which is combined with seriesTitle before
        // countdownSeconds is added.
        return ErrorMessages.combineHash(((this.nextEpisode.hashCode() * 31) + this.seriesId) * 31, 31, this.seriesTitle) + this.countdownSeconds;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NextEpisodePrompt(nextEpisode=");
        sb.append(this.nextEpisode);
        sb.append(", seriesId=");
        sb.append(this.seriesId);
        sb.append(", seriesTitle=");
        sb.append(this.seriesTitle);
        sb.append(", countdownSeconds=");
        // The count and the ')' character go to ComposeHelpers2.appendAndClose, whose result is
        // returned as the text.
        return ComposeHelpers2.appendAndClose(sb, this.countdownSeconds, ')');
    }
}
