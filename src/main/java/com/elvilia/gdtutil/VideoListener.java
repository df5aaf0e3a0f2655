/*
 * Receives a video's outcome; unlike the banner callbacks, it has a reward call but no success
 * call.
 */
package com.elvilia.gdtutil;

public interface VideoListener {
    void onError(int errorCode, String errorMessage);

    void onClose();

    void onReward();
}
