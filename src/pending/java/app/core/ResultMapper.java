/*
 * Each instance holds a fixed variant number, and invoke switches on it to turn one argument into
 * a result. Most branches cast the argument and read a field or call one method. Some only check
 * or ignore the argument and return Unit or a fixed value, and one fills a descriptor builder.
 * Several variants share a body through stacked case labels, and any number without a label,
 * negatives included, reaches the default branch.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.focus.FocusTargetNode;

/**
 * One class backing many small mapping functions, chosen by variant; each constant fixes its
 * variant number.
 */
public final class ResultMapper extends LambdaBase implements Function1 {

    /**
     * Each constant is built once when the class loads, and variant is final, so a given constant
     * always performs the same mapping.
     */
    public static final ResultMapper TRANSITION_DEFAULT = new ResultMapper(1, 0);

    public static final ResultMapper WEB_VIEW_NO_OP = new ResultMapper(1, 1);

    public static final ResultMapper ACTIVITY_INFO = new ResultMapper(1, 2);

    public static final ResultMapper PACKAGE_NAME = new ResultMapper(1, 3);

    public static final ResultMapper MOVIE_NAME = new ResultMapper(1, 4);

    public static final ResultMapper MOVIE_LABEL = new ResultMapper(1, 5);

    public static final ResultMapper SERIES_NAME = new ResultMapper(1, 6);

    public static final ResultMapper SERIES_LABEL = new ResultMapper(1, 7);

    public static final ResultMapper PLAYBACK_FALLBACK = new ResultMapper(1, 8);

    public static final ResultMapper PLAYBACK_DEFAULT = new ResultMapper(1, 9);

    public static final ResultMapper FOCUS_THEME = new ResultMapper(1, 10);

    public static final ResultMapper FOCUS_STYLE = new ResultMapper(1, 11);

    public static final ResultMapper EMPTY_CONTENT = new ResultMapper(1, 12);

    public static final ResultMapper JSON_ELEMENT_DESCRIPTORS = new ResultMapper(1, 13);

    public static final ResultMapper NO_CONTENT = new ResultMapper(1, 14);

    public static final ResultMapper CATEGORY_TRACKER_FROM_LIST = new ResultMapper(1, 15);

    public static final ResultMapper EMPTY_DOMAINS = new ResultMapper(1, 16);

    public static final ResultMapper DRAW_NO_OP = new ResultMapper(1, 17);

    public static final ResultMapper SKIP_CONTENT = new ResultMapper(1, 18);

    public static final ResultMapper NULL_FOR_INT = new ResultMapper(1, 19);

    public static final ResultMapper INT_PAIR_FROM_LIST = new ResultMapper(1, 20);

    public static final ResultMapper PROGRAM_DATE = new ResultMapper(1, 21);
    public static final ResultMapper IS_FAVORITES = new ResultMapper(1, 22);
    public static final ResultMapper HAS_CONTENT = new ResultMapper(1, 23);
    public static final ResultMapper NEGATE = new ResultMapper(1, 24);
    public static final ResultMapper NEGATE_INT = new ResultMapper(1, 25);
    public static final ResultMapper HEX_BYTE = new ResultMapper(1, 26);
    public static final ResultMapper BYTE_TO_HEX = new ResultMapper(1, 27);
    public static final ResultMapper LONG_NO_OP = new ResultMapper(1, 28);
    public static final ResultMapper PACKED_DEFAULT = new ResultMapper(1, 29);

    // selects which mapping invoke performs
    public final int variant;

    /**
     * The first argument is the function arity passed to LambdaBase; every constant here uses 1.
     */
    public ResultMapper(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts happen inside each branch, so a wrong argument type fails with ClassCastException
        // only when that variant runs. Variants that read a number and drop it, such as 16, 19 and
        // 28, still reject non-Number input this way.
        switch (this.variant) {
            case 0:
                return ChannelDefaults.DEFAULT_SHARED;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ((ResolveInfo) obj).activityInfo;
            case 3:
                return ((ActivityInfo) obj).packageName;
            case 4:
            case 5:
                // Variants 4 and 5 share this body, so both give the movie's name; 6 and 7
                // likewise both give the series name.
                return ((XtreamMovie) obj).getName();
            case 6:
            case 7:
                return ((XtreamSeries) obj).getName();
            case 8:
            case 9:
                // The code is read, which fails on a non-IntCode input, but the result is always
                // FALLBACK.
                int i = ((IntCode) obj).value;
                return FocusRequester.Companion.getDefault();
            case 10:
            case 11:
                return ButtonTheme.of((FocusTargetNode) obj);
            case 12:
            case 14:
            case 18:
                // Variants 12, 14 and 18, and separately 1 and 17, never cast or read the
                // argument, so any value, null included, returns Unit.
                return Unit.INSTANCE;
            case 13:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // Adds five named elements to the builder in a fixed order, each pairing a name
                // with a DeferredDescriptor around the matching JsonElementDescriptors constant.
                // It returns Unit because only the builder's change matters.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(JsonElementDescriptors.PRIMITIVE));
                DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(JsonElementDescriptors.NULL));
                DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(JsonElementDescriptors.LITERAL));
                DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(JsonElementDescriptors.OBJECT));
                DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(JsonElementDescriptors.ARRAY));
                return Unit.INSTANCE;
            case 15:
                // Only indices 0 and 1 are read, so [3, 40, 7] gives the same state as [3, 40].
                // Each element must be a Number, and intValue truncates, e.g. 2.9 becomes 2.
                List list = (List) obj;
                // Expects a list of at least two numbers; a shorter list throws
                // IndexOutOfBoundsException.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 16:
                ((Number) obj).intValue();
                return EmptyDomains.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 19:
                ((Number) obj).intValue();
                return null;
            case 20:
                List list2 = (List) obj;
                // Same two-element rule as variant 15: a list with fewer than two entries throws
                // IndexOutOfBoundsException, and [5, 8] gives IntPair(5, 8).
                return new IntPair(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 21:
                String start = ((EpgProgram) obj).getStart();
                // Keeps only the first ten characters of the start string; anything shorter maps
                // to null.
                if (start.length() < 10) {
                    start = null;
                }
                if (start != null) {
                    // For a 16-character start, substring(0, 10) keeps characters 0 through 9,
                    // while a string of exactly 10 characters comes back whole.
                    return start.substring(0, 10);
                }
                return null;
            case 22:
                // Exact, case-sensitive match on the name.
                return Boolean.valueOf(ObjectsUtil.areEqual(((TvDto) obj).getName(), "FAVORITOS"));
            case 23:
                LiveChannelContent liveChannelContent = (LiveChannelContent) obj;
                // Content counts only when both dimensions are positive, so a zero or negative
                // side gives false.
                return Boolean.valueOf(liveChannelContent.width > 0 && liveChannelContent.height > 0);
            // Variants 24 and 25 share this body, so 7 gives -7, and a Long or Double argument is
            // first truncated to int by intValue.
            case 24:
            case 25:
                // Integer negation wraps, so Integer.MIN_VALUE maps to itself.
                return Integer.valueOf(-((Number) obj).intValue());
            case 26:
                // Two uppercase hex digits of the low byte, e.g. 255 gives "FF" and -1 also gives
                // "FF".
                return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
            case 27:
                // Same formatting as variant 26, so 10 and 266 both give "0A", because byteValue
                // keeps only the low eight bits.
                return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
            case 28:
                ((Number) obj).longValue();
                return Unit.INSTANCE;
            // Packs Dimension.DEFAULT through ComposeHelpers3.pack and allocates a new PackedValue
            // on every call instead of reusing one.
            default:
                // Every variant from 29 upward lands here.
                return new PackedValue(ComposeHelpers3.pack(Dimension.DEFAULT));
        }
    }
}
