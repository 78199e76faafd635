package net;

/**
 * The app's network access, for components that fetch.
 */
public interface NetworkClient {
}
