/*
 * A two-argument Kotlin callback built with the player view model and a channel. When invoked with
 * a resolved address, it asks the view model to load a copy of that channel carrying the address,
 * and it always returns Unit.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The live TV guide's stream-URL callback for the preview player: once the channel's address is
 * resolved, the channel with that address as its direct source plays in the preview's live player.
 * An empty address plays nothing. Both kinds (with and without selecting the channel first) play
 * the same way.
 */
public final class ChannelLoadAction extends LambdaBase implements Function2 {
    public final LivePlayerViewModel playerViewModel;
    public final LiveChannelContent channel;
    public final int kind;

    public ChannelLoadAction(LivePlayerViewModel playerViewModel, LiveChannelContent channel, int kind) {
        // The arity 2 given to LambdaBase matches the two arguments invoke accepts.
        super(2);
        this.playerViewModel = playerViewModel;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object url, Object format) {
        // The cast throws ClassCastException if the first argument is not a String, and a null
        // address throws on length().
        String address = (String) url;
        // With an empty address no load call is made, so the view model is left as it was.
        if (address.length() > 0) {
            // Mask 130047 keeps every field but the direct source, which becomes the address.
            this.playerViewModel.load(LiveChannelContent.copy$default(this.channel, null, address, null, null, null, null, null, 130047));
        }
        return Unit.INSTANCE;
    }
}
