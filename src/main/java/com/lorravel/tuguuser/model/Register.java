/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorravel.tuguuser.model;

public class Register {
}
