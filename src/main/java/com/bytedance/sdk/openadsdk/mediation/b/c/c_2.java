/*
 * Typed client for a Bridge, using the default bridge when given null. Each getter makes one call
 * with a fixed method id and an empty ValueSet and returns the reply as the requested type. n()
 * and r() instead pass null values and wrap any Bridge that comes back.
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.b.c.b.c;

import java.util.Map;

import valueset.ValueSetBuilder;

public class c_2 {

    private final Bridge b;

    public c_2(Bridge bridge) {

        this.b = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    /**
     * Nothing is cached, so every invocation makes a fresh bridge call. The int, boolean and float
     * getters unbox the reply, so a null reply throws NullPointerException.
     */
    public int a() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266104,values.build(),int.class);
    }


    public boolean b() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266001,values.build(),boolean.class);
    }

    /**
     * The Map comes back as a raw type, so its key and value types are not checked here.
     */
    public Map<String, Object> bi() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266006,values.build(),Map.class);
    }

    public boolean c() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266002,values.build(),boolean.class);
    }

    public String d() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266103,values.build(),String.class);

    }


    public boolean dj() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266005,values.build(),boolean.class);
    }

    public boolean g() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266003,values.build(),boolean.class);
    }

    public float im() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266004,values.build(),float.class);
    }

    public String jk() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266008,values.build(),String.class);
    }

    /**
     * Passes null rather than an empty set as the argument. It returns null when the reply holds
     * no Bridge and otherwise wraps the reply in c.
     */
    public c n() {

        c result = null;

        Bridge bridge = b.call(266101, null, Bridge.class);

        if (bridge != null) {

            result = new c(bridge);
        }

        return  result;
    }

    public boolean of() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266007,values.build(),boolean.class);
    }

    public float ou() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266010,values.build(),float.class);

    }

    /**
     * Follows the same pattern as n() with method 266102, but wraps the reply in the g from the ad
     * package.
     */
    public com.bytedance.sdk.openadsdk.mediation.ad.b.c.b.g r() {

        com.bytedance.sdk.openadsdk.mediation.ad.b.c.b.g result = null;

        Bridge bridge = b.call(266102, null, Bridge.class);

        if (bridge != null) {

            result = new com.bytedance.sdk.openadsdk.mediation.ad.b.c.b.g(bridge);
        }


        return result;
    }

    public boolean rl() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266009,values.build(),boolean.class);
    }

    public float yx() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(266011,values.build(),float.class);
    }

}
