/*
 * Turns failed network results into readable text. parseError decodes a Retrofit error body into
 * an ErrorModel using the converter of the shared PlanDocsService Retrofit instance. errorCode
 * maps a few server error codes to login messages, and errorParser maps an HTTP status number to
 * one of the string constants declared here. The methods are static, keep no state and do not call
 * one another.
 */
package com.galveto.android.optima.utilities;

import com.galveto.android.optima.models.error.ErrorModel;
import com.galveto.android.optima.services.apiservice.PlanDocsService;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * <p>
 * Description: This is util class which parses the error message
 */

public class ErrorUtils {
    /**
     * SUCCESS_CODE is not one of the cases in errorParser, so passing 200 there yields
     * UNKNOWN_ERROR.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String BAD_REQUEST_ERROR = "BAD REQUEST";
    public static final String UNAUTHORIZED_ERROR = "UNAUTHORIZED ERROR";
    public static final String SESSION_TIMEOUT = "Session TimeOut";
    public static final String FORBIDDEN_ERROR = "FORBIDDEN";
    public static final String NOT_FOUND_ERROR = "NOT FOUND";
    public static final String NO_RESPONSE_ERROR = "NO RESPONSE";
    public static final String INTERNAL_SERVER_ERROR = "INTERNAL SERVER ERROR";
    public static final String BAD_GATEWAY_ERROR = "BAD GATEWAY";
    public static final String SERVICE_UNAVAILABLE_ERROR = "SERVICE UNAVAILABLE";
    public static final String HTTP_VERSION_ERROR = "HTTP VERSION NOT SUPPORTED";
    public static final String PROXY_AUTHENTICATION_REQUIRED = "PROXY AUTHENTICATION REQUIRED";
    public static final String NETWORK_AUTHENTICATION_ERROR = "NETWORK AUTHENTICATION REQUIRED";
    public static final String NETWORK_TIMEOUT_ERROR = "NETWORK TIMEOUT ERROR";
    public static final String UNKNOWN_ERROR = "UNKNOWN ERROR";
    /**
     * These three messages concern key and cipher setup rather than HTTP statuses, and no method
     * in this class returns them.
     */
    public static final String KEY_GENERATION_ERROR = "Failed to get KeyGenerator instance";
    public static final String CIPHER_INIT_ERROR = "Failed to init Cipher";
    public static final String CIPHER_ERROR = "Failed to get Cipher";


    ErrorUtils() {
    }

    /**
     * Description: Parses the error body of a failed API response.
     *
     * @param response
     * @return the parsed error model, or an empty one if parsing fails
     */
    public static ErrorModel parseError(Response<?> response) {
        // The converter comes from the Retrofit instance held by the PlanDocsService singleton, so
        // error bodies are decoded with the same converter setup as normal responses. The empty
        // annotation array passes no extra annotations into converter selection.
        Converter<ResponseBody, ErrorModel> converter = PlanDocsService.getInstance()
                .getsRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]);

        ErrorModel error;
        // Only IllegalStateException, ClassCastException and IOException are caught, and each one
        // yields a new, empty ErrorModel rather than null. Other runtime exceptions propagate to
        // the caller.
        try {
            error = converter.convert(response.errorBody());
        } catch (IllegalStateException | ClassCastException | IOException ise) {
            return new ErrorModel();
        }
        return error;
    }


    public static String errorCode(String errorCode) {
        // A switch on a String throws NullPointerException when the code is null. Any code other
        // than the three listed returns null, for example errorCode("401-001") gives null, so
        // callers must check the result.
        switch (errorCode) {
            case "401-002":
                return "Account is Locked";
            case "401-003":
                return "Invalid User / Password";
            case "401-004":
                return "Invalid Attempt";
        }
        return null;
    }

    /**
     * Description :: Parses the Error, and return the Error message.
     * On FAILURE, passes the status code, see what error has occurred.
     *
     * @param statusCode
     * @return the error message.
     */
    public static String errorParser(int statusCode) {
        String errorMsg;
        // Example: errorParser(404) returns "NOT FOUND", while errorParser(418) falls to default
        // and returns "UNKNOWN ERROR".
        switch (statusCode) {
            case 400:
                errorMsg = BAD_REQUEST_ERROR;
                break;
            case 401:
                // A 401 is reported as a session timeout; this switch never returns
                // UNAUTHORIZED_ERROR.
                errorMsg = SESSION_TIMEOUT;
                break;
            case 403:
                errorMsg = FORBIDDEN_ERROR;
                break;
            case 404:
                errorMsg = NOT_FOUND_ERROR;
                break;
            case 444:
                errorMsg = NO_RESPONSE_ERROR;
                break;
            case 500:
                errorMsg = INTERNAL_SERVER_ERROR;
                break;
            case 502:
                errorMsg = BAD_GATEWAY_ERROR;
                break;
            case 503:
                errorMsg = SERVICE_UNAVAILABLE_ERROR;
                break;
            // 504, 598 and 599 all map to the same network timeout message, so the text alone
            // cannot tell them apart.
            case 504:
                errorMsg = NETWORK_TIMEOUT_ERROR;
                break;
            case 505:
                errorMsg = HTTP_VERSION_ERROR;
                break;
            // Case order has no effect: 407 is matched by value even though it is listed after the
            // 5xx codes.
            case 407:
                errorMsg = PROXY_AUTHENTICATION_REQUIRED;
                break;
            case 511:
                errorMsg = NETWORK_AUTHENTICATION_ERROR;
                break;
            case 598:
                errorMsg = NETWORK_TIMEOUT_ERROR;
                break;
            case 599:
                errorMsg = NETWORK_TIMEOUT_ERROR;
                break;
            default:
                errorMsg = UNKNOWN_ERROR;
        }
        return errorMsg;
    }


}
