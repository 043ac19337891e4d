/*
 * Unchecked exception with only the implicit no-argument constructor, so its instances carry no
 * message or cause.
 */
package com.galveto.android.optima.core;

public class CustomRuntimeException extends RuntimeException {
}
