package future;

import java.util.concurrent.Future;

import o000.Target2;

/**
 * A load's target that can also be waited on for the loaded resource.
 */
public interface FutureTarget<R> extends Future<R>, Target2<R> {
}
