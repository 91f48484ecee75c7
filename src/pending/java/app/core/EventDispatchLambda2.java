/*
 * One-argument function that turns a UI input into an event and passes it to the shared
 * ViewModelCallback, choosing the conversion by the id fixed at construction. Ids 0 and 1 wrap a
 * string, 3 and 4 wrap an account or its id, 2 filters key events, and every other id reads an
 * ActivityResult.
 */
package app.core;

import android.view.KeyEvent;

import androidx.activity.result.ActivityResult;
import kotlin.Unit;

public final class EventDispatchLambda2 extends LambdaBase implements Function1 {
   /**
    * Any value other than 0 to 4 lands in the ActivityResult branch.
    */
   public final int $id;
   public final ViewModelCallback callback;

   public EventDispatchLambda2(ViewModelCallback callback, int id) {
      super(1);
      this.$id = id;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch(this.$id) {
      case 0:
         this.callback.invoke(new TextInputEvent((String)value));
         result = Unit.INSTANCE;
         break;
      case 1:
         this.callback.invoke(new PasswordInputEvent((String)value));
         result = Unit.INSTANCE;
         break;
      case 2:
         KeyEvent keyEvent = ((KeyEventWrapper)value).nativeKeyEvent;
         boolean handled;
         // Only type code 1 with either submit key sends SubmitEvent; this branch returns a
         // Boolean so the caller knows whether the key was consumed.
         if (ButtonTheme.keyEventType(keyEvent) == 1 && (KeyCodes.matches(Preconditions2.fromKeyCode(keyEvent.getKeyCode()), KeyCodes.submitKey) || KeyCodes.matches(Preconditions2.fromKeyCode(keyEvent.getKeyCode()), KeyCodes.alternateSubmitKey))) {
            this.callback.invoke(SubmitEvent.INSTANCE);
            handled = true;
         } else {
            handled = false;
         }

         result = handled;
         break;
      case 3:
         this.callback.invoke(new AccountSelectedEvent((AccountInfo)value));
         result = Unit.INSTANCE;
         break;
      case 4:
         this.callback.invoke(new AccountIdEvent(((AccountInfo)value).id));
         result = Unit.INSTANCE;
         break;
      default:
         // -1 is Activity.RESULT_OK, so the event carries true only for a successful result.
         boolean accepted = ((ActivityResult)value).getResultCode() == -1;
         this.callback.invoke(new ResultEvent(accepted));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
