/*
 * Sends two commands over a Bridge, using the default bridge when given null. b() calls method
 * 270032 with no arguments, and b(g) calls 270033 with the callback at index 0.
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

public class bi {

    private final Bridge b;

    public bi(Bridge bridge) {

        this.b = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void b() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        b.call(270032,values.build(),Void.class);
    }


    public void b(g callback) {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(1);

        values.putObject(0,callback);

        b.call(270033,values.build(),Void.class);

    }

}
