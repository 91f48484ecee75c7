/*
 * Holds the suspended state of VpnConnectionManager.connectWhenReady; when resumed it stores the
 * result and calls that method again, passing itself as the continuation.
 */
package app.core;

public final class ResumeContinuation extends ContinuationImpl2 {
  public boolean z$0;

  public VpnConnectionManager L$0;

  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ VpnConnectionManager ownerRef;

  public ResumeContinuation(VpnConnectionManager vpnConnectionManager, ContinuationImpl2 continuationImpl) {
    super(continuationImpl);
    this.ownerRef = vpnConnectionManager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label while keeping its lower bits, the flag the re-entered method can
    // test to tell a resumption from a first call.
    this.label |= Integer.MIN_VALUE;
    return this.ownerRef.connectWhenReady(false, this);
  }
}
