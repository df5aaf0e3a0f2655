/*
 * Chooses a banner's edge; the tests show that BOTTOM and null both place it at the bottom.
 */
package com.elvilia.gdtutil;

public enum BannerPosition {
    TOP, BOTTOM
}
