// Stand-in for the media selector's result callback (the selector library is not served here).
package callback;

import java.util.ArrayList;

public interface ResultCallback<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
