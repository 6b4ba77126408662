/*
 * Declares an empty interface with no members or default methods.
 */
package media.encode.marker;

public interface Marker {
}
