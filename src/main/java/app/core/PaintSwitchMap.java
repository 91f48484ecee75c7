/*
 * Builds two lookup tables once, in the static initializer, that turn Paint.Style and Paint.Join
 * ordinals into small switch case numbers. A constant that is not listed keeps the default 0. Each
 * assignment is guarded by a NoSuchFieldError catch, so if a constant is missing at runtime its
 * slot stays 0 and class loading does not fail.
 */
package app.core;

import android.graphics.Paint;

public abstract class PaintSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        // The table is sized by values().length, so any ordinal of the runtime enum is a valid
        // index. Here only STROKE maps to a nonzero case, 1.
        int[] styleMap = new int[Paint.Style.values().length];
        try {
            styleMap[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        int[] capMap = new int[Paint.Cap.values().length];
        try {
            capMap[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The Style field holds the Paint.Style ordinals.
        $SwitchMap$android$graphics$Paint$Style = styleMap;
        // MITER, BEVEL and ROUND become cases 1, 2 and 3, so a switch on joinMap[join.ordinal()]
        // can tell them apart from unknown joins, which read 0.
        int[] joinMap = new int[Paint.Join.values().length];
        try {
            joinMap[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joinMap[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joinMap[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Join = joinMap;
    }
}
