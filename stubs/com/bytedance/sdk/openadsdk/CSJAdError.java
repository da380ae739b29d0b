/* Stand-in for the CSJ ad SDK's error. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
