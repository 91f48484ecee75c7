/*
 * One-argument callback whose id picks how the incoming value is written into the single
 * MutableState it was built with; every branch returns Unit.
 */
package app.core;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import java.util.List;
import androidx.compose.ui.focus.FocusState;

/**
 * Dispatches on id. Most ids route the FocusState through ComposeHelpers2.updateState into the
 * same state.
 */
public final class StateSetterLambda extends LambdaBase implements Function1 {
   public final int id;
   public final MutableState state;

   public StateSetterLambda(int id, MutableState state) {
      super(1);
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.id) {
      // Id 0 stores the incoming List itself as the state value.
      case 0:
         List list = (List)value;
         this.state.setValue(list);
         return UnitValue.INSTANCE;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 26:
      case 28:
      case 29:
         ComposeHelpers2.updateState((FocusState)value, this.state);
         return UnitValue.INSTANCE;
      // Id 6 stores the text layout result unchanged.
      case 6:
         androidx.compose.ui.text.TextLayoutResult layout = (androidx.compose.ui.text.TextLayoutResult)value;
         this.state.setValue(layout);
         return UnitValue.INSTANCE;
      // Id 24 casts the value to Geometry but never stores it; the state only becomes true.
      case 24:
         Geometry geometry = (Geometry)value;
         this.state.setValue(true);
         return UnitValue.INSTANCE;
      // Ids 25 and 27 debounce an action by 600 ms of elapsedRealtime, keeping the last run time
      // in the state, which must hold a Number. With a last run of 1000, now 1400 skips the
      // action, while now 1700 runs it and stores 1700.
      case 25:
      case 27:
         ZeroArgFunction action = (ZeroArgFunction)value;
         long now = SystemClock.elapsedRealtime();
         MutableState lastRun = this.state;
         if (now - ((Number)lastRun.getValue()).longValue() >= 600L) {
            lastRun.setValue(now);
            action.invoke();
         }

         return UnitValue.INSTANCE;
      // Ids outside the listed cases are handled as FocusState updates too.
      default:
         ComposeHelpers2.updateState((FocusState)value, this.state);
         return UnitValue.INSTANCE;
      }
   }
}
