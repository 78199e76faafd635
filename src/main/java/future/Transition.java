package future;

/**
 * How a resource arrives on its target (an animation, or none).
 */
public interface Transition<R> {
}
