/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanlevio.languages.voicetyping.keyboard;

public class BR {
}
