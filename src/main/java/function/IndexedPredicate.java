package function;

/** A test on a list element that also sees its index and an optional extra value. */
public interface IndexedPredicate<T> {
    /**
     * extra may be null; what it carries is up to the caller.
     */
    boolean test(int index, T item, Object extra);
}
