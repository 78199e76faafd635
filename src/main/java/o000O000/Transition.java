package o000O000;

/**
 * How a resource arrives on its target (an animation, or none).
 */
public interface Transition<R> {
}
