/*
 * Predicate over string keys: invoke casts its argument to String and returns true only when the
 * captured Bundle has no entry for that key.
 */
package app.core;

import android.os.Bundle;

public final class MissingBundleKeyCheck extends LambdaBase implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public MissingBundleKeyCheck(int i, Bundle bundle) {
        super(1);
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException; both kind branches give
        // the same answer.
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.bundle.containsKey(str));
            default:
                return Boolean.valueOf(!this.bundle.containsKey(str));
        }
    }
}
