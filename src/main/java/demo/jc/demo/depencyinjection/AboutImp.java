/*
 * Supplies the fixed text "About" as the implementation that ApplicationModule binds.
 */
package demo.jc.demo.depencyinjection;

public class AboutImp implements DaggerInterface{
    @Override
    public String getString() {
        return "About";
    }
}
