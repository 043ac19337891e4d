/*
 * Base for list items that report a numeric type code, so that different kinds of item can be told
 * apart.
 */
package com.galveto.android.optima.models.authorization;

public abstract  class SectionData
{

        /**
         * Each subclass returns one of these codes from getType.
         */
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_EVENT = 1;
        public abstract int getType();

}
