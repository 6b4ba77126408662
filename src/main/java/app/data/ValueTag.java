/*
 * Mutable holder pairing a text value with an integer count; both fields are public.
 */
package app.data;

public class ValueTag {
    public String text;
    public int count;

    public ValueTag(String text, int count) {
        this.text = text;
        this.count = count;
    }
}
