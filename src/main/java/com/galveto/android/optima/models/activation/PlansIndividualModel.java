/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.galveto.android.optima.models.activation;

public class PlansIndividualModel {
}
