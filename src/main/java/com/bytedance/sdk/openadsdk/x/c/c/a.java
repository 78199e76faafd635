/*
 * Base for an object served across a Bridge: incoming call ids 150101 to 150116 are routed to
 * abstract methods that subclasses implement. Bridge arguments arriving in the ValueSet are
 * wrapped in typed helpers such as x.c.b.c before the subclass sees them. values() merges the
 * parent rl's values with five read-time getters and caches the result in b_5 on first use. Ids
 * that do not return early are also passed to super.call, whose result is returned.
 */
package com.bytedance.sdk.openadsdk.x.c.c;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.Map;

import valueset.ValueSetBuilder;

import org.json.JSONObject;

public abstract class a extends rl implements Bridge {
  private ValueSet b_5;

  /**
   * Starts from super.values() so parent entries carry over, then adds 150001 to 150005; each
   * getter calls the abstract method when read, so it reflects the subclass's current state.
   */
  private ValueSet n() {
    ValueSetBuilder builder = ValueSetBuilder.from(super.values());
    builder.putObject(150001, new ValueSet.ValueGetter() {
      public View b() {
        return a.this.b();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    builder.putObject(150002, new ValueSet.ValueGetter() {
      public Integer b() {
        return a.this.c();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    builder.putObject(150003, new ValueSet.ValueGetter() {
      public im b() {
        return a.this.bi();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    builder.putObject(150004, new ValueSet.ValueGetter() {
      public Integer b() {
        return a.this.g();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    builder.putObject(150005, new ValueSet.ValueGetter() {
      public Map<String, Object> b() {
        return a.this.jk();
      }

      @Override
      public Object get() {
        return b();
      }
    });
    return builder.build();
  }

  public abstract void c(Activity activity);

  public abstract jk b(Activity activity);

  public abstract im bi();

  public abstract int g();

  public abstract Map<String, Object> jk();

  public abstract int c();

  public abstract com.bytedance.sdk.openadsdk.mediation.manager.b.c.b.dj rl();

  public abstract View b();

  @Override
  public void b(int id, ValueSet params, Class type) {
  }

  public abstract void im();

  public abstract void dj();

  public abstract void of();

  public abstract void b(com.bytedance.sdk.openadsdk.i.b.c.b.b bridge);

  public abstract void b(com.bytedance.sdk.openadsdk.i.b.c.b.g bridge);

  public abstract void b(com.bytedance.sdk.openadsdk.i.b.c.b.c bridge);

  public abstract void b(com.bytedance.sdk.openadsdk.x.c.b.c bridge);

  public abstract void b(TTDislikeDialogAbstract dialog);

  public abstract void b(boolean flag);

  public abstract void b(JSONObject json);

  public abstract void b(int value);

  public abstract void b(String text);

  public abstract void b(Activity activity, com.bytedance.sdk.openadsdk.dc.b.c.b.b bridge);

  /**
   * Only 150108 and 150113 return the subclass's result, cast unchecked to T; every other id runs
   * its action and then reaches super.call.
   */
  public <T> T call(int id, ValueSet params, Class<T> type) {
    switch (id) {
      case 150101:
        this.b(new com.bytedance.sdk.openadsdk.i.b.c.b.c(params.objectValue(0, Bridge.class)));
        break;
      case 150102:
        this.b(new com.bytedance.sdk.openadsdk.i.b.c.b.b(params.objectValue(0, Bridge.class)));
        break;
      case 150103:
        this.b(new com.bytedance.sdk.openadsdk.x.c.b.c(params.objectValue(0, Bridge.class)));
        break;
      case 150104:
        this.im();
        break;
      case 150105:
        this.dj();
        break;
      case 150106:
        // Slot 0 carries the Activity and slot 1 a Bridge, which is wrapped before being handed to
        // the subclass.
        this.b(params.objectValue(0, Activity.class),
            new com.bytedance.sdk.openadsdk.dc.b.c.b.b(params.objectValue(1, Bridge.class)));
        break;
      case 150107:
        this.b(params.objectValue(0, TTDislikeDialogAbstract.class));
        break;
      case 150108:
        return (T) this.b(params.objectValue(0, Activity.class));
      case 150109:
        this.c(params.objectValue(0, Activity.class));
        break;
      case 150110:
        this.b(params.intValue(0));
        break;
      case 150111:
        this.b(new com.bytedance.sdk.openadsdk.i.b.c.b.g(params.objectValue(0, Bridge.class)));
        break;
      case 150112:
        this.b(params.booleanValue(0));
        break;
      case 150113:
        return (T) this.rl();
      case 150114:
        this.b(params.objectValue(0, String.class));
        break;
      case 150115:
        this.b(params.objectValue(0, JSONObject.class));
        break;
      case 150116:
        this.of();
      default:
        break;
    }

    // Reached after each handled void action and for unknown ids, so the parent sees those calls
    // and supplies the return value.
    return super.call(id, params, type);
  }

  /**
   * Built on the first call and reused; the key set is then fixed, though each getter still reads
   * live values.
   */
  public ValueSet values() {
    ValueSet cached = this.b_5;
    return cached != null ? cached : (this.b_5 = this.n());
  }
}
