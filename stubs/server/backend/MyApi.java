/* Backend stand-in (see Backend): My tab, profile, daily sign-in and moods (jobs 65-71). */
package backend;

public class MyApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
