/*
 * Declares no fields or methods, so an instance carries no data and any JSON read into it is
 * dropped.
 */
package com.galveto.android.optima.models.plan;

public class UpdatePlanResponse {
}
