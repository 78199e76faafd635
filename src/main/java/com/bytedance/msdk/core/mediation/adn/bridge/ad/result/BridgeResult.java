/*
 * Reads a network's error code and message from its bridge's value set once, in the constructor.
 * ErrorResult reuses this for load failures.
 */
package com.bytedance.msdk.core.mediation.adn.bridge.ad.result;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * An ad network's error as its bridge gives it: code under 8001, message under 8002.
 */
public class BridgeResult {
    private final int code;
    private final String message;

    public BridgeResult(Bridge bridge) {
        ValueSet values = bridge == null ? null : bridge.values();
        // A null bridge or value set gives code -1 and "unknown error". A missing 8002 entry alone
        // also gives "unknown error".
        this.code = values == null ? -1 : values.intValue(8001);
        String text = values == null ? null : values.objectValue(8002, String.class);
        this.message = text == null ? "unknown error" : text;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
