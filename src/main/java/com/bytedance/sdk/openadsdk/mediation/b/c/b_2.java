/*
 * Wraps a slot ValueSet, using the shared default set when given null, and b() pulls a Bridge out
 * of it to build a c_2. The static b(c) works the other way: it copies each getter of a c into a
 * new ValueSet under fixed integer keys. b(ValueSet, String) returns a copy with only key 260022
 * changed.
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.x.c.g.c;

import java.lang.reflect.Field;

import valueset.ValueSetBuilder;

public class b_2 extends c {

    /**
     * Never null, because the constructor swaps a null argument for
     * ValueSetBuilder.DEFAULT_VALUE_SET.
     */
    private final ValueSet c;

    public b_2(ValueSet values) {

        super(values);

        this.c = values != null ? values : ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    /**
     * Tries key 8260028 first and reads 260026 only when the first key is absent. It returns null
     * for a null set or when neither key holds a Bridge, and it swallows any Throwable from the
     * second lookup.
     */
    private static Bridge b(ValueSet values) {

        Bridge bridge = null;

        if (values != null) {

            bridge = values.objectValue(8260028, Bridge.class);
            if (bridge == null) {

                try {

                    bridge = values.objectValue(260026, Bridge.class);
                } catch (Throwable e) {
                }
            }
        }


        return bridge;
    }

    public ValueSet c() {

        return c;
    }

    /**
     * Returns null, not a c_2 around the default bridge, when the held set carries no Bridge, so
     * callers must check the result.
     */
    public c_2 b() {

        c_2 result = null;

        Bridge bridge = b(c);
        if (bridge != null) {

            result = new c_2(bridge);
        }

        return result;
    }

    /**
     * A null source gives an empty ValueSet. The values of jk() and rl() are written twice, under
     * 260006/260007 and again under 7/8, and n() and ou() likewise go under 260008/260009 and
     * 10/9.
     */
    public static final ValueSet b(c source) {

        ValueSetBuilder values = ValueSetBuilder.create();

        if(source == null) {

            return values.build();
        }

        values.putString(260001, source.g());
        values.putString(260002, source.im());
        values.putString(260003, source.dj());
        values.putString(260004, source.bi());
        values.putBoolean(260005, source.of());
        values.putInt(260006, source.jk());
        values.putInt(260007, source.rl());
        values.putInt(7, source.jk());
        values.putInt(8, source.rl());
        values.putFloat(260008, source.n());
        values.putFloat(260009, source.ou());
        values.putFloat(10, source.n());
        values.putFloat(9, source.ou());
        values.putBoolean(260010, source.yx());
        values.putBoolean(260011, source.r());
        values.putInt(2600012, source.d());
        values.putString(260013, source.a());
        values.putString(260014, source.x());
        values.putInt(260015, source.hh());
        values.putInt(260016, source.ak());
        values.putObject(260017, source.dc());
        values.putInt(260018, source.jp());
        values.putString(260019, source.l());
        values.putInt(260020, source.t());
        values.putString(260021, source.xc());
        values.putString(260022, source.os());
        values.putObject(260023, source.i());


        ValueSet rSource = null;

        try {

            // Pick up the ValueSet the slot wraps, if any of its own fields holds one
            Field[] fields = source.getClass().getDeclaredFields();

            // Scans every declared field of the runtime class, and the last field holding a
            // ValueSet wins. An exception ends the scan but keeps whatever was found before it.
            for (Field field : fields) {

                field.setAccessible(true);

                Object target = field.get(source);

                if (target instanceof ValueSet) {

                    rSource = (ValueSet) target;
                }

                field.setAccessible(false);
            }

        } catch (Exception e) {
        }

        // Runs only when a wrapped set was found. Its Bridge, possibly null, goes under 8260028,
        // where b(ValueSet) looks first, and its IMediationAdSlot goes under 260027.
        if (rSource != null) {

            values.putObject(8260028,b(rSource));

            values.putObject(260027, rSource.objectValue(260027, IMediationAdSlot.class));
        }

        values.putString(260024, source.yy());
        values.putInt(260025, source.p());
        values.putFloat(260008, source.n());

        return values.build();
    }

    public static ValueSet b(ValueSet values, String value) {

        ValueSetBuilder builder = ValueSetBuilder.from(values);

        builder.putString(260022, value);

        return builder.build();
    }

}
