/*
 * Wraps a Bridge and turns each method into a Bridge.call with a positional ValueSet and a fixed
 * id between 221101 and 221106, discarding the result. A null bridge is replaced by EMPTY_BRIDGE
 * at construction, so every method can call through without a null check. a.java builds one of
 * these from the bridge passed with call id 150103.
 */
package com.bytedance.sdk.openadsdk.x.c.b;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

public class c {
  private final Bridge b_4;

  public c(Bridge bridge) {
    if (bridge == null) {
      bridge = ValueSetBuilder.EMPTY_BRIDGE;
    }

    this.b_4 = bridge;
  }

  /**
   * Slots 0 and 1 hold the longs and slots 2 and 3 the strings; b, g and c with this shape differ
   * only in the id (221102, 221104, 221103), so the receiver tells them apart by id alone.
   */
  public void b(long first, long second, String firstText, String secondText) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(4);
    builder.putLong(0, first);
    builder.putLong(1, second);
    builder.putString(2, firstText);
    builder.putString(3, secondText);
    this.b_4.call(221102, builder.build(), Void.class);
  }

  /**
   * With one long at slot 0, the strings shift to slots 1 and 2 under id 221105.
   */
  public void b(long first, String firstText, String secondText) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(3);
    builder.putLong(0, first);
    builder.putString(1, firstText);
    builder.putString(2, secondText);
    this.b_4.call(221105, builder.build(), Void.class);
  }

  public void b(String firstText, String secondText) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(2);
    builder.putString(0, firstText);
    builder.putString(1, secondText);
    this.b_4.call(221106, builder.build(), Void.class);
  }

  public void g(long first, long second, String firstText, String secondText) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(4);
    builder.putLong(0, first);
    builder.putLong(1, second);
    builder.putString(2, firstText);
    builder.putString(3, secondText);
    this.b_4.call(221104, builder.build(), Void.class);
  }

  public void c(long first, long second, String firstText, String secondText) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(4);
    builder.putLong(0, first);
    builder.putLong(1, second);
    builder.putString(2, firstText);
    builder.putString(3, secondText);
    this.b_4.call(221103, builder.build(), Void.class);
  }

  /**
   * The set for id 221101 is empty; the receiver acts on the id alone.
   */
  public void b() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    this.b_4.call(221101, builder.build(), Void.class);
  }
}
