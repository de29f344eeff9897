/*
 * Declares the three values a list row shows for an item: title, subtitle and icon.
 */
package demo.jc.demo.base;

import android.graphics.drawable.Drawable;

public interface BaseModelDisplayInterface {
    String getTitle()       ;
    String getSubTitle()    ;
    Drawable getIcon()      ;
}
