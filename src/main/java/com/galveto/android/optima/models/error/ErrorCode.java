/*
 * Named status codes, each carrying an int that getValue returns. Nothing here maps an int back to
 * a constant.
 */
package com.galveto.android.optima.models.error;

public enum ErrorCode {

    SERVICE_EXCEPTION(100),
    NO_CONNECTION_ERROR(101),
    NETWORK_ERROR(102),
    PARSE_ERROR(103),
    SERVER_ERROR(500),
    TIMEOUT_ERROR(105),
    UNKNOWN(0),
    SUCCESS_RESPONSE(200);

    private int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getValue() {
        return code;
    }
}
