/*
 * The continuation object for PlayerViewModel.resolveAccountName. It keeps the view model, the
 * resume result and a state word, and resuming re-enters that function with itself.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerLoadContinuation extends ContinuationImpl {
  public int continuationState;
    public Object result;
    public final PlayerViewModel viewModel;
  public PlayerLoadContinuation(PlayerViewModel viewModel, Continuation continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the state as resumed before re-entry.
    this.continuationState |= Integer.MIN_VALUE;
    return PlayerViewModel.resolveAccountName(this.viewModel, this);
  }
}
