/*
 * Static helpers that forward get, removeAll and replaceValues to a Guava SortedSetMultimap, each
 * offered as a Set-returning and a Collection-returning method. Both forms call the same multimap
 * method, so they behave identically.
 */
package app.core;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedSetMultimapBridge {
   public static Set removeAllSet(SortedSetMultimap subject, Object key) {
      return subject.removeAll(key);
   }

   public static Set getSet(SortedSetMultimap subject, Object key) {
      return subject.get(key);
   }

   public static Collection replaceValuesCollection(SortedSetMultimap subject, Object key, Iterable values) {
      return subject.replaceValues(key, values);
   }

   public static Set replaceValuesSet(SortedSetMultimap subject, Object key, Iterable values) {
      // replaceValues drops the key's old values and returns them, then stores the new ones in
      // sorted order.
      return subject.replaceValues(key, values);
   }

   public static Collection removeAllCollection(SortedSetMultimap subject, Object key) {
      return subject.removeAll(key);
   }

   public static Collection getCollection(SortedSetMultimap subject, Object key) {
      return subject.get(key);
   }
}
