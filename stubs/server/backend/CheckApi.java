/* Backend stand-in (see Backend): Health check flow (jobs 19-26). */
package backend;

public class CheckApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
