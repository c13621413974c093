/*
 * Declares an empty interface whose type parameter must be the implementing type itself.
 */
package app.types;

public interface SelfBounded<T extends SelfBounded<T>> {
}
