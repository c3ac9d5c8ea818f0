// Stand-in for the OneWay ad network's SDK: the video interstitial listener.
package mobi.oneway.sdk;

public interface OWInterstitialAdListener {
    void onAdReady();

    void onAdShow(String slotId);

    void onAdClick(String slotId);

    void onAdClose(String slotId, OnewayAdCloseType closeType);

    void onAdFinish(String slotId, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String slotId);
}
