// Stand-in for an ad network's adapter: the Bridge the mediation layer drives. It keeps the calls
// it gets, answers a load through the callback under 10004 with ads of its own (or its error), and
// each ad answers state queries and plays its show events, in the wrapper's own codes, back to the
// wrapper registered on it.
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.core.bridge.ad.AdStateBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import valueset.ValueSetBuilder;

public class AdNetwork implements Bridge {
    /** How a load is answered: a list (60000 / 50015), one ad (60008 / 50005), or one ad made ready later (60000 / 50005, then 60017). */
    public static final int LIST = 60000;
    public static final int SINGLE = 60008;
    public static final int DEFERRED = 60017;

    public final List<Integer> calls = new ArrayList<>();
    private final int answer;
    private final int price;
    private int count = 1;
    private Context context;
    private Integer errorCode;
    private String errorMessage;

    public AdNetwork(int answer, int price) {
        this.answer = answer;
        this.price = price;
    }

    public void fail(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        calls.add(code);
        if (values == null) {
            return null;
        }
        if (values.containsKey(50014)) {
            count = values.intValue(50014);
        }
        if (values.containsKey(10000)) {
            context = values.objectValue(10000, Context.class);
        }
        Bridge callback = values.objectValue(10004, Bridge.class);
        if (callback != null) {
            answer(callback);
        }
        return null;
    }

    private void answer(Bridge callback) {
        if (errorCode != null) {
            Bridge error = new Result(ValueSetBuilder.create().putInt(8001, errorCode).putString(8002, errorMessage).build());
            callback.call(60001, ValueSetBuilder.create().putObject(50006, error).build(), null);
        } else if (answer == LIST) {
            List<Bridge> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new Ad(ads.size()));
            }
            callback.call(60000, ValueSetBuilder.create().putObject(50015, ads).build(), null);
        } else if (answer == SINGLE) {
            callback.call(60008, ValueSetBuilder.create().putObject(50005, new Ad(0)).build(), null);
        } else {
            callback.call(60000, ValueSetBuilder.create().putObject(50005, new Ad(0)).build(), null);
            callback.call(60017, ValueSetBuilder.DEFAULT_VALUE_SET, null);
        }
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    /** A bridge that only carries values, as an error does. */
    private static class Result implements Bridge {
        private final ValueSet values;

        Result(ValueSet values) {
            this.values = values;
        }

        @Override
        public <T> T call(int code, ValueSet valueSet, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return values;
        }
    }

    /** One ad of this network. */
    public class Ad implements Bridge {
        private final int index;
        private Bridge listener;
        private boolean shown;
        private boolean released;
        private View view;

        public Ad(int index) {
            this.index = index;
        }

        @Override
        public <T> T call(int code, ValueSet values, Class<T> type) {
            calls.add(code);
            switch (code) {
                case 40009:
                    listener = values.objectValue(50009, Bridge.class);
                    return null;
                case 40003:
                    return type.cast(price);
                case 40004:
                    return type.cast("adnetwork-" + index);
                case 40010:
                    return type.cast(!shown && !released);
                case 40012:
                    return type.cast(shown);
                case 40021:
                    return type.cast(0);
                case 40015:
                    return type.cast(Collections.singletonMap("request_id", "request-" + index));
                case 40035:
                    return type.cast(view());
                case 40011:
                    released = true;
                    return null;
                case 40008:
                case 40029:
                    show(values);
                    return null;
                default:
                    return null;
            }
        }

        private View view() {
            if (view == null && context != null) {
                TextView text = new TextView(context);
                text.setText("Ad");
                view = text;
            }
            return view;
        }

        private void show(ValueSet values) {
            shown = true;
            ViewGroup container = values.objectValue(50013, ViewGroup.class);
            if (container != null) {
                context = container.getContext();
                container.addView(view());
                tell(60004, null);
            }
            if (values.objectValue(50008, Activity.class) == null) {
                return;
            }
            if (listener instanceof AdStateBridge) {
                // AdStateBridge's events: show, complete, closed
                tell(60011, null);
                tell(60012, null);
                tell(60004, null);
            } else {
                tell(60004, null);
                tell(60007, ValueSetBuilder.create().putObject(50010, Collections.singletonMap("ad", index)).build());
                tell(60006, null);
                tell(60005, null);
            }
        }

        private void tell(int event, ValueSet values) {
            if (listener != null) {
                listener.call(event, values, null);
            }
        }

        @Override
        public ValueSet values() {
            return ValueSetBuilder.DEFAULT_VALUE_SET;
        }
    }
}
