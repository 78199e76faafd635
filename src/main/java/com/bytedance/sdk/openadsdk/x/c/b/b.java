/*
 * Wraps a Bridge and sends an int code and a map as a two-slot ValueSet under id 100101; a null
 * bridge becomes EMPTY_BRIDGE, so the field is never null.
 */
package com.bytedance.sdk.openadsdk.x.c.b;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.Map;

import valueset.ValueSetBuilder;

public class b {
  private final Bridge b;

  public b(Bridge bridge) {
    if (bridge == null) {
      bridge = ValueSetBuilder.EMPTY_BRIDGE;
    }

    this.b = bridge;
  }

  public void b(int code, Map map) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(2);
    builder.putInt(0, code);
    builder.putObject(1, map);
    this.b.call(100101, builder.build(), Void.class);
  }
}
