// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): its layout constants.
package com.bravonor.adsdk.global;

public class GlobalConstants {
    /** The banner's left plus right margin. */
    public static final int LEFT_AND_RIGHT_SPASE_DP = 0;
}
