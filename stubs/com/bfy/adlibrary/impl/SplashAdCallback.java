// Stands in for the ad SDK's splash ad callback (com.bfy.adlibrary.impl.SplashAdCallback).
// A plain stand-in written from its callers.
package com.bfy.adlibrary.impl;

public interface SplashAdCallback {
    void onClose();

    void onError(String message);
}
