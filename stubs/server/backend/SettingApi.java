/* Backend stand-in (see Backend): Settings and account (jobs 108-116). */
package backend;

public class SettingApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
