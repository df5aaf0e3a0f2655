/*
 * Receives a banner's outcome: an error code and message, a success, or a close.
 */
package com.elvilia.gdtutil;

public interface BannerListener {
    void onError(int errorCode, String errorMessage);

    void onSuccess();

    void onClose();
}
