/*
 * An abstract class with no fields, constructors or methods.
 */
package com.lanlevio.languages.voicetyping;

public abstract class EmptyAbstractBase {
}
