/*
 * Callback for a press on a list item, carrying its view, position and long-press flag.
 */
package com.lanlevio.languages.listener;

import android.view.View;

public interface ItemClickListner {
    void onItemClick(View view, int position, boolean isLongClick);
}
