/*
 * A named section that carries a list of FilterHeader items and always reports itself as a header
 * section through SectionData's type code.
 */
package com.galveto.android.optima.models.authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterAuthorizationDataModel extends SectionData
{
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Public as well as reachable through its accessors, so callers can replace the list directly.
     * It is null until set or parsed.
     */
    @SerializedName("header")
    @Expose
    public List<FilterHeader> header = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterHeader> getHeader() {
        return header;
    }

    public void setHeader(List<FilterHeader> header) {
        this.header = header;
    }

    /**
     * Returns TYPE_HEADER, which is 0, for every instance whatever its content.
     */
    @Override
    public int getType()
    {
        return TYPE_HEADER;
    }

}
