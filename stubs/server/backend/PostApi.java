/* Backend stand-in (see Backend): Posts (jobs 90-98). */
package backend;

public class PostApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
