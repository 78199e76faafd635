package com.bykv.vk.openvk.api.proto;

/**
 * The mediation protocol's one operation: a call by code with values, answered as a clazz.
 */
public interface Bridge {

    <T> T call(int code, ValueSet params, Class<T> clazz);

    ValueSet values();
}
