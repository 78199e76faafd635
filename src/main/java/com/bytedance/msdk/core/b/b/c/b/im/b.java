/*
 * Runs a fixed sequence of calls on the inherited bridge g to load through an external ad network,
 * then hands g a b_2 callback bridge bound to this loader. b(Context) runs the sequence on
 * TaskExecutor when g() is true, otherwise on the calling thread. Every step builds a ValueSet
 * keyed by integer ids and silently does nothing when g is null. The b_2 bridge turns incoming
 * call types into result or error callbacks on the loader.
 */
package com.bytedance.msdk.core.b.b.c.b.im;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.core.mediation.adn.bridge.ad.result.BridgeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import valueset.ValueSetBuilder;

public class b extends com.bytedance.msdk.core.b.b.c.b_2 {

    /**
     * Routes the network's callbacks back to the loader passed to its constructor, and builds its
     * wrapper c at most once.
     */
    public static class b_2 implements Bridge {
        private com.bytedance.msdk.core.b.b.c.b_2 b;
        private c c;

        public b_2(com.bytedance.msdk.core.b.b.c.b_2 l) {
            b = l;
        }

        /**
         * Only the first non-null bridge creates c, so later results reuse that first wrapper and
         * ignore the new bridge.
         */
        private void b(Bridge bridge) {
            if (c == null && bridge != null) {
                c = new c(b, bridge);
            }
        }

        @Override
        public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
            // Type 60008 delivers the wrapper as a one-element list, while a missing bridge under
            // key 50005 becomes error -999.
            if (type == 60008) {
                Bridge bridge = valueSet.objectValue(50005, Bridge.class);
                if (b != null) {
                    if (bridge != null) {
                        b(bridge);
                        List<AdCallback> objs = new ArrayList<>(1);
                        objs.add(c);
                        b.b(objs);
                    } else {
                        b.b(-999, "adn return data is null");
                    }
                }
            } else if (type == 60001) {
                // Type 60001 reports a failure, reading the code and message through a
                // BridgeResult built from the bridge under key 50006.
                if (b != null) {
                    Bridge loss = valueSet.objectValue(50006, Bridge.class);
                    BridgeResult bridgeResult = new BridgeResult(loss);
                    b.b(bridgeResult.getCode(), bridgeResult.getMessage());
                }
            } else if (type == 60003) {
                // Type 60003 passes the single wrapper with a null second argument instead of a
                // list.
                Bridge bridge = valueSet.objectValue(50005, Bridge.class);
                if (b != null) {
                    if (bridge != null) {
                        b(bridge);
                        b.b(c, null);
                    } else {
                        b.b(-999, "adn return data is null");
                    }
                }
            }
            // Every type, including unrecognised ones, returns null.
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }

    @Override
    public void b(final Context context) {
        // When g() is true the whole sequence runs on TaskExecutor, so the callbacks may arrive
        // off the caller's thread.
        if (g()) {
            TaskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        com.bytedance.msdk.core.b.b.c.b.im.b.b(b.this, context);
                    }
                });
        } else {
            c(context);
        }
    }

    /**
     * Static entry used by the Runnable to reach the private c(Context) on the given loader.
     */
    public static void b(b loader, Context context) {
        loader.c(context);
    }

    // 依次执行初始化各步骤，最后注册回调桥
    private void c(Context context)  {
        // Call 40017 sends the string from c.ak() together with the Context before the three calls
        // that pass the map from b_4.o().
        g(context);
        im();
        dj();
        bi();
        of();
        jk();
    }

    private void bi() {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putObject(50010, b_4.o());
            g.call(40020, valueSet.build(), null);
        }
    }

    private void dj() {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putObject(50010, b_4.o());
            g.call(40019, valueSet.build(), null);
        }
    }


    private void g(Context context) {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putString(50000, c.ak());
            valueSet.putObject(10000, context);
            g.call(40017, valueSet.build(), null);
        }
    }

    private void im() {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putObject(50010, b_4.o());
            g.call(40018, valueSet.build(), null);
        }
    }

    private void jk() {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            // A new b_2 is built on each run, so each load registers a fresh wrapper slot.
            valueSet.putObject(10004, new b_2(b.this));
            g.call(40002, valueSet.build(), null);
        }
    }

    private void of() {
        if (null != g) {
            ValueSetBuilder valueSet = ValueSetBuilder.create();
            valueSet.putString(50003, b_4.xz());
            Map<String, Object> config = b_4.o();
            // The "gdt" entry is sent only when present and is converted with String.valueOf, so
            // an Integer 123 becomes "123".
            if (config != null && config.get("gdt") != null) {
                valueSet.putString(50004, String.valueOf(config.get("gdt")));
            }
            g.call(40001, valueSet.build(), null);
        }
    }

}
