/* Backend stand-in (see Backend): my courses, favourites, play history, purchases, VIP coupons, notifications, feedback, contact, pickup-store application (jobs 72-82). */
package backend;

public class RecordApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
