package com.bykv.vk.openvk.api.proto;

/**
 * Values under int keys, as the mediation bridges pass them.
 */
public interface ValueSet {

    /**
     * A value computed when it is read.
     */
    interface ValueGetter {
        Object get();
    }

    /**
     * The value under key if it is a clazz (a getter's value is read first), else null.
     */
    <T> T objectValue(int key, Class<T> clazz);

    /**
     * 0 when there is no number under key.
     */
    int intValue(int key);

    /**
     * false when there is no flag under key.
     */
    boolean booleanValue(int key);

    boolean containsKey(int key);

    int size();

    boolean isEmpty();

    int[] keys();
}
