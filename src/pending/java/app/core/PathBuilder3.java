/*
 * Wraps one ArrayList whose contents depend on the constructor, which is recorded in type. The
 * bufferSize constructor (type 2) makes a path builder whose drawing methods each append one
 * segment object. The (type, marker) constructor makes a list of LayeredEntry kept ordered by
 * item.order through insertSorted and mergeFrom; for type 0, toString prints it one entry per
 * line. The spring constructor (type 3) holds one SpringFloatSpec per threshold, read back through
 * get.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class PathBuilder3 implements AnimationList {
   public final int type;
   /**
    * Null after the (type, marker) constructor unless type is 1. insertSorted and mergeFrom create
    * the list on demand, but the append methods need it to exist already.
    */
   public ArrayList segments;

   public PathBuilder3(int bufferSize) {
      this.type = 2;
      segments = new ArrayList(bufferSize);
   }

   public void arcToRelative(float horizontalRadius, float verticalRadius, boolean largeArc, boolean sweep, float dx, float dy) {
      // The rotation argument is fixed at 0.
      segments.add(new RelativeArcSegment(horizontalRadius, verticalRadius, 0.0F, largeArc, sweep, dx, dy));
   }

   public void mergeFrom(PathBuilder3 other) {
      // A source with no list adds nothing. A null target list is created with room for the
      // source's entries.
      if (other.segments != null) {
         if (this.segments == null) {
            this.segments = new ArrayList(other.segments.size());
         }

         ArrayList entries = other.segments;
         int size = entries.size();
         int i = 0;
         while (i < size) {
            Object entry = entries.get(i);
            i++;
            // Entries go through insertSorted one at a time, so the merged list stays ordered by
            // item.order.
            insertSorted((LayeredEntry)entry);
         }
      }
   }

   public void closePath() {
      segments.add(CloseSegment.INSTANCE);
   }

   public void conicTo(float x1, float y1, float x2, float y2) {
      segments.add(new ReflectiveCurveSegment(x1, y1, x2, y2));
   }

   public void cubicTo(
      float x1, float y1, float x2, float y2, float x3, float y3
   ) {
      segments.add(new CurveSegment(x1, y1, x2, y2, x3, y3));
   }

   public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      segments.add(new RelativeCurveSegment(dx1, dy1, dx2, dy2, dx3, dy3));
   }

   public void hLineTo(float x) {
      segments.add(new HorizontalLineSegment(x));
   }

   public void relativeHLineTo(float dx) {
      segments.add(new RelativeHorizontalLineSegment(dx));
   }

   public void lineTo(float x, float y) {
      segments.add(new LineSegment(x, y));
   }

   public void relativeLineTo(float dx, float dy) {
      segments.add(new RelativeLineSegment(dx, dy));
   }

   @Override
   public FloatSpec get(int index) {
      // Elements are cast to SpringFloatSpec, the kind the spring constructor puts in the list.
      return (SpringFloatSpec)segments.get(index);
   }

   public void moveTo(float x, float y) {
      segments.add(new MoveSegment(x, y));
   }

   public void relativeConicTo(float dx1, float dy1, float dx2, float dy2) {
      segments.add(new RelativeReflectiveCurveSegment(dx1, dy1, dx2, dy2));
   }

   public void vLineTo(float y) {
      segments.add(new VerticalLineSegment(y));
   }

   /**
    * Appends the elements of spread when it is a non-empty Object[], a Collection, an Iterable or
    * an Iterator. Null and an empty array add nothing, and any other type throws
    * UnsupportedOperationException.
    */
   public void addSpread(Object spread) {
      ArrayList segments = this.segments;
      if (spread != null) {
         // Arrays are checked first, and the list grows once before copying.
         if (spread instanceof Object[]) {
            Object[] array = (Object[])spread;
            if (array.length > 0) {
               segments.ensureCapacity(segments.size() + array.length);
               Collections.addAll(segments, array);
               return;
            }
         } else {
            if (spread instanceof Collection) {
               segments.addAll((Collection)spread);
               return;
            }

            if (spread instanceof Iterable) {
               for (Object element : (Iterable)spread) {
                  segments.add(element);
               }
            } else {
               if (!(spread instanceof Iterator)) {
                  throw new UnsupportedOperationException("Don't know how to spread "
                        + String.valueOf(spread.getClass()));
               }

               Iterator iterator = (Iterator)spread;
               while (iterator.hasNext()) {
                  segments.add(iterator.next());
               }
            }
         }
      }
   }

   public void relativeVLineTo(float dy) {
      segments.add(new RelativeVerticalLineSegment(dy));
   }

   /**
    * Inserts before the first entry whose order is strictly greater, so equal orders keep arrival
    * order. For example, orders [1, 3, 5] plus a new 3 gives [1, 3, 3, 5], with the new 3 second
    * of the two. If no entry has a greater order, the new entry is appended.
    */
   public void insertSorted(LayeredEntry zindex) {
      if (this.segments == null) {
         this.segments = new ArrayList();
      }

      for(int i = 0; i < this.segments.size(); ++i) {
         if (((LayeredEntry)this.segments.get(i)).item.order > zindex.item.order) {
            this.segments.add(i, zindex);
            return;
         }
      }

      this.segments.add(zindex);
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 0: {
            // One line per entry.
            String text;
            // A null list prints as an empty string. Each entry is followed by a newline,
            // including the last.
            if (this.segments == null) {
               text = "";
            } else {
               StringBuilder builder = new StringBuilder();
               ArrayList entries = this.segments;
               int size = entries.size();
               int i = 0;
               while (i < size) {
                  Object entry = entries.get(i);
                  i++;
                  builder.append(((LayeredEntry)entry).toString());
                  builder.append('\n');
               }

               text = builder.toString();
            }

            return text;
         }
         // Types other than 0 fall back to Object.toString.
         default:
            return super.toString();
      }
   }

   public PathBuilder3(int type, byte marker) {
      this.type = type;
      switch (type) {
         case 1:
            // Type 1 starts with room for 32 entries. Any other type leaves the list null until
            // insertSorted or mergeFrom creates it.
            this.segments = new ArrayList(32);
            break;
         default:
            this.segments = null;
      }

   }

   public PathBuilder3(float dampingRatio, float stiffness, VectorValues thresholds) {
      this.type = 3;
      // Indices run from 0 up to thresholds.getSize(), exclusive. A size of 3 yields specs for
      // thresholds 0, 1 and 2, all sharing dampingRatio and stiffness.
      IntSpan indices = RangeUtils.until(0, thresholds.getSize());
      ArrayList specs = new ArrayList(CollectionUtils2.collectionSizeOrDefault(indices, 10));
      Iterator iterator = indices.iterator();

      while(((IntSpanIterator)iterator).hasMore) {
         int index = ((IntValueIterator)iterator).nextInt();
         specs.add(new SpringFloatSpec(dampingRatio, stiffness, thresholds.get(index)));
      }

      this.segments = specs;
   }
}
