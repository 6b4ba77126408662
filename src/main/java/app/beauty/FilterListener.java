/*
 * Declares an empty interface with no methods.
 */
package app.beauty;

public interface FilterListener {
}
