/*
 * Declares an empty generic type over events E, adding no methods.
 */
package app.sifting;

public interface Discriminator<E> {
}
