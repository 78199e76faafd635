/*
 * Abstract Bridge that turns incoming calls into callbacks. Method 268013 reads an int at index 0
 * and a String at index 1 and passes them to b(int, String), 268014 calls b(), and 268015 calls
 * c().
 */
package com.bytedance.sdk.openadsdk.mediation.b.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import valueset.ValueSetBuilder;

public abstract class g implements Bridge {

    /**
     * Built lazily by values() as an empty set and reused after that.
     */
    private ValueSet b;

    private ValueSet g() {

        return ValueSetBuilder.create().build();
    }

    public abstract void b();

    public abstract void b(int type, String data);

    public abstract void c();

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> type) {

        switch (method) {

            case 268013:

                b(valueSet.intValue(0),valueSet.objectValue(1,String.class));
                break;

            case 268014:

                b();
                break;

            case 268015:

                c();
                break;
        }


        // Runs for every call, handled above or not
        b(method,valueSet,type);

        // Always returns null, so the caller gets no value back for any method id.
        return null;
    }

    public void b(int method, ValueSet valueSet, Class type) {

    }

    @Override
    public ValueSet values() {

        if (b != null) {

            return b;
        }

        return b = g();
    }
}
