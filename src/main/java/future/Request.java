package future;

/**
 * A load in flight.
 */
public interface Request {

    /**
     * Stops the load and frees what it holds.
     */
    void clear();
}
