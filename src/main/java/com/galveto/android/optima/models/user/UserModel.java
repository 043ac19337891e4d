package com.galveto.android.optima.models.user;

/**
 * Contains no members; an instance holds nothing.
 */
public class UserModel {
}
