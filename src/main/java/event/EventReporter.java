package event;

/**
 * Where the app wants the engine's events reported.
 */
public interface EventReporter {
}
