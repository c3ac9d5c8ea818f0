package com.renvelix.sdk.model;

/**
 * One entry of an ad list from the ad server: which network (sdk type 1 TT, 2 GDT, 5 OneWay,
 * 6 Tuia, 7 Mintegral, 9 IronSource, 10 own), its ids, the ad type, today's max times and the
 * weight of the random pick.
 */
public class AdInfo {
    private String adId;
    private String appId;
    private String posId;
    private int sdkType;
    private int subType;
    private int adType;
    private int maxTimes;
    private int weight;

    public AdInfo(String adId, String appId, String posId, int sdkType, int subType, int adType, int maxTimes, int weight) {
        this.adId = adId;
        this.appId = appId;
        this.posId = posId;
        this.sdkType = sdkType;
        this.subType = subType;
        this.adType = adType;
        this.maxTimes = maxTimes;
        this.weight = weight;
    }

    public String getAdId() {
        return adId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getSubType() {
        return subType;
    }

    public int getAdType() {
        return adType;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "AdInfo{adId=" + adId + ", appId=" + appId + ", posId=" + posId + ", sdkType=" + sdkType
                + ", subType=" + subType + ", adType=" + adType + ", maxTimes=" + maxTimes + ", weight=" + weight + "}";
    }
}
