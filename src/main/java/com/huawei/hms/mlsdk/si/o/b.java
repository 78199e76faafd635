package com.huawei.hms.mlsdk.si.o;

/**
 * 标记接口。
 *
 */
public interface b {

}
