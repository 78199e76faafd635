/*
 * Abstract Bridge that receives calls by method id and forwards each one to a typed abstract
 * b(...) overload. It reads the arguments from the ValueSet by position and wraps raw Bridges or
 * ValueSets in helpers such as dj, b_2 and the controller classes. Only 270020, 270024 and 271043
 * return a value, and they return straight from the switch, so the b(int, ValueSet, Class) hook
 * runs only for the other ids. Unknown ids only reach that hook and return null.
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.b.c.b.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import valueset.ValueSetBuilder;

public abstract class im implements Bridge {


    /**
     * An empty set, built on the first values() call and cached after that.
     */
    private ValueSet b_4;


    private ValueSet c() {

        return ValueSetBuilder.create().build();
    }

    public abstract int b(com.bytedance.sdk.openadsdk.mediation.b.c.b.im manager);

    public abstract Object b(int method, ValueSet valueSet);

    public abstract Map<String, Object> b();

    public abstract void b(int level);

    public abstract void b(Activity activity, List<dj> slots, int width, int height, Bridge callbackBridge);

    public abstract void b(Context context);

    public abstract void b(Context context, b_2 adSlot, b controller, Bridge callbackBridge);

    public abstract void b(Context context, b_2 adSlot, com.bytedance.sdk.openadsdk.mediation.b.c.b.g controller, Bridge callbackBridge);

    public abstract void b(Context context, int[] permissions);

    public abstract void b(com.bytedance.sdk.openadsdk.mediation.init.b.c.b.g mediationConfig);

    public abstract void b(com.bytedance.sdk.openadsdk.x.c.g.im managerConfig);

    public abstract void b(String appId);

    public abstract void b(Map<String, Object> extras);

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> type) {

        switch (method) {

            // Reads a Context-like Activity at index 0, a list of Bridges at index 1, ints at
            // indexes 2 and 3, and a callback Bridge at index 4. A null list becomes empty, and
            // each element is cast to Bridge and wrapped in dj, so a non-Bridge element throws
            // ClassCastException in the loop.
            case 270013:

                Activity activity = valueSet.objectValue(0, Activity.class);
                List<Bridge> bridges = valueSet.objectValue(1, List.class);
                List<dj> networkInfoBridges;
                if (bridges == null) {

                    bridges = new ArrayList<>(0);
                }

                networkInfoBridges = new ArrayList<>();
                for (Bridge actResult : bridges) {

                    networkInfoBridges.add(new dj(actResult));
                }

                b(
                        activity
                        , networkInfoBridges
                        , valueSet.intValue(2)
                        , valueSet.intValue(3)
                        , valueSet.objectValue(4, Bridge.class)
                );
                break;

            case 270014:

                ValueSet configSet = valueSet.objectValue(0, ValueSet.class);
                com.bytedance.sdk.openadsdk.mediation.init.b.c.b.g mediationConfig = new com.bytedance.sdk.openadsdk.mediation.init.b.c.b.g(configSet);
                b(mediationConfig);
                break;

            case 270015:

                String appId = valueSet.objectValue(0, String.class);
                b(appId);
                break;

            case 270016:

                ValueSet applicationSet = valueSet.objectValue(0, ValueSet.class);
                com.bytedance.sdk.openadsdk.x.c.g.im config = new com.bytedance.sdk.openadsdk.x.c.g.im(applicationSet);
                b(config);
                break;

            case 270017:

                b(valueSet.objectValue(0, Context.class));
                break;

            case 270018:

                b(valueSet.objectValue(0, Context.class), valueSet.objectValue(1, int[].class));
                break;

            case 270019:

                b(valueSet.intValue(0));
                break;

            case 270020:

                // The int from b(manager) is boxed to Integer and returned through an unchecked
                // cast, so callers should ask for Integer.
                com.bytedance.sdk.openadsdk.mediation.b.c.b.im ctlNetwork = new com.bytedance.sdk.openadsdk.mediation.b.c.b.im(
                        valueSet.objectValue(0, Bridge.class)
                );
                return (T) Integer.class.cast(b(ctlNetwork));

            // Methods 270021 and 270022 share one layout: Context at index 0, the slot ValueSet at
            // index 1 (the default set if null, via b_2), the controller Bridge at index 2 and the
            // callback Bridge at index 3. They differ only in which controller wrapper is built.
            case 270021:

                com.bytedance.sdk.openadsdk.mediation.b.c.b.g controller = new com.bytedance.sdk.openadsdk.mediation.b.c.b.g(valueSet.objectValue(2, Bridge.class));
                b(valueSet.objectValue(0, Context.class), new b_2(valueSet.objectValue(1, ValueSet.class)), controller, valueSet.objectValue(3, Bridge.class));
                break;

            case 270022:

                b loadController = new b(valueSet.objectValue(2, Bridge.class));
                b(valueSet.objectValue(0, Context.class), new b_2(valueSet.objectValue(1, ValueSet.class)), loadController, valueSet.objectValue(3, Bridge.class));
                break;

            case 270024:

                return (T) b();

            case 271043:

                // Passes the int at index 0 and the nested ValueSet at index 1 to the abstract
                // handler and returns its Object result as it is.
                return (T) b(valueSet.intValue(0), valueSet.objectValue(1, ValueSet.class));

            case 271050:

                b(valueSet.objectValue(0, Map.class));
                break;
            default:

                break;
        }

        b(method,valueSet,type);

        return null;
    }

    /**
     * Does nothing by default. Subclasses can override it to observe each non-returning call after
     * its typed handler has run.
     */
    public void b(int method, ValueSet valueSet, Class type) {

    }

    @Override
    public ValueSet values() {

        if (b_4 != null) {

            return b_4;
        }

        return b_4 = c();
    }


}
