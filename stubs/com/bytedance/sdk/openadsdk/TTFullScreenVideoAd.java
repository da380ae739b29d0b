/* Stand-in for the CSJ ad SDK's loaded ad. */
package com.bytedance.sdk.openadsdk;

/**
 * Empty; the SDK's ad has show methods.
 */
public class TTFullScreenVideoAd {
}
