/*
 * Gson reads two sibling JSON objects, "mdlive" and "zoom", into inner classes of the same shape,
 * each holding a prior and a post string. Callers choose one through getMdlive or getZoom. Either
 * getter returns null when its key is missing from the payload.
 */
package com.galveto.android.optima.models.mdlive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MdLiveVideoModel {

    @SerializedName("mdlive")
    @Expose
    private Mdlive mdlive;
    @SerializedName("zoom")
    @Expose
    private Zoom zoom;

    public Mdlive getMdlive() {
        return mdlive;
    }

    public void setMdlive(Mdlive mdlive) {
        this.mdlive = mdlive;
    }

    public Zoom getZoom() {
        return zoom;
    }

    public void setZoom(Zoom zoom) {
        this.zoom = zoom;
    }


    /**
     * Zoom and Mdlive are separate non-static inner classes even though their fields are
     * identical. An instance of one cannot be passed where the other is expected.
     */
    public class Zoom {

        @SerializedName("prior")
        @Expose
        private String prior;
        @SerializedName("post")
        @Expose
        private String post;

        public String getPrior() {
            return prior;
        }

        public void setPrior(String prior) {
            this.prior = prior;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

    }

    public class Mdlive {

        @SerializedName("prior")
        @Expose
        private String prior;
        @SerializedName("post")
        @Expose
        private String post;

        public String getPrior() {
            return prior;
        }

        public void setPrior(String prior) {
            this.prior = prior;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

    }

}
