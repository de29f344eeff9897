/*
 * Holds one app's display data in plain mutable fields, all null until a setter runs. The getters
 * serve BaseModelDisplayInterface for list rows, and AppDetailFragment compares title and
 * subtitle, not identity, to match two AppItems.
 */
package demo.jc.demo.example;

import android.graphics.drawable.Drawable;

import demo.jc.demo.base.BaseModelDisplayInterface;

/**
 * One launcher activity: its label (title), package name (subtitle) and icon.
 */
public class AppItem implements BaseModelDisplayInterface {
    private String   title      ;
    private String   subTitle   ;
    private Drawable icon       ;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
