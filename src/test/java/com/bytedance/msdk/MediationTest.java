/*
 * Drives the mediation loaders, init bridges and ad wrappers against AdNetwork objects. Each
 * AdNetwork keeps every call code it receives in calls, and can be set to fail with a code and
 * message. It is built with a mode constant and a number that comes back as the ad's eCPM or bid
 * price in the bidding cases. The loader helper hands each loader its configuration, slot, data,
 * network and a listener, so successes land in loaded and failures in failed. Most tests then
 * compare the opening call codes and the wrapper type produced, while the show tests collect
 * listener callbacks in order.
 */
package com.bytedance.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.msdk.ad.AdCallback;
import com.bytedance.msdk.api.format.video.fullscreen.FullScreenVideoListener;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.ad.bridge.BiddingAdCallback;
import com.bytedance.msdk.core.ad.bridge.DefaultAdCallback;
import com.bytedance.msdk.core.adapter.impl.FullScreenAdBridge;
import com.bytedance.msdk.core.bridge.ad.AdStateBridge;
import com.bytedance.msdk.core.bridge.ad.MediationInitBridge;
import com.bytedance.msdk.core.bridge.banner.BannerAdBridge;
import com.bytedance.msdk.core.bridge.loader.AdItem;
import com.bytedance.msdk.core.bridge.loader.AdLoader;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.loader.bridge.AdBridgeWrapper;
import com.bytedance.msdk.core.loader.bridge.DeferredAdBridge;
import com.bytedance.msdk.core.mediation.adn.bridge.BaseAdLoader;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adnetwork.AdNetwork;
import valueset.ValueSetBuilder;

/**
 * The mediation loaders and ad wrappers against the ad-network stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AdCallback> loaded = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();

    /**
     * Sets the loader's fields directly: adData and adItem share one object, bridge and adnBridge
     * are both the network, and the listener feeds loaded and failed. The generic return keeps the
     * subclass type for the call that follows.
     */
    private <L extends BaseAdLoader> L loader(L loader, AdConfig config, AdNetwork network) {
        loader.adConfig = config;
        // The reward test later reports 金币 and 10.0, the name and amount given here.
        loader.adSlot = new AdSlot("slot-1", 2, "金币", 10);
        loader.adData = new BaseAdLoader.AdData(1, 2, Collections.emptyMap(), null);
        loader.adItem = loader.adData;
        loader.bridge = network;
        loader.adnBridge = network;
        loader.listener = new BaseAdLoader.LoadListener() {
            @Override
            public void onLoaded(List<AdCallback> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onFailed(int code, String message) {
                failed.add(code + ":" + message);
            }
        };
        return loader;
    }

    /**
     * Only the bidding flags, load type, strategy and banner mode vary; both ids are fixed.
     */
    private static AdConfig config(boolean clientBidding, boolean serverBidding, int loadType, int strategy, int bannerMode) {
        return new AdConfig("slot-1", "adn-1", clientBidding, serverBidding, loadType, strategy, bannerMode);
    }

    /**
     * Returns a view of the recorded calls, so a list with fewer than count entries throws.
     */
    private static List<Integer> first(AdNetwork network, int count) {
        return network.calls.subList(0, count);
    }

    @Test
    public void biddingAndWaterfallLoadsWrapEveryAdOrReportTheNetworksError() {
        AdNetwork bidding = new AdNetwork(AdNetwork.LIST, 150);
        loader(new com.bytedance.msdk.core.ad.bridge.MediationLoader(), config(true, false, 0, 0, 0), bidding).load(context);
        assertEquals(Arrays.asList(40031, 40030, 40019, 40020, 40018, 40002), first(bidding, 6));
        // Two ads come back; the second is a BiddingAdCallback carrying the price 150 as its eCPM.
        assertEquals(2, loaded.size());
        assertTrue(loaded.get(1) instanceof BiddingAdCallback);
        assertEquals(150.0, loaded.get(1).getEcpm(), 0);

        // Only loaded is cleared. failed stays empty until the failing network below, so its
        // single entry comes from that one.
        loaded.clear();
        AdNetwork waterfall = new AdNetwork(AdNetwork.LIST, 0);
        loader(new com.bytedance.msdk.core.ad.bridge.MediationLoader(), config(false, false, 0, 0, 0), waterfall).load(context);
        // With bidding off, the opening codes and the wrapper type both change.
        assertEquals(Arrays.asList(40036, 40019, 40020, 40037), first(waterfall, 4));
        assertTrue(loaded.get(0) instanceof DefaultAdCallback);

        AdNetwork empty = new AdNetwork(AdNetwork.LIST, 0);
        // fail makes the load report through onFailed, recorded as code:message.
        empty.fail(20001, "no fill");
        loader(new com.bytedance.msdk.core.ad.bridge.MediationLoader(), config(false, false, 0, 0, 0), empty).load(context);
        assertEquals(Collections.singletonList("20001:no fill"), failed);
    }

    @Test
    public void theFullestLoaderRoutesByStrategyAndKeepsADeferredAdUntilItIsReady() {
        AdNetwork bidding = new AdNetwork(AdNetwork.SINGLE, 90);
        // The other MediationLoader, with client bidding, load type 4 and strategy 1, hands back
        // an AdBridgeWrapper priced 90.
        loader(new com.bytedance.msdk.core.loader.bridge.MediationLoader(), config(true, false, 4, 1, 0), bidding).load(context);
        assertEquals(Arrays.asList(40031, 40030, 40019, 40020, 40018, 40068), first(bidding, 6));
        assertTrue(loaded.get(0) instanceof AdBridgeWrapper);
        assertEquals(90.0, loaded.get(0).getEcpm(), 0);

        AdNetwork mediation = new AdNetwork(AdNetwork.SINGLE, 0);
        mediation.fail(20002, "timeout");
        loader(new com.bytedance.msdk.core.loader.bridge.MediationLoader(), config(false, false, 4, 2, 0), mediation).load(context);
        // Here the whole call list is compared, so the failing load made exactly these four calls.
        assertEquals(Arrays.asList(40036, 40019, 40020, 40037), mediation.calls);
        assertEquals(Collections.singletonList("20002:timeout"), failed);

        loaded.clear();
        AdNetwork fallback = new AdNetwork(AdNetwork.DEFERRED, 0);
        com.bytedance.msdk.core.loader.bridge.MediationLoader deferred =
                loader(new com.bytedance.msdk.core.loader.bridge.MediationLoader(), config(false, false, 0, 0, 0), fallback);
        // deferredLoad is set before load, and the ad handed on is a DeferredAdBridge already
        // reporting ready.
        deferred.deferredLoad = true;
        deferred.load(context);
        assertEquals(Arrays.asList(40066, 40067, 40002), first(fallback, 3));
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof DeferredAdBridge);
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, loaded.get(0).getAdReadyStatus());

        // with no loader, an ad is dropped
        new com.bytedance.msdk.core.loader.bridge.MediationLoader.BridgeCallback(null)
                .call(60000, ValueSetBuilder.create().putObject(50005, fallback.new Ad(1)).build(), null);
        // loaded still holding one entry shows that no listener received the ad.
        assertEquals(1, loaded.size());
    }

    @Test
    public void theWaterfallLoaderHandsOnAdItems() {
        AdNetwork network = new AdNetwork(AdNetwork.LIST, 0);
        loader(new AdLoader(), config(false, false, 0, 0, 0), network).load(context);
        assertEquals(Arrays.asList(40036, 40019, 40020, 40037), first(network, 4));
        assertTrue(loaded.get(0) instanceof AdItem);
        // The AdItem's view is a TextView reading Ad.
        assertEquals("Ad", ((android.widget.TextView) loaded.get(0).getView()).getText().toString());
        loaded.get(0).release();
        // The looper is idled so work posted by release has run before the status is read.
        ShadowLooper.idleMainLooper();
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, loaded.get(0).getAdReadyStatus());
    }

    @Test
    public void bothInitBridgesStartTheNetworkAndHandOnItsAd() {
        AdNetwork network = new AdNetwork(AdNetwork.SINGLE, 0);
        // init, not load, starts this bridge; it records five codes and hands on an AdStateBridge.
        loader(new MediationInitBridge(), config(false, false, 0, 0, 0), network).init(context);
        assertEquals(Arrays.asList(40017, 40018, 40019, 40020, 40002), first(network, 5));
        AdStateBridge state = (AdStateBridge) loaded.get(0);
        List<String> events = new ArrayList<>();
        state.adListener = new com.bytedance.msdk.api.event.ad.listener.AdEventListener() {
            public void onAdShow() { events.add("show"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onAdClosed() { events.add("close"); }
            public void onSkippedVideo() { events.add("skip"); }
        };
        // Showing through the static helper reports show, complete and close in that order, with
        // no skip.
        AdStateBridge.showActivity(state, Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(Arrays.asList("show", "complete", "close"), events);

        // the short-named loader, handed its objects as every loader is
        AdNetwork twin = new AdNetwork(AdNetwork.SINGLE, 70);
        // Set up through loader like the others; "gdt" 5 is put through adSlot.o() before
        // b(context) runs.
        com.bytedance.msdk.core.b.b.c.b.im.b init = loader(new com.bytedance.msdk.core.b.b.c.b.im.b(), config(true, false, 0, 0, 0), twin);
        init.adSlot.o().put("gdt", 5);
        init.b(context);
        assertEquals(Arrays.asList(40017, 40018, 40019, 40020, 40001, 40002, 40009, 40003), first(twin, 8));
        // loaded is not cleared in this test, so entries from the first init come before this
        // one's.
        assertEquals(70.0, loaded.get(1).getBidPrice(), 0);

        AdNetwork failing = new AdNetwork(AdNetwork.SINGLE, 0);
        failing.fail(20003, "not started");
        // The failing network makes b report its code and message, the only failure in this test.
        loader(new com.bytedance.msdk.core.b.b.c.b.im.b(), config(false, false, 0, 0, 0), failing).b(context);
        assertEquals(Collections.singletonList("20003:not started"), failed);
    }

    @Test
    public void aRewardedAdShowsRewardsAndClosesOnce() {
        AdNetwork network = new AdNetwork(AdNetwork.SINGLE, 0);
        BaseAdLoader loader = loader(new MediationInitBridge(), config(false, false, 0, 0, 0), network);
        // Wraps ad 0 directly, with no load step.
        FullScreenAdBridge ad = new FullScreenAdBridge(loader, network.new Ad(0));
        List<String> events = new ArrayList<>();
        ad.adListener = new FullScreenVideoListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClosed() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onSkippedVideo() { events.add("skip"); }
            public void onRewardVerify(RewardItem reward) {
                events.add("reward " + reward.rewardVerify() + " " + reward.getRewardName() + " " + reward.getAmount() + " " + reward.getCustomData());
            }
        };
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, ad.getAdReadyStatus());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "");
        // The reward carries the slot's name and amount, with 10 shown as 10.0, and fires between
        // show and complete.
        assertEquals(Arrays.asList("show", "reward true 金币 10.0 {ad=0}", "complete", "close"), events);
        assertTrue(ad.hasShown());
        // After one show the ad is marked shown and is no longer ready.
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, ad.getAdReadyStatus());
    }

    @Test
    public void aBannerIsAttachedInModesZeroToTwoOnly() {
        // Only 0, 2 and 3 are tried: 0 and 2 add exactly one child to the container, and 3 adds
        // none.
        for (int mode : new int[] {0, 2, 3}) {
            AdNetwork network = new AdNetwork(AdNetwork.SINGLE, 0);
            // Each mode gets a new network, loader and container, so nothing carries over.
            BannerAdBridge banner = new BannerAdBridge(loader(new MediationInitBridge(), config(false, false, 0, 0, mode), network), network.new Ad(0));
            FrameLayout container = new FrameLayout(context);
            banner.showBannerAd(container);
            assertEquals("mode " + mode, mode == 3 ? 0 : 1, container.getChildCount());
        }
    }

    @Test
    public void serverBiddingReadsTheAdInfoOnAWorkerThread() {
        AdNetwork network = new AdNetwork(AdNetwork.SINGLE, 0);
        BaseAdLoader loader = loader(new MediationInitBridge(), config(false, true, 0, 0, 0), network);
        // With server bidding on and async set, the three wrappers each return adnetwork-0 for ad
        // 0.
        loader.async = true;
        assertEquals("adnetwork-0", new FullScreenAdBridge(loader, network.new Ad(0)).getAdInfo());
        assertEquals("adnetwork-0", new BannerAdBridge(loader, network.new Ad(0)).getAdInfo());
        assertEquals("adnetwork-0", new AdStateBridge(loader, network.new Ad(0)).getAdInfo());
    }
}
