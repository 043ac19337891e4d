package com.galveto.android.optima.models.sso_model;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class Content {
}
