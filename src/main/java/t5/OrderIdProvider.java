/*
 * Supplies an order id string on request to code holding the implementation.
 */
package t5;

public interface OrderIdProvider {

    String getOrderId();
}
