package demo.jc.demo.depencyinjection;

/** Testing DummyDaggerImp implement running by modify ApplicationModule.java */
public class DummyDaggerImp implements DaggerInterface{
    /**
     * Returns a fixed test string when ApplicationModule binds it instead of AboutImp.
     */
    @Override
    public String getString() {
        return "TEST";
    }
}
