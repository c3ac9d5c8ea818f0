// Stand-in for the OneWay ad network's SDK: the rewarded video listener.
package mobi.oneway.sdk;

public interface OWRewardedAdListener extends OWAdListener {
}
