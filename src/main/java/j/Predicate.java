/*
 * One abstract test method plus defaults. and and or null-check the argument and wrap both
 * predicates in E with flag 0 or 1. negate wraps this in a_2 with 2.
 */
package j$.util.function;

import g.E;
import g.a_2;

public interface Predicate<T>
{
    boolean test(final T p0);
    
    default Predicate<T> and(final Predicate<? super T> predicate) {
        predicate.getClass();
        return new E(this, predicate, 0);
    }
    
    default Predicate<T> negate() {
        return new a_2(2, this);
    }
    
    default Predicate<T> or(final Predicate<? super T> predicate) {
        predicate.getClass();
        return new E(this, predicate, 1);
    }
}
