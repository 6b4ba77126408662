package app.beauty2;

/**
 * filter, beauty panel call
 */
public interface FilterCallback {

}
