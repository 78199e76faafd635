/*
 * Declares a final class with no fields or methods.
 */
package app.audio;

public final class EmptyHolder {
}
