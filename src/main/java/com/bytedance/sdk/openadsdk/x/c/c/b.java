/*
 * Abstract Bridge whose values() exposes the subclass's b() under 263001 and c() under 263002
 * through read-time getters, and builds that set once and caches it. Incoming calls go to the
 * overridable no-op hook b(int, ValueSet, Class), and call always returns null.
 */
package com.bytedance.sdk.openadsdk.x.c.c;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import valueset.ValueSetBuilder;

public abstract class b implements Bridge {
  private ValueSet b;

  private ValueSet g() {
    ValueSetBuilder builder = ValueSetBuilder.create();
    builder.putObject(263001, new ValueSet.ValueGetter() {
      public Integer b() {
        return b.this.b();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    builder.putObject(263002, new ValueSet.ValueGetter() {
      public String b() {
        return b.this.c();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    return builder.build();
  }

  public abstract int b();

  public abstract String c();

  /**
   * No-op by default; subclasses override it to react to call ids, since call returns nothing
   * itself.
   */
  public void b(int id, ValueSet params, Class type) {
  }

  public <T> T call(int id, ValueSet params, Class<T> type) {
    this.b(id, params, type);
    return null;
  }

  public ValueSet values() {
    ValueSet cached = this.b;
    return cached != null ? cached : (this.b = this.g());
  }
}
