/*
 * Tints a menu item's icon with the current text color of the action bar title, so the icon
 * matches the title.
 */
package com.lanlevio.languages.inputmethod.compat;

import android.app.ActionBar;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuItemIconColorCompat {

    /**
     * Searches the whole window for views whose text matches the title; if there is not exactly
     * one match, or the match is not a TextView, the icon is left unchanged.
     */
    public static void tintIconToTitle(final View rootView, final MenuItem menuItem, final ActionBar actionBar) {
        final CharSequence title = actionBar.getTitle();
        final ArrayList<View> views = new ArrayList<>();
        rootView.getRootView().findViewsWithText(views, title, View.FIND_VIEWS_WITH_TEXT);
        if (views.size() != 1) {
            return;
        }
        final View testView = views.get(0);
        if (testView instanceof TextView) {
            applyIconTint(menuItem, ((TextView)testView).getCurrentTextColor());
        }
    }

    private static void applyIconTint(final MenuItem menuItem, final int iconColor) {
        if (menuItem == null) return;

        final Drawable drawable = menuItem.getIcon();
        if (drawable == null) return;

        // mutate makes the filter apply only to this drawable and not to others sharing its loaded
        // state; SRC_ATOP keeps the icon's shape and fills it with the color.
        drawable.mutate();
        drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
    }
}
