/*
 * Empty class with no fields or methods.
 */
package app.detail.fragment;

public class DetailPlaceholder {
}
