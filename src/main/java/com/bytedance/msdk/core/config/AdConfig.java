/*
 * Immutable holder for one slot's serving settings, filled once by the constructor and read back
 * through getters. getBiddingType reduces the two bidding flags to a single label, and
 * BaseAdLoader.isBidding reads the same two flags.
 */
package com.bytedance.msdk.core.config;

/**
 * How an ad slot is served: its ids, the bidding kind and the load strategy.
 */
public class AdConfig {
    /**
     * The constructor does not check loadType or waterfallStrategy against these constants, so any
     * int is stored as given.
     */
    public static final int LOAD_TYPE_MEDIATION = 4;
    public static final int WATERFALL_BIDDING = 1;
    public static final int WATERFALL_MEDIATION = 2;

    private final String slotId;
    private final String adnSlotId;
    private final boolean clientBidding;
    private final boolean serverBidding;
    private final int loadType;
    private final int waterfallStrategy;
    private final int bannerMode;

    /**
     * Nothing is validated here, so a null id is kept and later returned as null.
     */
    public AdConfig(String slotId, String adnSlotId, boolean clientBidding, boolean serverBidding,
                     int loadType, int waterfallStrategy, int bannerMode) {
        this.slotId = slotId;
        this.adnSlotId = adnSlotId;
        this.clientBidding = clientBidding;
        this.serverBidding = serverBidding;
        this.loadType = loadType;
        this.waterfallStrategy = waterfallStrategy;
        this.bannerMode = bannerMode;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * The slot id under its short name.
     */
    public String ak() {
        return slotId;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getWaterfallStrategy() {
        return waterfallStrategy;
    }

    public int getBannerMode() {
        return bannerMode;
    }

    /**
     * "client", "server" or "none".
     */
    public String getBiddingType() {
        // Client bidding wins when both flags are set: (true, true) gives "client", (false, true)
        // gives "server", and only (false, false) gives "none".
        return clientBidding ? "client" : serverBidding ? "server" : "none";
    }
}
