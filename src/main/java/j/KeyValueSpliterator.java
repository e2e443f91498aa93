/*
 * Hands out one field of each node in a table of m nodes as a splittable sequence, and kind picks
 * which field for every operation. Traversal calls the inherited e() until it returns null.
 * Splitting halves the inherited index range from f to g and halves the size estimate. The parent
 * and its split share the same table array but cover ranges that do not overlap.
 */
package j$.util.concurrent;

import j$.util.function.Consumer;

import java.util.Comparator;

final class KeyValueSpliterator extends q implements f.z
{
   // 0 yields keys, anything else yields values
   public final int kind;
   /**
    * This is only an estimate. Splits halve it with an unsigned shift, so an odd count loses one:
    * 5 becomes 2 for both halves.
    */
   long estimate;
   
   public KeyValueSpliterator(m[] tab, int size, int index, int limit, final long estimate, final int kind) {
      super(tab, size, index, limit);
      this.kind = kind;
      this.estimate = estimate;
   }
   
   @Override
   public final boolean a(Consumer consumer) {
      switch (kind) {
		case 0:
		{
			boolean advanced = false;
		    // getClass() throws NullPointerException for a null consumer before any node is taken.
		    consumer.getClass();
		    final m node = this.e();
		    if (node == null) {
		        return advanced;
		    }
		    consumer.accept(node.b);
		    advanced = true;
		    return advanced;
		}
        default:
        {
            boolean advanced = false;
            consumer.getClass();
            final m node = this.e();
            if (node == null) {
                return advanced;
            }
            consumer.accept(node.c);
            advanced = true;
            return advanced;
        }
      }
   }
   
   public final int characteristics() {
      switch (kind) {
		case 0:
	         // Kind 0 and the other kinds report two different fixed masks.
	         return 4353;
	    default:
	         return 4352;
	}
   }
   
   public final long estimateSize() {
      switch (kind) {
  		case 0:
  	         return this.estimate;
  	    default:
  	         return this.estimate;
  	}
   }
   
   public final void forEachRemaining(final Consumer consumer) {
      switch (kind) {
  		case 0:
  	    {
            consumer.getClass();
            while (true) {
                final m m = this.e();
                if (m == null) {
                    return;
                }
                consumer.accept(m.b);
            }
  	    }
        default:
        {
            consumer.getClass();
            while (true) {
                final m m = this.e();
                if (m == null) {
                    return;
                }
                consumer.accept(m.c);
            }
        }
      }
   }
   
   public final Comparator getComparator() {
      switch (kind) {
  		case 0:
  	         throw new IllegalStateException();
  	    default:
  	         throw new IllegalStateException();
  	}
   }
   
   public final long getExactSizeIfKnown() {
	   switch (kind) {
		case 0:
	         return j$.util.a_2.k(this);
	    default:
	         return j$.util.a_2.k(this);
	}
   }
   
   public final boolean hasCharacteristics(final int n) {
	   switch (kind) {
		case 0:
	         return j$.util.a_2.m(this, n);
	    default:
	         return j$.util.a_2.m(this, n);
	}
   }
   
   public final f.z trySplit() {
      switch (kind) {
        case 0:
        {
            final int f = super.f;
            final int g = super.g;
            // The addition binds tighter than the unsigned shift, so mid is the true midpoint of f
            // and g even if their sum overflows int. For f=0 and g=16 this spliterator keeps 0..8
            // and hands out 8..16. For f=4 and g=5, mid equals f and no split happens.
            final int mid = f + g >>> 1;
            if (mid <= f) {
                return null;
            }
            final m[] a = super.a;
            final int h = super.h;
            this.g = mid;
            return new KeyValueSpliterator(a, h, mid, g, this.estimate >>>= 1, 0);
        }
        default:
        {
            final int f = super.f;
            final int g = super.g;
            final int mid = f + g >>> 1;
            if (mid <= f) {
                return null;
            }
            final m[] a = super.a;
            final int h = super.h;
            this.g = mid;
            return new KeyValueSpliterator(a, h, mid, g, this.estimate >>>= 1, 1);
        }
      }
   }
}
