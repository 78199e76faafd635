/*
 * Loads ads from an adapter through a Bridge by sending it numbered messages, each carrying a
 * ValueSet keyed by numeric ids. load either queues the work on TaskExecutor or runs it on the
 * calling thread, then takes the bidding or the non-bidding sequence depending on isBidding().
 * Each sequence does nothing without adConfig, and its last message hands the adapter a
 * BridgeCallback. The adapter answers through that callback, which wraps the returned bridges as
 * AdCallback objects for owner.onLoaded or turns a failure into owner.onError.
 */
package com.bytedance.msdk.core.ad.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.core.mediation.adn.bridge.ad.result.BridgeResult;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSetBuilder;

/**
 * 广告加载者
 */
public class MediationLoader extends BaseAdLoader {
    /**
     * 接收适配器回调：60000 为加载成功，60001 为加载失败
     */
    public static class BridgeCallback implements Bridge {

        /**
         * When owner is null, call ignores both result codes, so the load outcome is dropped.
         */
        private BaseAdLoader owner;
        /**
         * Stays null unless setContext is called; only reportAdReady sets it, and that is the
         * non-bidding path where DefaultAdCallback takes the context.
         */
        private Context context;

        public BridgeCallback(BaseAdLoader owner) {
            this.owner = owner;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 60000) {
                // Key 50015 holds the list of per-ad bridges returned by the adapter.
                List<Bridge> bridges = valueSet.objectValue(50015, List.class);

                if (owner != null) {
                    // A null or empty list is reported as error -999 rather than as a load with
                    // zero ads.
                    if (bridges != null && bridges.size() > 0) {
                        List<AdCallback> adCallbacks = new ArrayList<>(bridges.size());
                        for (Bridge bridge : bridges) {
                            // owner.isBidding() picks the wrapper type, so every ad in one result
                            // gets the same kind: BiddingAdCallback without a context,
                            // DefaultAdCallback with one.
                            if (owner.isBidding()) {
                                adCallbacks.add(new BiddingAdCallback(owner, bridge));
                            } else {
                                adCallbacks.add(new DefaultAdCallback(context, owner, bridge));
                            }
                        }
                        owner.onLoaded(adCallbacks);
                    } else {
                        owner.onError(-999, "adn return data is null");
                    }
                }
            } else if (i == 60001 && owner != null) {
                // Key 50006 holds an error bridge; BridgeResult reads the code and message that
                // are passed on to onError.
                Bridge bridge = valueSet.objectValue(50006, Bridge.class);
                BridgeResult result = new BridgeResult(bridge);
                owner.onError(result.getCode(), result.getMessage());
            }

            // Returns null for every message id, and cls is never used.
            return null;
        }

        @Override
        public ValueSet values() {
            return null;
        }
    }

    @Override
    public void load(final Context context) {
        // In async mode the whole message sequence runs on an executor thread, so onLoaded and
        // onError may arrive off the caller's thread.
        if (isAsyncLoad()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    dispatchLoad(context);
                }
            });
        } else {
            dispatchLoad(context);
        }
    }

    private void dispatchLoad(Context context) {
        if (isBidding()) {
            // 实时竞价广告加载
            notifyLoaded(context);
        } else {
            // 非实时竞价广告加载
            reportFallbackLoad(context);
        }
    }

    /**
     * 非实时竞价加载
     */
    private void reportFallbackLoad(Context context) {
        // Without adConfig no messages are sent and no callback is registered, so neither onLoaded
        // nor onError is ever called.
        if (adConfig != null) {
            // Messages go out in this order, and the one that carries the callback, 40037, is sent
            // last.
            reportRequestStart(context);
            reportBidResult();
            reportLoadStatus();
            reportAdReady(context);
        }
    }

    /**
     * 实时竞价加载
     */
    private void notifyLoaded(Context context) {
        if (adConfig != null) {
            // The bidding sequence starts with the bid ad count and ends with 40002, which carries
            // the callback.
            reportRequestResult();
            reportBidRequest(context);
            reportBidResult();
            reportLoadStatus();
            reportLoadResult();
            reportAdStatus();
        }
    }

    private void reportRequestResult() {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // The (int) cast narrows the value returned by getBidAdCount before it is put under
            // key 50014.
            builder.putInt(50014, (int) adData.getBidAdCount());
            bridge.call(40031, builder.build(), null);
        }
    }

    private void reportRequestStart(Context context) {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // Same payload as reportBidRequest; only the message id differs, 40036 here and 40030
            // there.
            builder.putString(50000, adConfig.getBiddingType());
            builder.putObject(10000, context);
            builder.putString(50002, getSlotType());
            bridge.call(40036, builder.build(), null);
        }
    }

    private void reportBidRequest(Context context) {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putString(50000, adConfig.getBiddingType());
            builder.putObject(10000, context);
            builder.putString(50002, getSlotType());
            bridge.call(40030, builder.build(), null);
        }
    }

    private void reportBidResult() {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // reportBidResult, reportLoadResult and reportLoadStatus each send only the ad slot
            // under 50010, with message ids 40019, 40018 and 40020.
            builder.putObject(50010, adData.getAdSlot());
            bridge.call(40019, builder.build(), null);
        }
    }

    private void reportLoadResult() {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putObject(50010, adData.getAdSlot());
            bridge.call(40018, builder.build(), null);
        }
    }

    private void reportLoadStatus() {
        if (bridge != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putObject(50010, adData.getAdSlot());
            bridge.call(40020, builder.build(), null);
        }
    }

    private void reportAdStatus() {
        if (bridge != null && adData != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // 使用回调的方式实现桥接
            builder.putObject(10004, new BridgeCallback(this));
            // Key 10013 tells the adapter how many ads to load.
            builder.putInt(10013, adData.getAdCount());
            bridge.call(40002, builder.build(), null);
        }
    }

    private void reportAdReady(Context context) {
        if (bridge != null && adData != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // 使用回调的方式实现桥接
            BridgeCallback callback = new BridgeCallback(this);
            // The context must be set before the callback is handed over, because the adapter may
            // answer at once and DefaultAdCallback reads it when it is created.
            callback.setContext(context);
            builder.putObject(10004, callback);
            builder.putInt(10013, adData.getAdCount());
            bridge.call(40037, builder.build(), null);
        }
    }
}
