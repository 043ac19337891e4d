/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.galveto.android.optima.models;

public class ForgotUserNameSecuritySucessModel {
}
