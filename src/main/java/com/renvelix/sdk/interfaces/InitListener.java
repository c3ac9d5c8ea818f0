/*
 * Host callbacks for the SDK's init outcome: success, or failure with a message.
 */
package com.renvelix.sdk.interfaces;

public interface InitListener {
    void initSuccess();

    void initFail(String msg);
}
