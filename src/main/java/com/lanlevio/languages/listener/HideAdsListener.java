/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.lanlevio.languages.listener;

public interface HideAdsListener {
}
