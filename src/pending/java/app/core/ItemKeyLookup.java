/*
 * Maps an index, passed as a Number, to a key for the element of items at that index. The kind
 * decides whether that key is a prefixed string, the element's own identifier, or null. Prefixes
 * such as channel_, osd_channel_, recommended_, catchup_ and osd_category_ make equal ids from
 * different sources produce different strings. Every branch calls items.get first, so an
 * out-of-range index throws IndexOutOfBoundsException even where null is returned.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import java.util.List;

// Produces the key (or a null placeholder) for the list item at a given index; the variant is chosen by kind.
public final class ItemKeyLookup
extends LambdaBase
implements Function1 {
    /**
     * Selects the branch in invoke; the kinds with null branches and every value above 27 return
     * null.
     */
    public final int kind;
    /**
     * Read only by index; the element type each kind casts to must match what the list holds, or
     * invoke throws ClassCastException.
     */
    public final List<?> items;

    public ItemKeyLookup(List list, int n) {
        super(1);
        this.kind = n;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                // The boxed argument is converted with intValue, so any Number type is accepted as
                // the index.
                int n = ((Number)object).intValue();
                // The fetched element is discarded, but the get still throws for an out-of-range
                // index before null is returned.
                this.items.get(n);
                return null;
            }
            case 27: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 26: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                // Example: an element whose streamId is 42 gives channel_42; kind 23 builds the
                // same form.
                return "channel_" + ((LiveChannelContent)object).streamId;
            }
            case 25: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 24: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 23: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                return "channel_" + ((LiveChannelContent)object).streamId;
            }
            case 22: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 21: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 20: {
                int n = ((Number)object).intValue();
                object = (EpgProgram)this.items.get(n);
                // EpgProgram ids get the catchup_ prefix; for example, program id 7 gives
                // catchup_7.
                return "catchup_" + ((EpgProgram)object).getProgramId();
            }
            case 19: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 18: {
                int n = ((Number)object).intValue();
                // The ChannelRef id is returned unchanged, with no prefix.
                return ((ChannelRef)this.items.get(n)).id;
            }
            case 17: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 16: {
                int n = ((Number)object).intValue();
                // The episode's id is returned as is, with no prefix.
                return ((XtreamEpisode)this.items.get(n)).getId();
            }
            case 15: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 14: {
                int n = ((Number)object).intValue();
                // The element itself is the key: a list of numbers yields each number's int value,
                // boxed as an Integer.
                return ((Number)this.items.get(n)).intValue();
            }
            case 13: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 12: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 11: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                // Unlike the other kinds, the key comes from
                // ComposeSingletonLambda.TextLabelLambda, which receives both the index and the
                // element.
                return ComposeSingletonLambda.TextLabelLambda.invoke(n, object);
            }
            case 10: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 9: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 8: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                // Kinds 6 and 8 both prefix getIdValue with recommended_, so they produce
                // identical keys for the same element.
                return "recommended_" + ((TrendingContent)object).getIdValue();
            }
            case 7: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 6: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                return "recommended_" + ((TrendingContent)object).getIdValue();
            }
            case 5: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 4: {
                int n = ((Number)object).intValue();
                object = this.items.get(n);
                // Example: streamId 42 gives osd_channel_42, which differs from the channel_42
                // that kinds 23 and 26 produce.
                return "osd_channel_" + ((LiveChannelContent)object).streamId;
            }
            case 3: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            case 2: {
                int n = ((Number)object).intValue();
                // The raw streamId is returned, without the string prefix used by kinds 4, 23 and
                // 26.
                return ((LiveChannelContent)this.items.get(n)).streamId;
            }
            case 1: {
                int n = ((Number)object).intValue();
                this.items.get(n);
                return null;
            }
            // Kind 0 has an empty case and falls through to the code after the switch.
            case 0: 
        }
        int n = ((Number)object).intValue();
        object = (TvDto)this.items.get(n);
        // Example: a TvDto titled News gives osd_category_News.
        return "osd_category_" + ((TvDto)object).getTitle();
    }
}
