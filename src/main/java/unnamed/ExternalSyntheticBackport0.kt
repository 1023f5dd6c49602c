/*
 * Declares an empty class with no fields, constructor or methods.
 */
package unnamed

class `Coach$$ExternalSyntheticBackport0`
