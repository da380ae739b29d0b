/*
 * Marker type for the full-screen and reward managers; it declares no methods.
 */
package com.valrera.android.sdk.mediation;

public interface IAdVideoService {
}
