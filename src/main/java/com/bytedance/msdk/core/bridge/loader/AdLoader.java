/*
 * Starts an ad load through a bridge and turns the adn's replies into success or failure callbacks
 * on the loader. load runs start either on the caller's thread or as a TaskExecutor task. start
 * makes four bridge calls in a fixed order: init, two request-info reports, then the load call.
 * The load call hands over an AdCallback, which wraps each delivered bridge in an AdItem. Every
 * step reads the fields bridge and adItem, which this class does not declare.
 */
package com.bytedance.msdk.core.bridge.loader;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.util.thread.TaskExecutor;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.msdk.core.mediation.adn.bridge.ad.result.ErrorResult;
import com.bytedance.msdk.model.BaseAd;

import java.util.ArrayList;
import java.util.List;

import valueset.ValueSetBuilder;

public class AdLoader extends BaseAdLoader {

    /**
     * AdCallback is handed to the adn in reportLoad, and the adn's later call invocations come
     * back through it to owner.
     */
    public static class AdCallback implements Bridge {

        private BaseAdLoader owner;

        private Context context;

        public AdCallback(BaseAdLoader loader) {
            this.owner = loader;
        }

        /**
         * Set this before the adn calls back, because each AdItem built on code 60000 receives
         * this context.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * Always returns null, and ignores codes other than 60000 and 60001; with a null owner
         * nothing is reported.
         */
        @Override public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {

            // 60000: the adn delivered its ads, 60001: the adn reported an error
            if (method == 60000) {
                List adList = valueSet.objectValue(50015, List.class);

                if (owner != null) {
                    // A null or empty list becomes failure -999, not an empty success; three
                    // bridges give onAdLoaded with three AdItems in list order.
                    if (adList != null && adList.size() > 0) {
                        List<BaseAd> adCallbacks = new ArrayList<>(
                                adList.size()
                        );
                        // Each element must be a Bridge, or the loop throws ClassCastException.
                        for (Bridge bridge : (List<Bridge>) adList) {
                            adCallbacks.add(new AdItem(context, owner, bridge));
                        }
                        owner.onAdLoaded(adCallbacks);
                    } else {
                        owner.onAdLoadFailed(-999, "adn return data is null");
                    }
                }
            } else if (method == 60001) {
                if (owner != null) {
                    Bridge bridge = valueSet.objectValue(50006, Bridge.class);
                    // ErrorResult reads the code and message from the bridge stored under key
                    // 50006.
                    ErrorResult result = new ErrorResult(bridge);
                    owner.onAdLoadFailed(result.getCode(), result.getMessage());
                }
            }

            return null;
        }

        @Override public ValueSet values() {
            return null;
        }
    }

    @Override public void load(Context context) {
        // On the async path this returns at once, and start runs as a task given to TaskExecutor.
        // Otherwise start runs on the caller's thread.
        if (isAsyncLoad()) {
            final Context finalContext = context;
            TaskExecutor.execute(new Runnable() {
                @Override public void run() {
                    loadAds(AdLoader.this, finalContext);
                }
            });
        } else {
            start(context);
        }
    }

    /**
     * The async task enters through here, which behaves the same as calling start directly.
     */
    public static void loadAds(AdLoader loader, Context context) {
        loader.start(context);
    }

    /**
     * The callback is handed over only in the last call, and with a null bridge all four steps
     * return without doing anything.
     */
    private void start(Context context) {
        reportInit(context);
        reportStart();
        reportResult();
        reportLoad(context);
    }

    private void reportInit(Context context) {
        if (bridge == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();
        // Init params go under key 50000 and the context under 10000, sent as method 40036.
        builder.putParams(50000, AdItem.getInitParams());
        builder.putObject(10000, context);

        bridge.call(40036, builder.build(), null);
    }

    private void reportStart() {
        if (bridge == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();
        // Request info goes under key 50010, sent as 40019; reportResult sends the same value as
        // 40020.
        builder.putObject(50010, adItem.getRequestInfo());

        bridge.call(40019, builder.build(), null);
    }

    private void reportResult() {
        if (bridge == null) {
            return;
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putObject(50010, adItem.getRequestInfo());
        bridge.call(40020, builder.build(), null);
    }

    private void reportLoad(Context context) {
        // With a null adItem no callback is registered, so the owner gets neither onAdLoaded nor
        // onAdLoadFailed.
        if (bridge == null || adItem == null) {
            return;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        AdCallback adCallback = new AdCallback(this);
        adCallback.setContext(context);
        builder.putObject(10004, adCallback);
        // The callback travels under key 10004 and the request extra under 10013, sent as method
        // 40037.
        builder.putValue(10013, adItem.getRequestExtra());

        bridge.call(40037, builder.build(), null);
    }


}
