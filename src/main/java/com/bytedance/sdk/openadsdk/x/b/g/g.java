/*
 * Packs a LocationProvider's latitude and longitude under 262001 and 262002, or returns null
 * without a provider; im reads the controller's location through it.
 */
package com.bytedance.sdk.openadsdk.x.b.g;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import valueset.ValueSetBuilder;

public class g {
  public static final ValueSet b(final LocationProvider provider) {
    ValueSetBuilder builder = ValueSetBuilder.create();
    if (provider == null) {
      return null;
    } else {
      builder.putDouble(262001, provider.getLatitude());
      builder.putDouble(262002, provider.getLongitude());
      return builder.build();
    }
  }
}
