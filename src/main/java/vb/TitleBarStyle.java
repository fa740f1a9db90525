/*
 * Holds color strings and an optional view for a title bar as a mutable bean with plain setters
 * and getters. The constructor seeds the primary, secondary and background colors, but titleColor
 * and view both start null, so readers must handle null.
 */
package vb;

import android.view.View;

public class TitleBarStyle {
    public String backgroundColor;
    public String primaryColor;
    public String secondaryColor;
    public String titleColor;
    public View view = null;

    /**
     * Colors are stored as hex strings in #AARRGGBB or #RRGGBB form and are not validated or
     * parsed here.
     */
    public TitleBarStyle() {
        this.primaryColor = "#FF903C15";
        this.secondaryColor = "#FFEAD0";
        this.backgroundColor = "#FFFBF5";
    }

    public static TitleBarStyle create() {
        return new TitleBarStyle();
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return this.view;
    }

    public void setPrimaryColor(String color) {
        this.primaryColor = color;
    }

    public void setSecondaryColor(String color) {
        this.secondaryColor = color;
    }

    public void setTitleColor(String color) {
        this.titleColor = color;
    }

    public void setBackgroundColor(String color) {
        this.backgroundColor = color;
    }

    public String getPrimaryColor() {
        return this.primaryColor;
    }

    public String getSecondaryColor() {
        return this.secondaryColor;
    }

    public String getTitleColor() {
        return this.titleColor;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }
}
