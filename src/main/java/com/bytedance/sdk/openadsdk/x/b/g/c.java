/*
 * Converts an AdSlot into a ValueSet keyed by integers, and returns null for a null slot. Most
 * fields are read once while the set is built. Reward name, reward amount and icon-style support
 * are wrapped in ValueGetter callbacks, so the slot is queried again on each read. The mediation
 * ad slot object is stored unconverted.
 */
package com.bytedance.sdk.openadsdk.x.b.g;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;

import valueset.ValueSetBuilder;

public class c {
  public static final ValueSet c(final AdSlot slot) {
    ValueSetBuilder builder = ValueSetBuilder.create();
    if (slot == null) {
      return null;
    } else {
      builder.putString(260001, slot.getAdId());
      builder.putString(260002, slot.getCreativeId());
      builder.putString(260003, slot.getExt());
      builder.putString(260004, slot.getCodeId());
      builder.putBoolean(260005, slot.isAutoPlay());
      builder.putInt(260006, slot.getImgAcceptedWidth());
      builder.putInt(260007, slot.getImgAcceptedHeight());
      builder.putFloat(260008, slot.getExpressViewAcceptedWidth());
      builder.putFloat(260009, slot.getExpressViewAcceptedHeight());
      builder.putBoolean(260010, slot.isSupportDeepLink());
      builder.putBoolean(260011, slot.isSupportRenderConrol());
      // The ad count lives under key 2600012 exactly as written, so readers must look it up with
      // that number.
      builder.putInt(2600012, slot.getAdCount());
      builder.putString(260013, slot.getMediaExtra());
      builder.putString(260014, slot.getUserID());
      builder.putInt(260015, slot.getOrientation());
      builder.putInt(260016, slot.getNativeAdType());
      // External AB vid and ad load type are stored as the slot's own objects, not converted into
      // nested value sets.
      builder.putObject(260017, slot.getExternalABVid());
      builder.putInt(260018, slot.getAdloadSeq());
      builder.putString(260019, slot.getPrimeRit());
      builder.putInt(260020, slot.getAdType());
      builder.putString(260021, slot.getBidAdm());
      builder.putString(260022, slot.getUserData());
      builder.putObject(260023, slot.getAdLoadType());
      // Lazy getter: if the slot's reward name changes after this set is built, later reads see
      // the new name.
      builder.putObject(260024, new ValueSet.ValueGetter() {
        public String b() {
          return slot.getRewardName();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(260025, new ValueSet.ValueGetter() {
        public Integer b() {
          return slot.getRewardAmount();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      builder.putObject(260026, new ValueSet.ValueGetter() {
        public Boolean b() {
          return slot.isSupportIconStyle();
        }

        @Override
        public Object get() {
          return b();
        }
      });
      // The mediation ad slot is passed through unchanged under 8260028, so its conversion is left
      // to whoever reads it.
      builder.putObject(8260028, slot.getMediationAdSlot());
      return builder.build();
    }
  }
}
