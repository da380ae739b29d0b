/* Stand-in for the TopOn ad SDK's error. */
package com.anythink.core.api;

public class AdError {
}
