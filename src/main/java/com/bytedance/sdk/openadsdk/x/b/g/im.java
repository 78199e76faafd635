/*
 * Converts a TTCustomController into a ValueSet of privacy switches and device identifiers under
 * 2621xx keys, and returns null for a null controller. Nearly every entry is a ValueGetter, so the
 * controller method runs when the value is read rather than when the set is built, letting the
 * controller's answers change after setup. The location entry is rebuilt through g.b on each read.
 * The mediation privacy config is the one entry converted eagerly. b.java calls this for the
 * AdConfig's custom controller.
 */
package com.bytedance.sdk.openadsdk.x.b.g;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Map;

import valueset.ValueSetBuilder;

public class im {
  public static final ValueSet b(final TTCustomController controller) {
    ValueSetBuilder builder = ValueSetBuilder.create();
    ValueSet privacyValues = null;
    if (controller == null) {
      return null;
    } else {
      // Each getter captures the final controller parameter, so the controller stays reachable for
      // as long as the returned set does.
      builder.putObject(262101, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUseLocation();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      // g.b runs on every read; when getTTLocation returns null, this entry reads as null.
      builder.putObject(262102, new ValueSet.ValueGetter() {
        public ValueSet b() {
          return g.b(controller.getTTLocation());
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262103, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.alist();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262104, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUsePhoneState();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262105, new ValueSet.ValueGetter() {
        public String b() {
          return controller.getDevImei();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262106, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUseWifiState();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262107, new ValueSet.ValueGetter() {
        public String b() {
          return controller.getMacAddress();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262108, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUseWriteExternal();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262109, new ValueSet.ValueGetter() {
        public String b() {
          return controller.getDevOaid();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262110, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUseAndroidId();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      // Converted once here, not lazily; a missing privacy config leaves privacyValues null, but
      // key 262113 is still written.
      if (controller.getMediationPrivacyConfig() != null) {
        privacyValues = com.bytedance.sdk.openadsdk.mediation.init.b.b.b.c.b(controller.getMediationPrivacyConfig());
      }

      builder.putObject(262113, privacyValues);
      builder.putObject(262112, new ValueSet.ValueGetter() {
        public String b() {
          return controller.getAndroidId();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(262111, new ValueSet.ValueGetter() {
        public Boolean b() {
          return controller.isCanUsePermissionRecordAudio();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      // The user privacy map is read lazily like the other entries; no keys between 262113 and
      // 262119 are written here.
      builder.putObject(262119, new ValueSet.ValueGetter() {
        public Map b() {
          return controller.userPrivacyConfig();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      return builder.build();
    }
  }
}
