/*
 * Holds a transition's settings: optional fade, slide and size-change effects, a hold flag and a
 * map of further effects. A second constructor picks defaults from a bit mask, and equals,
 * hashCode and toString treat the scale slot as null.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.animation.Fade;

public final class TransitionData {
    public final Fade fade;
    public final Slide slide;
    public final ChangeSize changeSize;
    public final boolean hold;
    public final Map effectsMap;

    /**
     * A null effectsMap is stored as is, and hashCode would then throw NullPointerException, since
     * it calls effectsMap.hashCode without a check.
     */
    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize, ChannelUtils scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize, ChannelUtils scale, LinkedHashMap effectsMap, int mask) {
        // Bits 1, 2, 4 and 8 replace fade, slide, changeSize and scale with null; bit 16 makes
        // hold false, otherwise true; bit 32 swaps effectsMap for EmptyMaps.INSTANCE. For example,
        // mask 48 keeps the three effects, sets hold false and uses the empty map, while mask 0
        // keeps everything and sets hold true.
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize,
                (mask & 8) != 0 ? null : scale, (mask & 0x10) == 0, (mask & 0x20) != 0 ? EmptyMaps.INSTANCE : effectsMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        // Stops at the first differing field, checked in the same order hashCode mixes them.
        if (!Equality.areEqual(this.fade, transitionData.fade) || !Equality.areEqual(this.slide, transitionData.slide) || !Equality.areEqual(this.changeSize, transitionData.changeSize) || !Equality.areEqual(null, null) || this.hold != transitionData.hold || !Equality.areEqual(this.effectsMap, transitionData.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fadeHash;
        int slideHash;
        int changeSizeHash;
        Fade fadeValue = this.fade;
        if (fadeValue == null) {
            fadeHash = 0;
        } else {
            fadeHash = fadeValue.hashCode();
        }
        int result = fadeHash * 31;
        Slide slideValue = this.slide;
        if (slideValue == null) {
            slideHash = 0;
        } else {
            slideHash = slideValue.hashCode();
        }
        result = (result + slideHash) * 31;
        ChangeSize changeSizeValue = this.changeSize;
        if (changeSizeValue == null) {
            changeSizeHash = 0;
        } else {
            changeSizeHash = changeSizeValue.hashCode();
        }
        // The scale slot is always null and contributes 0.
        result = (((((result + changeSizeHash) * 31) + 0) * 31) + (this.hold ? 1231 : 1237)) * 31;
        // The map hash is added last, without a multiply.
        return this.effectsMap.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + null + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ')';
    }
}
