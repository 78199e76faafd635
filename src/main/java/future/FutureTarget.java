package future;

import java.util.concurrent.Future;

/**
 * A load's target that can also be waited on for the loaded resource.
 */
public interface FutureTarget<R> extends Future<R>, Target<R> {
}
