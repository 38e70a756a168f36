/*
 * Wraps one PaymentMethod as a PaymentLogo, with equality based on the wrapped method.
 */
package app.payment;


public final class Resource extends PaymentLogo {
    public final PaymentMethod data;

    public Resource(PaymentMethod paymentMethod) {
        this.data = paymentMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares data with ==, so two Resources are equal only when they wrap the same
        // PaymentMethod object.
        return (obj instanceof Resource) && this.data == ((Resource) obj).data;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Resource(data=" + this.data + ")";
    }
}
