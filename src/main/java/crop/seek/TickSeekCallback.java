package crop.seek;

/**
 * Declares no methods; implementing it adds no obligations.
 */
public interface TickSeekCallback {
}
