/*
 * Declares an empty class with no fields or methods.
 */
package app.transition.anim;

public class AnimHolder {
}
