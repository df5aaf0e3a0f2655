/*
 * Has the same callback shape as BannerListener: an error with code and message, a success, a
 * close.
 */
package com.elvilia.gdtutil;

public interface ChaPingListener {
    void onError(int errorCode, String errorMessage);

    void onSuccess();

    void onClose();
}
