/*
 * Empty type with no fields or methods; instances carry no data.
 */
package com.galveto.android.optima.models.profile;

public class UpdateEditProfileModel {
}
