package app.ugeno.model;

/**
 * How a custom drawing is drawn: whether it is clipped to its bounds.
 */
public class DrawFlags {
    public boolean clip;
}
