/* Backend stand-in (see Backend): My tab, profile, sign-in, records, messages and addresses (jobs 65-82). */
package backend;

public class MyApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
