/*
 * Reads three values from a Bridge, using the default bridge when given null: an int via 271044, a
 * slot set via 271045 and a String list via 271046.
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

import valueset.ValueSetBuilder;

public class dj {


    private Bridge b;

    public dj(Bridge bridge) {

        this.b = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public int b() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(271044,values.build(),int.class);
    }

    /**
     * Never returns null, because a null reply becomes a b_2 over the default value set.
     */
    public b_2 c() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        ValueSet value = b.call(271045,values.build(),ValueSet.class);

        return new b_2(value);
    }

    public List<String> g() {

        ValueSetBuilder values = ValueSetBuilder.createWithCapacity(0);

        return b.call(271046,values.build(),List.class);
    }


}
