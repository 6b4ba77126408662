/*
 * Immutable pair of two values, either of which may be null, with value-based equality and
 * hashing. It suits use as a map key or set element when both components have consistent equals
 * and hashCode.
 */
package app.cache.model;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (Pair2.class != o.getClass()) {
            return false;
        }
        // The class is final and the getClass check has passed, so the raw cast cannot fail.
        Pair2 other = (Pair2) o;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!(second).equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: first hashing to 1 and second to 2 gives (1 + 31) * 31 + 2 = 994. A null
        // component counts as 0, so (null, null) hashes to 961, and two equal pairs always hash
        // alike.
        int hashCode = ((first == null ? 0 : first.hashCode()) + 31) * 31;
        return hashCode + (second != null ? second.hashCode() : 0);
    }
}
