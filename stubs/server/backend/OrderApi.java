/* Backend stand-in (see Backend): Cart, orders, payment and refunds (jobs 45-48, 55-64). */
package backend;

public class OrderApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
