/*
 * Presents the values of a ConcurrentHashMap as a collection that can be read and removed from,
 * backed by the map's table field a. forEach, iterator and the spliterators read that table
 * directly. add and addAll are rejected. remove works through the iterator returned by iterator().
 */
package j$.util.concurrent;

import g.F;

import h.N2;
import h.O2;
import h.u0;

import j$.util.Collection$_EL;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.IntFunction;
import java.util.stream.Stream;

final class ValuesView extends c_2 implements f.a_2
{
   ValuesView(final ConcurrentHashMap a) {
      super(a);
   }
   
   public final void a(final Consumer consumer) {
      consumer.getClass();
      final m[] a = super.a.a;
      // With a null table the consumer is never called.
      if (a != null) {
    	  final q p = new q(a, a.length, 0, a.length);
    	  while (true) {
             final m m = p.e();
             if (m == null) {
                 break;
             }
             consumer.accept(m.c);
    	  }
      }
   }
   
   public final boolean add(final Object o) {
      throw new UnsupportedOperationException();
   }
   
   public final boolean addAll(final Collection collection) {
      throw new UnsupportedOperationException();
   }
   
   public final boolean b(final Predicate predicate) {
      return j$.util.a_2.n(this, predicate);
   }
   
   public final boolean contains(final Object o) {
      return super.a.containsValue(o);
   }
   
   public final void forEach(final java.util.function.Consumer consumer) {
      this.a(Consumer$VivifiedWrapper.convert(consumer));
   }
   
   public final Iterator iterator() {
      final ConcurrentHashMap a = super.a;
      final m[] a2 = a.a;
      // The table length, or 0 when the table is null, is passed to i as both the size and the
      // starting position.
      final int n = (a2 == null) ? 0 : a2.length;
      return new i(a2, n, n, a, 1);
   }
   
   public final Stream parallelStream() {
      return N2.d(u0.r0(Collection$_EL.b(this), true));
   }
   
   public final boolean remove(final Object o) {
      // null never matches. Otherwise only the first equal value the iterator meets is removed,
      // and later equal values stay.
      if (o != null) {
         final b_2 iterator = (b_2)this.iterator();
         while (iterator.hasNext()) {
            if (o.equals(((i)iterator).next())) {
               iterator.remove();
               return true;
            }
         }
      }
      return false;
   }
   
   public final boolean removeIf(final java.util.function.Predicate predicate) {
      return j$.util.a_2.n(this, F.a(predicate));
   }

   public final f.z spliterator_2() {
      final ConcurrentHashMap a = super.a;
      // A negative count from l() is clamped to 0, so the estimate is never negative. Kind 1 makes
      // the spliterator hand out each node's c field across the whole table.
      final long l = a.l();
      final m[] a2 = a.a;
      final int h = (a2 == null) ? 0 : a2.length;
      return new KeyValueSpliterator(a2, h, 0, h, (l < 0L) ? 0L : l, 1);
   }
   
   public final Spliterator spliterator() {
      return f.y.a(this.spliterator_2());
   }
   
   public final O2 stream_2() {
      return j$.util.a_2.o(this);
   }
   
   public final Stream stream() {
      return N2.d(j$.util.a_2.o(this));
   }
   
   public final Object[] toArray(final IntFunction intFunction) {
      // The function is asked for a zero-length array, which is then passed to the array-taking
      // toArray.
      return this.toArray((Object[])g.b_2.h(intFunction).apply(0));
   }
}
