// Stand-in for the OneWay ad network's SDK: the error kinds.
package mobi.oneway.sdk;

public enum OnewaySdkError { LOAD_ERROR, SHOW_ERROR }
