// Stand-in for the ad SDK's banner position, which no registry serves.
package com.ij.gdt;

public enum BannerPosition {
    TOP, BOTTOM
}
