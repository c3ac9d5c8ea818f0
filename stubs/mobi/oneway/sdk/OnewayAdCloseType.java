// Stand-in for the OneWay ad network's SDK: how an ad was closed.
package mobi.oneway.sdk;

public enum OnewayAdCloseType { COMPLETED }
