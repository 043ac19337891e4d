package com.galveto.android.optima.models.virtualvisit;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class AppointmentNamesModel {
}
