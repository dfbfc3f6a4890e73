/*
 * Callback that passes an integer event code and an image string for a selected item.
 */
package com.lanlevio.languages.listener;

public interface onSignItemListener {

    void onSignItemSelected(int event, String image);
}
