/*
 * Has no fields, so Gson reads any "properties" object into an empty instance and drops its
 * contents.
 */
package com.galveto.android.optima.models.sso_model;

public class Properties {

}
