// Stand-in for the OneWay ad network's SDK: the image interstitial listener.
package mobi.oneway.sdk;

public interface OWInterstitialImageAdListener extends OWAdListener {
}
