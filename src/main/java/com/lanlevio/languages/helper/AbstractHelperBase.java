/*
 * An empty abstract base type with no members or behavior.
 */
package com.lanlevio.languages.helper;

public abstract class AbstractHelperBase {
}
