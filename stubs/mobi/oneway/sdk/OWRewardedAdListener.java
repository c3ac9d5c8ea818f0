// Stand-in for the OneWay ad network's SDK: the rewarded video listener.
package mobi.oneway.sdk;

public interface OWRewardedAdListener {
    void onAdReady();

    void onAdShow(String slotId);

    void onAdClick(String slotId);

    void onAdClose(String slotId, OnewayAdCloseType closeType);

    void onAdFinish(String slotId, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String slotId);
}
