package com.galveto.android.optima.model;

/*This Class contains getter and setter method for image and text
used for navigation header and navigation drawer*/
public class NavHeaderModel {

    private int mItemImg ;
    private String mItemName ;

    public NavHeaderModel( int mItemImg, String mItemName){
        this.mItemImg = mItemImg;
        this.mItemName = mItemName;
    }

    /**
     * This constructor leaves mItemImg at 0 and mItemName null until the setters run.
     */
    public NavHeaderModel() {
       }

    public int getmItemImg() {
        return mItemImg;
    }

    public void setmItemImg(int mItemImg) {
        this.mItemImg = mItemImg;
    }

    /**
     * Never returns null: an unset or null name reads as an empty string.
     */
    public String getmItemName() {
        if(mItemName == null){
            return "";
        }
        return mItemName;
    }

    public void setmItemName(String mItemName) {
        this.mItemName = mItemName;
    }
}
