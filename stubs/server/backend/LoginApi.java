/* Backend stand-in (see Backend): Login and account (jobs 3-10). */
package backend;

public class LoginApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
