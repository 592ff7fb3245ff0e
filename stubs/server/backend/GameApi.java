/* Backend stand-in (see Backend): Jellyfish game (jobs 99-107). */
package backend;

public class GameApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
