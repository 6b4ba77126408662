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
        // Same instance is always equal, whatever the fields hold.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so only another Pair2 can be equal.
        if (Pair2.class != o.getClass()) {
            return false;
        }
        Pair2 pair2 = (Pair2) o;
        A a2 = this.first;
        // Two null firsts count as equal; likewise for second below.
        if (a2 == null) {
            if (pair2.first != null) {
                return false;
            }
        } else if (!a2.equals(pair2.first)) {
            return false;
        }
        if (second == null) {
            if (pair2.second != null) {
                return false;
            }
        } else if (!(second).equals(pair2.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a2 = first;
        // Null parts hash as 0. Example: hashes 1 and 2 give (1 + 31) * 31 + 2 = 994.
        int hashCode = ((a2 == null ? 0 : a2.hashCode()) + 31) * 31;
        B b = second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }
}
