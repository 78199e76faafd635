/*
 * Proxy around another Bridge: each public method sends a fixed id between 241101 and 241108 with
 * an empty or one-slot ValueSet and returns the peer's answer. call maps those same ids back to
 * these methods, so an instance passed across a bridge forwards incoming requests on to the bridge
 * it wraps. im turns a returned list of bridges into bi proxies. values() is an empty set, built
 * once.
 */
package com.bytedance.sdk.openadsdk.x.c.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import valueset.ValueSetBuilder;

public class bi implements Bridge {
  private ValueSet b;
  private Bridge c;

  /**
   * The field is set to EMPTY_BRIDGE before being overwritten; a null argument also ends up as
   * EMPTY_BRIDGE.
   */
  public bi(Bridge bridge) {
    this.c = ValueSetBuilder.EMPTY_BRIDGE;
    if (bridge == null) {
      bridge = ValueSetBuilder.EMPTY_BRIDGE;
    }

    this.c = bridge;
  }

  private ValueSet of() {
    return ValueSetBuilder.create().build();
  }

  public void b(int id, ValueSet params, Class type) {
  }

  public boolean bi() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    // The answer is unboxed to boolean, so the peer must reply with a non-null Boolean.
    return this.c.call(241106, builder.build(), Boolean.TYPE);
  }

  public String c() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    return this.c.call(241104, builder.build(), String.class);
  }

  public <T> T call(int id, ValueSet params, Class<T> type) {
    switch (id) {
      case 241101:
        // The incoming bridge is wrapped in a new bi and passed to b(bi), which sends it on to the
        // wrapped bridge under the same id.
        this.b(new bi(params.objectValue(0, Bridge.class)));
        break;
      case 241102:
        this.b(params.booleanValue(0));
        break;
      case 241103:
        return (T) this.b();
      case 241104:
        return (T) this.c();
      case 241105:
        return (T) Boolean.class.cast(this.g());
      case 241106:
        return (T) Boolean.class.cast(this.bi());
      case 241107:
        return (T) Boolean.class.cast(this.dj());
      case 241108:
        return (T) this.im();
      default:
        break;
    }

    // Only unknown ids and the void ids 241101 and 241102 reach the hook; they return null.
    this.b(id, params, type);
    return null;
  }

  public boolean dj() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    return this.c.call(241107, builder.build(), Boolean.TYPE);
  }

  public boolean g() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    return this.c.call(241105, builder.build(), Boolean.TYPE);
  }

  public List<bi> im() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    List bridges = this.c.call(241108, builder.build(), List.class);
    // A null reply is treated as empty, so the result is never null; two returned bridges yield
    // two bi proxies in the same order.
    if (bridges == null) {
      bridges = new ArrayList(0);
    }

    ArrayList children = new ArrayList();
    Iterator iterator = bridges.iterator();

    while (iterator.hasNext()) {
      Bridge bridge = (Bridge) iterator.next();
      bi child = new bi(bridge);
      children.add(child);
    }

    return children;
  }

  public ValueSet values() {
    ValueSet cached = this.b;
    return cached != null ? cached : (this.b = this.of());
  }

  public String b() {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(0);
    return this.c.call(241103, builder.build(), String.class);
  }

  /**
   * The proxy goes in slot 0, matching case 241101, which reads slot 0 as a Bridge.
   */
  public void b(final bi child) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
    builder.putObject(0, child);
    this.c.call(241101, builder.build(), Void.class);
  }

  public void b(boolean flag) {
    ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
    builder.putBoolean(0, flag);
    this.c.call(241102, builder.build(), Void.class);
  }
}
