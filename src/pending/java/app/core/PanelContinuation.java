/*
 * Continuation that holds the suspended state of PanelAccessChecker.loadPanel: a snapshot, the
 * saved checker, the resume label and the last result.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PanelSnapshot;

public final class PanelContinuation extends ContinuationImpl2 {

    public PanelSnapshot snapshot;

    public Object result;

    public int label;

    public PanelAccessChecker savedChecker;

    public final PanelAccessChecker this$0;

    public PanelContinuation(PanelAccessChecker panelAccessChecker, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = panelAccessChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits, then re-enters loadPanel with this
        // same object.
        this.label |= Integer.MIN_VALUE;
        return PanelAccessChecker.loadPanel(this.this$0, this);
    }
}
