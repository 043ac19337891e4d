package com.galveto.android.optima.model;

/**
 * Sticky EventBus event carrying the chosen form's url, list position and title to the PDF view.
 */
public class FormsAndDocumentMessageEvent {

    private String url;
    private String titileName;
    private String position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitileName() {
        return titileName;
    }

    public void setTitileName(String titileName) {
        this.titileName = titileName;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
