/* Backend stand-in (see Backend): Shop, goods, coupons and gift cards (jobs 37-44, 49-54). */
package backend;

public class ShopApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
