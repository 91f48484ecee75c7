/*
 * Static table of Compose state Savers, each pairing a save function with a restore function taken
 * from SavedStateSaver, SaveFunctions, SwitchLambda or ItemType. All nineteen are built once in
 * the static initializer; sixteen go through SaverKt.Saver, while three are constructed directly
 * as LambdaSaver. saveOrFalse runs any of these savers and turns a missing result into false.
 */
package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

public abstract class ComposeSavers {
    public static final Saver colorSaver;
    public static final Saver sizeSaver;
    public static final Saver dpSaver;
    public static final Saver fontSaver;
    public static final Saver boundsSaver;
    public static final Saver paddingSaver;
    public static final Saver insetsSaver;
    public static final Saver rectSaver;
    public static final Saver pointSaver;
    public static final Saver sizeFSaver;
    public static final Saver weightSaver;
    public static final Saver alignSaver;
    public static final Saver shapeSaver;
    public static final Saver matrixSaver;
    /**
     * These three keep the concrete LambdaSaver type in their declarations instead of the Saver
     * interface.
     */
    public static final LambdaSaver defaultPair;
    public static final LambdaSaver pairTwo;
    public static final LambdaSaver pairThree;
    public static final Saver pairFour;
    public static final Saver pairFive;

    static {
        // Each SaverKt.Saver call takes the save function first and the restore function second;
        // swapping them would save with the restore side.
        colorSaver = SaverKt.Saver(SavedStateSaver.offsetSaver, SwitchLambda.PlaybackSaver);
        sizeSaver = SaverKt.Saver(SavedStateSaver.sizeSaver, SwitchLambda.PlaybackListSaver);
        dpSaver = SaverKt.Saver(SavedStateSaver.rectSaver, SwitchLambda.UnitSaver);
        fontSaver = SaverKt.Saver(SaveFunctions.saveFont, ItemType.KIND_7);
        boundsSaver = SaverKt.Saver(SaveFunctions.saveBounds, ItemType.KIND_6);
        paddingSaver = SaverKt.Saver(SavedStateSaver.keyedSaver, SwitchLambda.KeyedRestore);
        insetsSaver = SaverKt.Saver(SaveFunctions.saveInsets, ItemType.KIND_0);
        rectSaver = SaverKt.Saver(SaveFunctions.saveRect, ItemType.KIND_1);
        pointSaver = SaverKt.Saver(SaveFunctions.savePoint, ItemType.KIND_2);
        sizeFSaver = SaverKt.Saver(SaveFunctions.saveSizeF, ItemType.KIND_3);
        weightSaver = SaverKt.Saver(SavedStateSaver.spSaver, SwitchLambda.SpRestore);
        alignSaver = SaverKt.Saver(SavedStateSaver.insetsSaver, SwitchLambda.FloatWrapper);
        shapeSaver = SaverKt.Saver(SaveFunctions.saveShape, ItemType.KIND_4);
        matrixSaver = SaverKt.Saver(SaveFunctions.saveMatrix, SwitchLambda.MatrixRestore);
        defaultPair = new LambdaSaver(SavedStateSaver.dpSaver, SwitchLambda.LongWrapper);
        pairTwo = new LambdaSaver(SaveFunctions.savePairTwo, ItemType.KIND_5);
        pairThree = new LambdaSaver(SavedStateSaver.stateListSaver, SwitchLambda.StateListRestore);
        pairFour = SaverKt.Saver(SavedStateSaver.localeSaver, SwitchLambda.ListWrapper);
        pairFive = SaverKt.Saver(SavedStateSaver.navStateSaver, SwitchLambda.StringMapper);
    }

    // Returns the saved form of the value, or false when there is nothing to save.
    public static final Object saveOrFalse(Object value, Saver saver, SaverScope scope) {
        // A null value never reaches the saver, and a saver that returns null is treated the same
        // way; for example a null value gives saved null and the method returns Boolean false,
        // while a value the saver turns into "s" returns "s".
        Object saved = value == null ? null : saver.save(scope, value);
        return saved == null ? false : saved;
    }
}
