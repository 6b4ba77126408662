/*
 * The two directions a tag can point, with the numeric codes that TagBean stores.
 */
package g.n0.b.q.tag;

public enum TagDirection {
    LEFT(1), RIGHT(2);

    public int direction;

    TagDirection(int direction) {
        this.direction = direction;
    }
}
