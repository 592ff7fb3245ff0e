/* Backend stand-in (see Backend): Agent, invites, income and withdrawal (jobs 83-89). */
package backend;

public class ProxyApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
