/*
 * Value wrapper around a long key code, plus named constants that the static initializer fills
 * from ComposeHelpers3.keyCodeOf. Instances compare, hash and print using only the wrapped value.
 * Callers can use areEqual to compare raw codes without creating instances.
 */
package app.core;

public final class KeyCode {
    /**
     * Unlike the other constants, Unknown is a plain int set to 0 and is not passed through
     * keyCodeOf.
     */
    public static final int Unknown;
    public static final long Back;
    public static final long DpadUp;
    public static final long DpadDown;
    public static final long DpadLeft;
    public static final long DpadRight;
    public static final long DpadCenter;
    public static final long Tab;
    public static final long Enter;
    public static final long Escape;
    public static final long PageUp;
    public static final long PageDown;
    public static final long NumpadEnter;
    /**
     * The only instance state; equals, hashCode and toString all read just this value.
     */
    public final long keyCode;

    static {
        // Runs once when the class is first loaded. Each named constant holds whatever keyCodeOf
        // returns for the integer given on its line, so changing one input changes only that
        // constant.
        Unknown = 0;
        ComposeHelpers3.keyCodeOf(0);
        ComposeHelpers3.keyCodeOf(1);
        ComposeHelpers3.keyCodeOf(2);
        ComposeHelpers3.keyCodeOf(3);
        // Back is derived from input 4.
        Back = ComposeHelpers3.keyCodeOf(4);
        LazyListBuilder.requireValid(259, 260, 261, 262, 263);
        LazyListBuilder.requireValid(280, 281, 282, 283, 5);
        ComposeHelpers3.keyCodeOf(6);
        // The four directional constants and DpadCenter come from the consecutive inputs 19
        // through 23.
        DpadUp = ComposeHelpers3.keyCodeOf(19);
        DpadDown = ComposeHelpers3.keyCodeOf(20);
        DpadLeft = ComposeHelpers3.keyCodeOf(21);
        DpadRight = ComposeHelpers3.keyCodeOf(22);
        DpadCenter = ComposeHelpers3.keyCodeOf(23);
        LazyListBuilder.requireValid(268, 269, 270, 271, 24);
        LazyListBuilder.requireValid(25, 26, 27, 28, 7);
        LazyListBuilder.requireValid(8, 9, 10, 11, 12);
        LazyListBuilder.requireValid(13, 14, 15, 16, 81);
        LazyListBuilder.requireValid(69, 17, 70, 18, 29);
        LazyListBuilder.requireValid(30, 31, 32, 33, 34);
        LazyListBuilder.requireValid(35, 36, 37, 38, 39);
        LazyListBuilder.requireValid(40, 41, 42, 43, 44);
        LazyListBuilder.requireValid(45, 46, 47, 48, 49);
        LazyListBuilder.requireValid(50, 51, 52, 53, 54);
        LazyListBuilder.requireValid(55, 56, 57, 58, 59);
        ComposeHelpers3.keyCodeOf(60);
        // Tab is derived from input 61 and Enter, further down, from 66.
        Tab = ComposeHelpers3.keyCodeOf(61);
        ComposeHelpers3.keyCodeOf(62);
        ComposeHelpers3.keyCodeOf(63);
        ComposeHelpers3.keyCodeOf(64);
        ComposeHelpers3.keyCodeOf(65);
        Enter = ComposeHelpers3.keyCodeOf(66);
        ComposeHelpers3.keyCodeOf(67);
        ComposeHelpers3.keyCodeOf(112);
        // Escape takes input 111 even though the call just above uses 112. Each constant depends
        // only on its own argument, so the order of these calls does not matter.
        Escape = ComposeHelpers3.keyCodeOf(111);
        LazyListBuilder.requireValid(113, 114, 115, 116, 117);
        LazyListBuilder.requireValid(118, 119, 120, 121, 122);
        LazyListBuilder.requireValid(123, 124, 277, 278, 279);
        LazyListBuilder.requireValid(68, 71, 72, 76, 73);
        LazyListBuilder.requireValid(74, 75, 77, 78, 79);
        ComposeHelpers3.keyCodeOf(80);
        ComposeHelpers3.keyCodeOf(82);
        ComposeHelpers3.keyCodeOf(83);
        ComposeHelpers3.keyCodeOf(84);
        // PageUp and PageDown come from the consecutive inputs 92 and 93.
        PageUp = ComposeHelpers3.keyCodeOf(92);
        PageDown = ComposeHelpers3.keyCodeOf(93);
        LazyListBuilder.requireValid(94, 95, 96, 97, 98);
        LazyListBuilder.requireValid(99, 100, 101, 102, 103);
        LazyListBuilder.requireValid(104, 105, 106, 107, 108);
        LazyListBuilder.requireValid(109, 110, 188, 189, 190);
        LazyListBuilder.requireValid(191, 192, 193, 194, 195);
        LazyListBuilder.requireValid(196, 197, 198, 199, 200);
        LazyListBuilder.requireValid(201, 202, 203, 125, 131);
        LazyListBuilder.requireValid(132, 133, 134, 135, 136);
        LazyListBuilder.requireValid(137, 138, 139, 140, 141);
        LazyListBuilder.requireValid(142, 143, 144, 145, 146);
        LazyListBuilder.requireValid(147, 148, 149, 150, 151);
        LazyListBuilder.requireValid(152, 153, 154, 155, 156);
        ComposeHelpers3.keyCodeOf(157);
        ComposeHelpers3.keyCodeOf(158);
        ComposeHelpers3.keyCodeOf(159);
        // NumpadEnter is derived from input 160, which is separate from the input used for Enter.
        NumpadEnter = ComposeHelpers3.keyCodeOf(160);
        LazyListBuilder.requireValid(161, 162, 163, 126, 127);
        LazyListBuilder.requireValid(85, 86, 130, 87, 88);
        LazyListBuilder.requireValid(89, 90, 128, 222, 129);
        LazyListBuilder.requireValid(226, 272, 273, 274, 275);
        LazyListBuilder.requireValid(91, 164, 165, 166, 167);
        LazyListBuilder.requireValid(168, 169, 170, 171, 172);
        LazyListBuilder.requireValid(173, 174, 175, 176, 177);
        LazyListBuilder.requireValid(178, 179, 180, 181, 182);
        LazyListBuilder.requireValid(183, 184, 185, 186, 187);
        LazyListBuilder.requireValid(204, 205, 206, 207, 208);
        LazyListBuilder.requireValid(209, 210, 211, 212, 213);
        LazyListBuilder.requireValid(214, 215, 216, 217, 218);
        LazyListBuilder.requireValid(219, 220, 221, 223, 224);
        LazyListBuilder.requireValid(276, 225, 229, 230, 231);
        LazyListBuilder.requireValid(232, 233, 234, 235, 236);
        LazyListBuilder.requireValid(237, 238, 239, 240, 241);
        LazyListBuilder.requireValid(242, 243, 244, 245, 246);
        LazyListBuilder.requireValid(247, 248, 249, 250, 251);
        LazyListBuilder.requireValid(252, 253, 254, 255, 256);
        LazyListBuilder.requireValid(257, 258, 264, 265, 266);
        LazyListBuilder.requireValid(267, 284, 285, 286, 287);
        ComposeHelpers3.keyCodeOf(288);
    }

    /**
     * Any long is accepted without range checks, including values no constant above produces.
     */
    public KeyCode(long keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * Gives the same answer as equals on two instances wrapping these values, but works on raw
     * longs without creating objects.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false for null because instanceof is false for null, and also for any object
        // that is not a KeyCode.
        return (obj instanceof KeyCode) && this.keyCode == ((KeyCode) obj).keyCode;
    }

    @Override
    public final int hashCode() {
        long keyCode = this.keyCode;
        // Folds the high 32 bits into the low 32 bits with XOR, the same way Long.hashCode does,
        // so equal codes hash equally. Example: 0x100000002 XOR 1 is 0x100000003, which truncates
        // to 3.
        return (int) ((keyCode >>> 32) ^ keyCode);
    }

    @Override
    public final String toString() {
        return LazyListBuilder.concatWithLong(this.keyCode, "Key code: ");
    }
}
