/*
 * Converts an AdConfig into a ValueSet keyed by integers in the 261xxx range, and returns null
 * when the config is null. Plain settings are copied at build time. Plugin-update config, age
 * group, theme status and init extras are wrapped in ValueGetter callbacks, so the config getter
 * runs each time the value is read. The custom controller goes through im.b and the mediation
 * config through a mediation helper, each becoming a nested value set.
 */
package com.bytedance.sdk.openadsdk.x.b.g;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdConfig;

import java.util.Map;

import valueset.ValueSetBuilder;

public class b {
  /**
   * The builder is created before the null check, so a null config still allocates one that is
   * then discarded.
   */
  public static final ValueSet b(final AdConfig config) {
    ValueSetBuilder builder = ValueSetBuilder.create();
    ValueSet mediationValues = null;
    if (config == null) {
      return null;
    } else {
      builder.putString(261001, config.getAppId());
      builder.putString(261002, config.getAppName());
      builder.putBoolean(261003, config.isPaid());
      builder.putString(261004, config.getKeywords());
      builder.putString(261005, config.getData());
      builder.putInt(261006, config.getTitleBarTheme());
      builder.putBoolean(261007, config.isAllowShowNotify());
      builder.putBoolean(261008, config.isDebug());
      builder.putObject(261009, config.getDirectDownloadNetworkType());
      builder.putBoolean(261011, config.isSupportMultiProcess());
      ValueSet controllerValues;
      // Key 261012 is written even when there is no controller, with null as its value.
      if (config.getCustomController() != null) {
        controllerValues = im.b(config.getCustomController());
      } else {
        controllerValues = null;
      }

      builder.putObject(261012, controllerValues);
      // The getters below are read when the value set asks for them.
      builder.putObject(261013, new ValueSet.ValueGetter() {
        public Integer b() {
          return config.getPluginUpdateConfig();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(261014, new ValueSet.ValueGetter() {
        public Integer b() {
          return config.getAgeGroup();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(261015, new ValueSet.ValueGetter() {
        public Integer b() {
          return config.getThemeStatus();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      // mediationValues stays null unless a mediation config exists, and it is still put under
      // 261016.
      if (config.getMediationConfig() != null) {
        mediationValues = com.bytedance.sdk.openadsdk.mediation.init.b.b.b.b.b(config.getMediationConfig());
      }

      builder.putObject(261016, mediationValues);
      builder.putBoolean(261017, config.isUseMediation());
      // The map is fetched at read time, so the set carries whatever map the config holds then,
      // not a snapshot taken at build.
      builder.putObject(261018, new ValueSet.ValueGetter() {
        public Map b() {
          return config.getInitExtra();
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
