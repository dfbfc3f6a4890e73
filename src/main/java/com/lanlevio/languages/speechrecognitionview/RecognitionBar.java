/*
 * Holds one bar of a speech recognition animation: its current centre, its original centre, its
 * height, a fixed limit and a reusable RectF around the bar. The setters change only the position
 * and the height, so updateRect must be called afterwards for the rectangle to reflect them.
 */
package com.lanlevio.languages.speechrecognitionview;

import android.graphics.RectF;

public class RecognitionBar {
    private int halfWidth;
    private int height;
    private final int limit;
    private final int originX;
    private final int originY;
    private final RectF rect;
    private int x;
    private int y;

    public RecognitionBar(int x, int y, int height, int limit, int halfWidth) {
        this.x = x;
        this.y = y;
        this.halfWidth = halfWidth;
        this.originX = x;
        this.originY = y;
        this.height = height;
        this.limit = limit;
        // The rectangle spans x±halfWidth across and y±height/2 down, and the halving is integer
        // division. For example, x=50, y=100, height=31 and halfWidth=4 give left 46, top 85,
        // right 54 and bottom 115.
        this.rect = new RectF((float) (x - halfWidth), (float) (y - this.height / 2), (float) (this.x + halfWidth), (float) (this.y + this.height / 2));
    }

    public int getHeight() {
        return this.height;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getHalfWidth() {
        return this.halfWidth;
    }

    /**
     * Returns the same RectF instance each time, so later updateRect calls show through to any
     * caller holding it.
     */
    public RectF getRect() {
        return this.rect;
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void updateRect() {
        this.rect.set((float) (this.x - this.halfWidth), (float) (this.y - this.height / 2), (float) (this.x + this.halfWidth), (float) (this.y + this.height / 2));
    }
}
