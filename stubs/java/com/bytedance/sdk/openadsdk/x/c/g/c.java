// Stand-in for the ad SDK's slot reader (the SDK is not served here): a slot's values read back
// from the keys the slot converters write.
package com.bytedance.sdk.openadsdk.x.c.g;

import com.bykv.vk.openvk.api.proto.ValueSet;

import valueset.ValueSetBuilder;

public class c {
    private final ValueSet values;

    public c(ValueSet values) {
        this.values = values != null ? values : ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    private String text(int key) {
        return values.objectValue(key, String.class);
    }

    private float decimal(int key) {
        Float value = values.objectValue(key, Float.class);
        return value == null ? 0 : value;
    }

    /** Ad id. */
    public String g() {
        return text(260001);
    }

    /** Creative id. */
    public String im() {
        return text(260002);
    }

    /** Ext. */
    public String dj() {
        return text(260003);
    }

    /** Code id. */
    public String bi() {
        return text(260004);
    }

    /** Auto play. */
    public boolean of() {
        return values.booleanValue(260005);
    }

    /** Accepted image width. */
    public int jk() {
        return values.intValue(260006);
    }

    /** Accepted image height. */
    public int rl() {
        return values.intValue(260007);
    }

    /** Express view width. */
    public float n() {
        return decimal(260008);
    }

    /** Express view height. */
    public float ou() {
        return decimal(260009);
    }

    /** Deep links. */
    public boolean yx() {
        return values.booleanValue(260010);
    }

    /** Render control. */
    public boolean r() {
        return values.booleanValue(260011);
    }

    /** Ad count. */
    public int d() {
        return values.intValue(2600012);
    }

    /** Media extra. */
    public String a() {
        return text(260013);
    }

    /** User id. */
    public String x() {
        return text(260014);
    }

    /** Orientation. */
    public int hh() {
        return values.intValue(260015);
    }

    /** Native ad type. */
    public int ak() {
        return values.intValue(260016);
    }

    /** External AB vids. */
    public Object dc() {
        return values.objectValue(260017, Object.class);
    }

    /** Load sequence. */
    public int jp() {
        return values.intValue(260018);
    }

    /** Prime rit. */
    public String l() {
        return text(260019);
    }

    /** Ad type. */
    public int t() {
        return values.intValue(260020);
    }

    /** Bid adm. */
    public String xc() {
        return text(260021);
    }

    /** User data. */
    public String os() {
        return text(260022);
    }

    /** Load type. */
    public Object i() {
        return values.objectValue(260023, Object.class);
    }

    /** Reward name. */
    public String yy() {
        return text(260024);
    }

    /** Reward amount. */
    public int p() {
        return values.intValue(260025);
    }
}
