// Stands in for the ad SDK's full-screen video callback (com.bfy.adlibrary.impl.FullScreenVideoAdCallback).
// A plain stand-in written from its callers.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void OnClose();

    void onRewardSuccessShow();

    void error(boolean isPreLoad, String msg, int code);
}
