/*
 * Declares a public class with no fields or methods.
 */
package com.galveto.android.optima.utilities;

public class PasswordValidation {
}
