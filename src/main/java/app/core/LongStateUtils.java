/*
 * Static accessors that read or write a Compose MutableLongState either as a primitive long or as
 * a boxed value; getPrimitiveValue unboxes getBoxedLongValue's result and setPrimitiveValue
 * delegates to assignLongValue.
 */
package app.core;

import androidx.compose.runtime.MutableLongState;

public abstract class LongStateUtils {
   public static Long getBoxedLongValue(MutableLongState state) {
      return state.getLongValue();
   }

   public static long getPrimitiveValue(MutableLongState state) {
      return getBoxedLongValue(state).longValue();
   }

   public static Object getValueObject(MutableLongState state) {
      return state.getValue();
   }

   public static void assignLongValue(MutableLongState state, long value) {
      state.setLongValue(value);
   }

   public static void setBoxedValue(MutableLongState state, Object value) {
      // Accepts any Number and keeps only its long part, so a Double of 2.9 stores 2; null or a
      // non-Number argument throws.
      state.setValue(((Number)value).longValue());
   }

   public static void setPrimitiveValue(MutableLongState state, long value) {
      assignLongValue(state, value);
   }
}
