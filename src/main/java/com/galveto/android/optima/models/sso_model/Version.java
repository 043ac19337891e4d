/*
 * Holds version numbers as six Long fields keyed build, major, majorRevision, minor, minorRevision
 * and revision. The boxed Long keeps a missing key as null rather than 0, so callers must check
 * for null before unboxing. The fields are independent: nothing here derives one from another or
 * checks their ranges.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("build")
    private Long mBuild;
    @SerializedName("major")
    private Long mMajor;
    /**
     * majorRevision and minorRevision are keys separate from revision, and all three are read
     * exactly as given.
     */
    @SerializedName("majorRevision")
    private Long mMajorRevision;
    @SerializedName("minor")
    private Long mMinor;
    @SerializedName("minorRevision")
    private Long mMinorRevision;
    @SerializedName("revision")
    private Long mRevision;

    public Long getBuild() {
        return mBuild;
    }

    public void setBuild(Long build) {
        mBuild = build;
    }

    public Long getMajor() {
        return mMajor;
    }

    public void setMajor(Long major) {
        mMajor = major;
    }

    public Long getMajorRevision() {
        return mMajorRevision;
    }

    public void setMajorRevision(Long majorRevision) {
        mMajorRevision = majorRevision;
    }

    public Long getMinor() {
        return mMinor;
    }

    public void setMinor(Long minor) {
        mMinor = minor;
    }

    public Long getMinorRevision() {
        return mMinorRevision;
    }

    public void setMinorRevision(Long minorRevision) {
        mMinorRevision = minorRevision;
    }

    public Long getRevision() {
        return mRevision;
    }

    public void setRevision(Long revision) {
        mRevision = revision;
    }

}
