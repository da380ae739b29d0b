/* Stand-in for the TopOn ad SDK's splash extra info. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
