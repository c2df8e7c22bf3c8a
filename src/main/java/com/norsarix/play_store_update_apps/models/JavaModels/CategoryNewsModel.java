/*
 * Holds one news category as a label in two forms, a plain name and a Hindi name, plus two flags:
 * whether the category is selected and whether the Hindi form applies. The constructor fills all
 * four public fields at once, and the getters and setters read and overwrite those same fields
 * directly with no checks, so null names are stored as given.
 */
package com.norsarix.play_store_update_apps.models.JavaModels;

public class CategoryNewsModel {

    public String categoryName;
    public String hindiCategoryName;


    public boolean isSelected;
    public boolean isHindi;


    public CategoryNewsModel(String categoryName, String hindiCategoryName, boolean isSelected, boolean isHindi) {
        this.categoryName = categoryName;
        this.hindiCategoryName = hindiCategoryName;
        this.isSelected = isSelected;
        this.isHindi = isHindi;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getHindiCategoryName() {
        return hindiCategoryName;
    }

    public boolean isHindi() {
        return isHindi;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHindi(boolean hindi) {
        isHindi = hindi;
    }

    public void setHindiCategoryName(String hindiCategoryName) {
        this.hindiCategoryName = hindiCategoryName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
