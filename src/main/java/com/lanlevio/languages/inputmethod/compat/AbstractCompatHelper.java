/*
 * An empty abstract base type with no members or behavior.
 */
package com.lanlevio.languages.inputmethod.compat;

public abstract class AbstractCompatHelper {
}
