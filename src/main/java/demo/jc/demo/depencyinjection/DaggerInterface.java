/*
 * Abstraction injected into AboutFragment; the module decides which implementation supplies its
 * string.
 */
package demo.jc.demo.depencyinjection;

public interface DaggerInterface {
    String getString();
}
