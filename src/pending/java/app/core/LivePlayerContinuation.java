/*
 * Suspended-call frame for LivePlayerViewModel.resolveStreamItem, holding the view model, channel,
 * string, stream, session and two flags across suspension points. On resume it stores the result,
 * sets the sign bit of label and calls resolveStreamItem again with the saved model, null and
 * false for the other arguments, and itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.coroutines.Continuation;

public final class LivePlayerContinuation extends ContinuationImpl2 {
  public LivePlayerViewModel L$0;
  public ChannelInfo L$1;
  public String L$2;
  public StreamInfo L$3;
  public PlaybackSession L$4;

  public boolean Z$0;
  public boolean Z$1;

  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ LivePlayerViewModel model;

  public LivePlayerContinuation(LivePlayerViewModel livePlayerViewModel, Continuation continuation) {
    super(continuation);
    this.model = livePlayerViewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return LivePlayerViewModel.resolveStreamItem(this.model, null, false, null, null, null, false, this);
  }
}
