// Stand-in for the OneWay ad network's SDK: the video interstitial listener.
package mobi.oneway.sdk;

public interface OWInterstitialAdListener extends OWAdListener {
}
