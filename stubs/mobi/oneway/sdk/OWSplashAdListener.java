// Stand-in for the OneWay ad network's SDK: the splash listener.
package mobi.oneway.sdk;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdError(OnewaySdkError error, String message);

    void onAdFinish();

    void onAdClick();
}
