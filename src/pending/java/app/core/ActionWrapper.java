/*
 * Zero-argument function that runs a NavigationAction2 and returns UnitValue.INSTANCE. Modes 0 and
 * 1 invoke the action directly and let exceptions propagate; any other mode catches and discards
 * every Throwable.
 */
package app.core;

public final class ActionWrapper extends LambdaBase implements ZeroArgFunction {
   public final int mode;
   public final NavigationAction2 action;

   public ActionWrapper(NavigationAction2 action, int mode) {
      super(0);
      this.mode = mode;
      this.action = action;
   }

   @Override
   public final Object invoke() {
		switch(this.mode) {
			case 0:
				this.action.invoke();
      			return UnitValue.INSTANCE;
			case 1:
				this.action.invoke();
      			return UnitValue.INSTANCE;
			default:
				NavigationAction2 navigationAction = this.action;
				try {
					navigationAction.invoke();
				} catch (Throwable th) {
					// failures of the action are ignored in this mode
				}
				return UnitValue.INSTANCE;
		}
   }
}
