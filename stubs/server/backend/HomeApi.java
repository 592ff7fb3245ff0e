/* Backend stand-in (see Backend): Main screen and home (jobs 11-18). */
package backend;

public class HomeApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
