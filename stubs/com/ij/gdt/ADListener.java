// Stand-in for the ad SDK's listener, which no registry serves.
package com.ij.gdt;

import com.qq.e.comm.util.AdError;

public interface ADListener {
    void onError(AdError errInfo);

    void onSuccess();

    void onClose();
}
