/*
 * Declares an unchecked exception with no fields, message or extra constructors.
 */
package com.minerix.exceptions;

public class RetryException extends RuntimeException {
}
