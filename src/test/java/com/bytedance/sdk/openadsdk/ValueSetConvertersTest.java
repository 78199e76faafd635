/*
 * Converts an ad slot and an SDK set-up into ValueSet tables, and checks the values by numeric
 * key. The slot's set is wrapped in b_2, read through its getters and rebuilt with b_2.b, so the
 * same keys must survive that round trip. The set-up's set holds the custom controller as a
 * ValueSet of its own, with the location nested one level further down.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.b.c.b_2;

import org.junit.Test;

import java.util.Collections;


/**
 * The ad SDK's slot and set-up turned into value sets, and a slot read back.
 */
public class ValueSetConvertersTest {

    @Test
    public void aSlotBecomesValuesAndComesBackThroughTheReader() {
        AdSlot slot = new AdSlot();
        slot.codeId = "901121";
        slot.adCount = 3;
        slot.expressViewAcceptedWidth = 320f;
        slot.imgAcceptedWidth = 640;
        slot.supportDeepLink = true;
        slot.userID = "u1";
        slot.rewardName = "金币";
        slot.rewardAmount = 10;
        // Each expected value below is read back by its numeric key, so renumbering a key in the
        // converter fails here even if the field is still copied.
        ValueSet values = com.bytedance.sdk.openadsdk.x.b.g.c.c(slot);
        assertEquals("901121", values.objectValue(260004, String.class));
        assertEquals(3, values.intValue(2600012));
        // read when asked for
        assertEquals("金币", values.objectValue(260024, String.class));
        // A null slot gives null, whereas b_2.b on a null reader (at the end of this test) gives
        // an empty set.
        assertNull(com.bytedance.sdk.openadsdk.x.b.g.c.c(null));

        b_2 reader = new b_2(values);
        assertEquals("901121", reader.bi());
        assertEquals(3, reader.d());
        assertEquals(320f, reader.n(), 0.001);
        assertTrue(reader.yx());
        // The set is rebuilt from the reader, not from the slot, so every expected value below has
        // to pass through b_2.
        ValueSet back = b_2.b(reader);
        assertEquals("901121", back.objectValue(260004, String.class));
        assertEquals(640, back.intValue(260006));
        // The same 640 is expected under two keys, 260006 and 7, both coming from the one image
        // width.
        assertEquals(640, back.intValue(7));
        assertEquals(3, back.intValue(2600012));
        assertEquals("u1", back.objectValue(260014, String.class));
        assertEquals(10, back.intValue(260025));
        assertEquals("金币", back.objectValue(260024, String.class));
        // The two-argument form is expected to return a set that holds "data" under 260022.
        assertEquals("data", b_2.b(back, "data").objectValue(260022, String.class));
        assertEquals(0, b_2.b(null).size());
    }

    @Test
    public void theSetUpCarriesItsPrivacyControllerAndLocation() {
        AdConfig config = new AdConfig();
        config.appId = "5001";
        config.debug = true;
        config.ageGroup = 2;
        config.initExtra = Collections.singletonMap("k", "v");
        config.customController = new TTCustomController() {
            @Override
            public Boolean isCanUseLocation() {
                return false;
            }

            @Override
            public LocationProvider getTTLocation() {
                return new LocationProvider() {
                    public double getLatitude() {
                        return 31.2;
                    }

                    public double getLongitude() {
                        return 121.5;
                    }
                };
            }
        };
        ValueSet values = com.bytedance.sdk.openadsdk.x.b.g.b.b(config);
        assertEquals("5001", values.objectValue(261001, String.class));
        assertTrue(values.booleanValue(261008));
        assertEquals(Integer.valueOf(2), values.objectValue(261014, Integer.class));
        // The controller is not flattened into the top-level set: it sits under 261012, and its
        // location sits under 262102 inside it.
        ValueSet controller = values.objectValue(261012, ValueSet.class);
        // The override returns false, so 262101 must read false.
        assertFalse(controller.booleanValue(262101));
        ValueSet location = controller.objectValue(262102, ValueSet.class);
        assertEquals(31.2, location.objectValue(262001, Double.class), 0.0001);
    }
}
