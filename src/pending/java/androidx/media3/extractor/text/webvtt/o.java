package androidx.media3.extractor.text.webvtt;

import java.util.Comparator;

/**
 * One class serves two sort orders, chosen once at construction.
 */
public final class o implements Comparator {
    // Selects the comparison: 0 compares cue parser elements, anything else compares cue infos.
    public final int o;

    public o(int type) {
        this.o = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.o) {
            case 0:
                return WebvttCueParser.Element.o((WebvttCueParser.Element) first, (WebvttCueParser.Element) second);
            default:
                // Any nonzero type lands here, so passing anything other than WebvttCueInfo
                // objects throws ClassCastException.
                return WebvttSubtitle.o((WebvttCueInfo) first, (WebvttCueInfo) second);
        }
    }
}
