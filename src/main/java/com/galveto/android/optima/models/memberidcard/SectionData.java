/*
 * Abstract base that gives each list item an integer type code, header or event.
 */
package com.galveto.android.optima.models.memberidcard;

public abstract class SectionData {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EVENT = 1;
    public abstract int getType();
}
