package app.ugeno.info;

/**
 * What became of an action.
 */
public final class ActionInfo {

    public interface Callback {
        void onResult(boolean success, String message);
    }
}
