/*
 * Declares a class with no fields or methods.
 */
package com.galveto.android.optima.viewmodel.login.login;

public class ForgotPasswordModel {
}
