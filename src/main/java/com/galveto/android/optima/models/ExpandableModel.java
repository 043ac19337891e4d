/*
 * Pairs a header string with an int resource value, which can be set through the constructor or
 * the setters.
 */
package com.galveto.android.optima.models;

/*Class Contain Getter Setter Method for Text And Images*/
public class ExpandableModel {

    private String mItemHeader ;
    private int mItemResource ;

    public ExpandableModel( String mItemHeader, int mItemResource){
        this.mItemHeader = mItemHeader;
        this.mItemResource = mItemResource;
    }

    /**
     * Leaves the header null and the resource 0.
     */
    public ExpandableModel() {

       }

    public String getmItemHeader() {
        return mItemHeader;
    }

    public void setmItemHeader(String mItemHeader) {
        this.mItemHeader = mItemHeader;
    }

    /**
     * Returns 0 when no value was given through the constructor or setter.
     */
    public int getmItemResource() {
        return mItemResource;
    }

    public void setmItemResource(int mItemResource) {
        this.mItemResource = mItemResource;
    }
}
