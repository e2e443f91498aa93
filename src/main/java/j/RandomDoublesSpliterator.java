/*
 * Produces a bounded run of pseudo-random doubles, one for each position from index up to fence.
 * Each value is drawn with c(origin, bound) on the current thread's ThreadLocalRandom. Splitting
 * hands out the lower half of the remaining positions. The Object-typed tryAdvance and
 * forEachRemaining cast their argument to g.f_2 and then delegate to l and i.
 */
package j$.util.concurrent;

import j$.util.function.Consumer;

import java.util.Comparator;

final class RandomDoublesSpliterator implements f.r {
	long index;
	final long fence;
	final double origin;
	final double bound;

	RandomDoublesSpliterator(long i, long f, double o, double b) {
		this.index = i;
		this.fence = f;
		this.origin = o;
		this.bound = b;
	}

	public final boolean a(Consumer consumer) {
		return j$.util.a_2.p(this, consumer);
	}

	public final int characteristics() {
		return 17728;
	}

	public final RandomDoublesSpliterator trySplit_3() {
		long i = this.index;
		// For index 0 and fence 10, m is 5: the returned spliterator covers 0..5 and this one
		// keeps 5..10. With one position left, m equals index and null is returned.
		long m = i + this.fence >>> 1;
		return m <= i ? null : new RandomDoublesSpliterator(i, this.index = m, this.origin, this.bound);
	}

	public final long estimateSize() {
		return this.fence - this.index;
	}

	public final void forEachRemaining(Consumer consumer) {
		j$.util.a_2.f(this, consumer);
	}

	public final void forEachRemaining(Object o) {
		i((g.f_2) o);
	}

	public final Comparator getComparator() {
		throw new IllegalStateException();
	}

	public final long getExactSizeIfKnown() {
		return j$.util.a_2.k(this);
	}

	public final boolean hasCharacteristics(int characteristics) {
		return j$.util.a_2.m(this, characteristics);
	}

	public final void i(g.f_2 consumer) {
		consumer.getClass();
		long i = this.index, f = this.fence;
		if (i < f) {
			// index jumps to fence before any value is emitted, so the remaining count reads zero
			// from then on, even while the loop runs.
			this.index = f;
			double o = this.origin, b = this.bound;
			ThreadLocalRandom rng = ThreadLocalRandom.current();
			do {
				consumer.accept(rng.c(o, b));
			} while (++i < f);
		}
	}

	public final boolean l(g.f_2 consumer) {
		consumer.getClass();
		long i = this.index;
		if (i < this.fence) {
			consumer.accept(ThreadLocalRandom.current().c(this.origin, this.bound));
			this.index = i + 1;
			return true;
		}
		return false;
	}

	public final boolean tryAdvance(Object o) {
		return l((g.f_2) o);
	}

	public final f.x trySplit_5() {
		return trySplit_3();
	}

	public final f.z trySplit() {
		return trySplit_3();
	}

}
