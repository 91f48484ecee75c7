/*
 * Two-argument callback that, when the first string is non-empty, builds a copy of the held
 * LiveChannelContent carrying that string and passes it to onChange; an empty string does nothing.
 */
package app.core;

import kotlin.Unit;

public final class TextChangeLambda extends FunctionLambda implements SuspendFunction2 {
    public final int variant;
    public final LiveChannelContent state;
    public final Function1 onChange;

    public TextChangeLambda(LiveChannelContent state, Function1 onChange, int variant) {
        super(2);
        this.variant = variant;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value, Object lang) {
        // Every variant performs the same update from the first string; they differ only in the
        // names given to the two strings.
        switch (variant) {
            case 0:
                String t = (String) value;
                String language = (String) lang;
                if (t.length() > 0) {
                    // this.state itself is left as is; only the new copy reaches onChange.
                    LiveChannelContent state = LiveChannelContent.copy$default(this.state, null, t, null, null, null, null, null, 130047);
                    onChange.invoke(state);
                }
                return Unit.INSTANCE;
            default:
                String location = (String) value;
                String locationName = (String) lang;
                if (location.length() > 0) {
                    LiveChannelContent state = LiveChannelContent.copy$default(this.state, null, location, null, null, null, null, null, 130047);
                    onChange.invoke(state);
                }
                return Unit.INSTANCE;
        }
    }
}
