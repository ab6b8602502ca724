/*
 * STAND-IN for the carrier billing service that the game pays through, which is not available
 * here. It charges nobody and answers every payment as unpaid; only a test's own call to
 * setAnswer can make it answer paid.
 */
package billing;

import java.util.function.Consumer;

public final class BillingService {
    private static boolean answer;

    private BillingService() {
    }

    /** For tests only: the answer that later payments get. */
    public static void setAnswer(boolean paid) {
        answer = paid;
    }

    /** Asks for a payment of price yuan and reports whether it was paid. */
    public static void pay(String price, Consumer<Boolean> result) {
        result.accept(answer);
    }
}
