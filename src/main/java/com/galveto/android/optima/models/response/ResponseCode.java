/*
 * Named status codes that reply codes are compared against; the private constructor blocks
 * instantiation.
 */
package com.galveto.android.optima.models.response;

public class ResponseCode{

    private ResponseCode() {
    }

    public static final int SUCCESS = 200;
    public static final int SSN_EXISTING = 442;
    public static final int NO_SSN = 443;
}
