package com.norsarix.play_store_update_apps.Techfi.Data.Models;

/**
 * One background colour choice for a tell: the colour resource, its hex code, whether text on it
 * is white, and whether it is the selected one.
 */
public class ShBackColorsModel {
    public int colorRes;
    public String colorHex;
    public boolean whiteText;
    public boolean selected;

    public ShBackColorsModel(int colorRes, String colorHex, boolean whiteText, boolean selected) {
        this.colorRes = colorRes;
        this.colorHex = colorHex;
        this.whiteText = whiteText;
        this.selected = selected;
    }
}
