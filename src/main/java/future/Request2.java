package future;

/**
 * A load in flight.
 */
public interface Request2 {

    /**
     * Stops the load and frees what it holds.
     */
    void clear();
}
