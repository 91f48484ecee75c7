/*
 * Zero-argument callback bound to a DialogCallbacks receiver. When invoked, it calls onConfirm if
 * i is 0 and onCancel for any other i, then returns UnitValue.INSTANCE.
 */
package app.core;

public final class CancelLambda extends LambdaBase implements ZeroArgFunction {

    public final int i;
    public final DialogCallbacks receiver;

    public CancelLambda(DialogCallbacks callbacks, int i) {
        super(0);
        this.i = i;
        this.receiver = callbacks;
    }

    @Override
    public final Object invoke() {
        switch (i) {
            case 0:
                this.receiver.onConfirm();
                break;
            
            default: 
                this.receiver.onCancel();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
