// Stand-in for the OneWay ad network's SDK: the events that its three ad listeners share.
package mobi.oneway.sdk;

interface OWAdListener {
    void onAdReady();

    void onAdShow(String slotId);

    void onAdClick(String slotId);

    void onAdClose(String slotId, OnewayAdCloseType closeType);

    void onAdFinish(String slotId, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String slotId);
}
